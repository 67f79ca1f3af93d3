package com.quaterio.lib_base.utils;

import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.quaterio.lib_base.R;

public class EditTextShowPassword {
    public static void setPasswordEye(EditText editText, TextView textView) {
        // Only an input type with the visible-password variation switches to hidden. Every other
        // value switches to visible, so the first toggle from any other type reveals the text.
        if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == (editText.getInputType() & InputType.TYPE_MASK_VARIATION)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            textView.setBackgroundResource(R.drawable.login_view_hide);//设置图片

        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            textView.setBackgroundResource(R.drawable.login_view);//设置图片

        }
        // Puts the caret back at the end after the type and transformation change.
        editText.setSelection(editText.getText().toString().length());
    }
}
