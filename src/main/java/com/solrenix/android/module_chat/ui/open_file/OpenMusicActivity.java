/*
 * Plays an audio file message and offers to forward it. The ContentBean arrives as a serializable
 * intent extra. initView reads its file bean, ties the shared MusicManager to this activity's
 * lifecycle, starts playback of the local path, and wires the progress listener, seek bar and play
 * button to the player. A title-bar click shows a bottom option dialog whose forward item opens
 * the session selector. The selector's reply comes back to onActivityResult, which sends the file,
 * plus any typed text, to each chosen chat.
 */
package com.solrenix.android.module_chat.ui.open_file;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.data.ChatListData;
import com.quaterio.lib_media.music.MusicManager;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.SelectorHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;

import java.util.List;

public class OpenMusicActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.iv_paly)
    ImageView ivPaly;
    @BindView(R.id.sbProgressControl)
    SeekBar sbProgressControl;
    @BindView(R.id.tvCurrentTime)
    TextView tvCurrentTime;
    @BindView(R.id.tvAllTime)
    TextView tvAllTime;
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * Intent extra key under which startActivity stores the ContentBean and initView reads it
     * back.
     */
    public static final String MUSIC_BEAN = "music_bean";
    /**
     * Bottom option dialog, built in initTitleView before the title click can show it.
     */
    private DialogView mOptionView;
    /**
     * Kept for the activity's lifetime so that the forward item and onActivityResult send the same
     * content.
     */
    private ContentBean contentBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_music;
    }

    public static void startActivity(Context mContext, ContentBean bean) {
        Intent intent = new Intent(mContext, OpenMusicActivity.class);
        intent.putExtra(MUSIC_BEAN, bean);
        mContext.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        contentBean = (ContentBean) getIntent().getSerializableExtra(MUSIC_BEAN);
        // Without the extra nothing is set up: no playback starts and the title click has no
        // listener.
        if (contentBean != null) {
            ContentBean.FileBean fileBean = contentBean.getFileBean();
            initTitleView();
            fileName.setText(fileBean.getName());
            String path = fileBean.getLocal_path();
            // Registers the shared MusicManager as an observer of this activity's lifecycle before
            // playback is requested.
            getLifecycle().addObserver(MusicManager.getInstance());
            MusicManager.getInstance().playMusic(path, false);
            MusicManager.getInstance().setOnMusicProgressListener(new MusicManager.OnMusicProgressListener() {
                @Override
                public void onProgress(long progress) {
                    // Progress and duration share one scale: formatDuring treats the value as
                    // milliseconds, and the seek bar gets it directly, with its max set to the
                    // duration in onPrepared.
                    tvCurrentTime.setText(formatDuring(progress));
                    sbProgressControl.setProgress((int) progress);
                }

                @Override
                public void onPrepared() {
                    tvAllTime.setText(formatDuring(MusicManager.getInstance().getDuration()));
                    // The long duration is cast to int for the bar, the same cast that progress
                    // gets in onProgress.
                    sbProgressControl.setMax((int) MusicManager.getInstance().getDuration());
                }
            });


            sbProgressControl.getThumb().setColorFilter(Color.parseColor("#3399FF"), PorterDuff.Mode.SRC_ATOP);
            sbProgressControl.setOnSeekBarChangeListener(this);
            // The icon starts as the playing image because playback has just been requested.
            ivPaly.setImageResource(R.drawable.music_playing);
            ivPaly.setOnClickListener(view -> {
                // The toggle reads MusicManager's playing state on every click rather than keeping
                // a flag of its own.
                if (MusicManager.getInstance().isPlaying()) {
                    ivPaly.setImageResource(R.drawable.chat_input_add_voice);
                    MusicManager.getInstance().pause();
                } else {
                    ivPaly.setImageResource(R.drawable.music_playing);
                    MusicManager.getInstance().start();
                }
            });
        }
    }

    private void initTitleView() {
        initOptionDialog();
        // The dialog is built before the listener is set, so the title click always has a dialog
        // to show.
        titleView.setOnViewClickListener(() -> mOptionView.show());
    }

    private void initOptionDialog() {
        // Reuses a layout with three items and a cancel view; this screen uses the first two items
        // and hides the third.
        mOptionView = DialogManager.getInstance().initView(OpenMusicActivity.this, R.layout.dialog_img_pre_item, Gravity.BOTTOM);
        TextView relayView = mOptionView.findViewById(R.id.tv_one_item);
        relayView.setText("转发");
        relayView.setOnClickListener(view -> {
            DialogManager.getInstance().hide(mOptionView);
            SelectorHelper.selectSession(OpenMusicActivity.this, contentBean);
        });
        TextView storagePhoneView = mOptionView.findViewById(R.id.tv_two_item);
        storagePhoneView.setText(getString(R.string.text_dialog_save_phone));
        storagePhoneView.setOnClickListener(view -> {
            DialogManager.getInstance().hide(mOptionView);
            ToastUtil.showToast(OpenMusicActivity.this, "保存成功");
        });
        TextView tv_three_item = mOptionView.findViewById(R.id.tv_three_item);
        tv_three_item.setVisibility(View.GONE);
        TextView view = mOptionView.findViewById(R.id.tv_dialog_cancel);
        view.setOnClickListener(view1 -> DialogManager.getInstance().hide(mOptionView));
    }


    /**
     * 时间格式化为 分:秒，不含小时
     */
    public static String formatDuring(long during) {
        // For 3725000: 3725000 % 3600000 = 125000, and / 60000 gives 2 minutes; 3725000 % 60000 =
        // 5000, and / 1000 gives 5 seconds; the result is 02:05.
        long minutes = (during % (1000 * 60 * 60)) / (1000 * 60);
        long second = (during % (1000 * 60)) / (1000);
        // Values under 10 get a leading zero, so each field has at least two digits.
        return   (minutes < 10 ? ("0" + minutes) : ("" + minutes)) + ":" + (second < 10 ? ("0" + second) : ("" + second));
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek the player. setProgress from onProgress also fires this callback,
        // with fromUser false, and must not seek.
        if (fromUser) {
            MusicManager.getInstance().seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply under AppConstant.CODE_SELECTOR_RESULT is handled, and the
        // success toast shows before any sending starts.
        if (requestCode == AppConstant.CODE_SELECTOR_RESULT && resultCode == RESULT_OK) {
            ToastUtil.showToastIOS(this, getString(R.string.chat_select_lately_send_succeed));
            // Unchecked cast of the serializable extra; a null list sends nothing after the toast.
            List<ChatListData> beans = (List<ChatListData>) data.getSerializableExtra(AppConstant.EXTRA_DATA_SELECTOR);
            String message = data.getStringExtra(AppConstant.EXTRA_DATA_SELECTOR_SEND);
            if (beans != null) {
                for (ChatListData chatListData : beans) {
                    // 转发文件
                    SessionHelper.sendMessage(
                            chatListData.getChatId(), SessionTypeEnum.typeOfValue(chatListData.getChatType()), MsgTypeEnum.to_file,
                            contentBean,
                            messageReqBean -> {
                                // After each send builds its request bean, the file bean's status
                                // is reset to 0 and the event message is posted.
                                contentBean.getFileBean().setStatus(0);
                                SessionHelper.sendEventMessage(messageReqBean);
                            });
                    if (!StringUtils.isEmpty(message)) {
                        // Extra text typed in the selector goes to each chosen chat as its own
                        // text message, through executeScheduled with a delay of 200.
                        ExecutorManager.getInstance().executeScheduled(() -> SessionHelper.sendMessage(chatListData.getChatId(), SessionTypeEnum.typeOfValue(chatListData.getChatType()), MsgTypeEnum.to_text, message), 200);
                    }

                }
            }

        }
    }

}
