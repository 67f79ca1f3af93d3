/*
 * Limits an EditText's trimmed text to a weighted length on every change. Text over maxLength is
 * cut, written back with the cursor restored, and passed to strLengthMoreThanMax. Text within the
 * limit goes to onText. Both hooks are empty, for subclasses to override.
 */
package com.quaterio.lib_base.listener;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.EditText;

public class OnTextWatcherLimitListener extends TextWatcherListener {

    private EditText editText;
    private int maxLength;

    public OnTextWatcherLimitListener(EditText editText, int maxLength, OnTextWatcherListener listener) {
        super(listener);
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null EditText or a non-positive maxLength turns limiting off.
        if (editText == null || maxLength <= 0) {
            return;
        }
        Editable editable = editText.getText();
        String tempEdStr = editable.toString().trim();

        // Whitespace-only text is cleared completely and nothing is reported.
        if (TextUtils.isEmpty(tempEdStr)) {
            editable.clear();
            return;
        }
        int selEndIndex = Selection.getSelectionEnd(editable);
        String str = tempEdStr;

        int length = 0;
        for (int i = 0; i < tempEdStr.length(); i++) {
            char temp = tempEdStr.charAt(i);
            //' '到'z'之间的字符计一个长度，其余字符（如中文）计两个长度，总长度超过maxLength时截取后赋值回输入框
            if (temp >= 32 && temp <= 122) {
                length++;
            } else {
                length += 2;
            }
            if (length > maxLength) {
                // Cuts before index i, the character that crossed the limit. Example: with
                // maxLength 5 and "abc" plus two CJK characters, the lengths run 1, 2, 3, 5, 7, so
                // "abc" and the first CJK character are kept.
                str = str.substring(0, i);
                // The trimmed text is written back, so leading and trailing whitespace is dropped
                // as well.
                editText.setText(str);
                editable = editText.getText();
                // Puts back the old cursor end, clamped to the length of the shorter text.
                Selection.setSelection(editable, selEndIndex > editable.length() ? editText.length() : selEndIndex);
                strLengthMoreThanMax(str);
                return;
            }
        }
        onText(str);
    }

    public void strLengthMoreThanMax(String text) {

    }

    public void onText(String text) {

    }
}
