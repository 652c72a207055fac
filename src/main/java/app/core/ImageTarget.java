/*
 * Receives a decoded bitmap from Glide and, once it arrives, starts a second Glide request for the
 * same url into the stored view. A positive height fixes the view to that height at full parent
 * width and center-crops the picture. Zero or a negative height hands the load to
 * WidthFitImageTarget instead. Both branches show img_load_fail as placeholder and on error.
 */
package app.core;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.WidthFitImageTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cynovex.menstruation.R;

public class ImageTarget extends SimpleTarget<Bitmap> {
    public final GlideImageLoader loader;
    public final ImageView view;
    public final int height;
    public final String url;

    /**
     * height comes from the caller of loadImage; a value of zero or below selects the width-fit
     * branch.
     */
    public ImageTarget(GlideImageLoader loader,int height,ImageView view,String url){
        super();
        this.loader=loader;
        this.height=height;
        this.view=view;
        this.url=url;
    }
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if(this.height>0){
            // fixed height: size the view first, then load the image into it
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,this.height);
            // The margin is in raw pixels, and setLayoutParams replaces the view's params, so this
            // branch expects the view to sit in a RelativeLayout.
            params.bottomMargin=10;
            this.view.setLayoutParams(params);
            RequestBuilder<Bitmap> builder= Glide.with(loader.application.getApplicationContext()).asBitmap();
            builder.load(this.url);
            builder=builder.centerCrop();
            builder=builder.placeholder(R.drawable.img_load_fail);
            builder=builder.error(R.drawable.img_load_fail);
            // Loading into the view directly lets Glide drop any earlier request still bound to
            // that view.
            builder.into(this.view);
        }
        else{

            RequestBuilder<Bitmap> builder= Glide.with(loader.application.getApplicationContext()).asBitmap();
            builder.load(this.url);
            builder=builder.placeholder(R.drawable.img_load_fail);
            builder=builder.error(R.drawable.img_load_fail);
            // The second request has no centerCrop, so WidthFitImageTarget receives the unscaled
            // bitmap.
            builder.into(new WidthFitImageTarget(this.view));
        }
    }
}
