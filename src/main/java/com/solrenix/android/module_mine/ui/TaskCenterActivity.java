/*
 * Runs a task center screen with a row of daily sign-in slots and a server-driven task list, each
 * loaded over HTTP into a list that an adapter renders. Signing in posts to the server, reloads
 * the tasks, marks the current slot locally and shows a reward dialog; a rewarded ad in that
 * dialog triggers a doubling request. Each task row picks its button label and click action from
 * the task's type and name. Results from launched screens and a real-name status event reload the
 * task list. While started, the activity attaches the treasure float window and acts as its ad
 * callback.
 */
package com.solrenix.android.module_mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.quaterio.lib_base.ad.ADManager;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.TextHelper;
import com.quaterio.lib_base.listener.OnAdStatusCallback;
import com.quaterio.lib_base.listener.OnAdStatusCallbackAdapter;
import com.quaterio.lib_base.manager.MediaPlayerManager;
import com.quaterio.lib_base.manager.UMManager;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.circle.FeedTimelineSlip;
import com.quaterio.lib_network.bean.mine.task.AppletsParam;
import com.quaterio.lib_network.bean.mine.task.ListTask;
import com.quaterio.lib_network.bean.mine.task.SignIn;
import com.quaterio.lib_network.bean.mine.task.SignInDetail;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.quaterio.lib_network.okhttp.OkHttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.helper.TreasureFloatWindowHelper;
import com.solrenix.android.module_find.circle.CirclePushActivity;
import com.solrenix.android.module_find.circle.helper.PushFeedTask;
import com.solrenix.android.module_mine.bean.SignInBean;
import com.solrenix.android.module_mine.realname.RealNameReviewInfoActivity;
import com.solrenix.android.module_mine.realname.RealNameSelectActivity;
import com.solrenix.android.ui.WebBrowserActivity;
import com.solrenix.android.utils.ValueRewardDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quaterio.lib_network.http.HttpErrorCode;

/**
 * 任务中心
 */
