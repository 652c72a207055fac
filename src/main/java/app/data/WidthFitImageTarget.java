/*
 * Shows a loaded bitmap and resizes its ImageView to the view's current width, with a height that
 * keeps the bitmap's aspect ratio and a 10-pixel bottom margin.
 */
package app.data;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.ImageViewTarget;

public class WidthFitImageTarget extends ImageViewTarget<Bitmap> {

    public ImageView imageView;

    public WidthFitImageTarget(ImageView view) {
        super(view);
        imageView = view;
    }

    @Override
    public void setResource(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
        if (bitmap != null) {
//根据加载的bitmap的宽高来改变imageview的高，重新设置imageView宽高
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // The two 0.1 factors cancel out, so scale is the view width over the bitmap width;
            // for example, 1080/540 = 2 gives a 540x300 bitmap a height of 600.
            float scale = ((float) (imageView.getWidth() * 0.1)) / ((float) (bitmapWidth * 0.1));
            // If the view has not been laid out yet, getWidth is 0 and the computed height is 0.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (bitmapHeight * scale));
            params.bottomMargin = 10;
            imageView.setLayoutParams(params);
        }
    }

}
