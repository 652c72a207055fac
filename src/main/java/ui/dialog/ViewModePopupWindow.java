/*
 * Popup with three entries, list_mode, show_record and write_power, each wired to its own listener
 * class built with this popup. The text and icon of the mode entry are chosen once in the
 * constructor from DateUtils.isListMode, so they do not change while the popup stays open.
 */
package ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cynovex.menstruation.R;

import app.lib.common.util.DateUtils;

public class ViewModePopupWindow extends PopupWindow {

    public View contentView;
    public ViewModeListener listener;
    public Context context;

    @SuppressLint("InflateParams")
    public ViewModePopupWindow(Context context, @NonNull ViewModeListener listener) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        this.listener = listener;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.view_mode_pop, null);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED gives the content's natural width, which replaces the
        // MATCH_PARENT passed to super; the height stays WRAP_CONTENT.
        setWidth(contentView.getMeasuredWidth());
        setContentView(contentView);
        TextView modeTV = contentView.findViewById(R.id.list_mode_text);
        ImageView modeIcon = contentView.findViewById(R.id.icon_mode);
        // When isListMode is true, the text is "宫格模式" and the icon mine_grid; otherwise they are
        // "列表模式" and mine_list. Each of these two lines calls isListMode on its own.
        modeTV.setText(DateUtils.isListMode(this.context) ? "宫格模式" : "列表模式");
        modeIcon.setImageDrawable(DateUtils.isListMode(this.context) ? this.context.getResources().getDrawable(R.drawable.mine_grid) : this.context.getResources().getDrawable(R.drawable.mine_list));
        contentView.findViewById(R.id.list_mode).setOnClickListener(new ListModeClickListener(this));
        contentView.findViewById(R.id.show_record).setOnClickListener(new BatchDeleteClickListener(this));
        contentView.findViewById(R.id.write_power).setOnClickListener(new ShareAppClickListener(this));
        setFocusable(true);
        setTouchable(true);
    }

    /**
     * Declares no methods; the popup only stores the listener it is given.
     */
    public interface ViewModeListener {

    }
}
