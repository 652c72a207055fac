/*
 * Implements ViewBinding with no fields or factories at all; getRoot returns null instead of a
 * view.
 */
package com.cynovex.menstruation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OtherCheckDialogLayoutBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }

}
