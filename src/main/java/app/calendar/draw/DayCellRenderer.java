/*
 * Paints one calendar day cell onto a Canvas in layers: a background band, an optional marker for
 * checked days, the day number in a colour chosen from recorded and projected date ranges, a small
 * dot image, a line mark and a note under the number. The four DayRenderer entry points differ in
 * alpha, in how checked dates are handled, in which line-mark drawable they pass and in whether
 * the today label appears. Each of them calls drawBackground first and drawNote last, so later
 * layers paint over earlier ones. Recorded ranges arrive as a list of YiMaBean start and end
 * strings. Projections branch on how many records exist (one, two or three, four or more) and
 * count forward from the record that CoreHelper.getFromEnd(list, 1) returns. textPaint and
 * measurePaint are shared by every helper that draws or measures text, so each such helper sets
 * the size, colour, alpha and bold it needs before drawing.
 */
package app.calendar.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.base.common.util.CoreHelper;
import app.core.ui.calendar.attr.CalendarAttrs;
import app.core.ui.calendar.view.CalendarHost;
import app.lib.common.util.DateUtils;

import com.cynovex.menstruation.R;
import com.cynovex.menstruation.bean.YiMaBean;
import com.cynovex.menstruation.bean.YiYunBean;
import com.noober.background.drawable.DrawableCreator;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * Implements DayRenderer by composing the public draw helpers below. The paints and drawables are
 * mutable instance state that each call changes before it draws, so calls on one instance must run
 * one after another, not interleaved.
 */
public class DayCellRenderer implements DayRenderer {
    /**
     * Host calendar view. The constructor reads its CalendarAttrs into attrs before anything else.
     */
    public CalendarHost host;
    public Context context;

    /**
     * Shared paint for all drawn text. Centre alignment makes the x passed to drawText the
     * horizontal middle of the text, which is why callers pass rect.centerX().
     */
    public Paint textPaint;
    /**
     * Measures the day number's width at the day text size, so drawDot and drawTodayLabel can
     * place things just right of the number's edge.
     */
    public Paint measurePaint;
    /**
     * Dates that receive a line mark in drawLineMark. The list is public and starts empty, so
     * callers must fill it. Lookup uses LocalDate.equals, so only the date matters.
     */
    public List<LocalDate> lineMarkDates;
    /**
     * Style values taken from the host: text sizes and colours, alphas, distances and drawable
     * resource ids.
     */
    public CalendarAttrs attrs;
    /**
     * Optional text per date, drawn under the number by drawNote. A missing key or an empty string
     * draws nothing. The map is public and starts empty.
     */
    public Map<LocalDate, String> notes;
    /**
     * Marker for checked days. Both this and periodCheckedDrawable are loaded from
     * attrs.dayBackground. drawMarker resets bounds and alpha on whichever one it draws, each time
     * it draws.
     */
    public Drawable checkedDrawable;
    /**
     * Marker that drawMarker substitutes for the caller's drawable when the day lies inside a
     * recorded range.
     */
    public Drawable periodCheckedDrawable;
    /**
     * Day-number colour for checked days. It is copied from attrs.selectTextColor once at
     * construction, so later changes to attrs do not reach it.
     */
    public int selectedColor;
    /**
     * Line mark passed by drawLastOrNextMonth, drawPlain and drawCurrentMonthOrWeek.
     */
    public Drawable lineDrawable;
    /**
     * Line-mark drawable that drawToday passes in place of lineDrawable.
     */
    public Drawable markerDrawable;


    /**
     * attrs must be read from host first, because every drawable lookup below uses its resource
     * ids. Both paints are created anti-aliased and centre-aligned. Colour, size, alpha and bold
     * are left to the individual draw calls.
     */
    public DayCellRenderer(Context context, CalendarHost host) {
        attrs = host.getAttrs();
        this.context = context;
        this.host = host;
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        measurePaint = new Paint();
        measurePaint.setAntiAlias(true);
        measurePaint.setTextAlign(Paint.Align.CENTER);

        // These collections start empty rather than null, so contains and get in drawLineMark and
        // drawNote work before any caller fills them.
        lineMarkDates = new ArrayList<>();
        notes = new HashMap<>();

        //背景
        checkedDrawable = ContextCompat.getDrawable(context, attrs.dayBackground);
        periodCheckedDrawable = ContextCompat.getDrawable(context, attrs.dayBackground);
        ContextCompat.getDrawable(context, attrs.selectBackground);
        selectedColor = attrs.selectTextColor;
        ContextCompat.getDrawable(context, attrs.dotBackground);
        lineDrawable = ContextCompat.getDrawable(context, attrs.lineBackground);
        ContextCompat.getDrawable(context, attrs.shadowBackground);
        markerDrawable = ContextCompat.getDrawable(context, attrs.markBackground);
    }


    /**
     * Draws cells outside the shown month. The number, line mark and note use attrs.selectAlpha
     * whether or not the day is checked. The background and the marker are drawn at 255 by
     * drawBackground and by the literal passed to drawMarker.
     */
    @Override
    public void drawLastOrNextMonth(Canvas canvas, RectF rectF, LocalDate day, List<LocalDate> checkedDates, List<YiMaBean> yiMaBeans) {
        // The background goes first so that the marker, number, line mark and note paint over it.
        drawBackground(canvas, rectF, day, yiMaBeans);
        // checkedDates.contains relies on LocalDate.equals, so a checked day matches by its date
        // alone.
        if (checkedDates.contains(day)) {
            drawMarker(canvas, checkedDrawable, rectF, 255, day, yiMaBeans);
            // Selected days use selectedColor, which is taken from attrs.selectTextColor. Other
            // days use attrs.textColor. Both use selectAlpha.
            drawDayNumber(canvas, rectF, day, selectedColor, attrs.selectAlpha, yiMaBeans);
        } else {
            drawDayNumber(canvas, rectF, day, attrs.textColor, attrs.selectAlpha, yiMaBeans);
        }
        // The line mark and note come after the number, so they paint on top of it where they
        // overlap.
        drawLineMark(canvas, rectF, day, lineDrawable, attrs.selectAlpha);
        drawNote(canvas, rectF, attrs.selectAlpha, day);
    }

    /**
     * Default cell with no checked-date handling, so it draws no marker. The number starts from
     * attrs.textColor, and the number, line mark and note all use attrs.normalAlpha.
     */
    @Override
    public void drawPlain(Canvas canvas, RectF rectF, LocalDate day,List<YiMaBean> yiMaBeans) {//默认
        drawBackground(canvas, rectF, day, yiMaBeans);
        drawDayNumber(canvas, rectF, day, attrs.textColor, attrs.normalAlpha, yiMaBeans);
        drawLineMark(canvas, rectF, day, lineDrawable, attrs.normalAlpha);
        drawNote(canvas, rectF, attrs.normalAlpha, day);
    }

