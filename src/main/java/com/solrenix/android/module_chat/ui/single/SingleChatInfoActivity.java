/*
 * Runs the settings screen for a one-to-one chat. It loads the friend's profile over HTTP, then
 * lets the user open the profile, search local history, file a complaint, toggle do-not-disturb
 * and pinning, clear the chat, or build a group. Each toggle sends the flipped value and changes
 * the local flag, checkbox and cached state only after the server replies with request code 0.
 * Group creation runs through GroupPersonActivity, seeded by the shared static id list.
 * onActivityResult then turns the returned JSON into ids for createGroup. A friend-deleted event
 * closes the screen.
 */
package com.solrenix.android.module_chat.ui.single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.MessageToNotDisturb;
import com.quaterio.lib_network.bean.chat.StickyChat;
import com.quaterio.lib_network.bean.chat.group.CreateGroup;
import com.quaterio.lib_network.bean.friend.FriendApplicationDetails;
import com.quaterio.lib_network.bean.friend.GetFriendsList;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.SearchLocalDataActivity;
import com.solrenix.android.module_chat.ui.group.GroupPersonActivity;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.ui.WebBrowserActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.solrenix.android.entity.AppConstant;

/**
 * description: 聊天详细
 */
public class SingleChatInfoActivity extends BaseActivity {

