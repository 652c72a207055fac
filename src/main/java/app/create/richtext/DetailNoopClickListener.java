/*
 * Click handler that does nothing; the activity argument is accepted but not kept.
 */
package app.create.richtext;

import android.view.View;

import com.cynovex.menstruation.activity.DetailActivity;

public class DetailNoopClickListener implements View.OnClickListener{
    public DetailNoopClickListener(DetailActivity activity){}

    @Override
    public void onClick(View v) {

    }
}
