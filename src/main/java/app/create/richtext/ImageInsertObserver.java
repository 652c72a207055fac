/*
 * Takes image URLs, one per onNext, and places each image in the rich text editor at the cursor of
 * the focused text entry. When the cursor sits inside text, that entry is split around the image.
 * The Disposable is saved on the activity as loadDisposable. Completion and errors hide the
 * loading indicator, and errors also show a toast with the exception message appended.
 */
package app.create.richtext;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cynovex.menstruation.activity.CreateActivity;
import com.cynovex.menstruation.weight.xrichtext.RichTextEditor;

import app.lib.common.util.DateUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Inserts images into the rich text editor at the cursor position.
 */
public class ImageInsertObserver implements Observer<String> {
    private final CreateActivity activity;

    public ImageInsertObserver(CreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.loadDisposable = d;
    }

    @Override
    public void onNext(String url) {
        RichTextEditor editor = activity.binding.richTextEditor;
        // Null or empty URLs are skipped without any change to the editor.
        if (!TextUtils.isEmpty(url)) {
            try {
                // split the focused text at the cursor and put the image between the parts
                String text = editor.currentEditText.getText().toString();
                int selectionStart = editor.currentEditText.getSelectionStart();
                // Both sides are trimmed, so whitespace-only text on one side of the cursor counts
                // as empty.
                String before = text.substring(0, selectionStart).trim();
                String after = text.substring(selectionStart).trim();
                // Position of the focused entry among the editor's content views; all new views
                // are inserted relative to it.
                int index = editor.contentLayout.indexOfChild(editor.currentEditText);
                // There are four cases. An empty entry gets an empty text and the image at index +
                // 1. A cursor at the start puts the image at the entry's own index and an empty
                // text after it. A cursor at the end inserts at index + 1 as in the empty case.
                // Otherwise, for text "ab|cd", the entry keeps "ab", and "cd", an empty text and
                // the image are inserted at index + 1 in that order.
                if (text.length() == 0) {
                    index++;
                    editor.insertText(index, "");
                    editor.insertImage(index, url);
                } else if (before.length() == 0) {
                    editor.insertImage(index, url);
                    index++;
                    editor.insertText(index, "");
                } else if (after.length() == 0) {
                    index++;
                    editor.insertText(index, "");
                    editor.insertImage(index, url);
                } else {
                    editor.currentEditText.setText(before);
                    index++;
                    editor.insertText(index, after);
                    editor.insertText(index, "");
                    editor.insertImage(index, url);
                }
                // "input_method" is the system service name for InputMethodManager; the soft
                // keyboard is hidden once the image is placed.
                InputMethodManager inputMethodManager = (InputMethodManager) editor.getContext().getSystemService("input_method");
                if (inputMethodManager != null) {
                    EditText editText = editor.currentEditText;
                    if (editText != null) {
                        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        DateUtils.showToast(activity, new StringBuilder("\u56fe\u7247\u63d2\u5165\u5931\u8d25").append(e.getMessage()).toString());
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
