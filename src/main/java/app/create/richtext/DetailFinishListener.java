/*
 * Click handler that closes the DetailActivity it was built with by calling finish().
 */
package app.create.richtext;

import android.view.View;

import com.cynovex.menstruation.activity.DetailActivity;

public class DetailFinishListener implements View.OnClickListener{
    public final DetailActivity activity;

    public DetailFinishListener(DetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