    /**
     * Intent extra key for the friend's user id; start writes it and initView reads it.
     */
    private static final String INTENT_ID = "intent_id";
    /**
     * Extra key under which the member picker returns its selection as a JSON list of friend
     * beans, read in onActivityResult.
     */
    public static String EDIT_GROUP_LIST_EXT = "EDIT_GROUP_LIST_EXT";
    /**
     * Request code for the member picker; onActivityResult acts only on results carrying it.
     */
    public static final int EDIT_GROUP_LIST = 300;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;              // 头像
    @BindView(R.id.tv_name)
    TextView tvName;                // 聊天名称
    @BindView(R.id.tv_no_tips_icon)
    CheckedTextView tvNoTipsIcon;   // 消息免打扰开关按钮
    @BindView(R.id.rl_chat_no_tips)
    LinearLayout rlChatNoTips;      // 消息免打扰按钮
    @BindView(R.id.ll_clear_chat_record)
    LinearLayout llClearChatRecord; // 清除聊天记录按钮
    @BindView(R.id.ll_complaints)
    LinearLayout llComplaints; // 投诉按钮
    @BindView(R.id.iv_add_group)
    ImageView ivAddGroup;           // 添加成员
    @BindView(R.id.tv_search_chat_record)
    TextView tvSearchChatRecord;    // 查找聊天记录
    @BindView(R.id.tv_top)
    CheckedTextView tv_top;    // 置顶
    @BindView(R.id.tv_view)
    TextView tv_view;    // Tip
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.guard)
    ImageView guard;

    /**
     * Confirmation dialog for clearing history, built on the first request and reused afterwards.
     */
    private DialogView mConfirmDeleteView;

    /**
     * Static, so every instance shares it. initView appends the own id and then the friend id,
     * the add-member click resets it to this screen's two ids, and onDestroy clears it.
     */
    public static List<String> mDefGroupIdList = new ArrayList<>();

    /**
     * Peer user id from the intent; every request, helper call and screen launch here is keyed on
     * it.
     */
    private String friendId;
    /**
     * isNotTips and isTop mirror the server's state of the two switches. Requests send the
     * opposite of these, and they flip only after a successful reply.
     */
    private boolean isNotTips = false;//是否免打扰
    private boolean isTop = false;//是否置顶

    public static void start(Context context, String friend_user_id) {
        // Packs the friend id under INTENT_ID so initView can read it back.
        Intent intent = new Intent(context, SingleChatInfoActivity.class);
        intent.putExtra(INTENT_ID, friend_user_id);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both ids are appended before the emptiness check, so each creation adds two entries to
        // the shared list even when the friend id is missing.
        friendId = getIntent().getStringExtra(INTENT_ID);
        mDefGroupIdList.add(SPUtils.getInstance().getString("sp_user_id"));
        mDefGroupIdList.add(friendId);
        // Without a friend id no profile is requested, and the views stay as inflated.
        if (!TextUtils.isEmpty(friendId)) {
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        // Fetches the friend's details and fills the header, both switches and the guard badge
        // from the reply.
        HttpManager.getInstance().friendApplicationDetails(mDestroyProvider, friendId, new OnHttpCallBack<BaseData<FriendApplicationDetails>>() {
            @Override
            public void onSuccess(BaseData<FriendApplicationDetails> baseData, int requestCode) {
                // Request code 0 marks success; any other code shows the server's message instead.
                if (requestCode == 0) {
                    ll_view.setVisibility(View.VISIBLE);
                    // The shown name comes from the local contacts helper by id, not from the
                    // payload. The avatar does come from the payload, loaded at 48 by 48.
                    tvName.setText(ContactsHelper.getFriendsShowName(friendId));
                    GlideHelper.loadUrl(SingleChatInfoActivity.this, baseData.payload.getAvatar(), 48, 48, ivPhoto);
                    // Server flags use 1 for on, so any other value reads as off. For example,
                    // sticky_chat 1 sets isTop true and checks the pin box.
                    isNotTips = baseData.payload.getMessage_to_not_disturb() == 1;
                    isTop = baseData.payload.getSticky_chat() == 1;
                    tvNoTipsIcon.setChecked(isNotTips);
                    tv_top.setChecked(isTop);
                    // The guard badge shows for any positive is_dream_guard value and is hidden
                    // otherwise.
                    guard.setVisibility(baseData.payload.getIs_dream_guard() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    Toast.makeText(SingleChatInfoActivity.this, baseData.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError errorMsg) {
                // Only a failure whose message equals this exact server text blanks the title,
                // shows the tip view and hides the content. Other failures leave the screen as it
                // is.
                if (errorMsg.getMessage().equals("用户不存在")) {
                    titleView.setTitle("");
                    tv_view.setVisibility(View.VISIBLE);
                    ll_view.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_chat_info;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @OnClick({R.id.iv_photo, R.id.rl_chat_no_tips, R.id.ll_clear_chat_record, R.id.iv_add_group, R.id.tv_search_chat_record, R.id.tv_top, R.id.ll_complaints})
    public void OnClickView(View v) {
        // Ids listed in the @OnClick annotation arrive here; each case matches one of those seven
        // views.
        switch (v.getId()) {
            case R.id.iv_photo:
                UserDetailsActivity.startActivity(SingleChatInfoActivity.this, friendId);
                break;
            case R.id.iv_add_group:
                // Resets the shared list to exactly this screen's own id and friend id before
                // opening the picker, discarding anything other instances appended.
                mDefGroupIdList.clear();
                mDefGroupIdList.add(SPUtils.getInstance().getString("sp_user_id"));
                mDefGroupIdList.add(friendId);
                // The picker reports back through onActivityResult under EDIT_GROUP_LIST.
                ActivityUtils.startActivityForResult(this, GroupPersonActivity.class, EDIT_GROUP_LIST);
                break;
            case R.id.tv_search_chat_record:
                SearchLocalDataActivity.startActivity(this, friendId);
                break;
            case R.id.ll_complaints:
                WebBrowserActivity.launcherActivity(this,3,friendId);
                break;
            case R.id.rl_chat_no_tips:
                updateGroupNoTips();
                break;
            case R.id.ll_clear_chat_record:
                initConfirmDelete();
                break;
            case R.id.tv_top:
                setMsgTop();
                break;
        }
    }

    /**
     * 置顶
     */
    private void setMsgTop() {
        // Sends the opposite of the current pin state (isTop false sends 1) and leaves local state
        // alone until the reply arrives.
        HttpManager.getInstance().stickyChat(friendId, isTop ? 0 : 1, new OnHttpCallBack<BaseData<StickyChat>>() {
            @Override
            public void onSuccess(BaseData<StickyChat> baseData, int requestCode) {
                if (requestCode == 0) {
                    // The cached session is updated before isTop flips, which is why this still
                    // computes isTop ? 0 : 1. Moving this line below the flip would store the old
                    // state.
                    ChatListHelper.updateSessionState(friendId, SessionTypeEnum.C2C.getConversation_type(), isTop ? 0 : 1);
                    // The checkbox flips from its own state rather than being set from isTop, so
                    // the two agree only as long as they started equal.
                    tv_top.setChecked(!tv_top.isChecked());
                    isTop = !isTop;
                    // Fires the chat-list refresh once the local state has changed.
                    RefreshEventHelper.refreshChatList();
                } else {
                    Toast.makeText(SingleChatInfoActivity.this, baseData.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError errorMsg) {
                // A network failure changes nothing locally; only a generic failure toast appears.
                Toast.makeText(SingleChatInfoActivity.this, getString(R.string.text_common_setting_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 设置消息免打扰
     * 0 关闭， 1 开启
     */
    private void updateGroupNoTips() {
        // Same pattern as pinning: send the flipped value (0 off, 1 on) and change local state
        // only after success.
        HttpManager.getInstance().messageToNotDisturb(friendId, isNotTips ? 0 : 1, new OnHttpCallBack<BaseData<MessageToNotDisturb>>() {
            @Override
            public void onSuccess(BaseData<MessageToNotDisturb> baseData, int requestCode) {
                if (requestCode == 0) {
                    // Here the flag flips first, so the contacts cache gets the new value directly
                    // through isNotTips ? 1 : 0. This is the reverse order of setMsgTop.
                    isNotTips = !isNotTips;
                    ContactsHelper.setFriendDisturb(friendId, isNotTips ? 1 : 0);
                    tvNoTipsIcon.setChecked(!tvNoTipsIcon.isChecked());
                } else {
                    Toast.makeText(SingleChatInfoActivity.this, baseData.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError errorMsg) {
                Toast.makeText(SingleChatInfoActivity.this, getString(R.string.text_common_setting_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * description: 清空聊天记录
     */
    private void initConfirmDelete() {
        // The dialog and its button handlers are built once; later calls only show the existing
        // dialog.
        if (mConfirmDeleteView == null) {
            mConfirmDeleteView = DialogManager.getInstance().initView(this, R.layout.dialog_tips_confirm);
            mConfirmDeleteView.setCancelable(true);
            TextView mDialogText = mConfirmDeleteView.findViewById(R.id.tv_dialog_text);
            mDialogText.setText(getString(R.string.text_chat_clear_tips));
            mConfirmDeleteView.findViewById(R.id.tv_dialog_left).setOnClickListener(v -> {
                DialogManager.getInstance().hide(mConfirmDeleteView);
            });
            mConfirmDeleteView.findViewById(R.id.tv_dialog_right).setOnClickListener(v -> {
                // Confirm deletes the stored messages for this friend, clears the chat-list
                // entry's message, fires the clear refresh, shows a success toast and hides the
                // dialog.
                SessionHelper.deleteChatDetails(friendId);
                ChatListHelper.cleanChatItemMsg(friendId);
                RefreshEventHelper.refreshClearChat();
                ToastUtil.showToastIOS(SingleChatInfoActivity.this, getString(R.string.text_common_delete_success));
                DialogManager.getInstance().hide(mConfirmDeleteView);
            });
        }
        DialogManager.getInstance().show(mConfirmDeleteView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Group creation follows only a successful result with the picker's request code and
        // non-null data.
        if (resultCode == RESULT_OK) {
            if (requestCode == EDIT_GROUP_LIST && data != null) {
                String resultList = data.getStringExtra(EDIT_GROUP_LIST_EXT);
                if (!TextUtils.isEmpty(resultList)) {
                    // Parses the JSON array of friend beans; only each bean's friend_user_id is
                    // kept.
                    List<GetFriendsList.ListBean> links = GsonUtils.getInstance().getGson().fromJson(resultList, new TypeToken<List<GetFriendsList.ListBean>>() {
                    }.getType());
                    ArrayList<String> mGetSelectedList = new ArrayList<>();
                    for (GetFriendsList.ListBean bean : links) {
                        mGetSelectedList.add(bean.getFriend_user_id());
                    }
                    // The own id and friend id are appended after the picked ids, so picking A and
                    // B gives [A, B, self, friend].
                    mGetSelectedList.add(SPUtils.getInstance().getString("sp_user_id"));
                    mGetSelectedList.add(friendId);
                    createGroup(mGetSelectedList);
                }
            }
        }
    }

    /**
     * description: 创建群组
     */
    private void createGroup(ArrayList<String> mCreateList) {
        // Lists with fewer than two ids are rejected with a toast before any request is sent.
        if (mCreateList.size() < 2) {
            Toast.makeText(this, getString(R.string.text_group_people_small), Toast.LENGTH_SHORT).show();
            return;
        }
        // Creates a group of type GRP_PRIVATE from the id list, passing the other fields as empty
        // strings.
        HttpManager.getInstance().createGroup("", "", "GRP_PRIVATE", "", mCreateList, new OnHttpCallBack<BaseData<CreateGroup>>() {
            @Override
            public void onSuccess(BaseData<CreateGroup> mCreateGroupBaseData, int requestCode) {
                if (requestCode == 0) {
                    // A success reply with an empty group id shows nothing and opens no chat.
                    if (!TextUtils.isEmpty(mCreateGroupBaseData.payload.group_id)) {
                        Toast.makeText(SingleChatInfoActivity.this, getString(R.string.text_common_create_success), Toast.LENGTH_SHORT).show();
                        startGroupChat(mCreateGroupBaseData.payload.group_id);
                    }
                } else {
                    Toast.makeText(SingleChatInfoActivity.this, mCreateGroupBaseData.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError errorMsg) {
                Toast.makeText(SingleChatInfoActivity.this, getString(R.string.text_common_create_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * description: 加入群聊
     */
    private void startGroupChat(String group_id) {
        SessionHelper.startGroupSession(this, group_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static list so a closed screen's ids do not carry into the next
        // instance.
        if (mDefGroupIdList != null) {
            mDefGroupIdList.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Any event of type TYPE_DELETE_FRIEND finishes this screen; no other part of the event is
        // checked.
        if (event.getType() == AppConstant.TYPE_DELETE_FRIEND) {
            finish();
        }
    }
}
