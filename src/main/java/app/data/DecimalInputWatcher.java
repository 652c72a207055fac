/*
 * Corrects the text of its EditText on every change: it trims digits beyond decimalDigits after
 * the point, turns a lone "." into "0.", and cuts a leading 0 not followed by a point back to "0".
 * Each correction calls setText, which runs this watcher again on the corrected text.
 */
package app.data;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class DecimalInputWatcher implements TextWatcher {

    public int decimalDigits = 1;
    public EditText editText;

    public DecimalInputWatcher(EditText editText) {
        this.editText = editText;
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.toString().contains(".")) {
            // With decimalDigits 1, "12.34" has its point at index 2, so 5-1-2 = 2 digits follow
            // it; 2 > 1, so it is cut to "12.3".
            if (s.length() - 1 - s.toString().indexOf(".") > decimalDigits) {
                s = s.toString()
                        .subSequence(0,
                                s.toString().indexOf(".") + decimalDigits + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        if (s.toString().trim().equals(".")) {
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // For example, "05" is cut to "0" while "0.5" passes; the check uses s as possibly
            // already changed above.
            if (!s.toString().substring(1, 2).equals(".")) {
                editText.setText(s.subSequence(0, 1));
                editText.setSelection(1);
                return;
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
}
