/*
 * Editor listener that declares no methods of its own; the activity argument is not kept.
 */
package app.create.richtext;

import com.cynovex.menstruation.activity.CreateActivity;
import com.cynovex.menstruation.weight.xrichtext.RichTextEditor;

public class RichTextEditorCallback implements RichTextEditor.EditorListener{

    public RichTextEditorCallback(CreateActivity activity){}
}
