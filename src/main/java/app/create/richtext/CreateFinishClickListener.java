/*
 * Click handler that closes the given CreateActivity by calling finish(), with no save or
 * confirmation step.
 */
package app.create.richtext;

import android.view.View;

import com.cynovex.menstruation.activity.CreateActivity;

public final class CreateFinishClickListener implements View.OnClickListener{
    public final CreateActivity activity;

    public CreateFinishClickListener(CreateActivity activity){
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
