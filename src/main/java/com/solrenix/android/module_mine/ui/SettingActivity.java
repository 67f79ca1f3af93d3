/*
 * Shows the image cache size, toggles two sound preferences, clears the image disk cache, opens
 * sub-screens and logs the user out. initView loads each switch from SPUtils with true as the
 * default. onViewClick writes the new checked state back at once, so after a toggle the stored
 * value always matches the box. Cache clearing and logout each go through a confirmation dialog
 * first.
 */
package com.solrenix.android.module_mine.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.utils.GlideCacheUtil;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.Logout;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.quaterio.lib_push.LibPushLauncher;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.quaterio.lib_base.entity.BaseConstants;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {
    /**
     * Preference keys for the two sound switches, read by NotificationHelper. Both default to on
     * when unset.
     */
    public static final String CHAT_VOICE_KEY = "chatVoiceKey";
    public static final String NOTICE_VOICE_KEY = "noticeVoiceKey";

    private static final int COUNT = 5;
    private static final long DURATION = 1000L;

    @BindView(R.id.cache)
    TextView cache;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.chat_voice)
    CheckedTextView chatVoice;
    @BindView(R.id.clean_cache)
    LinearLayout cleanCache;
    @BindView(R.id.tips_voice)
    CheckedTextView tipsVoice;
    private long[] mHits = new long[5];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The size text is computed once when the screen opens and is only changed again after a
        // clear.
        cache.setText(GlideCacheUtil.getInstance().getCacheSize(this));
        chatVoice.setChecked(SPUtils.getInstance().getBoolean(CHAT_VOICE_KEY, true));
        tipsVoice.setChecked(SPUtils.getInstance().getBoolean(NOTICE_VOICE_KEY, true));
    }

    @OnClick({R.id.chat_voice, R.id.tvUniversal, R.id.clean_cache, R.id.tips_voice, R.id.logout, R.id.tvAboutUs, R.id.tvBlackList})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvUniversal:
                launcherActivity(SettingUniversalActivity.class);
                break;
            case R.id.tvAboutUs://关于我们
                launcherActivity(AboutUsActivity.class);
                break;
            case R.id.tvBlackList:
                launcherActivity(UserBlackListActivity.class);
                break;
            case R.id.chat_voice:
                // Flips the box first, then stores the box's new state, so the preference follows
                // the UI.
                chatVoice.setChecked(!chatVoice.isChecked());
                SPUtils.getInstance().put(CHAT_VOICE_KEY, chatVoice.isChecked());
                break;
            case R.id.tips_voice:
                tipsVoice.setChecked(!tipsVoice.isChecked());
                SPUtils.getInstance().put(NOTICE_VOICE_KEY, tipsVoice.isChecked());
                break;
            case R.id.clean_cache: {
                // Confirming clears the disk cache and shows a size of 0 through the same
                // formatted string resource, rather than measuring the cache again.
                PublicAlertDialog.showDialog(this, getResources().getString(R.string.text_mine_has_clear_cache), getResources().getString(R.string.text_cancel), getResources().getString(R.string.text_confirm),
                        R.color.color_text_click, true, (dialog, which) -> dialog.cancel()
                        , (dialog, which) -> {
                            GlideCacheUtil.getInstance().clearImageDiskCache(this);
                            dialog.cancel();
                            cache.setText(getResources().getString(R.string.text_common_cache_size, 0f));
                        });
            }
            break;
            case R.id.logout://退出账号
                // Confirming starts the logout request and dismisses the dialog right away,
                // without waiting for the response.
                PublicAlertDialog.showDialog(this, getString(R.string.text_mine_when_logout),
                        getString(R.string.text_cancel), getString(R.string.text_confirm), false,
                        (dialog, which) -> dialog.dismiss()
                        , (dialog, which) -> {
                            logout();
                            dialog.dismiss();
                        });
                break;
            default:
                break;
        }
    }

    private void logout() {
        HttpManager.getInstance().logout(new OnHttpCallBack<BaseData<Logout>>() {
            @Override
            public void onSuccess(BaseData<Logout> obj, int id) {
                // Only after the server accepts the logout is the push registration removed and
                // BaseConstants.LOGOUT posted through EventManager.
                LibPushLauncher.getInstance().unregister(SettingActivity.this);
                EventManager.post(BaseConstants.LOGOUT);
            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }
}
