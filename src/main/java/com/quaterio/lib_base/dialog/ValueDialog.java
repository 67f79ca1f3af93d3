/*
 * Shows a title and an integer value in a DialogView obtained from DialogManager, with a timed
 * auto-hide started by show().
 */
package com.quaterio.lib_base.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.quaterio.lib_base.R;

public class ValueDialog {

    /**
     * Handler() binds to the constructing thread's Looper, so the object must be created on a
     * Looper thread, typically the main one, and the delayed hide runs there.
     */
    private Handler mHandler = new Handler();

    private DialogView mValueDialog;
    private TextView tv_title,tv_value;

    public ValueDialog(Context context){
        if (mValueDialog == null){
            mValueDialog = DialogManager.getInstance().initView(context,R.layout.dialog_value_layout);
            tv_title = (TextView) mValueDialog.findViewById(R.id.tv_title);
            tv_value = (TextView) mValueDialog.findViewById(R.id.tv_value);
        }
    }


    public void show(){
        DialogManager.getInstance().show(mValueDialog);
        // Auto-hides after 2000 ms. Earlier pending hides are removed, so showing again restarts
        // the 2 s timer.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(this::hide,2000);
    }

    public void hide(){
        DialogManager.getInstance().hide(mValueDialog);
    }


    public void setTitle(String title){
        // Null or empty titles are ignored and the previous text stays.
        if (!TextUtils.isEmpty(title)){
            tv_title.setText(title);
        }
    }
    public void setTitleSize(int titleSize){
        // TextView.setTextSize(float) takes scaled-pixel units.
        tv_title.setTextSize(titleSize);
    }

    public void setValue(int value){
        tv_value.setText(String.valueOf(value));
    }
    public void setValueSize(int valueSize){
        tv_value.setTextSize(valueSize);

    }
}
