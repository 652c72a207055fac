package com.cynovex.menstruation.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical single-choice wheel: the selected text is drawn large in the centre, its neighbours
 * smaller and fainter above and below. Dragging moves the selection one row per row height; on
 * release it snaps to the row in the centre and reports it through PickerViewOnSelectListener.
 * setSelected does not report.
 */
public class PickerView extends View {

    public interface PickerViewOnSelectListener {
        void onSelect(View view, String selected);
    }

    public List<String> dataList = new ArrayList<>();
    /**
     * Within 0 to dataList.size() - 1 whenever the list is not empty. Every use checks for an
     * empty list first.
     */
    public int selectedIndex;
    public boolean canScroll = true;
    public boolean canScrollLoop = true;
    public boolean canShowAnim = true;
    public PickerViewOnSelectListener listener;

    /** Drag distance not yet turned into a change of row, in px. */
    public float offset;
    public float lastY;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(PickerViewOnSelectListener listener) {
        this.listener = listener;
    }

    /** The list is copied, so the caller may reuse its own list afterwards. */
    public void setDataList(List<String> list) {
        // Starting a new list always resets the selection to the first row and drops any drag in
        // progress.
        dataList = new ArrayList<>(list);
        selectedIndex = 0;
        offset = 0;
        invalidate();
    }

    public void setSelected(int index) {
        if (dataList.isEmpty()) {
            return;
        }
        // Clamps rather than wraps. On five items, 9 selects index 4 and -3 selects index 0.
        selectedIndex = Math.max(0, Math.min(index, dataList.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    /** A short fade that draws the eye to a selection changed from code. */
    public void animateSelection() {
        if (canShowAnim) {
            setAlpha(0.3f);
            animate().alpha(1f).setDuration(200).start();
        }
    }

    /**
     * Five rows share the height. 500 px gives 100 px per row. The floor of 1 keeps the divisions
     * in onDraw finite before layout, when the height is 0.
     */
    public float itemHeight() {
        return Math.max(1, getHeight() / 5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float h = itemHeight();
                // Dragging down brings the previous row to the centre, dragging up the next one.
                while (offset > h / 2 && moveBy(-1)) {
                    offset -= h;
                }
                while (offset < -h / 2 && moveBy(1)) {
                    offset += h;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps back to the centred row. onSelect is reported even when the row did not
                // change.
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelect(this, dataList.get(selectedIndex));
                }
                break;
        }
        return true;
    }

    /** Moves the selection by one row; false at either end of a list that does not loop. */
    public boolean moveBy(int step) {
        int next = selectedIndex + step;
        if (next < 0 || next >= dataList.size()) {
            if (!canScrollLoop) {
                return false;
            }
            // Only steps of ±1 reach here. On five items, -1 wraps to 4 and 5 wraps to 0. The list
            // must not be empty.
            next = (next + dataList.size()) % dataList.size();
        }
        selectedIndex = next;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dataList.isEmpty()) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        for (int i = -2; i <= 2; i++) {
            int index = selectedIndex + i;
            if (index < 0 || index >= dataList.size()) {
                if (!canScrollLoop) {
                    continue;
                }
                // Handles any negative index. On three items, -2 becomes 1. A list shorter than
                // five rows repeats when it loops.
                index = (index % dataList.size() + dataList.size()) % dataList.size();
            }
            float y = centerY + i * h + offset;
            // 1 in the centre, falling to 0 two rows away
            float closeness = Math.max(0f, 1f - Math.abs(y - centerY) / (2 * h));
            // With h = 100, the centre row gets 70 px text at alpha 255, and a row one away gets
            // 57.5 px at alpha 167.
            paint.setTextSize(h * (0.45f + 0.25f * closeness));
            // The colour follows the selected row, not the drawn position, so it stays on that row
            // while it is dragged.
            paint.setColor(i == 0 ? Color.parseColor("#FF5E9A") : Color.parseColor("#999999"));
            paint.setAlpha((int) (80 + 175 * closeness));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on y instead
            // of sitting them on the baseline.
            canvas.drawText(dataList.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
