/*
 * Screen for managing a chat group: it toggles whether members may join freely and starts the
 * transfer of group ownership. startActivity packs the group id, current join option, member list
 * and a super-group flag into the intent, and initView reads them back to set the auto-join
 * checkbox. For a super group, initView hides the transfer row and, with 40 or more members,
 * forces auto-join off. A click on the auto-join row asks the server to flip the option, and local
 * state changes only after a zero result code. A result with request code EDIT_GROUP_LIST carries
 * a JSON list whose first entry becomes the new owner.
 */
package com.solrenix.android.module_chat.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.GroupDetail;
import com.quaterio.lib_network.bean.chat.group.GroupTurnOwner;
import com.quaterio.lib_network.bean.chat.group.UpdateGroupProfile;
import com.quaterio.lib_network.bean.friend.GetFriendsList;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.solrenix.android.entity.AppConstant;

/**
 * 群管理
 *
 */
public class GroupManagerActivity extends BaseActivity {
    /**
     * Request code checked in onActivityResult. Results with any other code are ignored.
     */
    public static final int EDIT_GROUP_LIST = 0x12c;
    /**
     * Extra key under which a returned result carries the chosen people as a JSON array of
     * GetFriendsList.ListBean.
     */
    public static  String EDIT_GROUP_LIST_EXT = "EDIT_GROUP_LIST_EXT";

    /**
     * Intent extra keys. startActivity writes them and initView reads them, so both sides must use
     * these same constants.
     */
    private static final String INTENT_GROUP_ID = "intentGroupId";
    private static final String INTENT_GROUP_LIST = "intentGroupList";
    private static final String INTENT_GROUP_FUN = "intentGroupFun";

    private static final String INTENT_GROUP_SUPER = "intentSuperGroup";


    @BindView(R.id.iv_auto_join_icon)
    CheckedTextView ivAutoJoinIcon;

    @BindView(R.id.rl_auto_join)
    RelativeLayout rlAutoJoin;
    @BindView(R.id.ll_group_transfer)
    LinearLayout llGroupTransfer;

    private String groupId;
    private ArrayList<GroupDetail.MemberBean> listPeople;

    /**
     * Tracks the checkbox. initView overwrites it from the intent, and updateGroupJoinFun uses it
     * to choose which option to send.
     */
    private boolean isAutoJoin = true;//是否自动加入


