/*
 * Plays one video in a full-width player and offers a long-press menu to share it into chat
 * sessions or save a copy. The static launchers pack the path, the video size and a delete flag
 * into the intent. initView reads them, resizes the texture view, and starts playback once the
 * player reports it is prepared. It also requests audio focus, which onDestroy releases. Sharing
 * stores the built message content in expandMessage, and onActivityResult later sends it to every
 * chat the user picked. Saving copies the player's cached file into the app's root folder, after a
 * storage-permission check when it comes from the menu.
 */
package com.solrenix.android.module_find.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.helper.FileHelper;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.manager.AudioFocusManager;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.data.ChatListData;
import com.quaterio.lib_media.LibMediaLauncher;
import com.quaterio.lib_media.video.IjkVideoLayout;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.SelectorHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;

import java.util.List;

public class PreviewVideoActivity extends BaseActivity {
    /**
     * Request code used by the delete-capable launcher; the caller gets RESULT_OK under it only
     * after the user confirms deletion in initTitle's dialog.
     */
    public static final int REQUEST_VIDEO_DELETE = 0x123;
    @BindView(R.id.mTitleView)
    TitleView    mTitleView;
    @BindView(R.id.mIjkVideoLayout)
    IjkVideoLayout mIjkVideoLayout;
    /**
     * Bottom menu built in initOptionDialog and shown by the long-press listener.
     */
    private DialogView     mOptionView;
    private String         path;
    /**
     * Assigned only by the share option and read again in onActivityResult, so it must keep its
     * value until the session selector returns.
     */
    private ContentBean    expandMessage;