    /**
     * Cell in the today slot. The "今" label is drawn only when the day also equals the device's
     * current date, compared as yyyy-MM-dd strings. The label is drawn before the marker, so a
     * marker that overlaps it covers it. All layers use full alpha.
     */
    @Override
    public void drawToday(Canvas canvas, RectF rectF, LocalDate day, List<LocalDate> checkedDates, List<YiMaBean> yiMaBeans) {
        drawBackground(canvas, rectF, day,yiMaBeans);
        // LocalDate.toString gives the ISO yyyy-MM-dd layout, which is the same pattern formatted
        // here. The clock is read on every draw, so the label follows the date as it changes.
        if (DateUtils.formatDate(System.currentTimeMillis(),"yyyy-MM-dd").equals(day.toString())){
            // The label's starting colour matches the number's: selectedColor for checked days,
            // attrs.textColor for others. drawTodayLabel then replaces it with colorAccent for
            // days inside a record.
            if (checkedDates.contains(day)) {
                drawTodayLabel(canvas, rectF, day, selectedColor, 255,yiMaBeans);
            } else {
                drawTodayLabel(canvas, rectF, day, attrs.textColor, 255,yiMaBeans);
            }
        }
        // The marker and number follow the same checked-date split as the other entry points,
        // drawn at full alpha.
        if (checkedDates.contains(day)) {
            drawMarker(canvas, checkedDrawable, rectF, 255, day,yiMaBeans);
            drawDayNumber(canvas, rectF, day, selectedColor, 255,yiMaBeans);
        } else {
            drawDayNumber(canvas, rectF, day, attrs.textColor, 255,yiMaBeans);
        }
        // markerDrawable replaces lineDrawable for the line mark in this entry point only.
        drawLineMark(canvas, rectF, day, markerDrawable, 255);
        drawNote(canvas, rectF, 255, day);
    }

    /**
     * Draws cells of the current month or week at full alpha with lineDrawable. Apart from that it
     * runs the same layer sequence as drawLastOrNextMonth.
     */
    @Override
    public void drawCurrentMonthOrWeek(Canvas canvas, RectF rectF, LocalDate day, List<LocalDate> checkedDates, List<YiMaBean> yiMaBeans) {
        drawBackground(canvas, rectF, day,yiMaBeans);
        if (checkedDates.contains(day)) {
            drawMarker(canvas, checkedDrawable, rectF, 255, day,yiMaBeans);
            drawDayNumber(canvas, rectF, day, selectedColor, 255,yiMaBeans);
        } else {
            drawDayNumber(canvas, rectF, day, attrs.textColor, 255,yiMaBeans);
        }
        drawLineMark(canvas, rectF, day, lineDrawable, 255);
        drawNote(canvas, rectF, 255, day);
    }

    /**
     * 画背景
     */
    public final void drawMarker(Canvas canvas, Drawable drawable, RectF rect, int alpha, LocalDate localDate, List<YiMaBean> yiMaBeans) {
        // A null list skips the range test and keeps the caller's drawable, and an empty list does
        // the same because the loop does not run. Every record that holds the day selects the same
        // periodCheckedDrawable, so record order has no effect.
        if (yiMaBeans!=null) {
            for (YiMaBean dbBean : yiMaBeans) {
                // The range test is inclusive at both ends. A day inside any record replaces the
                // caller's drawable with periodCheckedDrawable, so the passed-in drawable only shows
                // for other days.
                if (DateUtils.toMillis(localDate.toString(),null)>=DateUtils.toMillis(dbBean.getStartTime(),null)&&DateUtils.toMillis(localDate.toString(),null)<=DateUtils.toMillis(dbBean.getEndTime(), null)) {
                    drawable = periodCheckedDrawable;
                }
            }
        }
        // DateUtils.centerBounds builds the rectangle from the cell centre and the drawable.
        // Bounds and alpha are set on every call because the same drawable instance serves many
        // cells.
        Rect bounds = DateUtils.centerBounds((int) rect.centerX(), (int) rect.centerY(), drawable);
        drawable.setBounds(bounds);
        drawable.setAlpha(alpha);
        drawable.draw(canvas);

    }

    /**
     * 画小圆点
     */
    public final void drawDot(LocalDate localDate, RectF rect, Canvas canvas){
        // Looks the dot image up again on each call. It is placed to the right of the day number
        // and above the number's top, with a box 8dp wide and 10dp tall.
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.img_yima_dot);
        measurePaint.setTextSize(attrs.textSize);
        measurePaint.setFakeBoldText(attrs.textBold);
        // Width of the day number at the day text size. Because the text is centre-aligned, half
        // of this width is the distance from the cell centre to the number's right edge.
        float dateWidth = measurePaint.measureText("" + localDate.getDayOfMonth());
        // The metrics come from textPaint at the day text size, the size the number is drawn in.
        textPaint.setTextSize(attrs.textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // left is the number's right edge. Example: a number 20px wide in a cell centred at x =
        // 100 gives left = 110.
        int left=(int) (dateWidth / 2 + rect.centerX());
        // ascent is negative, so baseline - descent + ascent lands about one text height above the
        // baseline. Example: baseline 115, descent 8 and ascent -30 give top = 77.
        int top=(int) (getTextBaseline(rect) - fontMetrics.descent + fontMetrics.ascent);
        Rect bounds = new Rect(
                left,
                top,
                left+DateUtils.dp2px(context,8),
                top+DateUtils.dp2px(context,10));
        // Alpha is forced to 255, so the dot ignores the alpha the caller passed for the number.
        drawable.setBounds(bounds);
        drawable.setAlpha(255);
        drawable.draw(canvas);
    }

    /**
     * 画线标记
     */
    public final void drawLineMark(Canvas canvas, RectF rect, LocalDate localDate, Drawable drawable, int alpha) {
        // Only dates in lineMarkDates get a line mark. This list starts empty, so nothing is drawn
        // until a caller fills it.
        if (lineMarkDates.contains(localDate)) {
            // Shifts the mark vertically by attrs.pointDistance. It goes below the centre when
            // attrs.pointLocation is 201 and above the centre for any other value, since canvas y
            // grows downward. Example: centre 100 and distance 20 give 120 for 201 and 80
            // otherwise.
            float centerY=rect.centerY()+attrs.pointDistance;
            if (attrs.pointLocation!=201){
                centerY=rect.centerY()-attrs.pointDistance;
            }
            // The mark is centred horizontally on the cell. Bounds and alpha are reset each time
            // because one drawable serves every marked cell.
            Rect bounds = DateUtils.centerBounds((int) rect.centerX(), (int) centerY, drawable);
            drawable.setBounds(bounds);
            drawable.setAlpha(alpha);
            drawable.draw(canvas);
        }
    }

