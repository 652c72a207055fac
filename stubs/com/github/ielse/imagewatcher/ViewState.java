// Stand-in for com.github.ielse.imagewatcher.ViewState (ImageWatcher), which the package registry does not serve.
package com.github.ielse.imagewatcher;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A view's size and translation, kept per view under a tag so that it can be restored.
 */
public class ViewState {

    public static final int STATE_DEFAULT = 1;
    static final int STATE_CURRENT = 2;

    private static final Map<View, SparseArray<ViewState>> STATES = new WeakHashMap<>();

    public final int tag;
    public int width;
    public int height;
    public float translationX;
    public float translationY;

    private ViewState(int tag) {
        this.tag = tag;
    }

    /** Records the view's current size and translation under the tag and returns the record (to change or restore). */
    public static ViewState write(View view, int tag) {
        ViewState state = new ViewState(tag);
        state.width = view.getWidth();
        state.height = view.getHeight();
        state.translationX = view.getTranslationX();
        state.translationY = view.getTranslationY();
        SparseArray<ViewState> states = STATES.get(view);
        if (states == null) {
            states = new SparseArray<>();
            STATES.put(view, states);
        }
        states.put(tag, state);
        return state;
    }

    /** Gives the view the size and translation recorded under the tag, if any. */
    public static void restore(View view, int tag) {
        SparseArray<ViewState> states = STATES.get(view);
        ViewState state = states == null ? null : states.get(tag);
        if (state != null) {
            apply(view, state.width, state.height, state.translationX, state.translationY);
        }
    }

    static void apply(View view, int width, int height, float translationX, float translationY) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
        view.setTranslationX(translationX);
        view.setTranslationY(translationY);
    }
}
