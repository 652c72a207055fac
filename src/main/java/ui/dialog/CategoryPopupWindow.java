/*
 * Shows a popup of five category items (jinqi_category, yuqi_category, yuezi_category,
 * baby_category, other_category) and highlights the one that matches the category string given at
 * construction. The constructor inflates the layout, gives the popup a fixed size, styles the
 * items through applyCategoryStyle, and gives each item its own click listener object built with a
 * reference to this popup. Through that reference the listeners can reach the popup's public
 * fields: contentView, callback, activity and category. The caller's Activity is used for layout
 * inflation and for every drawable and color lookup.
 */
package ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cynovex.menstruation.R;

import app.lib.common.util.DateUtils;
import app.main.module.editor.CategoryHost;

public class CategoryPopupWindow extends PopupWindow {

    /**
     * Root of the inflated category_pop layout. applyCategoryStyle and the click wiring both look
     * the five items up inside it, so it must be set before either of them runs.
     */
    public View contentView;
    /**
     * Listener supplied by the caller. Within this class it is only stored; the per-item click
     * listeners receive the popup that holds it.
     */
    public CategoryListener callback;
    public Activity activity;
    /**
     * Decides which item applyCategoryStyle highlights. It must be non-null because equals is
     * called on it. A value that matches none of the five strings leaves the layout's own styling
     * as it is.
     */
    public String category;

    /**
     * The fields are assigned before inflation and styling because applyCategoryStyle reads
     * activity, category and contentView.
     */
    public CategoryPopupWindow(@NonNull Activity activity, String category, CategoryListener listener) {
        // The MATCH_PARENT by WRAP_CONTENT size given here is replaced straight away by the fixed
        // setWidth and setHeight values below.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        this.category = category;
        this.callback = listener;
        this.contentView = LayoutInflater.from(activity).inflate(R.layout.category_pop, null);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Width and height come from DateUtils.dp2px for 110 and 238, so the popup keeps this
        // fixed size whatever its content measures.
        setWidth(DateUtils.dp2px(activity,110));
        setHeight(DateUtils.dp2px(activity,238));
        setContentView(contentView);
        // Styling has to come after contentView is inflated, since every step looks views up in
        // it.
        applyCategoryStyle();
        // Each of the five items gets a separate listener class built with this popup. All five
        // ids must exist in category_pop, or findViewById returns null and setting the listener
        // fails.
        contentView.findViewById(R.id.jinqi_category).setOnClickListener(new PeriodTypeClickListener(this));
        contentView.findViewById(R.id.yuqi_category).setOnClickListener(new PregnancyTypeClickListener(this));
        contentView.findViewById(R.id.yuezi_category).setOnClickListener(new PostpartumTypeClickListener(this));
        contentView.findViewById(R.id.baby_category).setOnClickListener(new BabyTypeClickListener(this));
        contentView.findViewById(R.id.other_category).setOnClickListener(new OtherTypeClickListener(this));
        // Sets popup_bg as the popup background, fetched through the Activity's resources.
        setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.popup_bg));
        // Focusable and touchable let the popup take input while it is shown; popwindowAnimation
        // then sets how it appears and disappears.
        setFocusable(true);
        setTouchable(true);
        setAnimationStyle(R.style.popwindowAnimation);
    }

    /**
     * Restyles all five items from category. The matching item gets a highlight background and the
     * category_checked text color; each other item gets category_not_select_bg and
     * item_word_color. Every branch sets all ten properties, so calling this again after changing
     * category fully replaces the earlier highlight instead of adding to it. The comparisons are
     * exact string equality.
     */
    public final void applyCategoryStyle() {
        // For "经期" the jinqi_category item is highlighted with circle_bg, a different drawable
        // from the circle_red_bg used by the next three branches.
        if (category.equals("经期")) {
            contentView.findViewById(R.id.jinqi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_bg));
            contentView.findViewById(R.id.yuqi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.yuezi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.baby_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.other_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            ((TextView) contentView.findViewById(R.id.jinqi_category)).setTextColor(ContextCompat.getColor(activity, R.color.category_checked));
            ((TextView) contentView.findViewById(R.id.yuqi_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.yuezi_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.baby_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.other_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
        } else if (category.equals("孕期")) {
            // For "孕期" yuqi_category gets circle_red_bg, and jinqi_category is reset to
            // category_not_select_bg even if an earlier call had highlighted it.
            contentView.findViewById(R.id.jinqi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.yuqi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_red_bg));
            contentView.findViewById(R.id.yuezi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.baby_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.other_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            ((TextView) contentView.findViewById(R.id.jinqi_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.yuqi_category)).setTextColor(ContextCompat.getColor(activity, R.color.category_checked));
            ((TextView) contentView.findViewById(R.id.yuezi_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.baby_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.other_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
        } else if (category.equals("月子")) {
            // For "月子" the highlight moves to yuezi_category with circle_red_bg; the other four
            // are reset.
            contentView.findViewById(R.id.jinqi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.yuqi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.yuezi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_red_bg));
            contentView.findViewById(R.id.baby_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.other_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            ((TextView) contentView.findViewById(R.id.jinqi_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.yuqi_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.yuezi_category)).setTextColor(ContextCompat.getColor(activity, R.color.category_checked));
            ((TextView) contentView.findViewById(R.id.baby_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.other_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
        } else if (category.equals("宝贝")) {
            // For "宝贝" baby_category gets circle_red_bg and category_checked; the other four are
            // reset.
            contentView.findViewById(R.id.jinqi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.yuqi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.yuezi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.baby_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_red_bg));
            contentView.findViewById(R.id.other_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            ((TextView) contentView.findViewById(R.id.jinqi_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.yuqi_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.yuezi_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.baby_category)).setTextColor(ContextCompat.getColor(activity, R.color.category_checked));
            ((TextView) contentView.findViewById(R.id.other_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
        } else if (category.equals("其他")) {
            // For "其他" other_category is highlighted with its own drawable, circle_other_bg.
            contentView.findViewById(R.id.jinqi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.yuqi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.yuezi_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.baby_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.category_not_select_bg));
            contentView.findViewById(R.id.other_category).setBackground(ContextCompat.getDrawable(activity, R.drawable.circle_other_bg));
            ((TextView) contentView.findViewById(R.id.jinqi_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.yuqi_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.yuezi_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.baby_category)).setTextColor(ContextCompat.getColor(activity, R.color.item_word_color));
            ((TextView) contentView.findViewById(R.id.other_category)).setTextColor(ContextCompat.getColor(activity, R.color.category_checked));
        }
    }

    /**
     * Adds no methods, so every method a CategoryListener must implement comes from
     * CategoryHost.SelectedListener.
     */
    public interface CategoryListener extends CategoryHost.SelectedListener {

    }
}
