/*
 * An image view with no behavior of its own: each of its three constructors passes straight to
 * AppCompatImageView, so layouts can inflate it with or without a style attribute.
 */
package com.cynovex.menstruation.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The skin picker's avatar image (pifu_item); it draws as a plain ImageView.
 */
public class NiceImageView extends AppCompatImageView {

    public NiceImageView(Context context) {
        super(context);
    }

    public NiceImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NiceImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
