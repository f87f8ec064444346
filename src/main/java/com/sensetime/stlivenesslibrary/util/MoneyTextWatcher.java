/*
 * Limits an EditText's amount to two decimal places. After each edit it cuts any extra digits
 * after the first dot and turns a leading "." into "0."; the other two callbacks do nothing.
 */
package com.sensetime.stlivenesslibrary.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入：最多两位小数，以 "." 开头时补成 "0."。
 */
public class MoneyTextWatcher implements TextWatcher {

    private final EditText editText;

    public MoneyTextWatcher(EditText editText) {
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
        if (text.startsWith(".")) {
            // Editing s here fires afterTextChanged again with "0.", so the decimal check runs on
            // that second call.
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        // For example, with "12.345" the dot is at index 2 and 5-2-1 = 3 digits follow, so
        // everything from index 5 on is deleted, leaving "12.34".
        if (dot >= 0 && text.length() - dot - 1 > 2) {
            s.delete(dot + 3, text.length());
            editText.setSelection(s.length());
        }
    }
}
