package app.create.richtext;

import com.cynovex.menstruation.activity.AllHistoryActivity;
import com.cynovex.menstruation.bean.TaiDongBean;

import java.util.Comparator;

/**
 * Sorts records by start time, newest first.
 */
public class StartTimeDescComparator implements Comparator {
    public StartTimeDescComparator(AllHistoryActivity activity){}
    @Override
    public int compare(Object o1, Object o2) {

        TaiDongBean bean = (TaiDongBean)o1;
        TaiDongBean nextBean = (TaiDongBean)o2;
        // Equal times give 0.
        return Long.compare(nextBean.getStartTime(), bean.getStartTime());
    }
}
