/*
 * Tracks one row at a time: on a down it picks the row under the finger, closes any other open row
 * and sums the widths of that row's visible menu children. A mostly sideways move past the touch
 * slop makes the list intercept, after which onTouchEvent scrolls the row's content between 0 and
 * that width. On release the row snaps open or shut through the Scroller, which computeScroll
 * applies frame by frame.
 */
package com.cynovex.menstruation.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows slide left to show their trailing menu: a row is a ViewGroup whose first child is
 * the content and whose other children are the menu buttons laid out past its right edge.
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * In pixels per second, since the velocity is computed over 1000 ms; a faster release snaps in
     * the fling's direction however far the row is open.
     */
    private static final int SNAP_VELOCITY = 600;

    private final int touchSlop;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    /** The row being dragged, or the one left open. */
    private ViewGroup slideView;
    private int menuWidth;
    private float firstX, firstY, lastX;
    private boolean sliding;

    public SlideRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        trackVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops a snap under way so the row stays where the finger caught it.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                firstX = lastX = x;
                firstY = y;
                View touched = findChildViewUnder(x, y);
                // Touching another row, or empty space where touched is null, shuts the row left
                // open.
                if (slideView != null && touched != slideView) {
                    closeMenu();
                }
                // A row that is not a ViewGroup can't slide; with menuWidth reset to 0 it never
                // intercepts.
                slideView = touched instanceof ViewGroup ? (ViewGroup) touched : null;
                menuWidth = 0;
                if (slideView != null) {
                    // Child 0 is the content, so counting starts at 1 and skips GONE children; two
                    // visible 80px buttons give menuWidth 160.
                    for (int i = 1; i < slideView.getChildCount(); i++) {
                        if (slideView.getChildAt(i).getVisibility() != GONE) {
                            menuWidth += slideView.getChildAt(i).getWidth();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(x - firstX);
                // The sideways distance must beat both the slop and the vertical distance, so
                // diagonal drags still scroll the list.
                if (menuWidth > 0 && dx > touchSlop && dx > Math.abs(y - firstY)) {
                    sliding = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Without an intercepted slide the list handles the event as a normal RecyclerView.
        if (!sliding || slideView == null) {
            return super.onTouchEvent(e);
        }
        trackVelocity(e);
        float x = e.getX();
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // lastX - x is positive when the finger moves left, opening further; with scrollX
                // 100, a 30px leftward move and menuWidth 160 the target is 130, and the clamp
                // stops it at 0 or 160.
                int target = Math.max(0, Math.min(menuWidth, slideView.getScrollX() + (int) (lastX - x)));
                slideView.scrollTo(target, 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                int scrollX = slideView.getScrollX();
                int dest;
                // A negative velocity is a leftward fling and opens fully; a slow release goes to
                // the nearer end, so 90 of 160 opens and 70 closes.
                if (velocity < -SNAP_VELOCITY) {
                    dest = menuWidth;
                } else if (velocity > SNAP_VELOCITY) {
                    dest = 0;
                } else {
                    dest = scrollX >= menuWidth / 2 ? menuWidth : 0;
                }
                // The duration in milliseconds equals the distance in pixels, so a 70px snap lasts
                // 70 ms.
                scroller.startScroll(scrollX, 0, dest - scrollX, 0, Math.abs(dest - scrollX));
                invalidate();
                sliding = false;
                releaseVelocity();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Only the current slideView follows the scroller, so a row replaced on a new down is not
        // moved.
        if (scroller.computeScrollOffset() && slideView != null) {
            slideView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Shuts an open row at once, stopping any slide under way.
     */
    public void closeMenu() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (slideView != null && slideView.getScrollX() != 0) {
            slideView.scrollTo(0, 0);
        }
    }

    /**
     * The tracker is obtained lazily, so the first event of a gesture creates it.
     */
    private void trackVelocity(MotionEvent e) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
    }

    /**
     * Recycling returns the tracker to its pool; nulling the field makes the next gesture obtain a
     * fresh one.
     */
    private void releaseVelocity() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