public class TaskCenterActivity extends BaseActivity implements OnAdStatusCallback {
    /**
     * Log tag used when the sign-in detail request starts.
     */
    private static final String TAG = TaskCenterActivity.class.getSimpleName();
    /**
     * Slot type for ordinary days; parsingData gives every index except 6 this type, and index 6
     * gets TYPE_WEEK.
     */
    private static final int TYPE_WORK = 0;
    private static final int TYPE_WEEK = 1;

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llSignInLayout)
    LinearLayout llSignInLayout;
    @BindView(R.id.rv_sign_in_list)
    RecyclerView rvSignInList;
    @BindView(R.id.rv_task_list)
    RecyclerView rvTaskList;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.mask_view)
    View mask_view;

    /**
     * Backs the sign-in adapter; parsingData rebuilds it in place and updateSignCount edits one
     * element, so the adapter always reads this same instance.
     */
    private List<SignInBean> mSignInList = new ArrayList<>();
    private CommonAdapter<SignInBean> mSignInAdapter;
    private CommonAdapter<SignInBean>mDialogSignInAdapter;
    /**
     * Backs the task adapter; loadTaskList clears and refills this same instance rather than
     * replacing it, because the adapter holds the reference.
     */
    private List<ListTask.DataBean> mTaskList=new ArrayList<>();
    private CommonAdapter<ListTask.DataBean> mListTaskAdapter;
    /**
     * mSignInAdDialog holds the sign-in reward dialog so the ad callback and onDestroy can cancel
     * it.
     */
    private DialogView mNotPushView,mSignInView,mSignInAdDialog;

    private TextView dialog_sign_in_day_status,dialog_sign_in_status,dialog_done_value,dialog_verify_1,dialog_verify_2,dialog_verify_3;
    private boolean verifyOne=false,verifyTwo=false,verifyThree=false;
    private LinearLayout dialog_sign_verify,dialog_sign_in_done;
    /**
     * Days already signed, taken from the server's count; it is also the index of the slot that
     * updateSignCount marks. For example, a count of 3 means slots 0 to 2 are signed and slot 3 is
     * the one marked after a sign-in.
     */
    private int signCount=0;
    /**
     * Payload of the last successful sign-in; its code is sent in the doubling request and its
     * doubling amount appears in the close toast.
     */
    private SignIn mSignIn;
    /**
     * Read from preferences with a default of true; it decides whether the title menu icon is
     * shown.
     */
    private boolean isShowTmg;
    /**
     * Real-name state from the launching intent, default 0; the case labels below treat 0 as
     * pending, 2 as expired, 3 as passed and 4 as failed.
     */
    private int state;
    /**
     * Usable width of the sign-in row after padding and gaps; it stays 0 until the first layout
     * pass sets it.
     */
    private int mTaskSignInLayoutWidth ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void onStart() {
        // The float window is attached only when BaseConstants.isShowTask is set, and this
        // activity then receives its ad callbacks.
        super.onStart();
        if (BaseConstants.isShowTask){
            TreasureFloatWindowHelper.get().attachTreasureFloatWindow(mDestroyProvider,this);
            TreasureFloatWindowHelper.get().setOnAdStatusCallback(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaches without checking the flag, so it runs even when nothing was attached in
        // onStart.
        TreasureFloatWindowHelper.get().detachTreasureFloatWindow(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the sign-in reward dialog so it does not outlive the activity.
        if (mSignInAdDialog!=null){
            mSignInAdDialog.cancel();
            mSignInAdDialog=null;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A one-shot layout listener, because the row's width is only known after measuring.
        llSignInLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Measured width minus both paddings minus six 6dp gaps. Example at 3x density:
                // 1080px wide with no padding gives 1080 - 6*18 = 972px for the slots.
                mTaskSignInLayoutWidth = llSignInLayout.getMeasuredWidth() - llSignInLayout.getPaddingLeft() - llSignInLayout.getPaddingRight() -  ConvertUtils.dp2px(3 * 2) * 6;
                // The listener removes itself after the first pass, so later layouts never change
                // the width.
                llSignInLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        titleView.setRightTextIconR(R.drawable.img_task_menu_right, com.quaterio.lib_base.utils.ConvertUtils.dp2px(2.0F));
        titleView.setTitleViewPadding(this,10);
        isShowTmg = SPUtils.getInstance().getBoolean("sp_hide_tmg",true);
        // Shows the title menu icon only when the preference flag is true.
        titleView.getIvTitleMenu().setVisibility(isShowTmg == true?View.VISIBLE:View.GONE);
        // The sign-in adapter is created before the detail request, since parsingData notifies it
        // without a null check.
        mSignInAdapter = initSignInListView(rvSignInList);
        loadSignInDetail();
        loadTaskList();
        // Read once here; rows bound later take their authentication label and click route from
        // this value.
        state = getIntent().getIntExtra("sp_real_name_state", 0);
        initListener();
        // Starts the applets-parameter fetch that decides whether the "read" task can open.
        getAppletsParam();
        ADManager.getInstance().interstitial(this);
    }

    private void initListener() {
        titleView.setOnViewClickListener(() -> {
            // The title's right action opens the browser screen with mode 2.
            WebBrowserActivity.launcherActivity(this,2);
        });
    }

    /**
     * 任务列表
     */
    private void initTaskList() {
        // Called on every resume, so a new adapter is built over the same mTaskList each time and
        // all rows rebind.
        rvTaskList.setLayoutManager(new LinearLayoutManager(this));
        rvTaskList.setHasFixedSize(true);
        // Nested scrolling is off so the list scrolls with its parent rather than on its own.
        rvTaskList.setNestedScrollingEnabled(false);
        mListTaskAdapter = new CommonAdapter<>(mTaskList,new CommonAdapter.OnBindDataListener<ListTask.DataBean>() {
            @Override
            public void onBindViewHolder(ListTask.DataBean listTask, CommonViewHolder holder, int type, int position) {
                // The "read" task appends its finish_rate in parentheses to the title.
                if (listTask.getName().equals("read")){
                    holder.setText(R.id.tv_title, listTask.getTitle()+"("+listTask.finish_rate+")");
                }else {
                    holder.setText(R.id.tv_title, listTask.getTitle());
                }

                holder.setText(R.id.tv_content, listTask.getRemark());

                TextView tvGo = (TextView) holder.getView(R.id.tv_go);
                // The button is disabled only when finished equals 1; any other value keeps it
                // enabled.
                tvGo.setEnabled(listTask.getFinished() != 1);

                // The value row is shown only for a positive max_assets; the authentication task
                // formats it with a different string resource from every other task.
                if (listTask.max_assets > 0) {
                    holder.setVisibility(R.id.ll_value, View.VISIBLE);
                    if ("authentication".equals(listTask.getName())) {
                        holder.setText(R.id.tv_value, getString(R.string.text_task_add_values,listTask.max_assets));
                    } else {
                        holder.setText(R.id.tv_value, getString(R.string.text_task_max_add_values,listTask.max_assets));
                    }
                } else {
                    holder.setVisibility(R.id.ll_value, View.GONE);
                }

                if (listTask.getFinished() == 1) { //已完成
                    tvGo.setBackgroundResource(R.drawable.shape_task_btn_n);
                    tvGo.setText(getString(R.string.text_task_on_ok));
                    tvGo.setTextColor(getResources().getColor(R.color.color_text_enable_false));
                } else {
                    tvGo.setBackgroundResource(R.drawable.shape_task_btn_p);
                    tvGo.setTextColor(getResources().getColor(R.color.color_white));
                    // Type 4 tasks use a fixed label no matter what their name is.
                    if(listTask.getType() == 4){
                        tvGo.setText("去完成");
                    }
                    else{
                        switch (listTask.getName()) {
                            case "login_applet": //微信登录小程序
                            case "open_app":
                                tvGo.setText(getString(R.string.text_task_go_login));
                                break;
                            case "bind_wechat":
                                tvGo.setText(getString(R.string.text_task_go_bind));
                                break;
                            case "signin": //签到
                                tvGo.setText(getString(R.string.text_task_go_sign_in));
                                break;
                            case "feed": //发布动态圈子
                                tvGo.setText(getString(R.string.text_task_go_push));
                                break;
                            case "authentication": //实名认证
                                // Chooses the authentication label from state; state 1 or any
                                // unlisted value falls to the default and sets no text.
                                switch (state) {
                                    case 0://0 待提交
                                        tvGo.setText(getString(R.string.text_task_go_real_name));
                                        break;
                                    case 2://2 已过期
                                        tvGo.setText(getString(R.string.text_mine_data_expired));
                                        break;
                                    case 3://3 已通过
                                        tvGo.setText(getString(R.string.text_mine_verifed));
                                        break;
                                    case 4://4 未通过
                                        tvGo.setText(getString(R.string.text_mine_verifed_no));
                                        break;
                                    default:

                                        break;
                                }
                                break;
                            case "questionnaire":  //调查问卷
                                tvGo.setText(getString(R.string.text_task_go_question));
                                break;
                            case "read":  //我要搞钱
                                tvGo.setText(getString(R.string.text_task_go_done));
                                break;
                            case "invitation":  //邀请
                                tvGo.setText(getString(R.string.text_task_go_invite));
                                break;
                            case "perfect_data":  //完善资料
                                // This label is a literal string, not a resource.
                                tvGo.setText("去设置");
                                break;
                            default:
                                break;
                        }
                    }

                }

                tvGo.setOnClickListener(view -> {
                    // Type 4 tasks open their own url in the browser with the stored token
                    // appended as a query parameter, using mode 21.
                    if(listTask.getType() == 4){
                        String url = listTask.url+ "?&token=" + SPUtils.getInstance().getString("sp_token");
                        WebBrowserActivity.launcherActivityUrl(TaskCenterActivity.this, listTask.getTitle(),url,21);
                    }else{
                        switch (listTask.getName()) {
                            case "login_applet": //微信登录小程序
                            case "bind_wechat":
                                // These two tasks show a "not yet available" toast and do nothing
                                // else.
                                ToastUtil.showToast(TaskCenterActivity.this,"该功能暂未开放，请耐心等待");
                                break;
                            case "signin": //签到
                                signIn();
                                break;
                            case "feed": //发布动态圈子
                                // Opens the publish screen for a result; onActivityResult then
                                // publishes the returned feed.
                                launcherActivity(CirclePushActivity.class, AppConstant.CODE_PUSH_RESULT, intent -> intent.putExtra(AppConstant.EXTRA_INTENT_PLACE, "timeline"));
                                break;
                            case "authentication": //实名认证
                                //认证切接口升级
                                if (SPUtils.getInstance().getBoolean("hidden_id_attestation", false)) {
                                    showIdentity();
                                    return;
                                }

                                // Passed (3) opens the review info screen, failed (4) opens it
                                // with an error flag, and every other state opens the selection
                                // screen.
                                if(state == 3){
                                    launcherActivity(RealNameReviewInfoActivity.class);
                                } else if(state == 4){
                                    launcherActivity(RealNameReviewInfoActivity.class, intent -> intent.putExtra("REAL_NAME_STATE_ERROR",true));
                                } else{
                                    launcherActivity(RealNameSelectActivity.class);
                                }
                                break;
                            case "questionnaire":  //调查问卷
                                // The questionnaire link comes from preferences, with the token
                                // appended the same way as for type 4 tasks.
                                String url =  SPUtils.getInstance().getString("questionnaire_link") + "?&token=" + SPUtils.getInstance().getString("sp_token");
                                WebBrowserActivity.launcherActivityUrl(TaskCenterActivity.this,listTask.getTitle(),url,21);
                                break;
                            case "read":  //我要搞钱
                                // Opens the mini program only after getAppletsParam has parsed
                                // non-null data; otherwise a toast says it is not authorized.
                                if (isSupportWxRead){
                                    UMManager.getInstance().smallWxApp(TaskCenterActivity.this,mAppletsParam.getApplets(),mAppletsParam.getPath());
                                }else {
                                    Toast.makeText(TaskCenterActivity.this, "未授权", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "invitation":  //邀请

                                launcherActivity(InvitationFriendActivity.class);
                                break;
                            case "perfect_data":  //完善资料
                                // Request code 100 makes onActivityResult reload the task list
                                // when the result is OK.
                                startActivityForResult(new Intent(TaskCenterActivity.this,UserInfoActivity.class),100);
                                break;
                        }
                    }


                });
            }


            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_task_list_item;
            }
        });
        rvTaskList.setAdapter(mListTaskAdapter);
    }

    private CommonAdapter<SignInBean> initSignInListView(RecyclerView recyclerView) {
        // Horizontal and unable to scroll, so every slot must fit inside the measured width.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false){
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        CommonAdapter<SignInBean> adapter = new CommonAdapter<SignInBean>(mSignInList, new CommonAdapter.OnBindDataListener<SignInBean>() {
            @Override
            public void onBindViewHolder(SignInBean model, CommonViewHolder viewHolder, int type, int position) {
                // Each item is one seventh of the usable width plus a 6dp gap, and the right
                // padding below takes that gap back out. Example: 972/7 = 138, plus 18 gives a
                // 156px item whose content is 138px wide.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(mTaskSignInLayoutWidth / 7  + ConvertUtils.dp2px(3 * 2), ViewGroup.LayoutParams.WRAP_CONTENT);
                viewHolder.itemView.setLayoutParams(params);
                viewHolder.itemView.setPadding(0, 0, ConvertUtils.dp2px(3 * 2), 0);
                // The day label is the position plus 1, so slot 0 shows day 1.
                viewHolder.setText(R.id.tvSignInDay,getString(R.string.text_task_in_text,position + 1));
                String coinValue = getString(R.string.text_task_list_value,model.getValue());
                viewHolder.setText(R.id.tvSignInValue,coinValue);
                // Sign states are 0 for signable now, 1 for signed (overlay shown) and 2 for
                // unavailable (value disabled).
                viewHolder.setEnable(R.id.tvSignInValue,model.getSignState() != 2);
                viewHolder.setVisibility(R.id.ivSignInLayer, model.getSignState() == 1 ? View.VISIBLE : View.GONE);
                if (model.getSignState() == 0) {
                    // A click handler is set only for the state-0 slot, where tapping signs in.
                    viewHolder.setOnClickListener(R.id.tvSignInValue,view -> signIn());
                }

            }


            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_task_sign_in_item;
            }
        });
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the task adapter on each resume.
        initTaskList();
    }

    /**
     * 签到
     */
    private void signIn(){
        HttpManager.getInstance().signIn(new OnHttpCallBack<BaseData<SignIn>>(this) {
            @Override
            public void onSuccess(BaseData<SignIn> baseData, int code) {
                // Any nonzero code ends here silently, with no sound, refresh or dialog.
                if (code != 0)
                    return;
                //播放音乐
                MediaPlayerManager.getInstance(TaskCenterActivity.this).playBackgroundMusic(R.raw.open_redpacket,false);
                // The payload is kept so the later reward and close callbacks can read it.
                mSignIn = baseData.payload;
                loadTaskList();
                // Marks the current slot locally instead of reloading the sign-in detail.
                updateSignCount();
                if (mSignIn != null){
                    // The reward dialog shows the assets gained and the doubling amount; watching
                    // its rewarded ad leads to the doubling request.
                    mSignInAdDialog = ValueRewardDialogUtils.showSignInValueRewardDialog(TaskCenterActivity.this, false, mSignIn.getAssets(), mSignIn.getSignDoubling(), new OnAdStatusCallbackAdapter(){
                        @Override
                        public void onAdShow() {
                            // The dialog is cancelled as soon as the ad appears.
                            if (mSignInAdDialog != null)
                                mSignInAdDialog.cancel();
                        }

                        @Override
                        public void onRewardVerify(Activity activity) {
                            witchVideoAdCallBackReward();
                        }

                        /**
                         * 广告窗口关闭
                         *
                         * @param activity activity
                         */
                        @Override
                        public void onAdClose(Activity activity) {
                            ToastUtil.showToast(activity,activity.getResources().getString(R.string.text_harvest_contribution_value,mSignIn.getSignDoubling()),false);
                        }

                        @Override
                        public void onError(Activity activity) {
                            Toast.makeText(activity, "视频打开失败,请稍后重试...", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

            @Override
            public void onFail(HttpError error) {
            }
        });

    }

    /**
     * 激励视频回调
     */
    private void witchVideoAdCallBackReward() {
        // Skipped when no sign-in payload is held; a successful response is ignored and only a
        // failure shows a toast.
        if (mSignIn != null)
            HttpManager.getInstance().signInDoubling(mDestroyProvider, mSignIn.getCode(), new OnHttpCallBack<BaseData<String>>() {
                @Override
                public void onSuccess(BaseData<String> baseData, int code) {

                }

                @Override
                public void onFail(HttpError error) {
                    Toast.makeText(TaskCenterActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                }
            });
    }

    private void updateSignCount(){
        // The bounds check stops out-of-range counts, for example when signCount equals the list
        // size after all slots are signed.
        if (signCount > -1 && signCount < mSignInList.size()){
            // Marks the slot at signCount as signed (state 1) without incrementing signCount, so a
            // second call marks the same slot again.
            SignInBean bean = mSignInList.get(signCount);
            bean.setSignIn(true);
            bean.setSignState(1);
            mSignInList.set(signCount,bean);
            mSignInAdapter.notifyItemChanged(signCount);
            if (mDialogSignInAdapter != null){
                mDialogSignInAdapter.notifyItemChanged(signCount);
            }
        }
    }

    private void loadSignInDetail(){
        L.i(TAG,"loadSignInDetail");
        HttpManager.getInstance().signInDetail(new OnHttpCallBack<BaseData<SignInDetail>>(){
            @Override
            public void onSuccess(BaseData<SignInDetail> baseData, int code) {
                // The payload goes straight to parsingData.
                parsingData(baseData.payload);
            }

            @Override
            public void onFail(HttpError error) {
            }

        });
    }

    private void parsingData(SignInDetail data){
        // Each rule becomes one slot. Slots below count are signed (1); if the user already signed
        // today, every other slot is 2; otherwise the slot at count is signable (0) and later ones
        // are 2. Example: 7 rules, count 2, not signed gives states 1,1,0,2,2,2,2; if already
        // signed, slot 2 becomes 2 as well.
        boolean hasSign = data.getHas_signin() == 1;
        signCount = data.getCount();
        if (mSignInList.size() > 0){
            // Clearing before rebuilding keeps repeated loads from appending duplicate slots.
            mSignInList.clear();
        }
        for (int i = 0; i < data.getRules().size(); i++) {
            SignInBean bean = new SignInBean();
            bean.setValue(data.getRules().get(i));
            // Only index 6 counts as the week slot.
            bean.setType(i == 6 ? TYPE_WEEK : TYPE_WORK);
            bean.setSignIn(data.getCount() > i);
            if (data.getCount() > i){
                bean.setSignState(1);
            }else {
                if (hasSign){
                    bean.setSignState(2);
                }else {
                    if (data.getCount() == i){
                        bean.setSignState(0);
                    }else {
                        bean.setSignState(2);
                    }
                }
            }
            mSignInList.add(bean);
        }
        mSignInAdapter.notifyDataSetChanged();
        // Notified only when that adapter exists.
        if (mDialogSignInAdapter != null)
            mDialogSignInAdapter.notifyDataSetChanged();

    }

    /**
     * 查询任务
     */
    private void loadTaskList(){
        HttpManager.getInstance().listTask(1,new OnHttpCallBack<BaseData<ListTask>>() {
            @Override
            public void onSuccess(BaseData<ListTask> baseData, int code) {
                // The whole list is replaced with the server's tasks on each successful response.
                if (mTaskList.size() > 0){
                    mTaskList.clear();
                }
                mTaskList.addAll(baseData.payload.getData());

                if (mTaskList!=null&&mTaskList.size()>0){

                    // When this preference is set, the bind and login-applet tasks are filtered
                    // out through a temporary list, so the shared list instance is kept.
                    if (SPUtils.getInstance().getBoolean("sp_hidden_task_center", false)){
                        List<ListTask.DataBean>taskList=new ArrayList<>();
                        for (ListTask.DataBean dataBean:mTaskList){
                            if (!"bind_wechat".equals(dataBean.getName())&&!"login_applet".equals(dataBean.getName())){
                                taskList.add(dataBean);
                            }
                        }
                        mTaskList.clear();
                        mTaskList.addAll(taskList);
                    }
                }

                // Both the filtered and the unfiltered paths end with a full adapter refresh.
                mListTaskAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HttpError error) {
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; cancelled returns change nothing.
        if (resultCode==RESULT_OK){
            if (requestCode==AppConstant.INTENT_REQUEST_TIME_LOGIN_CODE){
                loadTaskList();
            }else if (requestCode == AppConstant.CODE_PUSH_RESULT) {
                // The publish screen returns the feed as a serializable extra; without it nothing
                // is published.
                FeedTimelineSlip.DataBean dataBean = (FeedTimelineSlip.DataBean ) data.getSerializableExtra("feedData");
                if (dataBean == null){
                    return;
                }
                L.i("异步发布：" + dataBean.toString());
                new PushFeedTask(this, dataBean).execute(new PushFeedTask.OnPushTaskListener() {
                    @Override
                    public void onSuccess(FeedTimelineSlip.DataBean feedData, int code, String message) {
                        L.i("发布成功: code ->" + code + ", message ->" + message);
                        // A nonzero code ends without a reload; only CODE_CIRCLE_NOT_PUSH shows
                        // the reason dialog with the server's message.
                        if (code != 0){
                            if (code == HttpErrorCode.CODE_CIRCLE_NOT_PUSH){ //具体原因的界面查看
                                initNotPushView(message);
                            }
                            return;
                        }
                        // A successful publish reloads the tasks so the feed task shows its new
                        // state.
                        loadTaskList();
                    }

                    @Override
                    public void onError(String message,int code) {
                        L.i("发布失败： " +message);
                        ToastUtil.showToast(TaskCenterActivity.this,getResources().getString(R.string.text_circle_push_fail));
                    }

                    @Override
                    public void onFail(HttpError error) {
                        L.i("发布失败： " +error.msg);
                        ToastUtil.showToast(TaskCenterActivity.this,getResources().getString(R.string.text_circle_push_fail));

                    }
                });
            }else if (requestCode==100){
                loadTaskList();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == AppConstant.TYPE_UPDATE_REAL_NAME_STATUS){
            loadTaskList();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The cast needs ll_view's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_view.getLayoutParams();
        Rect outRect1 = new Rect();
        // The top of the visible display frame is taken as the status bar height.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
        int statusBar = outRect1.top;
        // Applied on every focus change, and only when the height is positive, so ll_view sits
        // below the status bar.
        if (statusBar>0){
            layoutParams.topMargin=statusBar;
            ll_view.setLayoutParams(layoutParams);
        }
    }

    private void initNotPushView(String msg) {
        // A new dialog is built on each call; the link text is colored and the dismiss area hides
        // it.
        mNotPushView = DialogManager.getInstance().initView(this, R.layout.dialog_not_push);
        TextView mTvContent = mNotPushView.findViewById(R.id.tv_content);
        TextView tvLink=mNotPushView.findViewById(R.id.tv_link);
        tvLink.setText(TextHelper.getColorString(getString(R.string.text_push_not_link_text),getString(R.string.text_push_not_link),getResources().getColor(R.color.color_text_click)));
        mNotPushView.findViewById(R.id.ll_dismiss).setOnClickListener(v -> DialogManager.getInstance().hide(mNotPushView));
        mTvContent.setText(msg);
        DialogManager.getInstance().show(mNotPushView);
    }



    /**
     * 实名认证升级
     */
    private void showIdentity(){
        // A cancellable alert with a single confirm button that closes it.
        PublicAlertDialog.showDialog(this,"实名认证接口升级中","",   "确定",true,null,(dialog, which) -> dialog.cancel());
    }

    /**
     * 展示广告时关闭加载框和宝箱弹窗
     */
    @Override
    public void onAdShow() {
        TreasureFloatWindowHelper.get().hideLoadDialog();
        TreasureFloatWindowHelper.get().destroyTreasureBannerDialog();
    }

    @Override
    public void onAdClick() {
        // Reports a click on the box page ad.
        UMManager.getInstance().clickBoxPageAd();
    }

    @Override
    public void onVideoPlayComplete() { }

    @Override
    public void onRewardVerify(Activity activity) {
        // A verified reward asks the float window helper to request the reward value.
        TreasureFloatWindowHelper.get().requestVideoRewardValue(mDestroyProvider,this);
    }

    @Override
    public void onAdClose(Activity activity) { }


    @Override
    public void onError(Activity activity) {
        // On failure a toast is shown, the video button is reset and the loading dialog is hidden.
        Toast.makeText(this, "视频打开失败,请稍后重试...", Toast.LENGTH_SHORT).show();
        TreasureFloatWindowHelper.get().setCanVideoMoveBtn();
        TreasureFloatWindowHelper.get().hideLoadDialog();
    }

    /**
     * Set by getAppletsParam; it stays null until a response parses.
     */
    private AppletsParam.DataBean mAppletsParam = null;

    /**
     * True only when the parsed data is non-null; the "read" task checks it before opening.
     */
    private boolean isSupportWxRead = false;

    private void getAppletsParam(){
        String url = "http://tasks.example/api/index/RedisTask/getAppletsParam";
        // A plain GET whose response is parsed with Gson.
        OkHttpManager.getInstance().get(url, new OkHttpManager.OnOkHttpListener() {
            @Override
            public void onSuccess(String result) {
                L.i("========>" + result);
                // Parse errors are caught and printed, leaving both fields as they were.
                try {
                    AppletsParam appletsParam = GsonUtils.getInstance().getGson().fromJson(result,AppletsParam.class);
                    mAppletsParam = appletsParam.getData();
                    isSupportWxRead = mAppletsParam != null;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String errorMsg) {
                L.i("========>" + errorMsg);
            }
        });
    }

}
