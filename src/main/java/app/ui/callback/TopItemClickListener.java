/*
 * Switches the note type filter when a TopAdapter item is tapped, unless the fragment's list is in
 * edit mode.
 */
package app.ui.callback;

import android.view.View;

import com.cynovex.menstruation.adapter.TopAdapter;
import com.cynovex.menstruation.fragment.DaShiJiFragment;

/**
 * TopAdapter（顶部类型选择条）的点击处理：
 * 非列表管理模式下点击后更新 selectedPosition 并刷新笔记列表；管理模式下忽略。
 */
public class TopItemClickListener implements TopAdapter.OnItemClickListener {

    public final DaShiJiFragment fragment;

    public TopItemClickListener(DaShiJiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position, String type) {
        if (!fragment.listAdapter.isEditable()) {
            // currentType is set before refreshNoteList, so the refresh runs with the newly chosen
            // type.
            fragment.topAdapter.selectedPosition = position;
            fragment.topAdapter.notifyDataSetChanged();
            fragment.currentType = type;
            fragment.refreshNoteList();
        }
    }
}
