/*
 * Shows and edits the details of one chat group whose id arrives in the launching intent. initView
 * asks the server for the group detail, and parsingGroupData copies it into fields and views. It
 * also builds a member grid of at most 15 members followed by add and remove tiles. Taps either
 * open other screens for a result or send a change through updateGroupProfile, and
 * onActivityResult turns returned names, descriptions, member picks and places into further server
 * calls. Successful changes post refresh events through EventManager, the activity reloads on
 * incoming group events, and the static mPeopleAllList is shared with the member screens and
 * cleared on destroy.
 */
package com.solrenix.android.module_chat.ui.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.manager.map.LocationManager;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.AddGroupMember;
import com.quaterio.lib_network.bean.chat.group.GroupDetail;
import com.quaterio.lib_network.bean.chat.group.QuitGroup;
import com.quaterio.lib_network.bean.chat.group.ReduceGroupMember;
import com.quaterio.lib_network.bean.chat.group.UpdateGroupProfile;
import com.quaterio.lib_network.bean.find.nearby.CanChangeGroupLocation;
import com.quaterio.lib_network.bean.friend.GetFriendsList;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.base.BaseApp;
import com.solrenix.android.edit.EditGroupDescActivity;
import com.solrenix.android.edit.EditGroupNameActivity;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.SearchLocalDataActivity;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;
import com.solrenix.android.module_find.common.MapActivity;
import com.solrenix.android.module_mine.ui.QrCodeActivity;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.oss.OSSTypeModel;
import com.solrenix.android.ui.WebBrowserActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.solrenix.android.entity.AppConstant;

/**
 * 功能:群详情页面
 */
