/*
 * Builds and shows a share confirmation dialog: a grid of avatar images, a preview of the shared
 * content and a box for an extra comment. One instance is kept for the whole process. initDialog
 * builds the view from a SelectOption and stores it with the avatar adapter, and showDialog then
 * shows that stored view. An ON_DESTROY event clears both fields and the instance. The OK button
 * hides the dialog and passes the trimmed comment to the callback.
 */
package com.solrenix.android.module_contact.ui.selector;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.solrenix.android.R;

import java.util.List;

public class ShareDialogHelper implements LifecycleObserver {


    /**
     * This is volatile so the double-checked lazy creation in getInstance cannot hand out a partly
     * built object.
     */
    private volatile static ShareDialogHelper mInstance = null;
    private DialogView dialogView;
    private SelectTopAdapter selectTopAdapter;

    private ShareDialogHelper() {

    }

    public static ShareDialogHelper getInstance() {
        if (mInstance == null) {
            synchronized (ShareDialogHelper.class) {
                if (mInstance == null) {
                    mInstance = new ShareDialogHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns null, building nothing, when the option has no text, no image URL and no content
     * bean. Otherwise the preview is set up in steps. Text fills the content line, and an image
     * URL replaces that line with an image. A content bean then applies only its first non-null
     * part, in the order video, red packet, card, file, gif.
     */
    public DialogView initDialog(SelectOption selectOption, Context context, List<String> show, DialogCallBack dialogCallBack) {
        if (StringUtils.isEmpty(selectOption.content) && StringUtils.isEmpty(selectOption.imageUrlSrc) && (selectOption.contentBean == null)) {
            return null;
        }

        dialogView = DialogManager.getInstance().initView(context, R.layout.dialog_share);
        RecyclerView rcv = dialogView.findViewById(R.id.rcv_img);
        TextView tvContent = dialogView.findViewById(R.id.tvContent);
        EditText editText = dialogView.findViewById(R.id.ed_send);
        TextView tv_cancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = dialogView.findViewById(R.id.tv_ok);
        ImageView ivImg = dialogView.findViewById(R.id.iv_img);
        FrameLayout flVideo = dialogView.findViewById(R.id.fl_video);
        ImageView image = dialogView.findViewById(R.id.image);
        LinearLayout app_layout = dialogView.findViewById(R.id.app_layout);
        ImageView app_logo = dialogView.findViewById(R.id.app_logo);
        TextView app_name = dialogView.findViewById(R.id.app_name);
        LinearLayout file_layout = dialogView.findViewById(R.id.file_layout);
        ImageView iv_file = dialogView.findViewById(R.id.iv_file);
        TextView tv_file_name = dialogView.findViewById(R.id.tv_file_name);


        // Six columns, so eight avatars fill one row of six and a second row of two.
        rcv.setLayoutManager(new GridLayoutManager(context, 6));

        selectTopAdapter = new SelectTopAdapter(show);

        rcv.setAdapter(selectTopAdapter);
        tv_cancel.setOnClickListener(v -> DialogManager.getInstance().hide(dialogView));
        // The dialog is hidden before the callback runs. With a null callback, OK only closes the
        // dialog, and an empty or all-space comment arrives as an empty string.
        tv_ok.setOnClickListener(v -> {
            DialogManager.getInstance().hide(dialogView);

            if (dialogCallBack != null) {
                dialogCallBack.dismissPutData(editText.getText().toString().trim());
            }
        });
        if (!StringUtils.isEmpty(selectOption.content)) {
            tvContent.setText(selectOption.content);
        }

        if (!StringUtils.isEmpty(selectOption.imageUrlSrc)) {
            tvContent.setVisibility(View.GONE);
            ivImg.setVisibility(View.VISIBLE);
            GlideHelper.loadRoundUrl(context, selectOption.imageUrlSrc, 4, 195, 147, ivImg);
        }

        if (selectOption.contentBean != null) {
            if (selectOption.contentBean.getVideoBean() != null){
                flVideo.setVisibility(View.VISIBLE);
                GlideHelper.loadRoundUrl(context, selectOption.contentBean.getVideoBean().imageUrl, 4, 195, 147, image);
            } else if (selectOption.contentBean.getRedPacketBean() != null) {
                tvContent.setVisibility(View.GONE);
                app_layout.setVisibility(View.VISIBLE);
                GlideHelper.loadCircleHead(context, selectOption.contentBean.getApp().getApp_logo(), app_logo);
                app_name.setText(selectOption.contentBean.getApp().getApp_name());
            }else if (selectOption.contentBean.getCardBean() != null ) {
                // Card content keeps the text line but replaces any text set above with a fixed
                // tag followed by the user name.
                tvContent.setText("[个人名片]" + selectOption.contentBean.getCardBean().getUserName());
            }else if (selectOption.contentBean.getFileBean() != null ) {
                ContentBean.FileBean fileBean = selectOption.contentBean.getFileBean();
                tvContent.setVisibility(View.GONE);
                file_layout.setVisibility(View.VISIBLE);
                tv_file_name.setText(fileBean.getName());
                String[] split = fileBean.getName().split("\\.");

                // 按扩展名显示文件图标，没有扩展名时不设置
                if (split.length > 1) {
                    // Only the part after the last dot counts, without regard to case. For
                    // "Voice.Note.MP3" the mp3 icon is shown, while an unlisted extension such as
                    // "pdf" leaves the icon untouched.
                    switch (split[split.length - 1].toLowerCase()){
                        case "amr":
                            iv_file.setImageResource(R.drawable.img_file_amr);
                            break;
                        case "mp3":
                            iv_file.setImageResource(R.drawable.img_file_mp3);
                            break;
                        case "m4a":
                            iv_file.setImageResource(R.drawable.img_file_m4a);
                            break;
                        case "wma":
                            iv_file.setImageResource(R.drawable.img_file_wma);
                            break;
                        case "wav":
                            iv_file.setImageResource(R.drawable.img_file_wav);
                            break;
                    }
                }
            }else if (selectOption.contentBean.getGifBean() != null ) {
                ContentBean.GifBean gifBean = selectOption.contentBean.getGifBean();
                tvContent.setVisibility(View.GONE);
                ivImg.setVisibility(View.VISIBLE);
                // The gif is loaded at its own width and height, unlike the fixed size used for
                // other previews.
                GlideHelper.loadRoundUrl(context,gifBean.getUrl(),4,gifBean.getWidth(),gifBean.getHeight(),ivImg);
            }
        }



        return dialogView;
    }

    /**
     * Does nothing until initDialog has stored a view. The avatar grid is refreshed first so it
     * rebinds from its current data.
     */
    public void showDialog() {
        if (dialogView != null) {
            selectTopAdapter.notifyDataSetChanged();
            DialogManager.getInstance().show(dialogView);
        }
    }

    /**
     * Runs on ON_DESTROY of a lifecycle this helper observes. Dropping mInstance makes the next
     * getInstance create a fresh helper, and showDialog then does nothing until initDialog runs
     * again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void bindLifecycleClearData() {
        selectTopAdapter = null;
        dialogView = null;
        mInstance = null;
    }

    /**
     * Receives the comment typed in the dialog when OK is pressed.
     */
    public interface DialogCallBack {
        void dismissPutData(String comment);
    }
}
