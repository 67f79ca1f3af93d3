/*
 * Edit text for the chat input whose input connection turns a soft keyboard's single-character
 * backward delete into a real DEL key press. onCreateInputConnection wraps the platform connection
 * in the inner wrapper. The wrapper's deleteSurroundingText rewrites the one-before, zero-after
 * case into a DEL down and up pair, and both of those events then pass through its own
 * sendKeyEvent, which logs the down event and forwards it.
 */
package com.solrenix.android.module_chat.ui.helper.chat_input;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 重写EditText 监听删除键
 */

public class SendDeleteEventEditText extends AppCompatEditText {
    private static final String TAG = "SendDeleteEditText";

    public SendDeleteEventEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SendDeleteEventEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendDeleteEventEditText(Context context) {
        super(context);
    }
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Passing true makes the wrapper mutable, so its target can be swapped later; every
        // connection handed to the keyboard goes through the wrapper.
        return new SendDeleteInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class SendDeleteInputConnection extends InputConnectionWrapper {

        public SendDeleteInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }
        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if(event.getAction()== KeyEvent.ACTION_DOWN){
                if(event.getKeyCode()==KeyEvent.KEYCODE_DEL){
                    Log.e(TAG, "### sendKeyEvent:: delete");
                }
            }
            return super.sendKeyEvent(event);
        }
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only a delete of exactly one character before the cursor is rewritten. Because of
            // the &&, the up event is not sent if sending the down event returns false, and the
            // call reports true only when both succeed.
            if(beforeLength == 1 && afterLength == 0){
                Log.e(TAG, "### deleteSurroundingText::");
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