    /**
     * Starts the screen without asking for a result and with the delete flag false, so no delete
     * icon appears. NEW_TASK lets a non-Activity context start it.
     */
    public static void launcherActivity(Context context,int width,int height,String path) {
        Intent intent = new Intent(context, PreviewVideoActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("delete", false);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for a result under REQUEST_VIDEO_DELETE. isDelete decides whether the
     * title bar gets a delete icon.
     */
    public static void launcherActivity(Activity activity,int width,int height, String path, boolean isDelete) {
        Intent intent = new Intent(activity, PreviewVideoActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("delete", isDelete);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        activity.startActivityForResult(intent, REQUEST_VIDEO_DELETE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        path = getIntent().getStringExtra("path");
        // Without a path there is nothing to play, so the screen closes at once and the rest of
        // setup is skipped.
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }
        
        // Missing sizes default to 0; with both 0, width > height is false, so no resize happens
        // and dx is never computed.
        int width = getIntent().getIntExtra("width", 0);
        int height = getIntent().getIntExtra("height", 0);
        L.i("width:" + width + "height:" + height);
        
        // Only wider-than-tall videos are resized. The height scales by screen width over video
        // width, e.g. a 1920x1080 video on a 1080 px screen gives dx 0.5625 and a height of (int)
        // 607.5 = 607 px. Portrait or square videos keep the layout's own size.
        if (width > height) {
            float dx = ScreenUtils.getScreenWidth() / (float) width;
            // The cast assumes the texture view's parent is a RelativeLayout; if the params are
            // null, the size is left alone.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIjkVideoLayout.getTextureView().getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = (int) (dx * height);
                mIjkVideoLayout.getTextureView().setLayoutParams(layoutParams);
            }
        }
        
        mIjkVideoLayout.setPath(path);
        // Playback starts as soon as the player is prepared and pauses at the end instead of
        // closing. The player's own save and close controls route to saveVideo and finish.
        mIjkVideoLayout.initControl(true,false,
                false, new IjkVideoLayout.OnMusicStatusListener() {
                    @Override
                    public void onPrepared() {
                        mIjkVideoLayout.start();
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onCompletion() {
                        mIjkVideoLayout.pause();
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onPlayer() {

                    }


                    @Override
                    public void onViewSize(int width, int height) {

                    }

                    @Override
                    public void save() {
                        saveVideo();
                    }

                    @Override
                    public void close() {
                        finish();
                    }

                });
        // A tap on the video closes the preview. A long press opens the option menu and returns
        // true so no tap follows it.
        mIjkVideoLayout.setOnClickListener(v -> finish());
        mIjkVideoLayout.setOnLongClickListener(v -> {
            DialogManager.getInstance().show(mOptionView);
            return true;
        });

        // Paired with the release in onDestroy.
        AudioFocusManager.getInstance ().request ();
        // The long-press listener reads mOptionView only when it fires, and this call has assigned
        // it by then.
        initOptionDialog();
    }

    private void initOptionDialog() {
        // Reuses an item layout with three rows: the first becomes share, the second save, and the
        // third is hidden.
        mOptionView = DialogManager.getInstance().initView(this, R.layout.dialog_img_pre_item, Gravity.BOTTOM);
        TextView oneTxt = mOptionView.findViewById(R.id.tv_one_item);
        oneTxt.setText(getString(R.string.text_dialog_share_img));
        oneTxt.setOnClickListener(v -> {
            DialogManager.getInstance().hide(mOptionView);
            // The message content is built from the path wrapped in percent signs and kept for
            // onActivityResult, which handles the selector's reply under
            // AppConstant.CODE_SELECTOR_RESULT.
            expandMessage = SessionHelper.getExpandInfoFromMessage("%"+path+"%");
            SelectorHelper.selectSession(this, expandMessage);
        });

        TextView twoTv = mOptionView.findViewById(R.id.tv_two_item);
        twoTv.setText(getString(R.string.text_dialog_save_img));
        twoTv.setOnClickListener(v -> {
            DialogManager.getInstance().hide(mOptionView);
            checkSaveVideo();
        });

        TextView tv_three_item = mOptionView.findViewById(R.id.tv_three_item);
        tv_three_item.setVisibility(View.GONE);

        TextView cancelTv = mOptionView.findViewById(R.id.tv_dialog_cancel);
        cancelTv.setOnClickListener(v -> {
            DialogManager.getInstance().hide(mOptionView);
        });
    }

    /**
     * 检查是否有存储权限
     */
    private void checkSaveVideo() {
        if (mIjkVideoLayout == null)
            return;
        // Runtime permissions exist only from API 23, so older devices go straight to saveVideo. A
        // denied request does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int per = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (per != PackageManager.PERMISSION_GRANTED) {
                PermissionsUtils.request(this, new PermissionsUtils.OnPermissionResultListener() {
                    @Override
                    public void onRequestSuccess() {
                        saveVideo();
                    }

                    @Override
                    public void onRequestFail() {

                    }
                }, PermissionsUtils.mStoragePermission);
            } else {
                saveVideo();
            }
        } else {
            saveVideo();
        }
    }

    private void saveVideo() {
        // Asks the player where its cached copy lives; an empty value means there is nothing to
        // copy, so the method returns silently.
        String cacheFilePath = mIjkVideoLayout.getCancelPath();
        if (StringUtils.isEmpty(cacheFilePath))
            return;

        // A loopback proxy URL is not a file path, so it is replaced by the media library proxy's
        // value for the original path.
        if (cacheFilePath.startsWith("http://127.0.0.1")) {
            cacheFilePath = LibMediaLauncher.getInstance().getProxy().getProxyUrl(this.path);
            L.e("http://127.0.0.1" + "========" + cacheFilePath);
        }
        // Stripping the file scheme leaves a plain filesystem path for copyFile.
        String filePath = cacheFilePath.replace("file://", "");

        // The file name is the current time in milliseconds plus the source extension, e.g.
        // "<millis>.mp4", so repeated saves get distinct names.
        String savePath = FileHelper.getYaoChatRootFile() + "/" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(filePath);
        boolean is = FileHelper.copyFile(filePath, savePath);
        if (is) {
            // On success the copy is passed to the media helper and a toast confirms it. A failed
            // copy shows nothing.
            ImageSwitcherHelper.getInstance().updateVideoMedia(this, savePath);
            ToastUtil.showToastIOS(this, getString(R.string.text_common_save_success));
        }
    }

    private void initTitle() {
        mTitleView.setLeftDrawable(R.drawable.img_back_black);
        // The delete icon and its click handler are installed only when the launcher passed true.
        boolean isDelete = getIntent().getBooleanExtra("delete", false);
        if (isDelete) {
            mTitleView.setRightDrawable(R.drawable.img_delete_menu);
            mTitleView.setOnViewClickListener(() -> {
                // After confirmation, RESULT_OK is returned with no data so the caller does the
                // deletion; this screen does not touch the file.
                CommonDialog.initConfirmDeleteVideoView(this, v -> {
                    setResult(RESULT_OK);
                    finish();
                });
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_video;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops when the screen leaves the foreground, and nothing restarts it on resume.
        if (mIjkVideoLayout != null)
            mIjkVideoLayout.pause();
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title bar and makes the status bar transparent for full-screen
        // viewing; portrait restores both in white. Any other orientation value changes nothing.
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            mTitleView.setTitleBg(Color.TRANSPARENT);
            mTitleView.setVisibility(View.GONE);
            setStatusBarColor(R.color.transparent);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setTitleBg(Color.WHITE);
            setStatusBarColor(R.color.color_white);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioFocusManager.getInstance ().release ();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection is handled, and the success toast shows before any message is
        // sent.
        if (requestCode == AppConstant.CODE_SELECTOR_RESULT && resultCode == Activity.RESULT_OK) {
            ToastUtil.showToastIOS (this, getString (R.string.chat_select_lately_send_succeed));
            List<ChatListData> selectData = (List<ChatListData>) data.getSerializableExtra(AppConstant.EXTRA_DATA_SELECTOR);
            String attachContent = data.getStringExtra(AppConstant.EXTRA_DATA_SELECTOR_SEND);
            if (selectData != null) {
                for (ChatListData entity : selectData) {
                    // Each chosen chat first gets the stored expandMessage. If the user typed a
                    // note, a text message is scheduled 200 ms later, after the video message has
                    // been queued.
                    SessionHelper.sendMessage(entity.getChatId(), SessionTypeEnum.typeOfValue(entity.getChatType()), MsgTypeEnum.getValueByItemType(50,0), expandMessage);
                    if (!StringUtils.isEmpty(attachContent)) {
                        ExecutorManager.getInstance().executeScheduled(() -> SessionHelper.sendMessage(entity.getChatId(), SessionTypeEnum.typeOfValue(entity.getChatType()), MsgTypeEnum.to_text, attachContent), 200);
                    }
                }

            }
        }
    }
}
