/*
 * Shows the user's personal and team asset totals, two record tabs filtered by a week or month
 * range, and a convert flow that gates a reward video behind a server countdown. Pressing the
 * convert view fetches the countdown, then opens a dialog whose watch button stays disabled until
 * the timer ends; pressing it shows a loading dialog and opens the video ad with this activity as
 * callback. When the ad closes, the totals are reloaded in convert mode, which shows a success
 * toast and refreshes the convert record tab. The ad dialog, countdown timer and loading dialog
 * are shared fields that the callbacks and onDestroy release.
 */
package com.solrenix.android.module_mine.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.quaterio.lib_base.ad.ADManager;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.listener.OnAdStatusCallback;
import com.quaterio.lib_base.manager.AdManager;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.TimeUtils;
import com.quaterio.lib_base.view.SuperViewPager;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.UserAssetsCountdown;
import com.quaterio.lib_network.bean.mine.UserAssetsTotal;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_mine.fragment.ChangeValueRecordFragment;
import com.solrenix.android.module_mine.fragment.GetValueRecordFragment;
import com.solrenix.android.module_mine.fragment.ValueConvertRecordFragment;
import com.solrenix.android.module_mine.inter.IValueRecordResult;
import com.solrenix.android.ui.WebBrowserActivity;

import java.util.ArrayList;

/**
 * Registered as the ad status callback in showAdDialog, so the ad events below drive the end of
 * the convert flow.
 */
public class MyValueActivity extends BaseActivity implements OnAdStatusCallback {

