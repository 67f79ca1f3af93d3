/*
 * Wraps a DialogView that DialogManager builds from the HTTP error layout, with a title text and
 * one confirm button that hides the dialog by default. Both show overloads, for plain and styled
 * text, set the title and then pass the view to DialogManager.
 */
package com.quaterio.lib_base.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.quaterio.lib_base.R;

public class HttpErrorDialog {

    private DialogView mDialogView;
    private TextView tv_dialog_title,tv_dialog_confirm;

    public HttpErrorDialog(Activity activity) {
       mDialogView = DialogManager.getInstance().initView(activity, R.layout.dialog_http_error_layout);
       tv_dialog_title = mDialogView.findViewById(R.id.tv_dialog_title);
       tv_dialog_confirm = mDialogView.findViewById(R.id.tv_dialog_confirm);
       // This is the default action. setClick replaces this listener, so after that the confirm
       // button hides the dialog only if the new listener does it.
       tv_dialog_confirm.setOnClickListener(view -> hide());
    }

    public HttpErrorDialog setButtonText(String title){
        if (tv_dialog_confirm != null){
            tv_dialog_confirm.setText(title);
        }
        return this;
    }
    public void show(String title){
        tv_dialog_title.setText(title);
        DialogManager.getInstance().show(mDialogView);
    }

    public void show(SpannableString title){
        tv_dialog_title.setText(title);
        DialogManager.getInstance().show(mDialogView);
    }

    public void setClick(View.OnClickListener clickListener){
        if (tv_dialog_confirm != null){
            tv_dialog_confirm.setOnClickListener(clickListener);
        }
    }

    public void hide(){
        DialogManager.getInstance().hide(mDialogView);
    }

}
