/*
 * Shows the profile of a user met through either the shake or the nearby feature, and lets the
 * viewer read greeting messages, reply, or send a friend request. initView reads the launch Intent
 * to pick which of two parcelable beans supplies the data, and the isShake flag then steers every
 * later read of avatar, name or user id to that bean. Message rows reach one list from a server
 * fetch, an EventBus event, a send from the reply dialog and results from child screens, and for
 * shake both updateAdjectiveMsg overloads keep a reply row last. The reply dialog is built once in
 * initView, reused for each send and cancelled in onDestroy. The confirm-and-add friend flow ends
 * in applyFriendSuccess, which sets a result code and closes the screen.
 */
package com.solrenix.android.module_find.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.JsonSyntaxException;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.contact.ContactsLabelBean;
import com.quaterio.lib_network.bean.find.common.AdjectiveMsgBean;
import com.quaterio.lib_network.bean.find.nearby.GetAllNearByPeopleSayHelloList;
import com.quaterio.lib_network.bean.find.shake.GetAllShakeSayHelloList;
import com.quaterio.lib_network.bean.friend.FriendApplicationStatusChange;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.edit.EditHiActivity;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_contact.common.ApplyFriendActivity;
import com.solrenix.android.module_find.circle.OtherCircleActivity;
import com.solrenix.android.module_find.common.adapter.AdjectiveReplyListAdapter;
import com.solrenix.android.module_find.common.bean.AdjectiveReplyBean;
import com.solrenix.android.module_find.shake.bean.ShakeHi;
import com.solrenix.android.module_mine.view.MineItemView;
import com.solrenix.android.ui.WebBrowserActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quaterio.lib_base.entity.BaseConstants;

/**
 * 打招呼用户详情
 */
