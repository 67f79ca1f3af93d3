/*
 * Lists the user's contact labels, each with a member count and a comma-joined line of member
 * names. Each label can be deleted by swiping or opened for editing. requestLabelListData fetches
 * the labels as a list of groups, one inner list per label. getLocalDbFriendsToAsc turns each
 * group into a ContactsLabelSetBean on a background thread, looking up names in the local
 * database, and swaps the result into dataList on the UI thread. dataList is shared by the
 * adapter, the swipe menu and the result handler. tempItemPos remembers the row that was opened,
 * so a returning result can update only that row.
 */
package com.solrenix.android.module_contact.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.listener.OnCommAdapterItemClickListener;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.contact.ContactsLabelBean;
import com.quaterio.lib_network.bean.contact.ContactsLabelSetBean;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_contact.ui.adapter.ContactsLabelHomeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 通讯录标签列表
 */
public class ContactsLabelActivity extends BaseActivity implements OnCommAdapterItemClickListener<ContactsLabelSetBean> {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recycler)
    SwipeRecyclerView mRecycler;
    /**
     * The adapter holds the same dataList object, so every change is made to dataList in place and
     * then announced with a notify call.
     */
    private ContactsLabelHomeAdapter adapter;
    private List<ContactsLabelSetBean> dataList;
    /**
     * A value of -1 means no row is waiting for a result. onItemClick sets it, and
     * onActivityResult resets it after use.
     */
    private int tempItemPos = -1;
    /**
     * The dialog is shown while the local lookup runs. onDestroy sets it to null, so later
     * callbacks check it before use.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleView.setTitleViewPadding(this, 10);
        loadingDialog = new LoadingDialog(this, R.style.ThemeNoTranslucentDialog);
        dataList = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ContactsLabelHomeAdapter(dataList, this);
        initRecyclerMenuListener();
        mRecycler.setAdapter(adapter);
        requestLabelListData();
        initListener();
    }

    private void initRecyclerMenuListener() {
        // The creator runs for every row. It adds exactly one right-side item, and only while
        // dataList has entries, so menu position 0 is always the delete item.
        mRecycler.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
            if (dataList.size() > 0) {
                // Each menu item is 84dp wide and 56dp high, with 17sp white text on the tip
                // colour.
                int width = ConvertUtils.dp2px(84);
                int txSize = 17;
                int height = ConvertUtils.dp2px(56);
                SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                        .setText(getString(R.string.delete))
                        .setTextColor(Color.WHITE)
                        .setTextSize(txSize)
                        .setWidth(width)
                        .setBackgroundColor(getResources().getColor(R.color.color_tip))
                        .setHeight(height);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        mRecycler.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // Position 0 is the single delete item added by the creator above.
            if (menuBridge.getPosition() == 0) {
                removeLabelSet(menuBridge, adapterPosition);
            }
        });
    }

    private void initListener() {
        titleView.setOnViewClickListener(() -> {
            // New labels are limited to 500 entries. At 500 or more, a toast is shown instead of
            // opening the editor.
            if (dataList.size() < 500) {
                launcherActivity(MakeNewLabelActivity.class, intent -> {
                    // An empty label name and no label id tell the editor to create a new label.
                    intent.putExtra(AppConstant.EXTRA_ARGS_LABEL_NAME, "");
                });
            } else {
                Toast.makeText(ContactsLabelActivity.this, getString(R.string.text_label_max_num), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void removeLabelSet(SwipeMenuBridge menuBridge, int adapterPosition) {
        // The row's bean is captured at click time and looked up again in the callback. The row
        // leaves the list only after the server confirms; on failure the list and the open menu
        // stay as they are.
        ContactsLabelSetBean removedBean = dataList.get(adapterPosition);
        HttpManager.getInstance().removeSingleLabelSet(removedBean.getLabel_id(),
                null, new OnHttpCallBack<BaseData>(this) {
                    @Override
                    public void onSuccess(BaseData payload, int code) {
                        menuBridge.closeMenu();
                        int pos = dataList.indexOf(removedBean);
                        if (pos >= 0) {
                            dataList.remove(pos);
                            adapter.notifyItemRemoved(pos);
                        }
                        Toast.makeText(ContactsLabelActivity.this, getString(R.string.text_common_delete_success), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFail(HttpError e) {

                    }
                });
    }

    private void requestLabelListData() {
        HttpManager.getInstance().requestContactsLabelsDataToComplex(new OnHttpCallBack<BaseData<List<List<ContactsLabelBean>>>>(this) {
            @Override
            public void onSuccess(BaseData<List<List<ContactsLabelBean>>> payload, int code) {
                // A null or empty group list leaves the current rows unchanged and never shows the
                // loading dialog.
                List<List<ContactsLabelBean>> data = payload.payload;
                if (data != null && data.size() > 0) {
                    getLocalDbFriendsToAsc(data);
                }
            }

            @Override
            public void onFail(HttpError e) {

            }
        });
    }

    /**
     * 子线程 获取本地数据库 根据好友标签IDS查询出好友信息 按照 A-Z 分类
     */
    private void getLocalDbFriendsToAsc(List<List<ContactsLabelBean>> labelBeans) {
        // The dialog is shown here on the UI thread and hidden in onUIThread once the rows are
        // built.
        loadingDialog.show();
        ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<List<ContactsLabelSetBean>>() {

            @Override
            public List<ContactsLabelSetBean> onThread() {
                List<ContactsLabelSetBean> linkedList = new ArrayList<>();
                for (List<ContactsLabelBean> lst : labelBeans) {
                    // Null or empty groups are skipped, so the list can have fewer rows than the
                    // server sent groups.
                    if (lst == null || lst.size() <= 0) continue;
                    ContactsLabelSetBean setBean = new ContactsLabelSetBean();
                    setBean.setLabel(lst.get(0).getLabel());
                    setBean.setLabel_id(lst.get(0).getLabel_id());
                    int setNum;
                    // A group with one entry whose nickname is blank counts as a label with no
                    // members. For example, one entry with nickname " " gives 0 and no name line,
                    // while three entries give 3.
                    if (lst.size() == 1 && "".equals(lst.get(0).getNickName().trim())) {
                        setNum = 0;
                    } else {
                        // The count is the group size, even if some friend ids are not found in
                        // the local database.
                        setNum = lst.size();
                    }
                    setBean.setContactsNum(setNum);
                    if (setNum > 0) {
                        // The friend ids are passed in group order, and the names are joined in
                        // the order the repository returns them.
                        String[] friendIds = new String[lst.size()];
                        for (int i = 0; i < lst.size(); i++) {
                            friendIds[i] = lst.get(i).getFriendId();
                        }
                        List<ContactsData> contactsDataList = RepositoryProvider.providerContactsRepository()
                                .getContactsListInFriendIdsToAsc(friendIds);
                        StringBuilder builder = new StringBuilder();
                        for (ContactsData e : contactsDataList) {
                            // A non-empty memo name is used before the user's nickname.
                            String nick = TextUtils.isEmpty(e.getMemoName()) ? e.getUserNickName() : e.getMemoName();
                            builder.append(nick).append(",");
                        }
                        if (builder.length() > 0) {
                            // This removes the trailing separator, so "Ann,Bob," becomes
                            // "Ann,Bob". An empty result stays empty.
                            builder.deleteCharAt(builder.length() - 1);
                        }
                        setBean.setContactsSet(builder.toString());
                    }
                    linkedList.add(setBean);
                }
                return linkedList;
            }

            @Override
            public void onUIThread(List<ContactsLabelSetBean> event) {
                // The whole list is replaced, so a reload after editing does not duplicate rows.
                dataList.clear();
                dataList.addAll(event);
                adapter.notifyDataSetChanged();
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 0 are handled; all others are ignored.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    requestLabelListData();
                } else if (resultCode == AppConstant.INTENT_REQUEST_SELECT_LABEL_MEMBER_CODE) {
                    // A stale or missing row position, or a missing intent, makes this return
                    // without changing any row.
                    if (tempItemPos == -1 || tempItemPos >= dataList.size() || data == null) return;
                    String contactsSets = data.getStringExtra(AppConstant.EXTRA_INTENT_SELECT_CONTACTS_NAME);
                    int contactsNum = data.getIntExtra(AppConstant.EXTRA_INTENT_SELECT_CONTACTS_NUMBER, 0);
                    ContactsLabelSetBean setBean = dataList.get(tempItemPos);
                    setBean.setContactsSet(contactsSets);
                    setBean.setContactsNum(contactsNum);
                    adapter.notifyItemChanged(tempItemPos);
                    // The position is cleared, so a later result cannot update the same row by
                    // mistake.
                    tempItemPos = -1;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is hidden and released before the base class tears down the activity.
        if (loadingDialog != null) {
            loadingDialog.hide();
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(int position, ContactsLabelSetBean item, View view) {
        // Stored so that a member-selection result can update this row without reloading the whole
        // list.
        tempItemPos = position;
        launcherActivity(MakeNewLabelActivity.class, intent -> {
            intent.putExtra(AppConstant.EXTRA_ARGS_LABEL_NAME, item.getLabel());
            intent.putExtra(AppConstant.EXTRA_ARGS_LABEL_ID, item.getLabel_id());
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts_label;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }
}
