/*
 * A TextWatcher bound to one EditText that rewrites its whole content to upper case after each
 * edit and keeps the cursor in place.
 */
package com.evlavik.carhome.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 输入框的字母自动转为大写（身份证号、车架号、车牌号）。
 */
public class EditChangedListener implements TextWatcher {

    private final EditText editText;

    public EditChangedListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String upper = text.toUpperCase();
        // replace fires afterTextChanged again; this check ends that second pass once the text is
        // already upper case.
        if (!text.equals(upper)) {
            // Saves the caret position. Case mapping can change the length, so min keeps the
            // restored position inside the new text.
            int selection = editText.getSelectionEnd();
            s.replace(0, s.length(), upper);
            editText.setSelection(Math.min(selection, s.length()));
        }
    }
}
