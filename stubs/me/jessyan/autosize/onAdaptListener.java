package me.jessyan.autosize;

import android.app.Activity;

/**
 * Stand-in for onAdaptListener of AndroidAutoSize (me.jessyan.autosize), which the package registry does not serve:
 * told before and after AutoSize adapts the density of an activity.
 */
public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
