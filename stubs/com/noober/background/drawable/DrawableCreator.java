// Stand-in for com.noober.background.drawable.DrawableCreator (BackgroundLibrary), which the package registry does not serve.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Only the builder calls the app makes: a rectangle GradientDrawable with a solid colour, corner radii, an optional
 * stroke and an intrinsic size.
 */
public class DrawableCreator {

    public static class Builder {
        private Float cornersRadius;
        private float[] cornerRadii;
        private Integer solidColor;
        private Integer strokeColor;
        private float strokeWidth;
        private float sizeWidth = -1;
        private float sizeHeight = -1;

        /** Rounds all four corners by the same radius. */
        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            cornerRadii = null;
            return this;
        }

        /** Rounds each corner by its own radius, given in the order bottom-left, bottom-right, top-left, top-right. */
        public Builder setCornersRadius(float bottomLeftRadius, float bottomRightRadius, float topLeftRadius,
                                        float topRightRadius) {
            cornerRadii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
            cornersRadius = null;
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setSizeWidth(float width) {
            sizeWidth = width;
            return this;
        }

        public Builder setSizeHeight(float height) {
            sizeHeight = height;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (cornerRadii != null) {
                drawable.setCornerRadii(cornerRadii);
            } else if (cornersRadius != null) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (strokeColor != null && strokeWidth > 0) {
                drawable.setStroke((int) strokeWidth, strokeColor);
            }
            if (sizeWidth >= 0 || sizeHeight >= 0) {
                drawable.setSize((int) sizeWidth, (int) sizeHeight);
            }
            return drawable;
        }
    }
}
