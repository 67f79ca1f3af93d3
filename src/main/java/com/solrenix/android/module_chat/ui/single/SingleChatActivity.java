/*
 * Hosts a one-to-one chat in which a message fragment fills the page and a title bar shows the
 * friend's name. Launches go through start, which puts the friend id, nickname and an optional
 * message into the intent. Both first creation (initView) and reuse (onNewIntent) store that
 * intent, trim the back stack, rebuild the fragment from its extras and reset the title. Event bus
 * messages close the page when this friend is deleted and refresh the title when the friend list
 * changes.
 */
package com.solrenix.android.module_chat.ui.single;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.quaterio.lib_db.data.ContactsData;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.fragment.MessageFragment;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_chat.ui.helper.NotificationHelper;
import com.solrenix.android.utils.UserNameUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.solrenix.android.entity.AppConstant;

public class SingleChatActivity extends BaseActivity{

    private Intent intent;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.titleView)
    TitleView titleView;


    /**
     * Static and public, so it holds the id of the most recently parsed chat and can be read
     * without an instance.
     */
    public static String friendId;
    private String nickName;
    //聊天页面
    private MessageFragment fragment;

    public static void start(Context context, String friendsId,String nickName ,ChatDetailsData chatDetailsData) {
        Intent intent = new Intent();
        intent.putExtra("CHAT_SESSION_ID", friendsId);
        intent.putExtra("CHAT_SESSION_NICKNAME",nickName);
        if(chatDetailsData != null){
            intent.putExtra("CHAT_SESSION_ONE_MSG",chatDetailsData);
        }

        intent.setClass(context, SingleChatActivity.class);
        // With both flags, an existing instance is reused and receives the intent in onNewIntent
        // instead of a second chat page being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_chat;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored before parseIntent because setFragment reads its extras from this field.
        this.intent = intent;
        parseIntent(intent);
        initTitle();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = getIntent();
        parseIntent(getIntent());
        initTitle();
    }

    private void parseIntent(Intent intent) {
        List<Activity> activityList = ActivityUtils.getActivityList();
        // Starts one below the top of the list, which leaves the newest activity alone. It
        // finishes every other activity that is neither the main page nor a chat page.
        for (int i = activityList.size()-2; i >= 0; i--) {
            if(!(activityList.get(i) instanceof MainActivity)
                    &&  !(activityList.get(i) instanceof SingleChatActivity)){
                ActivityUtils.finishActivity(activityList.get(i),true);
            }
        }
        NotificationHelper.getInstance().clearMsg(this);
        friendId = intent.getStringExtra("CHAT_SESSION_ID");
        nickName = intent.getStringExtra("CHAT_SESSION_NICKNAME");
        if (TextUtils.isEmpty(friendId)) {
            // finish() does not leave this method, so return before setFragment runs with the empty id.
            finish();
            return;
        }
        setFragment();
    }


    /**
     * 初始化标题栏
     */
    private void initTitle() {
        //判断显示右上角按钮
        if(StringUtils.isEmpty(nickName)){
            titleView.setTitle(ContactsHelper.getFriendsShowName(friendId));
        }else {
            titleView.setTitle(UserNameUtil.titleSub(nickName));
        }
        // The more button and its info page are set up only for ids other than the string 10000.
        if(!"10000".equals(friendId)){
            titleView.setRightDrawable(R.drawable.img_circle_item_more);
            titleView.setOnViewClickListener(() -> SingleChatInfoActivity.start(SingleChatActivity.this, friendId));
        }
    }


    protected void setFragment() {

        // Takes the launch extras, which already hold the id, nickname and optional message. It
        // adds the session type and this friend's unread count before handing them to a new
        // fragment.
        Bundle modelsList = intent.getExtras();
        modelsList.putSerializable("CHAT_SESSION_TYPE", SessionTypeEnum.C2C);
        modelsList.putInt("CHAT_SESSION_UNREAD_NUM", ChatListHelper.getUnReadNum(friendId));
        fragment = new MessageFragment();
        fragment.setArguments(modelsList);
        fragment.setBottomLayout(content);
        fragment.setRootView(llRootView);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_msg_panle, fragment);
        // Allowing state loss lets the replace go through even when it runs after the activity has
        // saved its state, such as when a relaunch arrives while the page is in the background.
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            //结束单聊的页面
            case AppConstant.TYPE_DELETE_FRIEND:
                // The event carries a ContactsData, and only the deletion of the friend shown here
                // closes the page.
                if(((ContactsData) event.getObject()).getFriendId().equals(friendId))
                finish();
                break;
            //备注变更后刷新标题
            case AppConstant.GETFRIENDSLIST:
                updataC2CTitle();
                break;
        }
    }

    public void updataC2CTitle() {
        // Rebuilds the title from the stored contact's user name and nickname.
        ContactsData mContactsData = ContactsHelper.getOneContacts(friendId);
        String userName = UserNameUtil.userName(mContactsData.getUserName(), mContactsData.getUserNickName());
        titleView.setTitle( userName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once setFragment has created the fragment.
        if(fragment != null){
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