public class GroupChatInfoActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult; onActivityResult switches on these to decide which
     * update call to make with the returned data.
     */
    public static final int EDIT_GROUP_NAME = 100;
    public static final int EDIT_GROUP_INFO = 200;
    public static final int EDIT_GROUP_LIST = 300;
    /**
     * Extra keys shared with the edit screens: the same key carries the current text out and the
     * edited text back, so both sides must agree on it.
     */
    public static String EDIT_GROUP_NAME_EXT = "EDIT_GROUP_NAME_EXT";
    public static String EDIT_GROUP_INFO_EXT = "EDIT_GROUP_INFO_EXT";
    public static String EDIT_GROUP_LIST_EXT = "EDIT_GROUP_LIST_EXT";
    //单个sp群id
    private static final String SP_GROUP_ID = "groupId";

    /**
     * Stores the group id under SP_GROUP_ID, which initView reads back; an empty or missing id
     * makes the screen show an error toast and load nothing.
     */
    public static void start(Activity context, String groupId) {
        Intent intent = new Intent(context, GroupChatInfoActivity.class);
        intent.putExtra(SP_GROUP_ID, groupId);
        context.startActivity(intent);
    }

    /**
     * Full member list from the latest detail load, held statically so it can be handed to
     * GroupPersonActivity and GroupManagerActivity. It is replaced on every parsingGroupData, its
     * size drives the 500-member limit on the add tile, and onDestroy empties it.
     */
    public static List<GroupDetail.MemberBean> mPeopleAllList = new ArrayList<>();

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.rv_people_view)
    RecyclerView rvPeopleView;
    @BindView(R.id.iv_group_head)
    ImageView ivGroupHead;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_group_nickname)
    TextView tvGroupNickname;
    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;

    /**
     * The checked state of these two toggles mirrors isNotTips and isTopChat; the update calls
     * flip both the field and the toggle together on success.
     */
    @BindView(R.id.tv_no_tips_icon)
    CheckedTextView ivNoTipsIcon;
    @BindView(R.id.tv_top_chat_icon)
    CheckedTextView ivTopChatIcon;
    @BindView(R.id.ll_group_head)
    LinearLayout llGroupHead;
    @BindView(R.id.ll_group_name)
    LinearLayout llGroupName;
    @BindView(R.id.ll_group_desc)
    LinearLayout llGroupDesc;
    @BindView(R.id.ll_group_my_nickname)
    LinearLayout llGroupMyNickname;
    @BindView(R.id.ll_group_qr_code)
    LinearLayout llGroupQrCode;
    @BindView(R.id.tv_search_chat_record)
    TextView tvSearchChatRecord;
    @BindView(R.id.tv_clear_chat_record)
    TextView tvClearChatRecord;
    @BindView(R.id.tv_group_all_people)
    TextView tvGroupAllPeople;
    @BindView(R.id.ll_group_complaints)
    LinearLayout llGroupComplaints;
    @BindView(R.id.ll_group_manager)
    LinearLayout llGroupManager;
    @BindView(R.id.tv_group_exit)
    TextView tvGroupExit;
    @BindView(R.id.rl_group_no_tips)
    RelativeLayout rlGroupNoTips;
    @BindView(R.id.rl_group_top_chat)
    RelativeLayout rlGroupTopChat;
    @BindView(R.id.ll_search_chat_record)
    LinearLayout llSearchChatRecord;
    /**
     * Location row, its text, the arrow icon and the nearby-users row are only made visible for
     * neighbour groups, with extra limits for non-owners.
     */
    @BindView(R.id.ll_group_location)
    LinearLayout ll_group_location;
    @BindView(R.id.tv_location_name)
    TextView tv_location_name;
    @BindView(R.id.tv_set_loction)
    TextView tv_set_loction;
    @BindView(R.id.iv_address_icon)
    ImageView iv_address_icon;
    @BindView(R.id.ll_group_nearby)
    LinearLayout ll_group_nearby;
    @BindView(R.id.iv_type)
    ImageView iv_type;

    /**
     * Values stored in MemberBean.layout_type: real members are drawn as TYPE_PEOPLE, while the
     * synthetic tiles appended after them use TYPE_ADD and TYPE_SUB.
     */
    private static final int TYPE_PEOPLE = 0, TYPE_ADD = 1, TYPE_SUB = 2;
    /**
     * Rows actually shown in the grid: up to 15 members, then the add tile, then the remove tile
     * for the owner only.
     */
    private List<GroupDetail.MemberBean> mPeopleList = new ArrayList<>();

    private CommonAdapter<GroupDetail.MemberBean> mPeopleAdapter;
    /**
     * Dialogs are built lazily on first use and then reused, so their listeners are wired once,
     * apart from the confirm button, which is rewired per call.
     */
    private DialogView mEditGroupHeadView, mEditGroupNickNameView, mConfirmDeleteView;
    private LoadingDialog mLoadingDialog;

    /**
     * Cached from the last detail load; groupHead and groupName are passed to the QR screen and
     * updated after a successful avatar or name change.
     */
    private String groupId, groupHead, groupName;
    /**
     * True when the current user owns the group; gates editing the head, name and description and
     * shows the remove tile and manager row.
     */
    private boolean isGroupMain = false;
    /**
     * Records whether the member picker was opened to add (true) or remove (false) people;
     * onActivityResult reads it to pick addGroupPeople or killGroupPeople.
     */
    private boolean addOrKill = false;
    //改备注
    private ClearEditText cetNickName = null;

    //是否消息免打扰
    private boolean isNotTips = false;
    //是否置顶
    private boolean isTopChat = false;
    //群验证方式
    private String joinGroupFun = "";
    //群总人数
    private int groupNumber;
    //是否超级群
    private boolean isSuperGroup = false;

    /**
     * Views inside the shared confirm dialog; the message text and the right button's action are
     * reset each time initConfirmDelete runs.
     */
    private TextView tvRight, tvDialogText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat_info;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With no group id the method stops after the toast, so the adapter is never attached and
        // no detail is requested.
        groupId = getIntent().getStringExtra(SP_GROUP_ID);
        if (TextUtils.isEmpty(groupId)) {
            Toast.makeText(this, getString(R.string.text_user_info_error), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the avatar upload path shows and hides this dialog.
        mLoadingDialog = new LoadingDialog(this);
        initPeopleView();
        loadGroupDetail();
    }

    private void initPeopleView() {
        // Five columns: 15 members plus two tiles is at most 17 cells, which fills four rows.
        // Nested scrolling is off so the grid moves with the outer scrolling layout.
        rvPeopleView.setLayoutManager(new GridLayoutManager(this, 5));
        rvPeopleView.setHasFixedSize(true);
        rvPeopleView.setNestedScrollingEnabled(false);
        mPeopleAdapter = new CommonAdapter<>(mPeopleList, new CommonAdapter.OnMoreBindDataListener<GroupDetail.MemberBean>() {
            @Override
            public int getItemType(int position) {
                // The item type is read from each bean's layout_type, so the synthetic tiles get
                // their own type without a separate list.
                return mPeopleList.get(position).layout_type;
            }

            @Override
            public void onBindViewHolder(GroupDetail.MemberBean groupUrlBean, CommonViewHolder holder, int position, int type) {
                // Binding branches on the bean's layout_type, which is the same field getItemType
                // returned, so the type and layout always agree.
                switch (groupUrlBean.layout_type) {
                    case TYPE_PEOPLE:
                        //头像
                        GlideHelper.loadUrl(GroupChatInfoActivity.this, groupUrlBean.avatar, 48, 48, (ImageView) holder.getView(R.id.iv_photo));
                        // The shown name is chosen by ContactsHelper from the user id, the group
                        // nick and the nickname.
                        holder.setText(R.id.tv_name, ContactsHelper.getGroupShowName(groupUrlBean.user_id, groupUrlBean.nick, groupUrlBean.nickname));
                        holder.itemView.setOnClickListener(view -> UserDetailsActivity.startActivity(GroupChatInfoActivity.this, 4, groupUrlBean.user_id));
                        //护盾css类型标记
                        holder.getView(R.id.guard).setVisibility(groupUrlBean.is_dream_guard > 0 ? View.VISIBLE : View.GONE);
                        // In neighbour groups the owner's tile also gets the type badge; role is
                        // compared with equals on the member, so real member entries need a
                        // non-null role here.
                        if (isSuperGroup && groupUrlBean.role.equals("GRP_MBR_ROLE_OWNER")) {
                            holder.getView(R.id.iv_type).setVisibility(View.VISIBLE);
                        } else {
                            holder.getView(R.id.iv_type).setVisibility(View.GONE);
                        }
                        break;
                    case TYPE_ADD:
                        holder.setImageResource(R.id.iv_photo, R.drawable.img_group_info_add);
                        holder.itemView.setOnClickListener(view -> {
                            // Adding is allowed only while the full list holds fewer than 500
                            // members; at exactly 500 the limit toast shows instead. The picker's
                            // selection returns under EDIT_GROUP_LIST.
                            if (mPeopleAllList.size() < 500) {
                                addOrKill = true;
                                ActivityUtils.startActivityForResult(GroupChatInfoActivity.this, GroupPersonActivity.class, EDIT_GROUP_LIST);
                            }else {
                                ToastUtil.showToast(GroupChatInfoActivity.this, "群成员已达上限");
                            }
                        });
                        break;
                    case TYPE_SUB:
                        holder.setImageResource(R.id.iv_photo, R.drawable.img_group_info_sub);
                        holder.itemView.setOnClickListener(view -> {
                            // Setting addOrKill to false makes a later EDIT_GROUP_LIST result go
                            // to killGroupPeople instead of addGroupPeople; the full member list
                            // is handed to the picker.
                            addOrKill = false;
                            GroupPersonActivity.startActivity(GroupChatInfoActivity.this, mPeopleAllList, 2);
                        });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public int getLayoutId(int position) {
                // The argument is compared with the TYPE_ constants: 0 picks the member layout, 1
                // and 2 share the image tile layout, and any other value is returned unchanged.
                if (position == TYPE_PEOPLE) {
                    return R.layout.layout_group_people_item;
                } else if (position == TYPE_ADD) {
                    return R.layout.layout_group_img_item;
                } else if (position == TYPE_SUB) {
                    return R.layout.layout_group_img_item;
                }
                return position;
            }
        });
        rvPeopleView.setAdapter(mPeopleAdapter);
    }

    private void loadGroupDetail() {
        // A requestID of 0 means success here; other ids show the server message, and network
        // failures are dropped without feedback. Runs at start, after member changes and on the
        // group-info event.
        HttpManager.getInstance().groupDetail(groupId, new OnHttpCallBack<BaseData<GroupDetail>>() {
            @Override
            public void onSuccess(BaseData<GroupDetail> apiModel, int requestID) {
                if (requestID == 0) {
                    if (apiModel.payload != null) {
                        parsingGroupData(apiModel.payload);
                    }
                } else {
                    ToastUtils.showShort(apiModel.message);
                }
            }

            @Override
            public void onFail(HttpError httpError) {
            }
        });
    }

    /**
     * Overwrites every cached field and view from the detail, so reloading after any change
     * rebuilds the screen fully.
     */
    private void parsingGroupData(GroupDetail groupDetail) {
        groupName = groupDetail.name;
        groupHead = groupDetail.avatar;
        isNotTips = groupDetail.not_disturb == 1;
        isTopChat = groupDetail.is_top == 1;
        joinGroupFun = groupDetail.join_option;
        groupNumber = groupDetail.member_num;
        // type and owner_id are compared with equals on the detail object, so both must be present
        // in the payload.
        isSuperGroup = groupDetail.type.equals("GRP_NEIGHBOUR");
        titleView.setTitle(getString(R.string.text_group_title, groupDetail.member_num));
        GlideHelper.loadUrl(BaseApp.getInstance(), groupHead, 38, 38, ivGroupHead);
        tvGroupName.setText(groupName);
        tvGroupNickname.setText(groupDetail.nick);
        tvGroupDesc.setText(groupDetail.introduction);
        ivNoTipsIcon.setChecked(isNotTips);
        ivTopChatIcon.setChecked(isTopChat);
        tv_location_name.setText(groupDetail.address);

        // Ownership compares the group's owner_id with the user id kept in SPUtils under
        // "sp_user_id".
        isGroupMain = groupDetail.owner_id.equals(SPUtils.getInstance().getString("sp_user_id"));
        // Both lists are emptied before refilling so repeated loads do not duplicate members or
        // tiles.
        if (mPeopleList.size() > 0) mPeopleList.clear();
        if (mPeopleAllList.size() > 0) mPeopleAllList.clear();
        mPeopleAllList.addAll(groupDetail.member);
        // Example: with 40 members, mPeopleAllList gets all 40 and mPeopleList gets the first 15;
        // the add tile makes 16, and for the owner the remove tile makes 17.
        if (groupDetail.member.size() > 15) {
            mPeopleList.addAll(groupDetail.member.subList(0, 15));
        } else {
            mPeopleList.addAll(groupDetail.member);
        }
        // The add tile is appended for every user and before the remove tile, keeping the order
        // members, add, remove.
        addAddIcon();
        if (isGroupMain) {
            addSubIcon();
            llGroupManager.setVisibility(View.VISIBLE);
            if (isSuperGroup) {
                ll_group_nearby.setVisibility(View.VISIBLE);
            }
        } else {
            llGroupManager.setVisibility(View.GONE);
            ll_group_nearby.setVisibility(View.GONE);
            // Non-owners of a neighbour group see the location without its arrow, and the row no
            // longer reacts to taps, so they cannot reach canChangeGroupLocation.
            if (isSuperGroup) {
                iv_address_icon.setVisibility(View.GONE);
                ll_group_location.setClickable(false);
            }

        }
        // Nothing here hides these views again; they are only switched on for neighbour groups.
        if (isSuperGroup) {
            ll_group_location.setVisibility(View.VISIBLE);
            iv_type.setVisibility(View.VISIBLE);
        }
        // One full refresh after the lists have been rebuilt.
        mPeopleAdapter.notifyDataSetChanged();
    }

    private void addAddIcon() {
        GroupDetail.MemberBean groupUrlBean = new GroupDetail.MemberBean();
        groupUrlBean.layout_type = TYPE_ADD;
        mPeopleList.add(groupUrlBean);
    }

    private void addSubIcon() {
        GroupDetail.MemberBean groupUrlBean = new GroupDetail.MemberBean();
        groupUrlBean.layout_type = TYPE_SUB;
        mPeopleList.add(groupUrlBean);
    }

    @OnClick({R.id.tv_group_all_people, R.id.ll_group_head, R.id.ll_group_name, R.id.ll_group_desc,
            R.id.ll_group_my_nickname, R.id.ll_group_qr_code, R.id.tv_clear_chat_record,
            R.id.tv_search_chat_record, R.id.ll_group_complaints, R.id.ll_group_manager,
            R.id.tv_group_exit, R.id.rl_group_top_chat, R.id.rl_group_no_tips,
            R.id.ll_search_chat_record, R.id.ll_group_location, R.id.ll_group_nearby})
    public void onViewClicked(View view) {
        // The head, name and description branches do nothing for non-owners; every other tap is
        // open to all members.
        switch (view.getId()) {
            case R.id.ll_group_head:
                if (isGroupMain) {
                    initEditGroupHeadView();
                }
                break;
            case R.id.ll_group_name:
                if (isGroupMain) {
                    Bundle bundle = new Bundle();
                    bundle.putString(EDIT_GROUP_NAME_EXT, tvGroupName.getText().toString());
                    //进入编辑页面
                    ActivityUtils.startActivityForResult(bundle, this, EditGroupNameActivity.class, EDIT_GROUP_NAME);
                }
                break;
            case R.id.ll_group_desc:
                if (isGroupMain) {
                    Bundle bundle = new Bundle();
                    bundle.putString(EDIT_GROUP_INFO_EXT, tvGroupDesc.getText().toString());
                    ActivityUtils.startActivityForResult(bundle, this, EditGroupDescActivity.class, EDIT_GROUP_INFO);
                }
                break;
            case R.id.ll_group_my_nickname:
                initEditGroupNickNameView();
                break;
            case R.id.ll_group_qr_code:
                // The fourth argument is true for every join option other than
                // "JOIN_OPTIONS_FREE_ACCESS"; joinGroupFun also changes through the join-option
                // event.
                QrCodeActivity.startActivity(this, groupId, groupName, groupHead, !joinGroupFun.equals("JOIN_OPTIONS_FREE_ACCESS"), groupNumber,isSuperGroup);
                break;
            case R.id.tv_search_chat_record:
            case R.id.ll_search_chat_record:
                //查找聊天记录
                SearchLocalDataActivity.startActivity(this, groupId);
                break;
            case R.id.tv_clear_chat_record:
                //清空聊天记录
                initConfirmDelete(0);
                break;
            case R.id.tv_group_all_people:
                //查看群成员
                GroupAllPeopleActivity.startActivity(this, groupId);
                break;
            case R.id.ll_group_complaints:
                //群举报
                WebBrowserActivity.launcherActivity(this, 5, groupId);
                break;
            case R.id.ll_group_manager:
                //群管理
                GroupManagerActivity.startActivity(this, groupId, joinGroupFun, mPeopleAllList,isSuperGroup);
                break;
            case R.id.tv_group_exit:
                //退出
                initConfirmDelete(1);
                break;
            case R.id.rl_group_top_chat:
                //置顶
                updateGroupTopChat();
                break;
            case R.id.rl_group_no_tips:
                //免打扰
                updateGroupNoTips();
                break;
            case R.id.ll_group_location:
                canChangeGroupLocation();
                break;
            case R.id.ll_group_nearby:
                //群附近用户
                GroupNearbyUserActivity.startActivity(this, groupId);
                break;

        }
    }

    private void initEditGroupHeadView() {
        if (null == mEditGroupHeadView) {
            // Reuses the bottom QR-save dialog layout and relabels its two buttons as camera and
            // album; each hides the dialog before starting photo selection.
            mEditGroupHeadView = DialogManager.getInstance().initView(this, R.layout.dialog_save_qrcode, Gravity.BOTTOM);
            mEditGroupHeadView.setCancelable(true);
            TextView tvCamera = mEditGroupHeadView.findViewById(R.id.tv_save_qr_code);
            tvCamera.setText(getString(R.string.text_group_camera));
            tvCamera.setOnClickListener(view -> {
                DialogManager.getInstance().hide(mEditGroupHeadView);
                byCamera();
            });
            TextView tvAlbum = mEditGroupHeadView.findViewById(R.id.tv_share_qr_code);
            tvAlbum.setText(getString(R.string.text_group_album));
            tvAlbum.setOnClickListener(view -> {
                DialogManager.getInstance().hide(mEditGroupHeadView);
                byAlbum();
            });
            mEditGroupHeadView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(view -> {
                DialogManager.getInstance().hide(mEditGroupHeadView);
            });
        }
        DialogManager.getInstance().show(mEditGroupHeadView);
    }

    private void initEditGroupNickNameView() {
        if (null == mEditGroupNickNameView) {
            // The nickname field is captured once here and reused on every later open.
            mEditGroupNickNameView = DialogManager.getInstance().initView(this, R.layout.dialog_edit_group_nickname);
            mEditGroupNickNameView.setCancelable(true);
            cetNickName = mEditGroupNickNameView.findViewById(R.id.cet_nickname);
            mEditGroupNickNameView.findViewById(R.id.tv_dialog_left).setOnClickListener(view -> {
                DialogManager.getInstance().hide(mEditGroupNickNameView);
            });
            mEditGroupNickNameView.findViewById(R.id.tv_dialog_right).setOnClickListener(view -> {
                DialogManager.getInstance().hide(mEditGroupNickNameView);
                // Sends the trimmed text; an empty nickname is sent as is, since nothing here
                // checks it.
                updateGroupNickName(cetNickName.getText().toString().trim());
            });
        }
        // Refilled from the displayed nickname on each open, so text left from a cancelled edit is
        // discarded.
        cetNickName.setText(tvGroupNickname.getText().toString());
        DialogManager.getInstance().show(mEditGroupNickNameView);
    }

    private void byCamera() {
        ImageSwitcherHelper.getInstance().byCamera(this, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean resultOriginal) {
                // Only the first photo's path is used; an empty result or empty path leaves the
                // avatar unchanged.
                if (!photos.isEmpty()) {
                    String mAvatar = photos.get(0).path;
                    if (!TextUtils.isEmpty(mAvatar)) {
                        updateGroupHead(mAvatar);
                    }

                }
            }

        });
    }

    private void byAlbum() {
        ImageSwitcherHelper.getInstance().byAlbumSingleSelect(this, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean resultOriginal) {
                // Same rule as the camera path: the first non-empty path starts updateGroupHead.
                if (!photos.isEmpty()) {
                    String mAvatar = photos.get(0).path;
                    if (!TextUtils.isEmpty(mAvatar)) {
                        updateGroupHead(mAvatar);
                    }
                }
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so cancelling an edit or picker changes
        // nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //修改群名称
            case EDIT_GROUP_NAME:
                if (null != data) {
                    updateGroupName(data.getStringExtra(EDIT_GROUP_NAME_EXT));
                }
                break;
            //修改群介绍
            case EDIT_GROUP_INFO:
                if (null != data) {
                    updateGroupDesc(data.getStringExtra(EDIT_GROUP_INFO_EXT));
                }
                break;
            //选择人发送的
            case EDIT_GROUP_LIST:
                // The picker returns its selection as a JSON string; a missing or empty extra ends
                // handling.
                if (null == data || TextUtils.isEmpty(data.getStringExtra(EDIT_GROUP_LIST_EXT))) {
                    return;
                }
                // A TypeToken keeps the generic List element type so Gson builds ListBean objects
                // rather than untyped maps.
                Type userList = new TypeToken<List<GetFriendsList.ListBean>>() {
                }.getType();
                List<GetFriendsList.ListBean> groupList = GsonUtils.getInstance().getGson().fromJson(data.getStringExtra(EDIT_GROUP_LIST_EXT), userList);

                if (null == groupList) {
                    return;
                }
                // Only the friend user ids are sent to the server.
                ArrayList<String> userIds = new ArrayList<>();
                for (GetFriendsList.ListBean contactBean : groupList) {
                    userIds.add(contactBean.getFriend_user_id());
                }
                if (addOrKill) {
                    addGroupPeople(userIds);
                } else {
                    killGroupPeople(userIds);
                }
                break;
            // Results under this code carry a PoiItem under "poiItem"; its title is shown at once,
            // before the server confirms the new location.
            case 1234:
                if (null != data) {
                    PoiItem poiItem = data.getParcelableExtra("poiItem");
                    if (poiItem != null) {
                        tv_location_name.setText(poiItem.getTitle());
                        updateGroupLocation(poiItem);
                    }
                }
                break;
            default:
        }

    }


    /**
     * 邀请用户
     *
     * @param userIds 参数
     */
    private void addGroupPeople(ArrayList<String> userIds) {
        // On success the server message "操作成功" is swapped for a sending-invitation toast; any
        // other message is shown as is. The detail is then reloaded and the chat, group list and
        // chat list are told to refresh.
        HttpManager.getInstance().addGroupMember(groupId, userIds, new OnHttpCallBack<BaseData<AddGroupMember>>() {
            @Override
            public void onSuccess(BaseData<AddGroupMember> apiModel, int requestID) {
                if (requestID == 0) {
                    ToastUtil.showToast(GroupChatInfoActivity.this, apiModel.message.equals("操作成功") ? "正在发送邀请..." : apiModel.message);
                    loadGroupDetail();
                    sendUpdateGroupChatAndList();
                    RefreshEventHelper.refreshChatList();
                } else {
                    ToastUtil.showToast(GroupChatInfoActivity.this, apiModel.message);
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_add_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 踢出群聊
     *
     * @param userIds
     */
    private void killGroupPeople(ArrayList<String> userIds) {
        // Mirrors addGroupPeople: on success the detail is reloaded so the grid and mPeopleAllList
        // drop the removed members, then refresh events go out.
        HttpManager.getInstance().reduceGroupMember(groupId, userIds, new OnHttpCallBack<BaseData<ReduceGroupMember>>() {
            @Override
            public void onSuccess(BaseData<ReduceGroupMember> apiModel, int requestID) {
                if (requestID == 0) {
                    Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_delete_success), Toast.LENGTH_SHORT).show();
                    loadGroupDetail();
                    sendUpdateGroupChatAndList();
                    RefreshEventHelper.refreshChatList();
                } else {
                    Toast.makeText(GroupChatInfoActivity.this, apiModel.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_delete_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 置顶
     */
    private void updateGroupTopChat() {
        // Sends the inverse of isTopChat. On success the toggle flips, the local chat list gets
        // the new value computed as !isTopChat before isTopChat itself is flipped; e.g. false
        // sends 1, stores 1, then becomes true. Moving the flip earlier would store the old state.
        L.i("updateGroupTopChat:" + isTopChat);
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("group_id", groupId);
        params.put("is_top", !isTopChat ? 1 : 0);
        HttpManager.getInstance().updateGroupProfile(params, new OnHttpCallBack<BaseData<UpdateGroupProfile>>() {
            @Override
            public void onSuccess(BaseData<UpdateGroupProfile> apiModel, int requestID) {
                if (requestID == 0) {
                    //设置UI状态
                    ivTopChatIcon.setChecked(!ivTopChatIcon.isChecked());
                    //设置本地聊天列表状态
                    ChatListHelper.updateSessionState(groupId, SessionTypeEnum.Group.getConversation_type(), !isTopChat ? 1 : 0);
                    isTopChat = !isTopChat;
                    //发送消息置顶通知
                    RefreshEventHelper.refreshChatList();
                } else {
                    Toast.makeText(GroupChatInfoActivity.this, apiModel.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_setting_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 群消息免打扰
     */
    private void updateGroupNoTips() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("group_id", groupId);
        params.put("not_disturb", !isNotTips ? 1 : 0);
        // Unlike the top-chat call, this callback is built with the activity passed in.
        HttpManager.getInstance().updateGroupProfile(params, new OnHttpCallBack<BaseData<UpdateGroupProfile>>(this) {
            @Override
            public void onSuccess(BaseData<UpdateGroupProfile> apiModel, int requestID) {
                if (requestID == 0) {
                    // Here the field is flipped first, so the later SessionHelper call already
                    // writes the new value: false sends 1, becomes true, and stores 1.
                    isNotTips = !isNotTips;
                    ivNoTipsIcon.setChecked(!ivNoTipsIcon.isChecked());
                    SessionHelper.setGroupIsDisturb(groupId, isNotTips ? 1 : 0);
                } else {
                    Toast.makeText(GroupChatInfoActivity.this, apiModel.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_setting_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 更新群备注
     */
    private void updateGroupNickName(String nickName) {
        // The displayed nickname changes only after the server accepts it; a chat-page event
        // follows so the group chat picks up the new nickname.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("group_id", groupId);
        params.put("nick", nickName);

        HttpManager.getInstance().updateGroupProfile(params, new OnHttpCallBack<BaseData<UpdateGroupProfile>>() {
            @Override
            public void onSuccess(BaseData<UpdateGroupProfile> apiModel, int requestID) {
                if (requestID == 0) {
                    tvGroupNickname.setText(nickName);
                    Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_update_success), Toast.LENGTH_SHORT).show();
                    sendUpdateGroupChat();
                } else {
                    Toast.makeText(GroupChatInfoActivity.this, apiModel.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_update_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 修改群介绍
     */
    private void updateGroupDesc(String groupDesc) {
        // Updates the description view on success; no refresh event is posted for this change.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("group_id", groupId);
        params.put("introduction", groupDesc);

        HttpManager.getInstance().updateGroupProfile(params, new OnHttpCallBack<BaseData<UpdateGroupProfile>>() {
            @Override
            public void onSuccess(BaseData<UpdateGroupProfile> apiModel, int requestID) {
                if (requestID == 0) {
                    tvGroupDesc.setText(groupDesc);
                    Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_update_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(GroupChatInfoActivity.this, apiModel.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_update_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 修改群名称
     *
     * @param groupName
     */
    private void updateGroupName(String groupName) {
        // The parameter shadows the groupName field, so the success path assigns through
        // GroupChatInfoActivity.this to update the cached name used by the QR screen.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("group_id", groupId);
        params.put("name", groupName);

        HttpManager.getInstance().updateGroupProfile(params, new OnHttpCallBack<BaseData<UpdateGroupProfile>>() {
            @Override
            public void onSuccess(BaseData<UpdateGroupProfile> apiModel, int requestID) {
                if (requestID == 0) {
                    GroupChatInfoActivity.this.groupName = groupName;
                    tvGroupName.setText(GroupChatInfoActivity.this.groupName);
                    Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_update_success), Toast.LENGTH_SHORT).show();
                    sendUpdateGroupChatAndList();
                } else {
                    Toast.makeText(GroupChatInfoActivity.this, apiModel.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_update_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 修改群头像
     */
    private void updateGroupHead(String path) {
        // Two steps: upload the local file through OSSManager, then save the returned URL as the
        // group avatar. An empty URL ends the work without a profile call.
        mLoadingDialog.show();
        OSSManager.getInstance().uploadFile(new OSSTypeModel(1), path, new OSSManager.OnOssSingleResultListener() {
            @Override
            public void OnSingleSuccess(String url) {
                if (TextUtils.isEmpty(url)) return;
                ArrayMap<String, Object> params = new ArrayMap<>();
                params.put("group_id", groupId);
                params.put("avatar_url", url);

                HttpManager.getInstance().updateGroupProfile(params, new OnHttpCallBack<BaseData<UpdateGroupProfile>>() {
                    @Override
                    public void onSuccess(BaseData<UpdateGroupProfile> apiModel, int requestID) {
                        // The loading dialog is hidden whichever way the profile call ends; upload
                        // failure hides it too.
                        mLoadingDialog.hide();
                        if (requestID == 0) {
                            Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_update_success), Toast.LENGTH_SHORT).show();
                            // The cached head is updated only after the server stores the URL, so
                            // the QR screen gets the saved avatar.
                            groupHead = url;
                            GlideHelper.loadUrlNoCache(GroupChatInfoActivity.this, groupHead, ivGroupHead);
                            sendUpdateGroupList();
                        } else {
                            Toast.makeText(GroupChatInfoActivity.this, apiModel.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(HttpError httpError) {
                        mLoadingDialog.hide();
                        Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_update_fail), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void OnFail() {
                mLoadingDialog.hide();
                Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_upload_img_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnOssProgress(String fileName, long totalSize, long currentSize) {

            }
        });
    }

    /**
     * 修改群当前位置
     */
    private void updateGroupLocation(PoiItem poiName) {
        // Sends the place's longitude and latitude from its LatLonPoint and its title as the
        // address; a null place sends nothing.
        if (null == poiName) return;
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("group_id", groupId);
        params.put("longitude", poiName.getLatLonPoint().getLongitude());
        params.put("latitude", poiName.getLatLonPoint().getLatitude());
        params.put("address", poiName.getTitle());
        HttpManager.getInstance().updateGroupProfile(params, new OnHttpCallBack<BaseData<UpdateGroupProfile>>(this) {
            @Override
            public void onSuccess(BaseData<UpdateGroupProfile> apiModel, int requestID) {
                if (requestID == 0) {
                    // Both branches show the server message; only a network failure uses the
                    // setting-failed string.
                    ToastUtil.showToast(GroupChatInfoActivity.this, apiModel.message);
                } else {
                    Toast.makeText(GroupChatInfoActivity.this, apiModel.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_setting_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void quitGroup() {
        // On success the confirm dialog closes, local chat details, the session and the group
        // record are deleted, refresh and exit events are posted, and the screen finishes. On a
        // server error the dialog stays open.
        HttpManager.getInstance().quitGroup(groupId, new OnHttpCallBack<BaseData<QuitGroup>>() {
            @Override
            public void onSuccess(BaseData<QuitGroup> apiModel, int requestID) {
                if (requestID == 0) {
                    DialogManager.getInstance().hide(mConfirmDeleteView);
                    Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_exit_success), Toast.LENGTH_SHORT).show();
                    //删除数据库数据
                    SessionHelper.deleteChatDetails(groupId);
                    ChatListHelper.deleteSession(groupId);
                    GroupHelper.deleteGroup(groupId);
                    //通知更新群列表
                    sendUpdateGroupList();
                    //通知已退出群聊
                    EventManager.post(AppConstant.TYPE_EXIT_GROUP);
                    finish();
                } else {
                    Toast.makeText(GroupChatInfoActivity.this, apiModel.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                Toast.makeText(GroupChatInfoActivity.this, getString(R.string.text_common_exit_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 通知更新群聊天页面
     */
    private void sendUpdateGroupChat() {
        // Posted when something shown on the group chat page changed, such as the nickname.
        EventManager.post(AppConstant.TYPE_REFRESH_GROUP_CHAT_EVENT);
    }

    /**
     * 通知更新群列表
     */
    private void sendUpdateGroupList() {
        EventManager.post(AppConstant.TYPE_REFRESH_GROUP_LIST_EVENT);
    }

    /**
     * 通知更新群聊天 群列表
     */
    private void sendUpdateGroupChatAndList() {
        // Posts both events, for changes that affect the chat page and the group list together.
        EventManager.post(AppConstant.TYPE_REFRESH_GROUP_CHAT_EVENT);
        EventManager.post(AppConstant.TYPE_REFRESH_GROUP_LIST_EVENT);
    }

    /**
     * Runs on the main thread. A join-option change only updates joinGroupFun for later QR and
     * manager launches; a group-info change reloads the full detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            //群验证方式变更
            case AppConstant.TYPE_REFRESH_GROUP_JOIN_FUN:
                joinGroupFun = messageEvent.getStringValue();
                break;
            //群信息变更
            case AppConstant.TYPE_REFRESH_GROUP_INFO_EVENT:
                loadGroupDetail();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the shared static member list so it does not keep the last group's members after
        // this screen closes.
        if (null != mPeopleAllList) mPeopleAllList.clear();
    }

    /**
     * The dialog and its cancel button are built once; the message and the right button's listener
     * are set again on every call so the button acts on the latest type.
     */
    private void initConfirmDelete(int type) {
        if (null == mConfirmDeleteView) {
            mConfirmDeleteView = DialogManager.getInstance().initView(this, R.layout.dialog_tips_confirm);
            mConfirmDeleteView.setCancelable(true);
            tvDialogText = mConfirmDeleteView.findViewById(R.id.tv_dialog_text);
            mConfirmDeleteView.findViewById(R.id.tv_dialog_left).setOnClickListener(view -> {
                DialogManager.getInstance().hide(mConfirmDeleteView);
            });
            tvRight = mConfirmDeleteView.findViewById(R.id.tv_dialog_right);
        }
        switch (type) {
            case 0:
                tvDialogText.setText(getString(R.string.text_chat_clear_tips));
                break;
            case 1:
                tvDialogText.setText(getString(R.string.text_chat_exit_tips));
                break;
        }
        tvRight.setOnClickListener(view -> {
            switch (type) {
                case 0:
                    // Clearing is local only: chat details and the chat item's message are
                    // removed, a clear event is posted, and no server call is made.
                    SessionHelper.deleteChatDetails(groupId);
                    ChatListHelper.cleanChatItemMsg(groupId);
                    RefreshEventHelper.refreshClearChat();
                    Toast.makeText(this, getString(R.string.text_common_delete_success), Toast.LENGTH_SHORT).show();
                    DialogManager.getInstance().hide(mConfirmDeleteView);
                    break;
                case 1:
                    // For quitting, the dialog is closed by quitGroup only after the server
                    // succeeds.
                    quitGroup();
                    break;
            }
        });
        DialogManager.getInstance().show(mConfirmDeleteView);
    }

    /**
     * 判断群是否能设置地址
     */
    private void canChangeGroupLocation() {
        // The server decides whether the location may change: only payload getCan() equal to 1
        // goes on; otherwise its message is shown. Network failure and denied permission do
        // nothing.
        HttpManager.getInstance().canChangeGroupLocation(mDestroyProvider, groupId, new OnHttpCallBack<BaseData<CanChangeGroupLocation>>(this) {
            @Override
            public void onSuccess(BaseData<CanChangeGroupLocation> apiModel, int requestID) {
                if (apiModel.payload != null && apiModel.payload.getCan() == 1) {
                    // The location permission set depends on the API level: SDK 29 and above uses
                    // mLocationPermissionQ. With location services off, a tip dialog offers the
                    // settings; otherwise MapActivity opens to choose a place.
                    PermissionsUtils.request(GroupChatInfoActivity.this, new PermissionsUtils.OnPermissionResultListener() {
                        @Override
                        public void onRequestSuccess() {
                            if (LocationManager.getInstance().isLocationNotEnabled(GroupChatInfoActivity.this)) {
                                CommonDialog.initTipsDialog(GroupChatInfoActivity.this, getString(R.string.dialog_no_location), (view) -> {
                                    LocationManager.getInstance().launcherLocationService(GroupChatInfoActivity.this);
                                });
                            } else {
                                MapActivity.launcherActivity(GroupChatInfoActivity.this);
                            }
                        }

                        @Override
                        public void onRequestFail() {

                        }
                    }, Build.VERSION.SDK_INT >= 29 ? PermissionsUtils.mLocationPermissionQ : PermissionsUtils.mLocationPermission);
                } else {
                    Toast.makeText(GroupChatInfoActivity.this, apiModel.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError httpError) {

            }
        });
    }

}
