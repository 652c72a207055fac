/*
 * Orders TaiDongBean records by start time, newest first; the activity argument is not kept.
 */
package app.create.richtext;

import com.cynovex.menstruation.activity.AllHistoryActivity;
import com.cynovex.menstruation.bean.TaiDongBean;

import java.util.Comparator;

public class StartTimeDescComparator implements Comparator<TaiDongBean> {
    public StartTimeDescComparator(AllHistoryActivity activity){}
    /**
     * The swapped arguments give descending order: start times 200 and 100 sort as 200, then 100.
     */
    @Override
    public int compare(TaiDongBean bean, TaiDongBean nextBean) {
        // Equal times give 0.
        return Long.compare(nextBean.getStartTime(), bean.getStartTime());
    }
}
