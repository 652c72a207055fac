package app.core.ui.calendar.attr;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.cynovex.menstruation.R;

/**
 * What the day painters draw with: drawables (resource ids), colours, alphas (0..255), sizes and
 * distances (px).
 */
public class CalendarAttrs {
    /**
     * Marker drawn on the checked day.
     */
    public int dayBackground = R.drawable.calendar_checked_bg;
    public int selectBackground = R.drawable.calendar_checked_bg;
    public int shadowBackground = R.drawable.calendar_checked_bg;
    public int dotBackground = R.drawable.calendar_point;
    /**
     * Marks drawn above or below the number; markBackground on today, lineBackground elsewhere.
     */
    public int lineBackground = R.drawable.calendar_point;
    public int markBackground = R.drawable.calendar_point;

    public int textColor = Color.parseColor("#333333");
    public int selectTextColor = Color.parseColor("#FF5E9A");
    public int noteTextColor = Color.parseColor("#999999");
    /**
     * Alpha of the days of the previous and next months, and of days outside the range.
     */
    public int selectAlpha = 90;
    public int normalAlpha = 50;

    public float textSize;
    public float noteTextSize;
    public boolean textBold;
    public boolean noteTextBold;

    /**
     * Distance of the mark and of the note from the cell's centre; 201 puts the mark below it.
     */
    public float pointDistance;
    public float noteDistance;
    public int pointLocation = 201;

    public CalendarAttrs(Context context) {
        // Sizes are converted once, with this context's display metrics. The sp sizes also follow
        // the user's font scale, and the dp distances do not. At density 2, for example, 14 dp is
        // 28 px.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
        noteTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, context.getResources().getDisplayMetrics());
        pointDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        noteDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, context.getResources().getDisplayMetrics());
    }
}
