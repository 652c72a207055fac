package com.cynovex.menstruation.weight.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ui.dialog.ImageLoaderManager;

/**
 * Read-only rich text: a vertical column of text blocks and pictures inside a scroll view.
 */
public class RichTextView extends ScrollView {

    public LinearLayout contentLayout;

    public RichTextView(Context context) {
        this(context, null);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The index after the last block, where the next block is appended.
     */
    public int getLastIndex() {
        return contentLayout.getChildCount();
    }

    public void addTextAtIndex(int index, CharSequence text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(16);
        // No extra spacing; lines are 1.3 times the normal height.
        textView.setLineSpacing(0, 1.3f);
        textView.setTextIsSelectable(true);
        // Added without params, so the vertical LinearLayout gives it full width and wrapped
        // height.
        contentLayout.addView(textView, index);
    }

    public void addImageAtIndex(int index, String imagePath) {
        contentLayout.addView(createImageLayout(getContext(), imagePath), index);
    }

    /**
     * A picture block: an ImageView in a RelativeLayout (the image loader sizes the picture with
     * RelativeLayout params), tagged with the picture's path.
     */
    public static RelativeLayout createImageLayout(Context context, String imagePath) {
        RelativeLayout imageLayout = new RelativeLayout(context);
        // buildEditData() reads the path back from this tag, so the tag must stay the path string.
        imageLayout.setTag(imagePath);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Layout params margins are in pixels, not dp.
        params.bottomMargin = 10;
        imageLayout.addView(imageView, params);
        // The loader is installed by MApplication.init once the user has consented.
        ImageLoaderManager.ImageLoader loader = ImageLoaderManager.getInstance().getImageLoader();
        // Without a loader the block is still added, with an empty image and its path tag.
        if (loader != null) {
            // Height 0 is not positive, so the height follows the picture's aspect ratio.
            loader.loadImage(imagePath, imageView, 0);
        }
        return imageLayout;
    }
}