    /**
     * 画日期
     */
    public final void drawDayNumber(Canvas canvas, RectF rect, LocalDate localDate, int defaultColor, int alpha,List<YiMaBean> yiMaBeans) {
        //如果没有数据，使用默认颜色
        if (yiMaBeans==null||yiMaBeans.isEmpty()){
            // With no records, the caller's colour is final and none of the range, projection, dot
            // or window logic runs.
            textPaint.setColor(defaultColor);
        }else {
            //需要画小圆点的日期
            List<String> dotDays=new ArrayList<>();
            //易孕期区间
            List<YiYunBean> yiYunBeans=new ArrayList<>();
            //如果有数据
            boolean inPeriod=false;
            //是否在经期内
            for (YiMaBean yiMaBean:yiMaBeans){
                // The loop does not stop at a hit. This does not change the result, because the
                // loop can only set the flag to true.
                if (DateUtils.toMillis(localDate.toString(),null)>=DateUtils.toMillis(yiMaBean.getStartTime(),null)&&DateUtils.toMillis(localDate.toString(),null)<=DateUtils.toMillis(yiMaBean.getEndTime(), null)) {
                    inPeriod = true;
                }
            }
            // A value of 0 means "no projection" in the precedence test further down. A six-digit
            // colour string parses with full alpha, so a matched value is never 0.
            int predictedColor=0;
            //如果不在经期内
            if (!inPeriod){
                //如果是预测经期
                if (DateUtils.toMillis(CoreHelper.getFromEnd(yiMaBeans, 1).getEndTime(), null)<DateUtils.toMillis(localDate.toString(),null)) {
                    // Projection runs only for days after the end of the record
                    // CoreHelper.getFromEnd(yiMaBeans, 1) returns. With exactly one record,
                    // CoreHelper.cycleDay is taken against that record's start with argument 26.
                    // Results 0, 4 and 1 through 3 are coloured, which covers every value from 0
                    // to 4 inclusive.
                    if (yiMaBeans.size()==1){
                        if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(yiMaBeans.get(0).getStartTime()),26)==0){
                            predictedColor=Color.parseColor("#FD6276");
                        }
                        else if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(yiMaBeans.get(0).getStartTime()),26)==4){
                            predictedColor=Color.parseColor("#FD6276");
                        }
                        else if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(yiMaBeans.get(0).getStartTime()),26)>0&&CoreHelper.cycleDay(localDate,DateUtils.parseDate(yiMaBeans.get(0).getStartTime()),26)<4){
                            // The weekday split matches the one in getPredictedBackground, where
                            // dayOfWeek values 7 and 1 choose corner shapes. For the text colour,
                            // each arm here assigns the same value.
                            if (CoreHelper.dayOfWeek(localDate,null)==7){
                                predictedColor=Color.parseColor("#FD6276");
                            }
                            else if (CoreHelper.dayOfWeek(localDate,null)==1){
                                predictedColor=Color.parseColor("#FD6276");
                            }
                            else {
                                predictedColor=Color.parseColor("#FD6276");
                            }
                        }
                    }
                    else if (yiMaBeans.size()>=2&&yiMaBeans.size()<4){
                        // Two or three records: cycleLength of the getFromEnd(…, 1) record against
                        // the getFromEnd(…, 2) start chooses the period. A value from 27 to 29
                        // inclusive projects with 27 as cycleDayFrom's last argument. Any other
                        // value is passed there itself as qiShu1.
                        if (CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1)>=27&&CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1)<=29){
                            // cycleDayFrom's result is tested against the same 0, 4 and 1..3 cases
                            // as cycleDay in the one-record branch, anchored on the getFromEnd(…,
                            // 1) start.
                            if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,27)==0){
                                predictedColor=Color.parseColor("#FD6276");
                            } else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,27)==4){
                                predictedColor=Color.parseColor("#FD6276");
                            }else if (DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),DateUtils.parseDate(localDate.toString()))%27+1>0&&DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),DateUtils.parseDate(localDate.toString()))%27+1<4){
                                if (CoreHelper.dayOfWeek(localDate,null)==7){
                                    predictedColor=Color.parseColor("#FD6276");
                                } else if (CoreHelper.dayOfWeek(localDate,null)==1){
                                    predictedColor=Color.parseColor("#FD6276");
                                } else {
                                    predictedColor=Color.parseColor("#FD6276");
                                }
                            }
                        }else{
                            // qiShu1 takes the place of 27 as the period argument when the
                            // measured length lies outside 27 to 29. For example, a measured 32 is
                            // passed through as 32.
                            int qiShu1=CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1);
                            if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,qiShu1)==0){
                                predictedColor=Color.parseColor("#FD6276");
                            }else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,qiShu1)==4){
                                predictedColor=Color.parseColor("#FD6276");
                            }else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,qiShu1)>0&&CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,qiShu1)<4){
                                if (CoreHelper.dayOfWeek(localDate,null)==7){
                                    predictedColor=Color.parseColor("#FD6276");
                                }else if (CoreHelper.dayOfWeek(localDate,null)==1){
                                    predictedColor=Color.parseColor("#FD6276");
                                }else {
                                    predictedColor=Color.parseColor("#FD6276");
                                }
                            }
                        }
                    }
                    else if (yiMaBeans.size()>=4){
                        //相邻两个周期长度相差大于3天
                        if (Math.abs(CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1)-(DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 3).getStartTime()),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()))+1))>3){
                            // Four or more records whose two latest measured lengths differ by
                            // more than 3 days use a three-gap average. qiShu1 is the newest
                            // length. qiShu2 adds the previous gap (daysBetween + 1). dayNum adds
                            // the next older gap plus 1, divides by 3 with integer division and
                            // subtracts 1.
                            int qiShu1=CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1);
                            int qiShu2=DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 3).getStartTime()),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()))+1+qiShu1;
                            // Example: qiShu1 = 30 and a previous gap of 25 give qiShu2 = 26 + 30
                            // = 56, which triggers this branch since |30 - 26| = 4. An older gap
                            // of 27 then gives dayNum = (27 + 1 + 56) / 3 - 1 = 27.
                            int dayNum=(DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 4).getStartTime()),DateUtils.parseDate(yiMaBeans.get(yiMaBeans.size()-3).getStartTime()))+1+qiShu2)/3-1;
                            if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,dayNum)==0){
                                predictedColor=Color.parseColor("#FD6276");
                            }else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,dayNum)==4){
                                predictedColor=Color.parseColor("#FD6276");
                            }
                            else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,dayNum)>0
                                    &&CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,dayNum)<4){
                                if (CoreHelper.dayOfWeek(localDate,null)==7){
                                    predictedColor=Color.parseColor("#FD6276");
                                }else if (CoreHelper.dayOfWeek(localDate,null)==1){
                                    predictedColor=Color.parseColor("#FD6276");
                                }else {
                                    predictedColor=Color.parseColor("#FD6276");
                                }
                            }
                        }else {
                            // Lengths within 3 days of each other fall back to the
                            // two-or-three-record rules: a length from 27 to 29 counts as 27, and
                            // any other length is passed as qiShu1.
                            if (CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1)>=27&&CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1)<=29){
                                if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,27)==0){
                                    predictedColor=Color.parseColor("#FD6276");
                                }else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,27)==4){
                                    predictedColor=Color.parseColor("#FD6276");
                                }
                                else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,27)>0
                                        &&CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,27)<4){
                                    if (CoreHelper.dayOfWeek(localDate,null)==7){
                                        predictedColor=Color.parseColor("#FD6276");
                                    }else if (CoreHelper.dayOfWeek(localDate,null)==1){
                                        predictedColor=Color.parseColor("#FD6276");
                                    }else {
                                        predictedColor=Color.parseColor("#FD6276");
                                    }
                                }
                            }else {
                                int qiShu1=CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1);
                                if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,qiShu1)==0){
                                    predictedColor=Color.parseColor("#FD6276");
                                }else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,qiShu1)==4){
                                    predictedColor=Color.parseColor("#FD6276");
                                }else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,qiShu1)>0&&CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,qiShu1)<4){
                                    if (CoreHelper.dayOfWeek(localDate,null)==7){
                                        predictedColor=Color.parseColor("#FD6276");
                                    }else if (CoreHelper.dayOfWeek(localDate,null)==1){
                                        predictedColor=Color.parseColor("#FD6276");
                                    }else {
                                        predictedColor=Color.parseColor("#FD6276");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is the colour precedence for the day number. A day inside a recorded range wins
            // first. Next comes a predicted-period colour (any non-zero predictedColor). Last
            // comes the dot and window calculation. Reordering these branches changes which colour
            // a day shows when it qualifies for more than one.
            if (inPeriod){
                // Days inside a recorded range take the colorAccent resource rather than the
                // caller's defaultColor, so a checked day inside a record does not show
                // selectedColor.
                textPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
            }else if (predictedColor!=0){
                // Projected days use the parsed literal colour, and the dot and window logic is
                // skipped for them.
                textPaint.setColor(predictedColor);
            }else { //计算圆点日期和易孕期

                // Each record yields one dot date 12 days after its start, plus a window from 5
                // days before the dot to 4 days after it, both ends inclusive. Example: a start of
                // 2024-03-01 gives the dot 2024-03-13 and the window 2024-03-08 to 2024-03-17.
                for (YiMaBean yiMaBean:yiMaBeans){
                    // The dot date is the start time plus 12 days. Only the year and month of the
                    // two dates are compared below.
                    Date dotDate= DateUtils.parseDate(DateUtils.plusDays(yiMaBean.getStartTime(),12));
                    Date startDate= DateUtils.parseDate(yiMaBean.getStartTime());

                    // Calendar.getInstance uses the device's default time zone and locale. Only
                    // YEAR and MONTH are read, so the time of day on the parsed dates does not
                    // affect the test.
                    Calendar dotCalendar=Calendar.getInstance();
                    dotCalendar.setTime(dotDate);
                    Calendar startCalendar=Calendar.getInstance();
                    startCalendar.setTime(startDate);

                    int dotYear=dotCalendar.get(Calendar.YEAR);
                    int startYear=startCalendar.get(Calendar.YEAR);
                    int dotMonth=dotCalendar.get(Calendar.MONTH);
                    int startMonth=startCalendar.get(Calendar.MONTH);
                    System.out.println(dotYear+"  "+dotMonth);
                    System.out.println(startYear+"  "+startMonth);
                    // This is true when adding 12 days keeps the date in the same calendar year
                    // and month as the start.
                    boolean sameMonth = dotCalendar.get(Calendar.YEAR) == startCalendar.get(Calendar.YEAR)&&dotCalendar.get(Calendar.MONTH) == startCalendar.get(Calendar.MONTH);//是否同年同月
                    // Same-month dots come straight from DateUtils.plusDays, and that string is
                    // stored in dotDays for the contains check below.
                    if (sameMonth){
                        String dotDay=DateUtils.plusDays(yiMaBean.getStartTime(),12); //开始日期加12天
                        dotDays.add(dotDay);
                        YiYunBean yiYunBean=new YiYunBean();
                        // The window ends are strings. The inclusive range test further down
                        // converts them back with DateUtils.toMillis.
                        yiYunBean.setStartTime(DateUtils.plusDays(dotDay,-5));
                        yiYunBean.setEndTime(DateUtils.plusDays(dotDay,4));
                        yiYunBeans.add(yiYunBean);
                    }else {
                        String dotDay;
                        // When the dot spills into the next month, its date is assembled by hand
                        // from year, month and day fields instead of using DateUtils.plusDays.
                        int year = Integer.valueOf(DateUtils.formatDate(DateUtils.toMillis(yiMaBean.getStartTime(),null), "yyyy"));
                        int month = Integer.valueOf(DateUtils.formatDate(DateUtils.toMillis(yiMaBean.getStartTime(),null), "MM"));
                        int dotDayOfMonth = Integer.valueOf(DateUtils.formatDate(DateUtils.toMillis(yiMaBean.getStartTime(),null), "dd"))+13;

                        long time = DateUtils.toMillis(yiMaBean.getStartTime(),null);
                        // Setting DATE to 1 and then rolling it back by one wraps within the same
                        // month to its last day, without changing MONTH or YEAR. Example: a start
                        // in February 2024 gives maxDate = 29.
                        Calendar monthCalendar = Calendar.getInstance();//得到一个Calendar的实例
                        monthCalendar.setTimeInMillis(time);
                        monthCalendar.set(Calendar.DATE,1);monthCalendar.roll(Calendar.DATE, -1);//跳到当月最后一天
                        int maxDate = monthCalendar.get(Calendar.DATE);//当月天数

                        // The day in the following month becomes startDay + 13 - maxDate - 1,
                        // which is startDay + 12 - maxDate. For example, a start of 2024-01-25
                        // gives 25 + 13 - 31 - 1 = 6, which is "2024-02-06".
                        dotDayOfMonth=dotDayOfMonth-maxDate-1;

                        // December rolls into January of the following year. Example: a start of
                        // 2023-12-25 gives 25 + 13 - 31 - 1 = 6, so the dot is "2024-01-06".
                        if (month==12){
                            year++;
                            // The resulting string must stay in yyyy-MM-dd form. dotDays.contains
                            // compares it with LocalDate.toString, which uses that ISO layout.
                            dotDay=year+"-"+"01"+"-"+twoDigitFormat.format(dotDayOfMonth);
                        }
                        else {
                            // month here is 1-based because it was parsed from "MM", so month + 1
                            // is the following month's number. twoDigitFormat pads both parts, for
                            // example 2 to "02".
                            dotDay=year+"-"+twoDigitFormat.format(month+1)+"-"+twoDigitFormat.format(dotDayOfMonth);
                        }

                        // Spilled dots get the same dotDays entry and the same -5 to +4 window as
                        // same-month dots, built from the assembled string.
                        dotDays.add(dotDay);
                        YiYunBean yiYunBean=new YiYunBean();
                        yiYunBean.setStartTime(DateUtils.plusDays(dotDay,-5));
                        yiYunBean.setEndTime(DateUtils.plusDays(dotDay,4));
                        yiYunBeans.add(yiYunBean);

                    }
                }
                // The dot date ranks above the window. The day gets the window colour and the dot
                // image, and the dot is drawn before the number, so the number paints over it.
                if (dotDays.contains(localDate.toString())){
                    textPaint.setColor(ContextCompat.getColor(context, R.color.yunColor));
                    drawDot(localDate, rect, canvas);
                }else {
                    // A day inside any record's window takes the window colour and gets no dot.
                    boolean inFertileWindow=false;
                    for (YiYunBean yiYunBean:yiYunBeans){
                        if (DateUtils.toMillis(localDate.toString(),null)>=DateUtils.toMillis(yiYunBean.getStartTime(),null)&&DateUtils.toMillis(localDate.toString(),null)<=DateUtils.toMillis(yiYunBean.getEndTime(), null)) {
                            inFertileWindow = true;
                        }
                    }

                    // Only days outside every record window reach the projected fallback below.
                    if (inFertileWindow){
                        textPaint.setColor(ContextCompat.getColor(context, R.color.yunColor));
                    }else {

                        // result holds the projected fallback: 0 for the projected dot day, 1 for
                        // the projected window, -1 for neither. Positions 12 and 7 to 16 mirror
                        // the dot at start + 12 and the window from dot - 5 to dot + 4.
                        int result=-1;
                        // With one record, the position comes from cycleDay against its start with
                        // argument 26, as in the one-record colour prediction above.
                        if (yiMaBeans.size()==1){
                            if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(yiMaBeans.get(0).getStartTime()),26)==12){
                                result=0;
                            }
                            else if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(yiMaBeans.get(0).getStartTime()),26)>=7&&CoreHelper.cycleDay(localDate,DateUtils.parseDate(yiMaBeans.get(0).getStartTime()),26)<=16){
                                result=1;
                            }
                        }
                        else if (yiMaBeans.size()>=2&&yiMaBeans.size()<4){
                            // For two or three records, a measured length from 27 to 29 uses
                            // argument 26 here, anchored on the getFromEnd(…, 1) start.
                            if (CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1)>=27&&CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1)<=29){
                                // As in the period prediction above, a cycle of 27 to 29 days
                                // counts as 27, anchored on the latest record.
                                if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),26)==12){
                                    result=0;
                                }
                                else if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),26)>=7&&CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),26)<=16){
                                    result=1;
                                }
                            }else {
                                // lastCycle is the raw daysBetween gap between the getFromEnd(…,
                                // 2) and getFromEnd(…, 1) starts. It is passed as cycleDay's third
                                // argument in place of 26.
                                int lastCycle=DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()));
                                if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),lastCycle)==12){
                                    result=0;
                                }
                                else if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),lastCycle)>=7&&CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),lastCycle)<=16){
                                    result=1;
                                }
                            }
                        }
                        else if (yiMaBeans.size()>=4){
                            // Four or more records: both latest gaps here are raw daysBetween
                            // values. A difference of more than 3 days selects the averaged
                            // dayNum, and anything else falls to the 27-to-29 test.
                            if (Math.abs(DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()))-DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 3).getStartTime()),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime())))>3){
                                int lastCycle=DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()));
                                // lastTwoCycles comes from cycleLength over the older pair, with
                                // lastCycle as its third argument. dayNum then adds the oldest
                                // gap, divides by 3 and subtracts 1, all in integer arithmetic.
                                int lastTwoCycles=CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 2),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 3).getStartTime()),lastCycle);
                                // Example: an oldest gap of 28 and lastTwoCycles of 58 give (28 +
                                // 58) / 3 - 1 = 28 - 1 = 27, which becomes cycleDay's third
                                // argument.
                                int dayNum=(DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 4).getStartTime()),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 3).getStartTime()))+lastTwoCycles)/3-1;
                                if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),dayNum)==12){
                                    result=0;
                                }
                                else if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),dayNum)>=7&&CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),dayNum)<=16){
                                    result=1;
                                }
                            }else {
                                // Gaps from 27 to 29 days use the fixed argument 26. Other gaps
                                // use lastCycle, as in the two-or-three-record branch.
                                if (DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()))>=27&&DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()))<=29){
                                    if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),26)==12){
                                        result=0;
                                    }
                                    else if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),26)>=7&&CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),26)<=16){
                                        result=1;
                                    }
                                }else {
                                    int lastCycle=DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()));
                                    if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),lastCycle)==12){
                                        result=0;
                                    }
                                    else if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),lastCycle)>=7&&CoreHelper.cycleDay(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),lastCycle)<=16){
                                        result=1;
                                    }
                                }
                            }
                        }

                        // result 0 sets the window colour and draws the dot image, 1 sets only the
                        // colour, and -1 keeps the caller's default colour.
                        if (result==0){
                            textPaint.setColor(ContextCompat.getColor(context, R.color.yunColor));
                            drawDot(localDate, rect, canvas);
                        }else if (result==1){
                            textPaint.setColor(ContextCompat.getColor(context, R.color.yunColor));
                        }else{
                            textPaint.setColor(defaultColor);
                        }
                    }
                }
            }
        }

        // Alpha is applied after the colour because Paint.setColor also replaces the paint's
        // alpha. Size and bold are set again because drawDot, drawNote and drawTodayLabel change
        // them on this shared paint.
        textPaint.setAlpha(alpha);
        textPaint.setTextSize(attrs.textSize);
        textPaint.setFakeBoldText(attrs.textBold);
        // The baseline is read after the size is set, because getTextBaseline uses textPaint's
        // current font metrics.
        canvas.drawText(String.valueOf(localDate.getDayOfMonth()), rect.centerX(), getTextBaseline(rect), textPaint);
    }
    /**
     * Pads month and day numbers to two digits for the yyyy-MM-dd strings that drawDayNumber
     * assembles by hand.
     */
    public NumberFormat twoDigitFormat = new DecimalFormat("00");
    /**
     * 画经期背景
     */
    public final void drawBackground(Canvas canvas, RectF rect, LocalDate localDate,List<YiMaBean> yiMaBeans){

        // A null or empty list skips backgrounds entirely, so the cell shows only what the view
        // drew beneath it.
        if (yiMaBeans==null||yiMaBeans.isEmpty()){
            return;
        }
        // day is the ISO yyyy-MM-dd form. It is compared with record start and end strings by
        // plain equality, so a record whose strings use another layout never reaches the start or
        // end arms.
        String day=localDate.toString();
        DateUtils.formatDate(DateUtils.toMillis(localDate.toString(),null), null);
        // Corner rounding for band ends: 8dp converted to pixels.
        int radius= DateUtils.dp2px(context,8);
        // The starting background is a square-cornered 49dp colorAccent box. It is drawn for any
        // day that no record and no projection replaces, because a non-empty list always leads to
        // a draw at the end.
        Drawable drawable= new DrawableCreator
                .Builder()
                .setCornersRadius(0)
                .setSolidColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setSizeWidth(DateUtils.dp2px(context, 49))
                .setSizeHeight(DateUtils.dp2px(context, 49))
                .build();

        // Records are checked in order and each match replaces drawable, so where ranges overlap
        // the last matching record decides the shape. A start on dayOfWeek 7 or an end on
        // dayOfWeek 1 gets all four corners rounded. Inner days are square except on those two
        // weekday values.
        for (YiMaBean yiMaBean:yiMaBeans){
            //如果等于开始时间
            if (day.equals(yiMaBean.getStartTime())){
                //当前时间在开始之后,是普通的经期
                if (System.currentTimeMillis()>=DateUtils.toMillis(yiMaBean.getStartTime(),null)){
                    // A start that falls on dayOfWeek 7 is rounded on all corners. Other starts
                    // round only the left corners, the first and third radius arguments, so the
                    // band opens on the left.
                    if (CoreHelper.dayOfWeek(localDate,null)==7){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius)
                                .setSolidColor(Color.parseColor("#FD6276"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else {
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius,0,radius,0)
                                .setSolidColor(Color.parseColor("#FD6276"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                }
                else {
                    if (CoreHelper.dayOfWeek(localDate,null)==7){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius)
                                .setSolidColor(Color.parseColor("#FD6276"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else {
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius,0,radius,0)
                                .setSolidColor(Color.parseColor("#FD6276"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                }

            }
            //如果等于结束时间
            else if (day.equals(yiMaBean.getEndTime())){
                // End days are matched only after the start test fails. A record whose start and
                // end strings are equal therefore takes the start shape.
                if (System.currentTimeMillis()>=DateUtils.toMillis(yiMaBean.getEndTime(),null)){
                    // An end on dayOfWeek 1 is rounded on all corners. Other ends round only the
                    // right corners, the second and fourth radius arguments.
                    if (CoreHelper.dayOfWeek(localDate,null)==1){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius)
                                .setSolidColor(Color.parseColor("#FD6276"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else {
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0,radius,0,radius)
                                .setSolidColor(Color.parseColor("#FD6276"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                }
                else {
                    if (CoreHelper.dayOfWeek(localDate,null)==1){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius)
                                .setSolidColor(Color.parseColor("#FD6276"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else {
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0,radius,0,radius)
                                .setSolidColor(Color.parseColor("#FD6276"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                }
            }


            //日期大于等于开始时间，小于等于结束时间
            else if (DateUtils.toMillis(localDate.toString(),null)>= DateUtils.toMillis(yiMaBean.getStartTime(),null)&&DateUtils.toMillis(localDate.toString(),null)<= DateUtils.toMillis(yiMaBean.getEndTime(),null)){
                // Inner days are square, except that dayOfWeek 7 rounds the right corners and
                // dayOfWeek 1 rounds the left, so the band shows an end at those days.
                if (System.currentTimeMillis()>=DateUtils.toMillis(localDate.toString(),null)){
                    if (CoreHelper.dayOfWeek(localDate,null)==7){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0,radius,0,radius)
                                .setSolidColor(Color.parseColor("#FD6276"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else if (CoreHelper.dayOfWeek(localDate,null)==1){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius,0,radius,0)
                                .setSolidColor(Color.parseColor("#FD6276"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }else {
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0)
                                .setSolidColor(Color.parseColor("#FD6276"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }

                }else {
                    if (CoreHelper.dayOfWeek(localDate,null)==7){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0,radius,0,radius)
                                .setSolidColor(Color.parseColor("#FD6276"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else if (CoreHelper.dayOfWeek(localDate,null)==1){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius,0,radius,0)
                                .setSolidColor(Color.parseColor("#FD6276"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }else {
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0)
                                .setSolidColor(Color.parseColor("#FD6276"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }

                }
            }
        }
        // Only dates after the end of the record that CoreHelper.getFromEnd(yiMaBeans, 1) returns
        // can get a predicted background. Earlier dates keep whatever the loop above chose.
        if (DateUtils.toMillis(CoreHelper.getFromEnd(yiMaBeans, 1).getEndTime(),null)<DateUtils.toMillis(localDate.toString(),null)) {
            // getPredictedBackground returns the drawable it was given when the day matches no
            // projected position, so the recorded or default choice survives.
            drawable=getPredictedBackground(drawable, localDate,yiMaBeans);
        }

        // The bounds are centred on the cell from the 49dp size given to the builder. Alpha is
        // forced to 255, whatever alpha the entry point uses.
        Rect bounds = DateUtils.centerBounds((int) rect.centerX(), (int) rect.centerY(), drawable);
        drawable.setBounds(bounds);
        drawable.setAlpha(255);
        drawable.draw(canvas);

    }

    /**
     * 预测经期的背景，不在预测经期内时返回传入的背景
     */
    public final Drawable getPredictedBackground(Drawable drawable,LocalDate localDate,List<YiMaBean> yiMaBeans ){
        // Uses the same record-count buckets and period rules as the colour projection in
        // drawDayNumber, but paints a band in a second literal colour. Position 0 rounds the left
        // corners, position 4 rounds the right, and 1 to 3 are square except at dayOfWeek 7 or 1.
        // radius is 8dp in pixels.
        int radius= DateUtils.dp2px(context,8);
        // A list of size 0 matches no bucket and returns the passed drawable unchanged.
        if (yiMaBeans.size()==1){
            // Position 0 opens the projected band: all corners are rounded on dayOfWeek 7,
            // otherwise only the left ones.
            if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(yiMaBeans.get(0).getStartTime()),26)==0){
                if (CoreHelper.dayOfWeek(localDate,null)==7){
                    //开始和结束的经期
                    drawable= new DrawableCreator
                            .Builder()
                            .setCornersRadius(radius)
                            .setSolidColor(Color.parseColor("#FED0D6"))
                            .setSizeWidth(DateUtils.dp2px(context, 49))
                            .setSizeHeight(DateUtils.dp2px(context, 49))
                            .build();
                }
                else {
                    drawable= new DrawableCreator
                            .Builder()
                            .setCornersRadius(radius,0,radius,0)
                            .setSolidColor(Color.parseColor("#FED0D6"))
                            .setSizeWidth(DateUtils.dp2px(context, 49))
                            .setSizeHeight(DateUtils.dp2px(context, 49))
                            .build();
                }

            }
            else if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(yiMaBeans.get(0).getStartTime()),26)==4){
                // Position 4 closes the band: all corners are rounded on dayOfWeek 1, otherwise
                // only the right ones.
                if (CoreHelper.dayOfWeek(localDate,null)==1){
                    //开始和结束的经期
                    drawable= new DrawableCreator
                            .Builder()
                            .setCornersRadius(radius)
                            .setSolidColor(Color.parseColor("#FED0D6"))
                            .setSizeWidth(DateUtils.dp2px(context, 49))
                            .setSizeHeight(DateUtils.dp2px(context, 49))
                            .build();
                }
                else {
                    drawable= new DrawableCreator
                            .Builder()
                            .setCornersRadius(0,radius,0,radius)
                            .setSolidColor(Color.parseColor("#FED0D6"))
                            .setSizeWidth(DateUtils.dp2px(context, 49))
                            .setSizeHeight(DateUtils.dp2px(context, 49))
                            .build();
                }
            }
            else if (CoreHelper.cycleDay(localDate,DateUtils.parseDate(yiMaBeans.get(0).getStartTime()),26)>0&&CoreHelper.cycleDay(localDate,DateUtils.parseDate(yiMaBeans.get(0).getStartTime()),26)<4){
                // Positions 1 to 3 are square, except that dayOfWeek 7 rounds the right corners
                // and dayOfWeek 1 rounds the left.
                if (CoreHelper.dayOfWeek(localDate,null)==7){
                    //开始和结束的经期
                    drawable= new DrawableCreator
                            .Builder()
                            .setCornersRadius(0,radius,0,radius)
                            .setSolidColor(Color.parseColor("#FED0D6"))
                            .setSizeWidth(DateUtils.dp2px(context, 49))
                            .setSizeHeight(DateUtils.dp2px(context, 49))
                            .build();
                }
                else if (CoreHelper.dayOfWeek(localDate,null)==1){
                    //开始和结束的经期
                    drawable= new DrawableCreator
                            .Builder()
                            .setCornersRadius(radius,0,radius,0)
                            .setSolidColor(Color.parseColor("#FED0D6"))
                            .setSizeWidth(DateUtils.dp2px(context, 49))
                            .setSizeHeight(DateUtils.dp2px(context, 49))
                            .build();
                }else {
                    //开始和结束的经期
                    drawable= new DrawableCreator
                            .Builder()
                            .setCornersRadius(0)
                            .setSolidColor(Color.parseColor("#FED0D6"))
                            .setSizeWidth(DateUtils.dp2px(context, 49))
                            .setSizeHeight(DateUtils.dp2px(context, 49))
                            .build();
                }
            }
        }else if (yiMaBeans.size()>=2&&yiMaBeans.size()<4){
            // Two or three records: a measured length from 27 to 29 projects with period argument
            // 27, and any other length with qiShu1.
            if (CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1)>=27&&CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1)<=29){
                if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,27)==0){
                    if (CoreHelper.dayOfWeek(localDate,null)==7){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else {
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius,0,radius,0)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                }else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,27)==4){
                    if (CoreHelper.dayOfWeek(localDate,null)==1){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else {
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0,radius,0,radius)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                }
                else if (DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),DateUtils.parseDate(localDate.toString()))%27+1>0
                        &&DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),DateUtils.parseDate(localDate.toString()))%27+1<4){
                    // This arm uses daysBetween % 27 + 1 directly, as the colour code does.
                    // Example: 29 days after the anchor start gives 29 % 27 + 1 = 3, a middle day.
                    if (CoreHelper.dayOfWeek(localDate,null)==7){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0,radius,0,radius)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else if (CoreHelper.dayOfWeek(localDate,null)==1){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius,0,radius,0)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }else {
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                }
            }else{

                // qiShu1 is the measured length, passed as cycleDayFrom's period argument.
                int qiShu1=CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1);
                if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,qiShu1)==0){
                    if (CoreHelper.dayOfWeek(localDate,null)==7){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else {
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius,0,radius,0)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                }else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1, qiShu1)==4){
                    if (CoreHelper.dayOfWeek(localDate,null)==1){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else {
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0,radius,0,radius)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                }
                else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1, qiShu1)>0
                        &&CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1, qiShu1)<4){
                    if (CoreHelper.dayOfWeek(localDate,null)==7){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0,radius,0,radius)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else if (CoreHelper.dayOfWeek(localDate,null)==1){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius,0,radius,0)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }else {
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                }
            }
        }else if (yiMaBeans.size()>=4){

            //相邻两个周期长度相差大于3天
            if (Math.abs(CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1)-(DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 3).getStartTime()),DateUtils.parseDate(yiMaBeans.get(yiMaBeans.size()-2).getStartTime()))+1))>3){
                // Averaged period for uneven recent lengths, built as in drawDayNumber. Example:
                // qiShu1 = 24 and an earlier gap of 29 give qiShu2 = 30 + 24 = 54, which triggers
                // this branch since |24 - 30| = 6. An oldest gap of 26 then gives dayNum = (26 + 1
                // + 54) / 3 - 1 = 26.
                int qiShu1=CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1);
                int qiShu2=DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 3).getStartTime()),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()))+1+qiShu1;
                int dayNum=(DateUtils.daysBetween(DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 4).getStartTime()),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 3).getStartTime()))+1+qiShu2)/3-1;
                if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,dayNum)==0){
                    if (CoreHelper.dayOfWeek(localDate,null)==7){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else {
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius,0,radius,0)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                }else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,dayNum)==4){
                    if (CoreHelper.dayOfWeek(localDate,null)==1){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else {
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0,radius,0,radius)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                }
                else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,dayNum)>0
                        &&CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,dayNum)<4){
                    if (CoreHelper.dayOfWeek(localDate,null)==7){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0,radius,0,radius)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                    else if (CoreHelper.dayOfWeek(localDate,null)==1){
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(radius,0,radius,0)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }else {
                        //开始和结束的经期
                        drawable= new DrawableCreator
                                .Builder()
                                .setCornersRadius(0)
                                .setSolidColor(Color.parseColor("#FED0D6"))
                                .setSizeWidth(DateUtils.dp2px(context, 49))
                                .setSizeHeight(DateUtils.dp2px(context, 49))
                                .build();
                    }
                }
            }else {
                // Lengths within 3 days of each other reuse the two-or-three-record rules: 27 for
                // a length from 27 to 29, otherwise qiShu1.
                if (CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1)>=27&&CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1)<=29){
                    if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,27)==0){
                        if (CoreHelper.dayOfWeek(localDate,null)==7){
                            //开始和结束的经期
                            drawable= new DrawableCreator
                                    .Builder()
                                    .setCornersRadius(radius)
                                    .setSolidColor(Color.parseColor("#FED0D6"))
                                    .setSizeWidth(DateUtils.dp2px(context, 49))
                                    .setSizeHeight(DateUtils.dp2px(context, 49))
                                    .build();
                        }
                        else {
                            drawable= new DrawableCreator
                                    .Builder()
                                    .setCornersRadius(radius,0,radius,0)
                                    .setSolidColor(Color.parseColor("#FED0D6"))
                                    .setSizeWidth(DateUtils.dp2px(context, 49))
                                    .setSizeHeight(DateUtils.dp2px(context, 49))
                                    .build();
                        }
                    }else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,27)==4){
                        if (CoreHelper.dayOfWeek(localDate,null)==1){
                            //开始和结束的经期
                            drawable= new DrawableCreator
                                    .Builder()
                                    .setCornersRadius(radius)
                                    .setSolidColor(Color.parseColor("#FED0D6"))
                                    .setSizeWidth(DateUtils.dp2px(context, 49))
                                    .setSizeHeight(DateUtils.dp2px(context, 49))
                                    .build();
                        }
                        else {
                            drawable= new DrawableCreator
                                    .Builder()
                                    .setCornersRadius(0,radius,0,radius)
                                    .setSolidColor(Color.parseColor("#FED0D6"))
                                    .setSizeWidth(DateUtils.dp2px(context, 49))
                                    .setSizeHeight(DateUtils.dp2px(context, 49))
                                    .build();
                        }
                    }
                    else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,27)>0
                            &&CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,27)<4){
                        if (CoreHelper.dayOfWeek(localDate,null)==7){
                            //开始和结束的经期
                            drawable= new DrawableCreator
                                    .Builder()
                                    .setCornersRadius(0,radius,0,radius)
                                    .setSolidColor(Color.parseColor("#FED0D6"))
                                    .setSizeWidth(DateUtils.dp2px(context, 49))
                                    .setSizeHeight(DateUtils.dp2px(context, 49))
                                    .build();
                        }
                        else if (CoreHelper.dayOfWeek(localDate,null)==1){
                            //开始和结束的经期
                            drawable= new DrawableCreator
                                    .Builder()
                                    .setCornersRadius(radius,0,radius,0)
                                    .setSolidColor(Color.parseColor("#FED0D6"))
                                    .setSizeWidth(DateUtils.dp2px(context, 49))
                                    .setSizeHeight(DateUtils.dp2px(context, 49))
                                    .build();
                        }else {
                            //开始和结束的经期
                            drawable= new DrawableCreator
                                    .Builder()
                                    .setCornersRadius(0)
                                    .setSolidColor(Color.parseColor("#FED0D6"))
                                    .setSizeWidth(DateUtils.dp2px(context, 49))
                                    .setSizeHeight(DateUtils.dp2px(context, 49))
                                    .build();
                        }
                    }
                }else{
                    int qiShu1=CoreHelper.cycleLength(CoreHelper.getFromEnd(yiMaBeans, 1),DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 2).getStartTime()),1);
                    if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,qiShu1)==0){
                        if (CoreHelper.dayOfWeek(localDate,null)==7){
                            //开始和结束的经期
                            drawable= new DrawableCreator
                                    .Builder()
                                    .setCornersRadius(radius)
                                    .setSolidColor(Color.parseColor("#FED0D6"))
                                    .setSizeWidth(DateUtils.dp2px(context, 49))
                                    .setSizeHeight(DateUtils.dp2px(context, 49))
                                    .build();
                        }
                        else {
                            drawable= new DrawableCreator
                                    .Builder()
                                    .setCornersRadius(radius,0,radius,0)
                                    .setSolidColor(Color.parseColor("#FED0D6"))
                                    .setSizeWidth(DateUtils.dp2px(context, 49))
                                    .setSizeHeight(DateUtils.dp2px(context, 49))
                                    .build();
                        }
                    }else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,qiShu1)==4){
                        if (CoreHelper.dayOfWeek(localDate,null)==1){
                            //开始和结束的经期
                            drawable= new DrawableCreator
                                    .Builder()
                                    .setCornersRadius(radius)
                                    .setSolidColor(Color.parseColor("#FED0D6"))
                                    .setSizeWidth(DateUtils.dp2px(context, 49))
                                    .setSizeHeight(DateUtils.dp2px(context, 49))
                                    .build();
                        }
                        else {
                            drawable= new DrawableCreator
                                    .Builder()
                                    .setCornersRadius(0,radius,0,radius)
                                    .setSolidColor(Color.parseColor("#FED0D6"))
                                    .setSizeWidth(DateUtils.dp2px(context, 49))
                                    .setSizeHeight(DateUtils.dp2px(context, 49))
                                    .build();
                        }
                    }
                    else if (CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,qiShu1)>0
                            &&CoreHelper.cycleDayFrom(localDate,DateUtils.parseDate(CoreHelper.getFromEnd(yiMaBeans, 1).getStartTime()),1,qiShu1)<4){
                        if (CoreHelper.dayOfWeek(localDate,null)==7){
                            //开始和结束的经期
                            drawable= new DrawableCreator
                                    .Builder()
                                    .setCornersRadius(0,radius,0,radius)
                                    .setSolidColor(Color.parseColor("#FED0D6"))
                                    .setSizeWidth(DateUtils.dp2px(context, 49))
                                    .setSizeHeight(DateUtils.dp2px(context, 49))
                                    .build();
                        }
                        else if (CoreHelper.dayOfWeek(localDate,null)==1){
                            //开始和结束的经期
                            drawable= new DrawableCreator
                                    .Builder()
                                    .setCornersRadius(radius,0,radius,0)
                                    .setSolidColor(Color.parseColor("#FED0D6"))
                                    .setSizeWidth(DateUtils.dp2px(context, 49))
                                    .setSizeHeight(DateUtils.dp2px(context, 49))
                                    .build();
                        }else {
                            //开始和结束的经期
                            drawable= new DrawableCreator
                                    .Builder()
                                    .setCornersRadius(0)
                                    .setSolidColor(Color.parseColor("#FED0D6"))
                                    .setSizeWidth(DateUtils.dp2px(context, 49))
                                    .setSizeHeight(DateUtils.dp2px(context, 49))
                                    .build();
                        }
                    }
                }
            }
        }

        // Either a newly built band drawable or the caller's drawable when no projected position
        // matched.
        return drawable;
    }

    /**
     * 画日期下方的文字
     */
    public final void drawNote(Canvas canvas, RectF rect, int alpha, LocalDate localDate) {
        // The note's baseline sits attrs.noteDistance below the cell centre. The note is skipped
        // when that baseline would fall below the cell's bottom edge. Example: centre 50, distance
        // 30 and bottom 70 give 80, which is past 70, so nothing is drawn.
        boolean isNoteVisible = rect.centerY() + attrs.noteDistance <= rect.bottom;
        if (isNoteVisible) {
            String note = notes.get(localDate);
            // TextUtils.isEmpty treats both a missing map entry (null) and an empty string as
            // nothing to draw.
            if (!TextUtils.isEmpty(note)) {
                textPaint.setTextSize(attrs.noteTextSize);
                // The colour is set before alpha because setColor replaces the alpha. The size and
                // bold changed here stay on textPaint until the next text draw sets them again.
                textPaint.setColor(attrs.noteTextColor);
                textPaint.setAlpha(alpha);
                textPaint.setFakeBoldText(attrs.noteTextBold);
                canvas.drawText(note, rect.centerX(), rect.centerY() + attrs.noteDistance, textPaint);
            }
        }
    }

    /**
     * 画今天
     */
    public final void drawTodayLabel(Canvas canvas, RectF rect, LocalDate localDate, int defaultColor, int alpha, List<YiMaBean> yiMaBeans) {
        //如果没有数据，使用默认颜色
        if (yiMaBeans==null||yiMaBeans.isEmpty()){
            // With no records, both paints take the caller's colour.
            textPaint.setColor(defaultColor);
            measurePaint.setColor(defaultColor);
        }else {
            //如果有数据
            //如果在经期内，使用经期字体颜色
            for (YiMaBean yiMaBean:yiMaBeans){
                // The loop stops at the first record that holds the day.
                if (DateUtils.toMillis(localDate.toString(),null)>=DateUtils.toMillis(yiMaBean.getStartTime(),null)&&DateUtils.toMillis(localDate.toString(),null)<=DateUtils.toMillis(yiMaBean.getEndTime(), null)) {
                    textPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
                    measurePaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
                    break;
                }else {
                    // A non-matching record sets the default colour, which a later match overrides
                    // before the break. The final colour is colorAccent when any record holds the
                    // day and defaultColor otherwise.
                    textPaint.setColor(defaultColor);
                    measurePaint.setColor(defaultColor);
                }
            }
        }

        textPaint.setAlpha(alpha);
        // The label uses the priceSize dimension, so the font metrics read next, and the baseline
        // from getTextBaseline, are at that size rather than the day text size.
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.priceSize));
        textPaint.setFakeBoldText(false);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        measurePaint.setAlpha(alpha);
        measurePaint.setTextSize(attrs.textSize);
        measurePaint.setFakeBoldText(attrs.textBold);
        // The width is measured at the day text size so that the label lines up with the drawn
        // number's right edge, not with its own size.
        float dateWidth = measurePaint.measureText("" + localDate.getDayOfMonth());

        // x is the number's right edge plus 3dp, and y is about one label height above the
        // baseline plus 1dp. Example: centre 100, a width of 20 and 3dp = 6px give x = 116, which
        // is the label's centre because of centre alignment.
        canvas.drawText("今", dateWidth / 2 + rect.centerX() + DateUtils.dp2px(context, 3), getTextBaseline(rect) - fontMetrics.descent + fontMetrics.ascent + DateUtils.dp2px(context, 1), textPaint);
    }

    /**
     * Returns the baseline y that vertically centres text at textPaint's current size in the cell.
     * top is negative and bottom is positive, so centre - (top + bottom) / 2 shifts down by half
     * the glyph box. Example: centre 100, top -40 and bottom 10 give 100 + 20 - 5 = 115. Callers
     * must set the text size first.
     */
    public final int getTextBaseline(RectF rect) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        return (int) (rect.centerY() - top / 2 - bottom / 2);
    }
}
