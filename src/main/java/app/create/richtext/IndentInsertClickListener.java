/*
 * Inserts two full-width spaces at the cursor of the editor's last focused text field as a
 * paragraph indent.
 */
package app.create.richtext;

import android.text.Editable;
import android.view.View;

import com.cynovex.menstruation.activity.CreateActivity;

public class IndentInsertClickListener  implements View.OnClickListener {
    public final CreateActivity activity;

    public IndentInsertClickListener(CreateActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With a selection, text goes in at its start and the selected text is kept.
        int index = activity.binding.richTextEditor.getLastFocusEdit().getSelectionStart();
        Editable editable = activity.binding.richTextEditor.getLastFocusEdit().getText();
        editable.insert(index, "　　");
    }
}
