/*
 * Every DayRenderer entry point funnels into drawDay. They differ only in text colour, alpha and
 * whether the day can count as checked: today gets the select colour at full opacity, page days
 * the text colour, neighbouring-month days selectAlpha, and out-of-range days normalAlpha and
 * never checked. The background drawable and selected colour are taken from the host's attributes
 * once, while text size and boldness are read from attrs on every draw.
 */
package app.main.core.calendar.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.calendar.draw.DayRenderer;
import app.core.ui.calendar.attr.CalendarAttrs;
import app.core.ui.calendar.view.CalendarHost;

import com.cynovex.menstruation.bean.YiMaBean;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * The calendar's own painter: the day number, with selectedBackground behind the checked day and
 * its number in selectedColor. Period records are not drawn.
 */
public class CalendarPainter implements DayRenderer {
    public CalendarAttrs attrs;
    public Paint textPaint;
    public Drawable selectedBackground;
    public int selectedColor;

    public CalendarPainter(Context context, CalendarHost host) {
        // The attrs object is kept, not copied, so later changes to its size or bold fields reach
        // the next draw.
        attrs = host.getAttrs();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The drawable may be null; drawDay then skips the background and still draws the number.
        selectedBackground = ContextCompat.getDrawable(context, attrs.dayBackground);
        selectedColor = attrs.selectTextColor;
    }

    @Override
    public void drawToday(Canvas canvas, RectF rectF, LocalDate day, List<LocalDate> checkedDates, List<YiMaBean> yiMaBeans) {
        // checkedDates must not be null; contains matches by LocalDate value, so any equal date
        // object marks the day checked.
        drawDay(canvas, rectF, day, checkedDates.contains(day), attrs.selectTextColor, 255);
    }

    @Override
    public void drawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate day, List<LocalDate> checkedDates, List<YiMaBean> yiMaBeans) {
        drawDay(canvas, rectF, day, checkedDates.contains(day), attrs.textColor, 255);
    }

    @Override
    public void drawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate day, List<LocalDate> checkedDates, List<YiMaBean> yiMaBeans) {
        // Neighbouring-month days are faded with selectAlpha (90 of 255), background included when
        // checked.
        drawDay(canvas, rectF, day, checkedDates.contains(day), attrs.textColor, attrs.selectAlpha);
    }

    @Override
    public void drawPlain(Canvas canvas, RectF rectF, LocalDate day, List<YiMaBean> yiMaBeans) {
        drawDay(canvas, rectF, day, false, attrs.textColor, attrs.normalAlpha);
    }

    public void drawDay(Canvas canvas, RectF rectF, LocalDate day, boolean checked, int color, int alpha) {
        if (checked && selectedBackground != null) {
            // A drawable with no intrinsic size (reported as 0 or -1) is stretched to the whole
            // cell instead.
            int width = selectedBackground.getIntrinsicWidth() > 0 ? selectedBackground.getIntrinsicWidth() : (int) rectF.width();
            int height = selectedBackground.getIntrinsicHeight() > 0 ? selectedBackground.getIntrinsicHeight() : (int) rectF.height();
            // Half sizes use integer division, so an odd width such as 41 gives bounds 40 wide.
            selectedBackground.setBounds((int) rectF.centerX() - width / 2, (int) rectF.centerY() - height / 2,
                    (int) rectF.centerX() + width / 2, (int) rectF.centerY() + height / 2);
            // The one drawable is shared by all cells, so its alpha is set again on every draw
            // rather than left from the previous cell.
            selectedBackground.setAlpha(alpha);
            selectedBackground.draw(canvas);
        }
        textPaint.setColor(checked ? selectedColor : color);
        textPaint.setAlpha(alpha);
        textPaint.setTextSize(attrs.textSize);
        textPaint.setFakeBoldText(attrs.textBold);
        // Ascent is negative and descent positive, so shifting the baseline by minus their mean
        // centres the glyphs vertically: ascent -40 and descent 10 put the baseline 15 px below
        // the cell centre.
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(String.valueOf(day.getDayOfMonth()), rectF.centerX(),
                rectF.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }
}
