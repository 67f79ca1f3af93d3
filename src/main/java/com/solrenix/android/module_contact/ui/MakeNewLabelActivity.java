/*
 * Creates a new contact label or edits an existing one, its name and its members. In edit mode,
 * the label's friend ids come from the server and are resolved on a worker thread to local
 * contacts flagged for letter headers; these fill both the shown list and a saved copy. A second
 * request builds a list of contacts minus the saved members, which goes to the friend selector
 * along with both member lists. Members change through the selector result or by swipe delete. The
 * title button sends the comma-joined ids, while back returns the names and count of the saved
 * copy.
 */
package com.solrenix.android.module_contact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.view.SideBar;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.contact.ContactsLabelBean;
import com.quaterio.lib_network.bean.contact.ContactsLabelNumBean;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.decoration.ContactLetterItemDecoration;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_chat.ui.helper.SelectorHelper;
import com.solrenix.android.module_contact.ui.adapter.MakeNewLabelAdapter;
import com.solrenix.android.utils.UserNameUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 建新标签的详情
 */
public class MakeNewLabelActivity extends BaseActivity implements MakeNewLabelAdapter.OnNewLabelViewClickListener {
    private static final int REQUEST_CODE_LABEL_MEMBER = 0;
    @BindView(R.id.titleView)
    TitleView titleView;
    /**
     * Null or blank means a new label. Otherwise the screen edits that label, and swipe delete
     * also removes the member on the server.
     */
    private String mLabelId;
    /**
     * Kept current by onLabelName as the adapter reports name edits; the confirm button and the
     * request both read it.
     */
    private String mLabelName;
    // 标签成员
    private List<ContactsData> memberContactsList;
    // 临时标签成员
    private List<ContactsData> mTempMemberContactsList;
    // 临时标签成员 按标签
    private List<ContactsData> mTempFilterContactsList;

    /**
     * The activity only mutates memberContactsList in place and then notifies this adapter, so the
     * list object is never reassigned.
     */
    private MakeNewLabelAdapter addNewLabelAdapter;
    @BindView(R.id.recycler)
    SwipeRecyclerView mRecycler;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    private LoadingDialog loadingDialog;

    private ContactLetterItemDecoration decoration;
    private LinearLayoutManager manager;

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.setTitleViewPadding(this, 10);
        mLabelName = getIntent().getStringExtra(AppConstant.EXTRA_ARGS_LABEL_NAME);
        mLabelId = getIntent().getStringExtra(AppConstant.EXTRA_ARGS_LABEL_ID);

        // Shown only while label members are being resolved from the database in
        // getContactsInLabelBeanFormDb.
        loadingDialog = new LoadingDialog(this, R.style.ThemeNoTranslucentDialog);

        memberContactsList = new ArrayList<>();
        mTempMemberContactsList = new ArrayList<>();
        mTempFilterContactsList = new ArrayList<>();

        addNewLabelAdapter = new MakeNewLabelAdapter(this, memberContactsList, mLabelName);
        addNewLabelAdapter.setOnNewLabelViewClickListener(this);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        mRecycler.setLayoutManager(manager);
        // The decoration gets the same member list that the adapter shows.
        decoration = new ContactLetterItemDecoration(memberContactsList, 2);
        mRecycler.addItemDecoration(decoration);
        mRecycler.setHasFixedSize(true);
        initRecyclerMenuListener();

        mRecycler.setAdapter(addNewLabelAdapter);

        // With a count of 0 the name is never trimmed, so this starts the button disabled with an
        // empty suffix even when no name was passed.
        canTitleBarConfirmBtn(mLabelName, 0);

        // A non-blank label id switches to edit mode, which also loads the existing members.
        if (mLabelId != null && !"".equals(mLabelId.trim())) {
            titleView.setTitle(getString(R.string.text_setting_label));// 编辑
            requestLabelContactsList();
        } else {
            titleView.setTitle(getString(R.string.text_add_new_label));// 新建
        }

        // 除去三个以下标签的联系人
        requestLabelContactsListInThreeLabel();

        initListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_new_label;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    /**
     * @param labelName
     * @param memberCount
     * @describe 确定按器是否可用 确定按钮显示
     */
    private void canTitleBarConfirmBtn(String labelName, int memberCount) {
        // Enabled only with at least one member and a non-blank name. For example, name Work with
        // 3 members enables it and adds (3) to the text. A count of 1 or more requires labelName
        // to be non-null.
        if (memberCount >= 1 && !"".equals(labelName.trim())) {
            titleView.getTvTitleMenu().setEnabled(true);
            titleView.getTvTitleMenu().setText(getString(R.string.text_label_select_confirm, "(" + memberCount + ")"));
        } else {
            titleView.getTvTitleMenu().setEnabled(false);
            titleView.getTvTitleMenu().setText(getString(R.string.text_label_select_confirm, ""));
        }
    }

