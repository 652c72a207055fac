// Stand-in for me.jessyan.autosize.onAdaptListener (AndroidAutoSize), which the package registry does not serve.
package me.jessyan.autosize;

import android.app.Activity;

/**
 * Told before and after AutoSize adapts the density of an activity.
 */
public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