    /**
     * joinAsMember is the group's current join_option string. members is stored as Serializable,
     * and initView casts it back to ArrayList, so callers should pass an ArrayList.
     */
    public static void startActivity(Context context, String groupId, String joinAsMember,List<GroupDetail.MemberBean> members,boolean isSuper) {
        Intent intent = new Intent(context, GroupManagerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(INTENT_GROUP_ID, groupId);
        bundle.putString(INTENT_GROUP_FUN, joinAsMember);
        bundle.putSerializable(INTENT_GROUP_LIST, (Serializable) members);
        bundle.putBoolean(INTENT_GROUP_SUPER, isSuper);


        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_manager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        groupId = intent.getStringExtra(INTENT_GROUP_ID);
        String joinOption = intent.getStringExtra(INTENT_GROUP_FUN);
        boolean isSuperGroup = intent.getBooleanExtra(INTENT_GROUP_SUPER,false);
        listPeople = (ArrayList<GroupDetail.MemberBean>) getIntent().getSerializableExtra(INTENT_GROUP_LIST);


        // 设置自动加入按钮状态
        isAutoJoin = joinOption.equals("JOIN_OPTIONS_FREE_ACCESS");
        // Only the exact string JOIN_OPTIONS_FREE_ACCESS counts as auto-join. Any other value,
        // including JOIN_OPTIONS_NEED_PERMISSION, leaves the box unchecked.
        ivAutoJoinIcon.setChecked(isAutoJoin);

        L.i("isSuperGroup:"+isSuperGroup+"listPeople:"+listPeople.size());
        // For a super group with 40 or more members, auto-join is forced off, the icon is disabled
        // and both the icon and the row lose their click listeners. With 39 members the option
        // stays as read from the intent. In both cases the transfer row is hidden for a super
        // group.
        if (isSuperGroup) {
            if (listPeople.size()>=40){
                isAutoJoin = false;
                ivAutoJoinIcon.setChecked(false);
                ivAutoJoinIcon.setEnabled(false);
                ivAutoJoinIcon.setClickable(false);
                ivAutoJoinIcon.setOnClickListener(null);
                rlAutoJoin.setOnClickListener(null);
            }
            llGroupTransfer.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.rl_auto_join, R.id.ll_group_transfer})
    public void onViewClicked(View view) {
        // Only the two ids in the @OnClick list are routed here.
        switch (view.getId()) {
            case R.id.rl_auto_join://群组加入类型
                updateGroupJoinFun();
                break;
            case R.id.ll_group_transfer:
                GroupPersonActivity.startActivity(GroupManagerActivity.this,listPeople,1);

                break;
        }
    }
    /**
     * 群聊资料 - 设置群组加入类型 "join_option": "JOIN_OPTIONS_FREE_ACCESS":自由进出; "JOIN_OPTIONS_NEED_PERMISSION":需要经过我的同意
     */
    private void updateGroupJoinFun() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("group_id", groupId);
        // Sends the opposite of the current state. With isAutoJoin true it requests
        // NEED_PERMISSION, and with false it requests FREE_ACCESS.
        params.put("join_option", !isAutoJoin ? "JOIN_OPTIONS_FREE_ACCESS" : "JOIN_OPTIONS_NEED_PERMISSION"); //自由进出:JOIN_OPTIONS_FREE_ACCESS; JOIN_OPTIONS_NEED_PERMISSION":需要经过我的同意;
        HttpManager.getInstance().updateGroupProfile(params, new OnHttpCallBack<BaseData<UpdateGroupProfile>>() {
            @Override
            public void onSuccess(BaseData<UpdateGroupProfile> data, int code) {
                // Local state changes only on code 0. Continuing the example above, isAutoJoin
                // flips from true to false, the checkbox toggles to match, and NEED_PERMISSION is
                // posted so listeners can refresh. Any other code shows the server message and
                // leaves the state as it was.
                if (code == 0) {
                    isAutoJoin = !isAutoJoin;
                    ivAutoJoinIcon.setChecked(!ivAutoJoinIcon.isChecked());
                    //推送变化过去
                    EventManager.post(AppConstant.TYPE_REFRESH_GROUP_JOIN_FUN, isAutoJoin?"JOIN_OPTIONS_FREE_ACCESS":"JOIN_OPTIONS_NEED_PERMISSION");
                } else {
                    Toast.makeText(GroupManagerActivity.this, data.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError error) {
                // A network failure only shows a toast, so the checkbox and isAutoJoin keep their
                // old values.
                Toast.makeText(GroupManagerActivity.this, getString(R.string.text_common_setting_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. The result must also carry data and match EDIT_GROUP_LIST
        // before it is handled.
        if (-1 == resultCode && null != data && EDIT_GROUP_LIST == requestCode) {
            String list = data.getStringExtra(EDIT_GROUP_LIST_EXT);
            if (!TextUtils.isEmpty(list)) {
                // The TypeToken keeps the generic element type for Gson. Only the first entry's
                // friend user id is used as the new owner, and an empty list does nothing.
                Type listType = new TypeToken<List<GetFriendsList.ListBean>>() {}.getType();
                List<GetFriendsList.ListBean> list2 = GsonUtils.getInstance().getGson().fromJson(list,listType);
                if (list2 != null && list2.size()>0){
                    String userId =  list2.get(0).getFriend_user_id();
                    groupTurnOwner(userId);
                }
            }
        }
    }

    /**
     * 群聊 - 群转让
     */
    private void groupTurnOwner(String userId) {
        // On code 0 the screen shows a confirmation and posts TYPE_REFRESH_GROUP_INFO_EVENT with
        // no payload. This screen's own fields are not updated.
        HttpManager.getInstance().groupTurnOwner(groupId, userId, new OnHttpCallBack<BaseData<GroupTurnOwner>>() {
            @Override
            public void onSuccess(BaseData<GroupTurnOwner> data, int code) {
                if (code == 0) {
                    Toast.makeText(GroupManagerActivity.this, getString(R.string.text_common_transfer_success), Toast.LENGTH_SHORT).show();
                    //通知群主已转让
                    EventManager.post(AppConstant.TYPE_REFRESH_GROUP_INFO_EVENT);
                } else {
                    Toast.makeText(GroupManagerActivity.this, data.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError error) {
                Toast.makeText(GroupManagerActivity.this, getString(R.string.text_common_transfer_fail), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
