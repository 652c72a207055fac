package com.cynovex.menstruation.weight.xrichtext;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rich text editor: a vertical column of text fields and pictures inside a scroll view. It starts
 * with one empty text field. Backspace at the start of a text field removes the picture above it
 * and joins the two text fields around it.
 */
public class RichTextEditor extends ScrollView {

    public LinearLayout contentLayout;
    /**
     * The text field that last had focus, where indent and pictures are inserted.
     */
    public EditText currentEditText;
    public EditorListener editorListener;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(contentLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This first field also becomes currentEditText, because currentEditText is still null at
        // this point.
        insertText(0, "");
    }

    public EditText getLastFocusEdit() {
        return currentEditText;
    }

    /**
     * The index after the last block, where the next block is appended.
     */
    public int getLastIndex() {
        return contentLayout.getChildCount();
    }

    public void setOnRtImageDeleteListener(EditorListener listener) {
        this.editorListener = listener;
    }

    public void insertText(int index, String text) {
        final EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setTextSize(16);
        editText.setText(text);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    currentEditText = (EditText) v;
                }
            }
        });
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a backspace press with the caret at the very start and no selection is
                // handled here. Any other key returns false and edits the text as usual.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && editText.getSelectionStart() == 0 && editText.getSelectionEnd() == 0) {
                    // True consumes the key. False lets the field treat it as an ordinary
                    // backspace, which does nothing at the start of the text.
                    return deleteImageBefore(editText);
                }
                return false;
            }
        });
        // The index counts all blocks, pictures included. getLastIndex() appends.
        contentLayout.addView(editText, index, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The editor may have been cleared (a note being reloaded): the new field takes over.
        if (currentEditText == null || currentEditText.getParent() != contentLayout) {
            currentEditText = editText;
        }
    }

    public void insertImage(int index, String imagePath) {
        contentLayout.addView(RichTextView.createImageLayout(getContext(), imagePath), index);
    }

    /**
     * Removes the picture just above the given text field and moves the field's text to the end of
     * the text field above the picture. Returns false when there is no picture above.
     */
    public boolean deleteImageBefore(EditText editText) {
        int index = contentLayout.indexOfChild(editText);
        // An index below 1 means the field is the first block or is not in the layout. Picture
        // blocks are the RelativeLayouts made by createImageLayout.
        if (index < 1 || !(contentLayout.getChildAt(index - 1) instanceof RelativeLayout)) {
            return false;
        }
        contentLayout.removeViewAt(index - 1);
        // Removing the picture moved the field up to index - 1, so index - 2 is the block above
        // the picture. If that is no text field (the picture was first, or another picture sits
        // above), only the picture goes and the field keeps its text.
        View above = contentLayout.getChildAt(index - 2);
        if (above instanceof EditText) {
            EditText aboveEdit = (EditText) above;
            Editable aboveText = aboveEdit.getText();
            // This is the length before appending, so the caret lands on the seam. For example,
            // "ab" joined with "cd" puts the caret at 2.
            int join = aboveText.length();
            aboveText.append(editText.getText());
            contentLayout.removeView(editText);
            aboveEdit.requestFocus();
            aboveEdit.setSelection(join);
            currentEditText = aboveEdit;
        }
        // True even when nothing was joined, since the picture was still removed and the key is
        // consumed.
        return true;
    }

    /**
     * The blocks in order: a text field gives its text, a picture its path.
     */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            View child = contentLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.text = ((EditText) child).getText().toString();
            } else {
                // Every block that is not a text field is read as a picture, with its path taken
                // from the tag that createImageLayout sets.
                data.imagePath = (String) child.getTag();
            }
            dataList.add(data);
        }
        return dataList;
    }

    /**
     * One block of buildEditData(). Only one of the two fields is assigned.
     */
    public static class EditData {
        public String text;
        public String imagePath;
    }

    public interface EditorListener {

    }
}
