/*
 * Runs the group audio or video call screen. initView reads the call setup from the launching
 * intent, inflates the group layout from its stub and hands both to NewMediaGroupCommunicateUi,
 * which later updates the header through showHeaderHintLayout and updateCallTime. Back and the
 * zoom icon replace this screen with CommunicateFloatWindowService once overlay permission is
 * held, and onStart stops that service again. The add-member icon opens a contact selector, and
 * onActivityResult passes only newly picked users to the UI helper.
 */
package com.solrenix.android.module_communicate;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_media.communicate.bean.CommunicateGroupUserBean;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.helper.SelectorHelper;
import com.solrenix.android.module_communicate.manager.CommunicateControllerManager;
import com.solrenix.android.module_communicate.opts.NewMediaGroupCommunicateUi;
import com.solrenix.android.service.CommunicateFloatWindowService;

import java.util.ArrayList;
import java.util.List;

/**
 * 实时音视频通话主界面
 */
public class RewriteMediaCommunicateActivity extends BaseActivity {

    /**
     * 是否仅音频
     */
    private boolean isCommunicateAudioOnly;
    /**
     * session_id
     */
    private String groupSessionId;

    @BindView(R.id.ivZoom)
    ImageView ivZoom;
    @BindView(R.id.tvDescribes)
    TextView tvDescribes;
    @BindView(R.id.ivAddMember)
    ImageView ivAddMember;
    @BindView(R.id.vsbGroupCommunicate)
    ViewStub vsbGroupCommunicate;

    private NewMediaGroupCommunicateUi mediaGroupCommunicateUi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rewrite_media_communicate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing extras fall back to defaults: from-UI and audio-only default to true and self
        // call to false. Absent string extras stay null and are passed on as null.
        boolean isFromUi = intent.getBooleanExtra("EXTRA_IS_FROM_UI", true);
        boolean isSelfCall = intent.getBooleanExtra("EXTRA_IS_ME_CALL", false);
        isCommunicateAudioOnly = intent.getBooleanExtra("EXTRA_AUDIO_ONLY_MODE", true);
        String[] memberIds = intent.getStringArrayExtra("EXTRA_SESSION_ARRAY_IDS");

