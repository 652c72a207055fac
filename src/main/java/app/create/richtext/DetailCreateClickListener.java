/*
 * Opens CreateActivity to edit the note shown in DetailActivity, passing it under the DATA extra.
 */
package app.create.richtext;

import android.content.Intent;
import android.view.View;

import com.cynovex.menstruation.activity.CreateActivity;
import com.cynovex.menstruation.activity.DetailActivity;

public class DetailCreateClickListener implements View.OnClickListener{
    public final DetailActivity activity;

    public DetailCreateClickListener(DetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, CreateActivity.class);
        intent.putExtra("DATA", this.activity.note);
        // Request code 3 marks this launch when its result comes back to DetailActivity.
        this.activity.startActivityForResult(intent, 3);
    }
}