    /**
     * @describe 根据标签，获取标签所 包含的联系人
     */
    private void requestLabelContactsList() {

        // A null or empty payload leaves the lists untouched, and the loading dialog is never
        // shown.
        HttpManager.getInstance().requestUserAllLabelsToSimpleContacts(mLabelId, new OnHttpCallBack<BaseData<List<ContactsLabelBean>>>(this) {
            @Override
            public void onSuccess(BaseData<List<ContactsLabelBean>> result, int loadingTag) {
                List<ContactsLabelBean> list;
                if ((list = result.payload) != null && list.size() > 0) {
                    getContactsInLabelBeanFormDb(list);
                }
            }

            @Override
            public void onFail(HttpError error) {
            }
        });
    }

    private void requestLabelContactsListInThreeLabel() {
        // Its result only feeds mTempFilterContactsList for the selector; it never changes the
        // shown members.
        HttpManager.getInstance().requestContactsLabelSizeGreaterThenThree("", new OnHttpCallBack<BaseData<List<ContactsLabelNumBean>>>(this) {
            @Override
            public void onSuccess(BaseData<List<ContactsLabelNumBean>> result, int loadingTag) {
                List<ContactsLabelNumBean> list;
                if ((list = result.payload) != null && list.size() > 0) {
                    getContactsInThreeLabels(list);
                }
            }

            @Override
            public void onFail(HttpError error) {
            }
        });
    }

