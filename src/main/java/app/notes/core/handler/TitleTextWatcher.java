package app.notes.core.handler;

import android.text.Editable;
import android.text.TextWatcher;

import com.cynovex.menstruation.activity.CreateActivity;

/**
 * Keeps the note's title in step with the title field, so saveNote sees what was typed.
 */
public class TitleTextWatcher implements TextWatcher {
    public final CreateActivity activity;

    public TitleTextWatcher(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs on every change, including text set from code, so filling the field from a
        // note writes the same title back.
        activity.note.setTitle(s.toString());
    }
}