        String communicateMode = intent.getStringExtra("EXTRA_COMMUNICATE_MODE");
        groupSessionId = intent.getStringExtra("EXTRA_SESSION_ID");
        // The stub is inflated before the UI helper is built because the helper receives the
        // inflated view. A ViewStub can be inflated only once, so this runs once per activity
        // instance.
        View view = vsbGroupCommunicate.inflate();
        //初始化头部提示框
        tvDescribes.setText(getString(R.string.text_wait_answer));
        // An incoming call shows the waiting text and hides add-member, and an outgoing call does
        // the reverse. showHeaderHintLayout and updateCallTime later make both visible.
        tvDescribes.setVisibility(isSelfCall ? View.GONE : View.VISIBLE);
        ivAddMember.setVisibility(isSelfCall ? View.VISIBLE : View.GONE);
        mediaGroupCommunicateUi =
                new NewMediaGroupCommunicateUi(isFromUi, this, view, isSelfCall, isCommunicateAudioOnly, memberIds, communicateMode, groupSessionId);
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        //如果悬浮窗存在,关闭悬浮窗
        stopService(new Intent(this, CommunicateFloatWindowService.class));
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so the activity closes only if the float window service
        // starts. Without overlay permission it stays open and the settings screen opens instead.
        showCommunicateFloatWindow();
    }

    /**
     * 显示头部提示框,允许操作
     */
    public void showHeaderHintLayout() {
        // Posted with runOnUiThread so callers off the main thread can use it. updateCallTime has
        // no such wrapper and must be called on the main thread.
        runOnUiThread(() -> {
            tvDescribes.setVisibility(View.VISIBLE);
            ivAddMember.setVisibility(View.VISIBLE);
        });
    }

    /**
     * 更新通话时长显示
     */
    public void updateCallTime(String time) {
        if (tvDescribes.getVisibility() != View.VISIBLE) {
            tvDescribes.setVisibility(View.VISIBLE);
        }
        if (ivAddMember.getVisibility() != View.VISIBLE) {
            ivAddMember.setVisibility(View.VISIBLE);
        }
        tvDescribes.setText(time);
    }

    /**
     * 添加新用户
     */
    private void addNewMember() {
        // Audio calls use 3 and video calls use 4, and onActivityResult accepts only these two
        // request codes.
        final int resultCode = isCommunicateAudioOnly ? RESULT_CODE_AUDIO : RESULT_CODE_VIDEO;
        SelectorHelper.selectGroupCommunicate(this, CommunicateControllerManager.get().getMemberUserList(), groupSessionId, resultCode);
    }

    /**
     * 显示浮窗
     */
    public void showCommunicateFloatWindow() {
        // Below API 23 checkWindowPermission reports true, so only API 23 and up can reach the
        // permission request.
        if (!checkWindowPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestWindowPermission();
            }
        } else {
            startCommunicateFloatWindowService();
        }
    }

    /**
     * 检查是否具有浮窗权限
     */
    private boolean checkWindowPermission() {
        boolean hasWindowPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasWindowPermission = Settings.canDrawOverlays(this);
        }
        return hasWindowPermission;
    }

    /**
     * 请求浮窗权限
     */
    private void requestWindowPermission() {
        Toast.makeText(this, "该操作需要开启窗口权限", Toast.LENGTH_SHORT).show();
        // The settings screen is started with request code 0, which onActivityResult does not
        // handle. After granting permission, the user must press back or zoom again to get the
        // float window.
        Intent settingIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        startActivityForResult(settingIntent, 0);
    }

    /**
     * 启动浮窗服务
     */
    private void startCommunicateFloatWindowService() {
        Intent intent = new Intent(this, CommunicateFloatWindowService.class);
        intent.putExtra("EXTRA_AUDIO_ONLY_MODE", isCommunicateAudioOnly);
        // startService returns null when no matching service is found, and the call screen
        // finishes only on a non-null result.
        ComponentName startService = startService(intent);
        if (startService != null) {
            finish();
        }
    }

    @OnClick({R.id.ivZoom, R.id.ivAddMember})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivZoom:
                showCommunicateFloatWindow();
                break;
            case R.id.ivAddMember:
                addNewMember();
                break;
        }
    }

    private static final int RESULT_CODE_AUDIO = 3;
    private static final int RESULT_CODE_VIDEO = 4;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == RESULT_CODE_AUDIO || requestCode == RESULT_CODE_VIDEO) {
            L.i("onActivityResult -> 继续选择");
            List<ChatGroupData> groupDataList = (List<ChatGroupData>) data.getSerializableExtra("EXTRA_DATA_SELECTOR");
            List<CommunicateGroupUserBean> beanList = new ArrayList<>();
            if (groupDataList != null) {
                L.i("data ->" + groupDataList.toString());
                CommunicateGroupUserBean user;
                for (ChatGroupData groupData : groupDataList) {
                    // Each picked contact becomes a call user on the channel from the shared media
                    // licensing, with the last flag false. getMediaLicensing must already be set
                    // before this runs.
                    user = new CommunicateGroupUserBean(groupData.getChildUserId(), groupData.getGroupId(), groupData.getChildUserAvatar()
                            , groupData.getChildUserNickName(), CommunicateControllerManager.get().getMediaLicensing().channel_id, false);
                    beanList.add(user);
                }
                //过滤已经存在的用户
                beanList.removeAll(CommunicateControllerManager.get().getMemberUserList());
                if (beanList.size() > 0) {
                    L.i("beanList.size(): " + beanList.size());
                    if (mediaGroupCommunicateUi != null) {
                        mediaGroupCommunicateUi.addNewMember(beanList);
                    }
                }
            }
        }
    }
}
