package app.core;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.WidthFitImageTarget;
import b.b.a.n.f.g;

public class ImageTarget extends g {
    public final ApplicationHolder holder;
    public final ImageView view;
    public final int height;
    public final String url;

    public ImageTarget(ApplicationHolder holder,int height,ImageView view,String url){
        super();
        this.holder=holder;
        this.height=height;
        this.view=view;
        this.url=url;
    }
    /**
     * Runs after the first image load; it sets up the view and starts a second load of the same
     * url.
     */
    @Override
    public void b(@NonNull Object resource, @Nullable b.b.a.n.g.b_2 transition) {
        Bitmap bitmap=(Bitmap)resource;
        // A positive height fixes the view to match the parent width at that height with a 10px
        // bottom margin; zero or less lets the image's width decide the size.
        if(this.height>0){
            // fixed height: size the view first, then load the image into it
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,this.height);
            params.bottomMargin=10;
            this.view.setLayoutParams(params);
            b.b.a.e_2 bd= b.b.a.b_2.d(holder.application.getApplicationContext()).l();
            bd.C(this.url);
            bd=(b.b.a.e_2)bd.b();
            bd=(b.b.a.e_2)bd.j(2131165496);
            bd=(b.b.a.e_2)bd.f(2131165496);
            bd.A(this.view);
        }
        else{

            b.b.a.e_2 bd= b.b.a.b_2.d(holder.application.getApplicationContext()).l();
            bd.C(this.url);
            bd=(b.b.a.e_2)bd.j(2131165496);
            bd=(b.b.a.e_2)bd.f(2131165496);
            // The width-fitting target sizes the view from the loaded bitmap instead.
            bd.y(new WidthFitImageTarget(this.view));
        }
    }
}