public class AdjectiveUserDetailsActivity extends BaseActivity implements View.OnClickListener
        , AdjectiveReplyListAdapter.OnAdjectiveReplyAdapterListener {

    @BindView(R.id.ivHead)
    ImageView ivHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivGender)
    ImageView ivGender;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.itemSign)
    MineItemView itemSign;
    @BindView(R.id.itemCircle)
    MineItemView itemCircle;
    @BindView(R.id.itemSource)
    MineItemView itemSource;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.itemMark)
    MineItemView itemMark;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    @BindView(R.id.tvComplaints)
    TextView tvComplaints;

    /**
     * Reply dialog built once by createReplyDialog and reused; onDestroy cancels it and clears
     * this reference.
     */
    private DialogView mOptionDialog;
    private AdjectiveReplyListAdapter mListAdapter;
    private TextView mDialogTvTitle;
    private EditText mDialogEtContent;
    /**
     * Handed to the adapter once in initListAdapter; the updaters only change its contents and
     * then notify the adapter, and never assign a new list here.
     */
    private List<AdjectiveReplyBean> mDataList;

    /**
     * initView sets only the bean that matches the parcelable's type, and isShake records which
     * one was set.
     */
    private GetAllShakeSayHelloList shakeBean;
    private GetAllNearByPeopleSayHelloList nearbyBean;
    private boolean isShake;
    private boolean isStrangerSayHello;// 是否陌生人打招呼
    private boolean isShakeHistory; // 是否摇一摇历史消息
    /**
     * Falls back to 6 when the extra is missing and is passed unchanged to
     * friendApplicationStatusChange.
     */
    private int mApplyType;

    // 备注与标签
    private String mRemark = "";
    /**
     * Both start empty, are filled from the remark screen's result and are sent with the friend
     * request in friendStatusChange.
     */
    private String mLabel = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adjective_user_details;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        isStrangerSayHello = getIntent().getBooleanExtra(AppConstant.EXTRA_INTENT_STRANGER_SAY_HELLO, false);
        isShakeHistory = getIntent().getBooleanExtra(AppConstant.EXTRA_INTENT_IN_SHAKE_HISTORY, false);
        Parcelable objBean = getIntent().getParcelableExtra(AppConstant.EXTRA_INTENT_BEAN);
        mApplyType = getIntent().getIntExtra(AppConstant.EXTRA_INTENT_APPLY_TYPE, 6);
        // With no bean there is nothing to show, so the screen closes and returns before any setup
        // that would read a bean.
        if (objBean == null) {
            finish();
            return;
        } else {
            if (objBean instanceof GetAllShakeSayHelloList) {
                shakeBean = (GetAllShakeSayHelloList) objBean;
                isShake = true;
            } else if (objBean instanceof GetAllNearByPeopleSayHelloList) {
                nearbyBean = (GetAllNearByPeopleSayHelloList) objBean;
                isShake = false;
            }
        }
        // The dialog and the list must exist before initData, because initData can call
        // updateAdjectiveMsg, which uses mDataList and mListAdapter.
        initOptItems();
        createReplyDialog();
        initListAdapter();
        initData();

        // The apply-friend label wins when the greeting is from a stranger or comes from shake
        // history; only other cases show the greeting label. This matches the branch order in
        // onViewClick.
        tvCommit.setText(isStrangerSayHello ? getString(R.string.text_apply_friend)
                : isShakeHistory ? getString(R.string.text_apply_friend)
                : getString(R.string.text_adjective));
        // The remark and label row is only shown for a stranger greeting, the only path where
        // friendStatusChange sends mRemark and mLabel.
        itemMark.setVisibility(isStrangerSayHello ? View.VISIBLE : View.GONE);
    }

    /**
     * 初始化item按钮
     */
    private void initOptItems() {
        // All four rows share padding, height and line margin. Only itemMark and itemCircle show
        // an arrow, and those are the two rows that open another screen from onViewClick.
        itemMark.init(getString(R.string.text_setting_mark_and_label))
                .showDivider(false, true)
                .setRootPaddingLeftRight(7, 16)
                .setRootHeight(54)
                .setLineMargin(16, 0)
                .showArrow(true);

        itemSign.init(getString(R.string.text_personality_sign))
                .showDivider(false, true)
                .setRootPaddingLeftRight(7, 16)
                .setRootHeight(54)
                .setLineMargin(16, 0)
                .showArrow(false);

        itemCircle.init(getString(R.string.text_user_info_circle_text))
                .showDivider(false, true)
                .setRootPaddingLeftRight(7, 16)
                .setRootHeight(54)
                .setLineMargin(16, 0)
                .showArrow(true);

        itemSource.init(getString(R.string.text_user_info_source_text))
                .showDivider(false, false)
                .setRootPaddingLeftRight(7, 16)
                .setRootHeight(54)
                .setLineMargin(16, 0)
                .showArrow(false);
    }

    /**
     * 回复弹窗
     */
    private void createReplyDialog() {
        // Width is 72 percent of the screen, cast down to int; for a 1080 px wide screen that
        // gives 777 px.
        mOptionDialog = DialogManager.getInstance().initView(this, R.layout.dialog_reply_adjective_layout, R.style.Theme_Dialog
                , Gravity.CENTER, (int) (ScreenUtils.getScreenWidth() * 0.72), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not cancelable, so the dialog stays open until Cancel or a successful send calls
        // hideReplyDialog.
        mOptionDialog.setCancelable(false);
        mDialogTvTitle = mOptionDialog.findViewById(R.id.tvTitle);
        mDialogEtContent = mOptionDialog.findViewById(R.id.etContent);
        TextView tvCancel = mOptionDialog.findViewById(R.id.tvCancel);
        TextView tvSend = mOptionDialog.findViewById(R.id.tvSend);
        // Both buttons route to this activity's onClick.
        tvSend.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    /**
     * 初始化列表
     */
    private void initListAdapter() {
        mDataList = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycler.setHasFixedSize(true);
        mListAdapter = new AdjectiveReplyListAdapter(mDataList, this);
        mRecycler.setAdapter(mListAdapter);
    }

    private void initData() {
        // Every value comes from whichever bean isShake selects.
        GlideHelper.loadRoundUrl(this, isShake ? shakeBean.getAvatar() : nearbyBean.getAvatar()
                , 4, 64, 64, ivHead);
        tvUserName.setText(isShake ? shakeBean.getNickname() : nearbyBean.getNickname());
        // Only an exact "MALE" gets the male icon; any other value, including null, gets the
        // female icon.
        ivGender.setImageResource((isShake ? "MALE".equals(shakeBean.getGender()) : "MALE".equals(nearbyBean.getGender()))
                ? R.drawable.img_contacts_icon_man : R.drawable.img_contacts_icon_woman);
        tvArea.setText(getString(R.string.text_adjective_area
                , isShake ? shakeBean.getArea() : nearbyBean.getArea()));
        itemSign.setRightText(isShake ? shakeBean.getPersonalized_signature() : nearbyBean.getPersonalized_signature());
        itemSource.setRightText(getString(isShake ? R.string.text_shake : R.string.text_nearby));
        tvDistance.setText(getString(R.string.text_adjective_distance
                , isShake ? ConvertUtils.formatDistance(shakeBean.getDistance()) : ConvertUtils.formatDistance(nearbyBean.getDistance())));

        // A live shake greeting loads its history from the server, while shake history loads
        // nothing. For nearby, the message carried in the bean becomes the first row when it is
        // not empty.
        if (isShake) {
            if (!isShakeHistory) {
                requestSayHelloMsgList();
            }
        } else {
            // 附近的人打招呼获取用户打招呼消息
            if (!TextUtils.isEmpty(nearbyBean.getMessage())) {
                updateAdjectiveMsg(nearbyBean.getNickname(), nearbyBean.getMessage());
            }
        }
    }

    /**
     * 显示评论弹窗
     */
    private void showReplyDialog() {
        DialogManager.getInstance().show(mOptionDialog);
    }

    /**
     * 隐藏评论弹窗
     */
    private void hideReplyDialog() {
        DialogManager.getInstance().hide(mOptionDialog);
    }

    /**
     * 隐藏弹窗中的软键盘
     */
    private void hideSoftKeyBoardInDialog() {
        // Any exception while getting or using the input manager is printed and ignored, so click
        // handling goes on.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mDialogEtContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 滚动列表到最后一个item
     */
    private void scrollLastItem() {
        // Every caller adds at least one row first. The list is made visible here, so it stays
        // hidden until the first message row appears.
        mRecycler.scrollToPosition(mListAdapter.getItemCount() - 1);
        if (mRecycler.getVisibility() != View.VISIBLE) {
            mRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ButterKnife binds these four views. For itemMark, onActivityResult reads the returned remark
     * and label only when requestCode is 0 and the result code is CODE_DETAILS_SET_REMARK_LABEL.
     */
    @OnClick({R.id.tvCommit, R.id.itemCircle, R.id.itemMark, R.id.tvComplaints})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.itemMark:// 设置标签备注
                launcherActivity(TempSetUserRemarkActivity.class, intent -> {
                    intent.putExtra(AppConstant.EXTRA_INTENT_REMARK_NAME, mRemark);
                    intent.putExtra(AppConstant.EXTRA_INTENT_CONTENT, mLabel);
                });
                break;
            case R.id.tvCommit:// 提交按钮
                // Shake history is checked first, so it allows only a friend application even if
                // the stranger flag is also set. The type argument is 8 for shake and 7 for
                // nearby.
                if (isShakeHistory) {// 摇一摇历史消息点击后仅能申请添加好友
                    ApplyFriendActivity.startActivityForResult(this,
                            isShake ? shakeBean.getUser_id() : nearbyBean.getUser_id()
                            , isShake ? 8 : 7);
                } else if (isStrangerSayHello) {
                    // Confirming sends the friend request directly; cancelling only closes the
                    // dialog.
                    PublicAlertDialog.showDialog(this, getString(R.string.text_add_friend, isShake ? shakeBean.getNickname() : nearbyBean.getNickname()),
                            getString(R.string.text_cancel), getString(R.string.text_confirm), true,
                            (dialog, which) -> {
                                dialog.dismiss();
                            }, (dialog, which) -> {
                                dialog.dismiss();
                                friendStatusChange(isShake ? shakeBean.getUser_id() : nearbyBean.getUser_id());
                            });
                } else {
                    // Ordinary greeting: opens the compose screen with 1 for shake or 0 for
                    // nearby.
                    EditHiActivity.launcherActivity(this, isShake ? 1 : 0, isShake ? shakeBean.getUser_id() : nearbyBean.getUser_id());
                }
                break;
            case R.id.itemCircle://朋友圈
                OtherCircleActivity.launcherActivity(this, isShake ? shakeBean.getUser_id() : nearbyBean.getUser_id(),
                        5);
                break;
            case R.id.tvComplaints://投诉
                WebBrowserActivity.launcherActivity(this, 3,
                        isShake ? shakeBean.getUser_id() : nearbyBean.getUser_id());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // An empty or whitespace-only send shows a toast and returns early, skipping the keyboard
        // hide below and leaving the dialog open. A non-empty send closes the dialog only after
        // the request succeeds.
        switch (view.getId()) {
            case R.id.tvSend:// 发送
                String content = mDialogEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(this, "消息不能为空", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    requestSendAdjectiveMsg(content);
                }
                break;
            case R.id.tvCancel:// 取消
                // Cancel clears the typed text so the next opening of the dialog starts empty.
                mDialogEtContent.getText().clear();
                hideReplyDialog();
                break;
        }
        hideSoftKeyBoardInDialog();
    }

    @Override
    public void onReplyViewClick(View view, int position) {
        // The clicked position is not used; every reply goes to the profile user through
        // requestSendAdjectiveMsg.
        mDialogTvTitle.setText(getString(R.string.text_reply));
        showReplyDialog();
    }

    /**
     * EventBus delivers this on the main thread. Only TYPE_SHAKE_HI events are handled, and each
     * adds the payload's nickname and content as a new message row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getType() == BaseConstants.TYPE_SHAKE_HI) {
            try {
                ShakeHi.PayloadBean payload = GsonUtils.getInstance().getGson().fromJson(event.getStringValue(), ShakeHi.class).getPayload();
                updateAdjectiveMsg(payload.getNickname(), payload.getContent());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two results are handled: the remark and label screen under request code 0, and a sent
        // greeting under request code 2569.
        if (requestCode == 0
                && resultCode == AppConstant.CODE_DETAILS_SET_REMARK_LABEL) {// 设置标签备注返回data
            if (data != null) {
                mRemark = data.getStringExtra(AppConstant.EXTRA_INTENT_REMARK_NAME);
                mLabel = data.getStringExtra(AppConstant.EXTRA_INTENT_CONTENT);
                // The label wins when present; for example, remark "Amy" with an empty label shows
                // "Amy".
                itemMark.setRightText(TextUtils.isEmpty(mLabel) ? mRemark : mLabel);
            }
        } else if (requestCode == 2569
                && resultCode == AppConstant.CODE_SAY_HELLO_MESSAGE_RESULT) {// 申请好友返回
            // Only the shake list takes the returned greeting. It is added under the current
            // user's nickname, and only when both the message and the current user are present.
            if (isShake) {
                CheckHelper.checkObjIsNotNull(data, new CheckHelper.OnCheckHelperAdapter<Intent>() {
                    @Override
                    public void onNotNull(Intent o) {
                        String message = o.getStringExtra(AppConstant.EXTRA_INTENT_CONTENT);
                        if (!TextUtils.isEmpty(message)) {
                            CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperAdapter<UserInfo>() {
                                @Override
                                public void onNotNull(UserInfo o) {
                                    updateAdjectiveMsg(o.nickname, message);
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the dialog does not outlive this activity's window.
        if (mOptionDialog != null) {
            mOptionDialog.cancel();
            mOptionDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 刷新列表数据
     */
    private void updateAdjectiveMsg(List<AdjectiveReplyBean> data) {
        // Replaces all rows. For shake, a type-1 reply row goes last; for example, 3 fetched
        // messages become 4 rows, ending with the reply row.
        mDataList.clear();
        mDataList.addAll(data);
        if (isShake) mDataList.add(new AdjectiveReplyBean(1));
        mListAdapter.notifyDataSetChanged();
        scrollLastItem();
    }

    /**
     * 刷新列表数据
     */
    private void updateAdjectiveMsg(String nickName, String content) {
        // Type 0 marks an ordinary message row.
        AdjectiveReplyBean bean = new AdjectiveReplyBean();
        bean.setName(nickName);
        bean.setContent(content);
        bean.setHasReplyType(0);
        // An empty list gets the message, plus the reply row for shake, and a full refresh.
        // Otherwise a single insert is enough.
        if (mDataList.size() == 0) {
            mDataList.add(bean);
            if (isShake) mDataList.add(new AdjectiveReplyBean(1));
            mListAdapter.notifyDataSetChanged();
        } else {
            // 摇一摇时末尾为回复项，消息插在其之前
            int position = isShake ? mDataList.size() - 1 : mDataList.size();
            mDataList.add(position, bean);
            mListAdapter.notifyItemInserted(position);
        }
        scrollLastItem();
    }

    /**
     * 获取与该用户的打招呼消息列表
     */
    private void requestSayHelloMsgList() {
        // Each returned message becomes a type-0 row. An empty or null payload leaves the list
        // untouched, and a failure is ignored.
        HttpManager.getInstance().getAllTalkContentList(mDestroyProvider, isShake ? shakeBean.getUser_id() : nearbyBean.getUser_id(),
                new OnHttpCallBack<BaseData<List<AdjectiveMsgBean>>>() {
                    @Override
                    public void onSuccess(BaseData<List<AdjectiveMsgBean>> result, int totalNumber) {
                        List<AdjectiveMsgBean> payload = result.payload;
                        if (payload != null && payload.size() > 0) {
                            List<AdjectiveReplyBean> dataSource = new ArrayList<>();
                            for (AdjectiveMsgBean bean : payload) {
                                dataSource.add(new AdjectiveReplyBean(bean.getNickname(), bean.getContent(), 0));
                            }
                            updateAdjectiveMsg(dataSource);
                        }
                    }

                    @Override
                    public void onFail(HttpError error) {

                    }
                });
    }

    /**
     * 发送打招呼消息
     */
    private void requestSendAdjectiveMsg(String content) {
        // Sends with type 90 for shake or 100 for nearby and the current time in milliseconds.
        HttpManager.getInstance().sayHello(mDestroyProvider, content, isShake ? 90 : 100,
                System.currentTimeMillis(), isShake ? shakeBean.getUser_id() : nearbyBean.getUser_id(),
                new OnHttpCallBack<BaseData<Map<String, String>>>(this) {
                    @Override
                    public void onSuccess(BaseData<Map<String, String>> result, int totalNumber) {
                        // On success the sent text is added under the current user's nickname, if
                        // a user is available. Then the input is cleared and the dialog hidden.
                        CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperAdapter<UserInfo>() {
                            @Override
                            public void onNotNull(UserInfo o) {
                                updateAdjectiveMsg(o.nickname, content);
                            }
                        });
                        mDialogEtContent.getText().clear();
                        hideReplyDialog();
                    }

                    @Override
                    public void onFail(HttpError error) {
                        // On failure the dialog stays open with the text kept, so the user can
                        // send again.
                        Toast.makeText(AdjectiveUserDetailsActivity.this, getResources().getString(R.string.text_send_failed_try_again), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 修改好友申请状态
     */
    private void friendStatusChange(String userId) {
        // Sends status 1 together with the chosen remark, label and mApplyType. Success closes the
        // screen through applyFriendSuccess; failure shows a toast and keeps the screen open.
        HttpManager.getInstance().friendApplicationStatusChange(userId, 1, mRemark, mLabel, "", mApplyType,
                new OnHttpCallBack<BaseData<FriendApplicationStatusChange>>(this) {
                    @Override
                    public void onSuccess(BaseData<FriendApplicationStatusChange> result, int totalNumber) {
                        applyFriendSuccess();
                    }

                    @Override
                    public void onFail(HttpError error) {
                        Toast.makeText(AdjectiveUserDetailsActivity.this, getString(R.string.text_common_add_fail_try_again), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 新建标签
     */
    private void addNewLabel() {
        // Creates a label named mLabel and binds the returned label id to this user. A failure
        // still finishes the add-friend flow, and a duplicate-label message from the server first
        // shows a hint to set the label later.
        HttpManager.getInstance().addOrAlterContactsLabel(mLabel, null, null,
                new OnHttpCallBack<BaseData<ContactsLabelBean>>(this) {
                    @Override
                    public void onSuccess(BaseData<ContactsLabelBean> result, int totalNumber) {
                        bindLabelToFriend(result.payload.getLabel_id());
                    }

                    @Override
                    public void onFail(HttpError error) {
                        if ("重复标签".equals(error.msg)) {
                            Toast.makeText(AdjectiveUserDetailsActivity.this, "标签重复,请稍后在好友详情中设置", Toast.LENGTH_SHORT).show();
                        }
                        applyFriendSuccess();
                    }
                });
    }

    /**
     * 绑定标签
     */
    private void bindLabelToFriend(String labelId) {
        // Both outcomes call applyFriendSuccess, so a failed binding does not keep the screen from
        // closing.
        HttpManager.getInstance().requestContactsBindLabel(
                isShake ? shakeBean.getUser_id() : nearbyBean.getUser_id()
                , labelId, new OnHttpCallBack<BaseData>(this) {
                    @Override
                    public void onSuccess(BaseData result, int totalNumber) {
                        applyFriendSuccess();
                    }

                    @Override
                    public void onFail(HttpError error) {
                        applyFriendSuccess();
                    }
                });
    }

    // 添加好友成功
    private void applyFriendSuccess() {
        // Reports CODE_SAY_HELLO_APPLY_FRIEND_RESULT to the caller before closing.
        Toast.makeText(AdjectiveUserDetailsActivity.this, getString(R.string.text_common_add_success), Toast.LENGTH_SHORT).show();
        setResult(AppConstant.CODE_SAY_HELLO_APPLY_FRIEND_RESULT);
        finish();
    }
}
