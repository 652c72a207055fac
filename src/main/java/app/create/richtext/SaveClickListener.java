/*
 * Save button handler that calls CreateActivity.saveNote; any exception is only printed, so this
 * handler gives the user no feedback on failure.
 */
package app.create.richtext;

import android.view.View;

import com.cynovex.menstruation.activity.CreateActivity;

public class SaveClickListener implements View.OnClickListener {
    public final CreateActivity activity;

    public SaveClickListener(CreateActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        try {
            CreateActivity.saveNote(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
