/*
 * Shows a group's members as a five-column grid, with an add tile and, for the group owner only, a
 * remove tile, and lets the user filter members by nickname. The group id comes from the intent
 * and drives loadGroupDetail, whose result parsingGroupData splits into three lists: members only,
 * members plus tiles, and the adapter's displayed list. Tapping a tile opens GroupPersonActivity;
 * a picked list returned to onActivityResult becomes an add or remove request, chosen by
 * addOrKill. After either request succeeds, the detail is reloaded and two refresh events are
 * posted.
 */
package com.solrenix.android.module_chat.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.AddGroupMember;
import com.quaterio.lib_network.bean.chat.group.GroupDetail;
import com.quaterio.lib_network.bean.chat.group.ReduceGroupMember;
import com.quaterio.lib_network.bean.friend.GetFriendsList;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.module_contact.common.UserDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupAllPeopleActivity extends BaseActivity {

    @BindView(R.id.ect_search)
    ClearEditText ectSearch;
    @BindView(R.id.rv_people_view)
    RecyclerView rvPeopleView;
    @BindView(R.id.titleView)
    TitleView titleView;

    /**
     * Read from the intent extra in initView and sent with every network call here.
     */
    private String groupId;

    private CommonAdapter<GroupDetail.MemberBean> mPeopleAdapter;

    /**
     * Members followed by the add tile and, when the user owns the group, the remove tile; an
     * empty search query restores this list.
     */
    private List<GroupDetail.MemberBean> mPeopleList = new ArrayList<>();//群成员列表--------------包含自定义的添加和删除
    /**
     * Real members only; search filters this list and the remove tile passes it to the picker.
     */
    private List<GroupDetail.MemberBean> mPeopleAllList = new ArrayList<>();//群成员列表（不包含自定义的）------------正事列表
    /**
     * Backing list of the adapter, so every refresh clears and refills this same object instead of
     * replacing it. Being static, it outlives the activity, hence the clear in onDestroy.
     */
    public static List<GroupDetail.MemberBean> mSearchPeopleList = new ArrayList<>();//群成员搜索列表----------------搜素的列表

    /**
     * Values of MemberBean.layout_type, also returned as the RecyclerView view types.
     */
    private static final int TYPE_PEOPLE = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_SUB = 2;
    private static final String SP_GROUP_ID = "groupId";

    /**
     * Set to true by the add tile and false by the remove tile; onActivityResult reads it to
     * choose between adding and removing.
     */
    private boolean addOrKill = false;
    //群类型
    private String groupType;
    //是否是群主
    private boolean isGroupMain = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_all_people;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSearchPeopleList.clear();
    }

    public static void startActivity(Context context, String groupId) {
        Intent mIntent = new Intent(context, GroupAllPeopleActivity.class);
        mIntent.putExtra(SP_GROUP_ID, groupId);
        context.startActivity(mIntent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With no id, the method returns after the toast, leaving the grid unbound, nothing loaded
        // and search not wired.
        groupId = getIntent().getStringExtra(SP_GROUP_ID);
        if (TextUtils.isEmpty(groupId)) {
            Toast.makeText(GroupAllPeopleActivity.this, getString(R.string.text_user_info_error), Toast.LENGTH_SHORT).show();
            return;
        }
        initPeopleView();
        loadGroupDetail();
        initSearch();
    }

    private void initSearch() {
        ectSearch.addTextChangedListener(new TextWatcherListener(this::searchText));
    }

    /**
     * 搜索
     *
     * @param text
     */
    private void searchText(Editable text) {
        // A non-empty query shows only matching real members, so both tiles vanish while
        // searching.
        if (text.length() > 0) {
            mSearchPeopleList.clear();
            for (int i = 0; i < mPeopleAllList.size(); i++) {
                GroupDetail.MemberBean mGroupSysMsg = mPeopleAllList.get(i);
                // Case-sensitive substring match: with nicknames "Anna", "Ann" and "Bob", the
                // query "Ann" keeps two members and "ann" keeps none.
                if (!TextUtils.isEmpty(mGroupSysMsg.nickname) && mGroupSysMsg.nickname.contains(text.toString())) {
                    mSearchPeopleList.add(mGroupSysMsg);
                }
            }
            mPeopleAdapter.notifyDataSetChanged();
        } else {
            // Clearing the query shows members and tiles again.
            mSearchPeopleList.clear();
            mSearchPeopleList.addAll(mPeopleList);
            mPeopleAdapter.notifyDataSetChanged();
        }
    }

    private void initPeopleView() {
        // Five columns, so 3 members plus two tiles fill exactly one row.
        rvPeopleView.setLayoutManager(new GridLayoutManager(this, 5));
        rvPeopleView.setHasFixedSize(true);
        rvPeopleView.setNestedScrollingEnabled(false);
        mPeopleAdapter = new CommonAdapter<>(mSearchPeopleList, new CommonAdapter.OnMoreBindDataListener<GroupDetail.MemberBean>() {
            @Override
            public int getItemType(int position) {
                // The view type comes from each bean's layout_type, which lets the tiles get their
                // own layout.
                return mSearchPeopleList.get(position).layout_type;
            }

            @Override
            public void onBindViewHolder(GroupDetail.MemberBean model, CommonViewHolder viewHolder, int position, int type) {
                switch (model.layout_type) {
                    case TYPE_PEOPLE:
                        GlideHelper.loadUrl(GroupAllPeopleActivity.this, model.avatar, 48, 48, (ImageView) viewHolder.getView(R.id.iv_photo));
                        viewHolder.setText(R.id.tv_name, ContactsHelper.getGroupShowName(model.user_id,model.nick, model.nickname));
                        viewHolder.itemView.setOnClickListener(view -> UserDetailsActivity.startActivity(GroupAllPeopleActivity.this, 4, model.user_id));
                        viewHolder.getView(R.id.guard).setVisibility(model.is_dream_guard > 0 ? View.VISIBLE : View.GONE);
                        //如果是同城群主,显示群主
                        if (groupType.equals("GRP_NEIGHBOUR") && model.role.equals("GRP_MBR_ROLE_OWNER")) {
                            viewHolder.getView(R.id.iv_type).setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.getView(R.id.iv_type).setVisibility(View.GONE);
                        }
                        break;
                    case TYPE_ADD:
                        viewHolder.setImageResource(R.id.iv_photo, R.drawable.img_group_info_add);
                        // Opened for a result with EDIT_GROUP_LIST, which onActivityResult
                        // matches.
                        viewHolder.itemView.setOnClickListener(v -> {
                            addOrKill = true;
                            ActivityUtils.startActivityForResult(GroupAllPeopleActivity.this, GroupPersonActivity.class, EDIT_GROUP_LIST);
                        });
                        break;
                    case TYPE_SUB:
                        viewHolder.setImageResource(R.id.iv_photo, R.drawable.img_group_info_sub);
                        viewHolder.itemView.setOnClickListener(v -> {
                            addOrKill = false;
                            // Hands over real members only, without the tiles.
                            GroupPersonActivity.startActivity(GroupAllPeopleActivity.this, mPeopleAllList, TYPE_SUB);
                        });
                        break;
                }
            }

            @Override
            public int getLayoutId(int type) {
                // Both tiles share one image layout; only the drawable set in onBindViewHolder
                // differs.
                if (type == TYPE_PEOPLE) {
                    return R.layout.layout_group_people_item;
                }
                if (type == TYPE_ADD) {
                    return R.layout.layout_group_img_item;
                }
                if (type == TYPE_SUB) {
                    return R.layout.layout_group_img_item;
                }
                return type;
            }
        });
        rvPeopleView.setAdapter(mPeopleAdapter);
    }

    /**
     * 群详情
     */
    private void loadGroupDetail() {
        // A code of 0 with a payload rebuilds the lists; any other code shows the server message.
        // It also runs again after each successful add or remove.
        HttpManager.getInstance().groupDetail(groupId, new OnHttpCallBack<BaseData<GroupDetail>>() {
            @Override
            public void onSuccess(BaseData<GroupDetail> data, int code) {
                if (code == 0) {
                    if (data.payload == null) {
                        return;
                    }
                    parsingGroupData(data.payload);
                } else {
                    Toast.makeText(GroupAllPeopleActivity.this, data.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }

    /**
     * 解析群信息
     */
    private void parsingGroupData(final GroupDetail data) {
        // The title is formatted with the server's member_num.
        titleView.setTitle(getString(R.string.text_group_people_title, data.member_num));
        CheckHelper.checkObjIsNotNull(AppConstant.getUser(), new CheckHelper.OnCheckHelperAdapter<UserInfo>() {
            @Override
            public void onNotNull(UserInfo userInfo) {
                // Compares the group owner with the logged-in user; isGroupMain then decides below
                // whether the remove tile is appended.
                isGroupMain = data.owner_id.equals(userInfo.user_id);
            }
        });
        //群组类型
        groupType = data.type;
        // All three lists are emptied first so that a reload after adding or removing does not
        // duplicate members.
        if (mPeopleList.size() > 0) {
            mPeopleList.clear();
        }
        if (mPeopleAllList.size() > 0) {
            mPeopleAllList.clear();
        }
        if (mSearchPeopleList.size() > 0) {
            mSearchPeopleList.clear();
        }
        // Both lists get the same members; the tiles go only into mPeopleList.
        mPeopleAllList.addAll(data.member);
        mPeopleList.addAll(data.member);
        //添加 添加和删除的图片按钮
        addAddIcon();
        if (isGroupMain) {
            addSubIcon();
        }
        // The displayed list is refilled from mPeopleList without reapplying any query still in
        // the search box.
        mSearchPeopleList.addAll(mPeopleList);
        mPeopleAdapter.notifyDataSetChanged();
    }

    private void addAddIcon() {
        GroupDetail.MemberBean bean = new GroupDetail.MemberBean();
        bean.layout_type = TYPE_ADD;
        mPeopleList.add(bean);
    }

    private void addSubIcon() {
        GroupDetail.MemberBean bean = new GroupDetail.MemberBean();
        bean.layout_type = TYPE_SUB;
        mPeopleList.add(bean);
    }

    private void addGroupPeople(ArrayList<String> addList) {
        // On code 0, shows success, reloads the grid and notifies other screens; otherwise shows
        // the server message.
        HttpManager.getInstance().addGroupMember(groupId, addList, new OnHttpCallBack<BaseData<AddGroupMember>>() {
            @Override
            public void onSuccess(BaseData<AddGroupMember> data, int code) {
                if (code == 0) {
                    Toast.makeText(GroupAllPeopleActivity.this, getString(R.string.text_common_add_success), Toast.LENGTH_SHORT).show();
                    //刷新列表
                    loadGroupDetail();
                    sendUpdateGroupChatAndList();
                } else {
                    Toast.makeText(GroupAllPeopleActivity.this, data.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError error) {
                Toast.makeText(GroupAllPeopleActivity.this, getString(R.string.text_common_add_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void killGroupPeople(ArrayList<String> killList) {
        // Mirrors addGroupPeople, but removes the given user ids from the group.
        HttpManager.getInstance().reduceGroupMember(groupId, killList, new OnHttpCallBack<BaseData<ReduceGroupMember>>() {
            @Override
            public void onSuccess(BaseData<ReduceGroupMember> data, int code) {
                if (code == 0) {
                    Toast.makeText(GroupAllPeopleActivity.this, getString(R.string.text_common_delete_success), Toast.LENGTH_SHORT).show();
                    loadGroupDetail();
                    sendUpdateGroupChatAndList();
                } else {
                    Toast.makeText(GroupAllPeopleActivity.this, data.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(HttpError error) {
                Toast.makeText(GroupAllPeopleActivity.this, getString(R.string.text_common_delete_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Request code shared by the add flow and onActivityResult.
     */
    public static final int EDIT_GROUP_LIST = 300;
    /**
     * Extra key under which the picker returns its selection as a JSON array.
     */
    public static String EDIT_GROUP_LIST_EXT = "EDIT_GROUP_LIST_EXT";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == EDIT_GROUP_LIST) {
                if (data != null) {
                    String resultData = data.getStringExtra(EDIT_GROUP_LIST_EXT);
                    if (!TextUtils.isEmpty(resultData)) {
                        // The JSON array is decoded to friend entries, and only their
                        // friend_user_id values are sent to the server.
                        List<GetFriendsList.ListBean> tempPerson = GsonUtils.getInstance().getGson().fromJson(resultData, new TypeToken<List<GetFriendsList.ListBean>>() {
                        }.getType());
                        ArrayList<String> addOrKillList = new ArrayList<>();
                        for (GetFriendsList.ListBean person : tempPerson) {
                            addOrKillList.add(person.getFriend_user_id());
                        }
                        //添加或删除群成员
                        if (addOrKill) {
                            addGroupPeople(addOrKillList);
                        } else {
                            killGroupPeople(addOrKillList);
                        }
                    }
                }
            }
        }
    }

    private void sendUpdateGroupChatAndList() {
        // Posts two events, one for the group chat and one for the group list.
        EventManager.post(AppConstant.TYPE_REFRESH_GROUP_CHAT_EVENT);
        EventManager.post(AppConstant.TYPE_REFRESH_GROUP_LIST_EVENT);
    }
}