    //获取数值改变
    private static final int GET_VALUE_CHANGE = 0;
    //兑换数值改变
    private static final int CONVERT_VALUE_CHANGE = 1;


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv_available_value)
    TextView tvAvailableValue;
    @BindView(R.id.tv_has_change_value)
    TextView tvHasChangeValue;
    @BindView(R.id.tl_layout)
    SlidingTabLayout tlLayout;
    @BindView(R.id.vp_record_view)
    SuperViewPager vpRecordView;
    @BindView(R.id.spinner)
    AppCompatSpinner mSpinner;


    /**
     * Becomes true only once a top margin has been applied, so the title is shifted at most once.
     */
    private boolean isInitStatusBar = false;

    /**
     * Order must match the tab titles in initTabView: index 0 is the get record tab and index 1
     * the convert record tab. Each entry is cast to IValueRecordResult, so every fragment added
     * must implement it.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    private GetValueRecordFragment mGetValueRecordFragment;

    private ValueConvertRecordFragment mValueConvertRecordFragment;

    private ChangeValueRecordFragment mChangeValueRecordFragment;

    public static boolean isBindTms = false;

    private LoadingDialog mLoadingDialog;//加载对话框

    private DialogView mAdDialog;
    private CountDownTimer mCountDownTimer;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_value;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The status bar is drawn transparent over the content, which is why onWindowFocusChanged
        // pushes the title view down by the status bar height.
        ImmersionBar.with(this).statusBarColor(android.R.color.transparent).init();
        isBindTms = getIntent().getBooleanExtra(AppConstant.EXTRA_INTENT_IS_BIND, false);
        titleView.setTitleColor(getResources().getColor(R.color.color_white));
        titleView.getTvTitleMenu().setTextColor(Color.WHITE);
        titleView.setRightText(getString(R.string.text_task_right_menu_text));
        titleView.setRightTextIconR(R.drawable.img_task_menu_right_w, ConvertUtils.dp2px(2.0F));
        initTabView();
        initListener();
        initSpinner();
        // Initial load uses the plain mode, so no success toast appears on opening.
        loadMyContribution(GET_VALUE_CHANGE);
        ADManager.getInstance().interstitial(this);
    }


    /**
     * Runs on focus changes because the visible frame is only measured once the window is shown.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isInitStatusBar) {
            Rect frame = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // The top of the visible display frame is the status bar height, for example 63 px
            // gives a 63 px top margin.
            int statusBarHeight = frame.top;
            // A height of 0 means the frame is not ready yet; the flag stays false so the next
            // focus change tries again.
            if (statusBarHeight > 0) {
                // The cast requires the title view's parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.setMargins(0, statusBarHeight, 0, 0);
                    titleView.setLayoutParams(layoutParams);
                    isInitStatusBar = true;
                }
            }
        }
    }


    private void initListener() {
        titleView.setOnViewClickListener(() -> WebBrowserActivity.launcherActivity(MyValueActivity.this, 2));
        tlLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                L.i("onTabSelect:" + position);
                // The bounds check skips positions with no matching fragment.
                if (mFragmentList != null && position < mFragmentList.size()) {
                    IValueRecordResult iValueRecordResult = (IValueRecordResult) mFragmentList.get(position);
                    iValueRecordResult.onLoadData();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    private void initTabView() {
        String[] tabTitles = {getString(R.string.text_value_get_record), getString(R.string.text_value_convert_record)};
        if (mGetValueRecordFragment == null) {
            mGetValueRecordFragment = new GetValueRecordFragment();
            mFragmentList.add(mGetValueRecordFragment);
        }
        if (mValueConvertRecordFragment == null) {
            mValueConvertRecordFragment = new ValueConvertRecordFragment();
            mFragmentList.add(mValueConvertRecordFragment);
        }

        // Keeps both pages alive so switching tabs does not recreate them; paging by swipe is
        // turned off and only the tabs switch pages.
        vpRecordView.setOffscreenPageLimit(mFragmentList.size());
        vpRecordView.noScroll(true);
        tlLayout.setViewPager(vpRecordView, tabTitles, this, mFragmentList);
    }

    private void initSpinner() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.text_value_record_range, R.layout.layout_value_record_spinner_range);
        adapter.setDropDownViewResource(R.layout.layout_record_look_range_item);
        mSpinner.setAdapter(adapter);
        mSpinner.setGravity(Gravity.CENTER_HORIZONTAL);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Pushes the new range to every fragment without reloading, then reloads only the
                // visible tab; the others load on their next tab select.
                if (mFragmentList != null && mFragmentList.size() > 0) {
                    for (Fragment fragment : mFragmentList) {
                        IValueRecordResult result = (IValueRecordResult) fragment;
                        /*
                        position==0 代表最近一周
                        position==1 代表 最近一个月
                         */
                        result.onFiltrationParams(position == 0 ? 7 : 30, false);
                    }
                    IValueRecordResult iValueRecordResult = (IValueRecordResult) mFragmentList.get(tlLayout.getCurrentTab());
                    iValueRecordResult.onLoadData();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                L.i("onNothingSelected");
            }
        });
        // Starts on the first range entry, the one week filter.
        mSpinner.setSelection(0, true);
    }


    /**
     * 贡献值信息
     */
    private void loadMyContribution(int type) {
        // Both totals are written as text; loadCountDown later parses the team value back into a
        // number.
        HttpManager.getInstance()
                .userAssetsTotal(mDestroyProvider, type, new OnHttpFailCallBack<BaseData<UserAssetsTotal>>(this) {
                    @Override
                    public void onSuccess(BaseData<UserAssetsTotal> data, int code) {
                        UserAssetsTotal payload = data.payload;
                        if (payload != null) {
                            tvAvailableValue.setText(payload.personalAvailableAssets);
                            tvHasChangeValue.setText(payload.teamAvailableAssets);
                        }
                        // Only the convert mode reaches this, after an ad has closed.
                        if (type == CONVERT_VALUE_CHANGE) {
                            showSuccessToast();
                            if (mValueConvertRecordFragment != null) {
                                mValueConvertRecordFragment.refreshData();
                            }
                        }
                    }

                    @Override
                    public void onError(String msg, int code) {
                        Toast.makeText(MyValueActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(HttpError error) {
                        Toast.makeText(MyValueActivity.this, MyValueActivity.this.getString(R.string.text_net_error_wait_again), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 观看广告延时
     */
    private void loadCountDown() {
        // The server countdown sets how long the watch button stays disabled.
        HttpManager.getInstance()
                .userAssetsCountdown(mDestroyProvider, new OnHttpFailCallBack<BaseData<UserAssetsCountdown>>(this) {
                    @Override
                    public void onSuccess(BaseData<UserAssetsCountdown> data, int code) {
                        UserAssetsCountdown payload = data.payload;
                        // An empty label counts as 0. The value is clamped to 0..1000, so "1500"
                        // becomes 1000 and "-3" becomes 0, before it is shown in the dialog and
                        // passed to the video ad.
                        String valueText = tvHasChangeValue.getText().toString().trim();
                        long value = Long.parseLong(TextUtils.isEmpty(valueText) ? "0" : valueText);
                        if (value > 1000) {
                            value = 1000;
                        } else if (value < 0) {
                            value = 0;
                        }
                        // The countdown is multiplied by 1000 because setCountDownTime hands it to
                        // CountDownTimer as milliseconds; 30 becomes 30000 ms.
                        showAdDialog(payload.countdown * 1000, String.valueOf(value));
                    }

                    @Override
                    public void onError(String msg, int code) {
                        Toast.makeText(MyValueActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(HttpError error) {
                        Toast.makeText(MyValueActivity.this, MyValueActivity.this.getString(R.string.text_net_error_wait_again), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Entry point of the convert flow; the click is wired by MyValueActivity_ViewBinding.
     */
    @OnClick({R.id.tvConvert})
    public void onViewClick(View v) {
        loadCountDown();
    }

    /**
     * 显示兑换成功提示
     */
    private void showSuccessToast() {
        // A toast with a custom inflated view, centred on screen.
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(View.inflate(this, R.layout.dialog_tick_success_layout, null));
        toast.show();
    }

    /**
     * 设置倒计时
     */
    private synchronized void setCountDownTime(final TextView tv, long timeOut) {
        // Does nothing while a timer already exists; cancelCountDown clears the field so a later
        // call can start a new one. Ticks arrive every 1000 ms and show the remaining time
        // formatted by TimeUtils.
        if (mCountDownTimer == null) {
            tv.setEnabled(false);
            mCountDownTimer = new CountDownTimer(timeOut, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String durationText = TimeUtils.getInstance().formatDuring(millisUntilFinished, true);
                    tv.setText(durationText);
                }

                @Override
                public void onFinish() {
                    tv.setText(getString(R.string.text_watch_video));
                    tv.setEnabled(true);
                    // Clears the finished timer so the next dialog can start its own.
                    cancelCountDown();
                }
            };
            mCountDownTimer.start();
        }
    }

    /**
     * 取消倒计时
     */
    private synchronized void cancelCountDown() {
        // Safe to call repeatedly, since the field is null after the first call.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Width is 72% of the screen, truncated to int: a 1080 px screen gives 777 px.
     */
    private void showAdDialog(long timeOut, String value) {
        mAdDialog = DialogManager.getInstance().initView(MyValueActivity.this,
                R.layout.dialog_contribution_value_ad_layout,
                R.style.Theme_Dialog,
                Gravity.CENTER,
                (int) (ScreenUtils.getScreenWidth() * 0.72), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back and outside taps cannot close the dialog, so it ends only through the close icon,
        // onAdShow or onDestroy.
        mAdDialog.setCancelable(false);
        mAdDialog.setCanceledOnTouchOutside(false);
        TextView tvContent = mAdDialog.findViewById(R.id.tvContent);
        TextView tvWatchMove = mAdDialog.findViewById(R.id.tvWatchMove);
        FrameLayout llBannerContainer = mAdDialog.findViewById(R.id.llBannerContainer);
        ImageView ivDialogClose = mAdDialog.findViewById(R.id.ivDialogClose);
        // The clamped value fills both placeholders of the content string.
        tvContent.setText(getString(R.string.text_value_ad_convert_content, value, value));
        // With a zero countdown no timer starts and the watch button is enabled at once.
        if (timeOut > 0) {
            setCountDownTime(tvWatchMove, timeOut);
        }
        AdManager.get().showAdBanner(this, llBannerContainer);
        tvWatchMove.setOnClickListener(v -> {
            showLoadDialog(MyValueActivity.this);
            // The displayed value is parsed back to an int for the ad request; the result arrives
            // in the OnAdStatusCallback methods below.
            AdManager.get().openVideoAd(MyValueActivity.this, Integer.parseInt(value), MyValueActivity.this);
        });
        ivDialogClose.setOnClickListener(v -> {
            // Closing also stops the countdown so its ticks stop updating the button.
            mAdDialog.dismiss();
            cancelCountDown();
        });
        mAdDialog.show();
    }

    /**
     * 显示 请稍后
     */
    public void showLoadDialog(Activity activity) {
        // Created lazily and reused until hideLoadDialog drops it.
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialog(activity, R.style.ThemeNoTranslucentDialog);
        }
        mLoadingDialog.show();
    }

    /**
     * 隐藏请稍后
     */
    public void hideLoadDialog() {
        if (null != mLoadingDialog) {
            // Dropping the reference makes the next showLoadDialog build a new dialog.
            mLoadingDialog.hide();
            mLoadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad dialog, loading dialog and timer so no timer tick or callback updates
        // views of a destroyed activity.
        if (mAdDialog != null) {
            mAdDialog.cancel();
            mAdDialog = null;
        }
        hideLoadDialog();
        cancelCountDown();
    }


    /**
     * Once the video is on screen the loading and ad dialogs are no longer needed.
     */
    @Override
    public void onAdShow() {
        hideLoadDialog();
        mAdDialog.cancel();
        mAdDialog = null;
    }

    @Override
    public void onAdClose(Activity activity) {
        // Reloads the totals in convert mode, which also triggers the success toast and the
        // convert tab refresh.
        loadMyContribution(CONVERT_VALUE_CHANGE);
    }

    @Override
    public void onError(Activity activity) {
        Toast.makeText(this, "视频打开失败,请稍后重试...", Toast.LENGTH_SHORT).show();
        hideLoadDialog();
    }

    /**
     * No action on play complete, reward verify or click; the refresh waits for onAdClose.
     */
    @Override
    public void onVideoPlayComplete() {

    }

    @Override
    public void onRewardVerify(Activity activity) {

    }

    @Override
    public void onAdClick() {

    }
}
