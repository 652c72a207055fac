/*
 * Click handler that assigns the period label as the popup's category, restyles the popup and
 * reports the label to its callback; the callback must be a CategoryHost.SelectedListener.
 */
package ui.dialog;

import android.view.View;

import app.main.module.editor.CategoryHost;

  public final class PeriodTypeClickListener implements View.OnClickListener {
           public final CategoryPopupWindow owner;
    
    public PeriodTypeClickListener
    (CategoryPopupWindow popup){owner=popup;}

        @Override
        public final void onClick(View v) {
            CategoryPopupWindow popup=owner;
            popup.category = "经期";
            popup.applyCategoryStyle();
            ((CategoryHost.SelectedListener) popup.callback).onCategorySelected(popup.category);
        }
    }