    /**
     * @param contactsLabelBeans
     * @describe 依据 ContactsLabelBean 获取数据库中标签所包含的联系人
     */
    private void getContactsInLabelBeanFormDb(List<ContactsLabelBean> contactsLabelBeans) {
        // The contacts are loaded on the worker thread. Both lists are replaced and the adapter
        // notified afterwards, on the UI thread.
        loadingDialog.show();
        ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadPoolListener() {
            List<ContactsData> listTemp;

            @Override
            public void onThread() {
                // Collects the friend ids in payload order for a single database lookup.
                String[] strings = new String[contactsLabelBeans.size()];
                for (int i = 0; i < contactsLabelBeans.size(); i++) {
                    strings[i] = contactsLabelBeans.get(i).getFriendId();
                }
                listTemp = RepositoryProvider.providerContactsRepository().getContactsListInFriendIdsToAsc(strings);

                if (listTemp != null && listTemp.size() > 0) {
                    // The sentinel makes a change of letter mark the first contact of each group.
                    // For example, letters A, A, B are flagged true, false, true.
                    String letterTemp = "*";
                    for (ContactsData labelContact : listTemp) {
                        if (!letterTemp.equals(labelContact.getLetter())) {
                            letterTemp = labelContact.getLetter();
                            labelContact.setFirstAppear(true);
                        } else {
                            labelContact.setFirstAppear(false);
                        }
                    }
                }
            }

            @Override
            public void onUIThread() {
                // An empty lookup leaves both lists as they were, but the adapter is still
                // notified and the dialog hidden.
                if (listTemp != null && listTemp.size() > 0) {
                    memberContactsList.clear();
                    memberContactsList.addAll(listTemp);

                    mTempMemberContactsList.clear();
                    mTempMemberContactsList.addAll(listTemp);
                }
                addNewLabelAdapter.notifyDataSetChanged();
                // onDestroy nulls the dialog, so a callback arriving after destroy skips the hide.
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
            }
        });

    }

    private void getContactsInThreeLabels(List<ContactsLabelNumBean> labelNumBeans) {

        // This runs independently of the member load, so the subtraction below uses whatever
        // mTempMemberContactsList holds when this callback lands.
        ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<List<ContactsData>>() {

            @Override
            public List<ContactsData> onThread() {
                String[] strings = new String[labelNumBeans.size()];
                for (int i = 0; i < labelNumBeans.size(); i++) {
                    strings[i] = labelNumBeans.get(i).friendUserId;
                }
                List<ContactsData> listTemp = RepositoryProvider.providerContactsRepository().getContactsListInFriendIdsToAsc(strings);
                return listTemp;
            }

            @Override
            public void onUIThread(List<ContactsData> listTemp) {
                // 做重复性的过滤
                mTempFilterContactsList.clear();
                mTempFilterContactsList.addAll(listTemp);
                // Saved members are removed only when all of them are in the result. For example,
                // result {a,b,c} minus members {a,b} leaves {c}, but members {a,d} leave all
                // three.
                if (mTempFilterContactsList.containsAll(mTempMemberContactsList)) {
                    mTempFilterContactsList.removeAll(mTempMemberContactsList);
                }
            }
        });

    }

    /**
     * 去掉指定标签中的联系人
     */
    private void removeContactsInLabel(int position, int adapterPos, final SwipeMenuBridge menuBridge) {
        // position is the member index; the adapter position is kept separately for the notify
        // calls.
        final ContactsData label = memberContactsList.get(position);
        // A label not yet created has nothing on the server, so the row is removed locally only.
        if (mLabelId == null || "".equals(mLabelId.trim())) {
            removeToUpdateAdapter(menuBridge, label, adapterPos);
            return;
        }
        HttpManager.getInstance().removeSingleLabelSet(mLabelId, label.getFriendId(), new OnHttpCallBack<BaseData>() {
            @Override
            public void onSuccess(BaseData result, int loadingTag) {
                removeToUpdateAdapter(menuBridge, label, adapterPos);
            }

            @Override
            public void onFail(HttpError error) {
                // Only a failure with this exact message still removes the row. Any other failure
                // leaves the row and its open menu as they were.
                if ("找不到标签关系".equals(error.msg.trim())) {
                    removeToUpdateAdapter(menuBridge, label, adapterPos);
                }
            }
        });
    }

    /**
     * @describe 删除时，关闭动画，更新数据
     */
    private void removeToUpdateAdapter(final SwipeMenuBridge menuBridge, ContactsData label, int adapterPos) {
        // The swipe menu is closed before the row is removed and the adapter notified.
        menuBridge.closeMenu();
        // Removing from the saved copy as well keeps the back result and later restores from
        // bringing the contact back.
        memberContactsList.remove(label);
        mTempMemberContactsList.remove(label);
        addNewLabelAdapter.notifyItemRemoved(adapterPos);
        // Rows after the removed one are rebound so their positions stay current; deleting the
        // last row needs no refresh.
        if (adapterPos < memberContactsList.size()) {
            addNewLabelAdapter.notifyItemRangeChanged(adapterPos, memberContactsList.size());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.i("requestCode ->" + requestCode + ", resultCode ->" + resultCode);
        // An accepted selector result replaces the shown members entirely; the saved copy is left
        // as it was.
        if (requestCode == AppConstant.CODE_SELECTOR_RESULT && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            List<ContactsData> list = (List<ContactsData>) data.getSerializableExtra(AppConstant.EXTRA_DATA_SELECTOR);

            if (memberContactsList.size() > 0) {
                memberContactsList.clear();
            }
            memberContactsList.addAll(list);
            addNewLabelAdapter.setLabel(mLabelName);
            addNewLabelAdapter.notifyDataSetChanged();

            canTitleBarConfirmBtn(mLabelName, memberContactsList.size());
        } else {
            // On cancel, members that labelToHeavy stripped before opening the selector are
            // restored, but only if the shown list ended up empty.
            if (memberContactsList.size() == 0) {
                memberContactsList.addAll(mTempMemberContactsList);
                addNewLabelAdapter.setLabel(mLabelName);
                addNewLabelAdapter.notifyDataSetChanged();
            }
        }
    }

    //侧滑删除
    private void initRecyclerMenuListener() {

        mRecycler.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            int width = ConvertUtils.dp2px(84);
            int height = ConvertUtils.dp2px(54);
            // 设置ItemView的菜单，
            if (position > 1) {
                SwipeMenuItem menuItem = new SwipeMenuItem(MakeNewLabelActivity.this)
                        .setText(getString(R.string.delete))
                        .setTextColor(0xffffffff)
                        .setTextSize(17)
                        .setWidth(width)
                        .setBackgroundColor(getResources().getColor(R.color.color_tip))
                        .setHeight(height);
                rightMenu.addMenuItem(menuItem);
            }
        });

        mRecycler.setOnItemMenuClickListener((menuBridge, position) -> {

            // Adapter position 2 maps to member index 0, matching the two rows with no menu.
            int memberPosition = position - 2;
            // Index 0 is the only menu item created, the delete button.
            if (menuBridge.getPosition() == 0) {
                removeContactsInLabel(memberPosition, position, menuBridge);
            }
        });
    }

    private void initListener() {
        sideBar.setOnTouchingLetterChangedListener(letter -> {
            // A letter with no matching row returns -1 and leaves the scroll position unchanged.
            int position = addNewLabelAdapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                manager.scrollToPositionWithOffset(position, 0);
            }
        });

        // 创建 或 设置标签
        titleView.setOnViewClickListener(() -> {
            // Uses the name as last reported through onLabelName, not the value first read from
            // the intent.
            String labelName = mLabelName;

            StringBuilder mContactsIds = new StringBuilder();
            for (ContactsData contactsData : memberContactsList) {
                mContactsIds.append(contactsData.getFriendId()).append(",");
            }
            // With no members nothing is sent. Otherwise the trailing comma is dropped, e.g. ids a
            // and b give "a,b".
            if (mContactsIds.length() == 0) {
                return;
            }
            mContactsIds.deleteCharAt(mContactsIds.length() - 1);
            String strFriendRel = mContactsIds.toString();

            // mLabelId is passed as is, null or blank when creating a new label.
            HttpManager.getInstance().addOrAlterContactsLabel(labelName, strFriendRel, mLabelId, new OnHttpCallBack<BaseData<ContactsLabelBean>>(MakeNewLabelActivity.this) {
                @Override
                public void onSuccess(BaseData<ContactsLabelBean> result, int loadingTag) {
                    Toast.makeText(MakeNewLabelActivity.this, getString(R.string.text_common_create_success), Toast.LENGTH_SHORT).show();
                    // This path finishes directly without onBackPressed, so the names and count
                    // extras are not sent here.
                    setResult(RESULT_OK);
                    MakeNewLabelActivity.this.finish();
                }

                @Override
                public void onFail(HttpError error) {
                }
            });

        });

    }

    @Override
    protected void initBackEvent() {
        // Routing the back arrow through onBackPressed makes it return the same names and count as
        // the system back key.
        titleView.getBackView().setOnClickListener(v -> onBackPressed());
    }

    /**
     * @describe 去掉联系人重复性
     */
    private void labelToHeavy() {
        // If the shown list holds every saved member, they are dropped, leaving only the extra
        // ones. For example, shown {a,b,c} with saved {a,b} becomes {c}.
        if (memberContactsList != null && memberContactsList.containsAll(mTempMemberContactsList)) {
            memberContactsList.removeAll(mTempMemberContactsList);
        }
    }

    @Override
    public void onLabelName(String labelName, int position) {
        // The button state is recomputed only when the name actually changes.
        if (!Objects.equals(mLabelName, labelName)) {
            mLabelName = labelName;
            canTitleBarConfirmBtn(labelName, memberContactsList.size());
        }
    }

    @Override
    public void onJumpToAddMember(String label, SparseArray<ContactsData> list) {
        labelToHeavy();
        // The selector receives the extra members, the saved members and the filtered list built
        // in getContactsInThreeLabels.
        SelectorHelper.selectFriends(this, mLabelName, memberContactsList, mTempMemberContactsList, mTempFilterContactsList);
    }

    @Override
    public void onBackPressed() {
        L.i("dixr ->" + mTempMemberContactsList.size());
        String contacts = "";
        int size = 0;
        // The names and count come from the saved copy, not the shown list. For example, two saved
        // contacts give "A,B" and 2, while none gives an empty string and 0.
        if (mTempMemberContactsList != null) {
            if (mTempMemberContactsList.size() > 0) {
                size = mTempMemberContactsList.size();
                StringBuilder mContacts = new StringBuilder();
                for (ContactsData data : mTempMemberContactsList) {
                    mContacts.append(UserNameUtil.userName(data.getMemoName(), data.getUserNickName())).append(",");
                }
                mContacts.deleteCharAt(mContacts.length() - 1);
                contacts = mContacts.toString();
            }
        }
        Intent intent = new Intent();
        intent.putExtra(AppConstant.EXTRA_INTENT_SELECT_CONTACTS_NAME, contacts);
        intent.putExtra(AppConstant.EXTRA_INTENT_SELECT_CONTACTS_NUMBER, size);
        // The caller reads both extras under this result code.
        setResult(AppConstant.INTENT_REQUEST_SELECT_LABEL_MEMBER_CODE, intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Nulling the dialog makes a later UI callback in getContactsInLabelBeanFormDb skip its
        // hide.
        if (loadingDialog != null) {
            loadingDialog.hide();
            loadingDialog = null;
        }
        super.onDestroy();
    }
}
