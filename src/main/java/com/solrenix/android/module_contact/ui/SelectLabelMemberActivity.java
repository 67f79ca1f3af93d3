/*
 * Lets the user pick contacts for a label. The user's contacts are read in ascending order from
 * the local repository on a worker thread, the first contact of each letter is flagged for section
 * display, and the result is shown through SelectNewMemberAdapter. The adapter's selection
 * callback mirrors the picked contacts and their positions into two parallel lists and updates the
 * confirm button. Side-bar letters scroll to their section, and a title-bar click turns the
 * parallel lists into a position-keyed SparseArray.
 */
package com.solrenix.android.module_contact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.SideBar;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ContactsData;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_contact.ui.adapter.SelectNewMemberAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectLabelMemberActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.search)
    ClearEditText mEtSearch;

    /**
     * Adapter data, refilled in place after each load.
     */
    private List<ContactsData> contactsDataList;
    /**
     * Parallel to selectPositionList: entry i here is the contact at position entry i there.
     */
    private List<ContactsData> selectContactsList;
    private List<Integer> selectPositionList;

    private SelectNewMemberAdapter adapter;
    private SparseArray<ContactsData> lastSelectLabelContactsArray;
    private LinearLayoutManager manager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_label_member;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Confirm starts disabled with no count, because nothing is selected yet.
        canTitleBarConfirmBtn(0);
        Intent intent = getIntent();
        // The launching intent must carry EXTRA_BUNDLE; if it is missing, bundle is null and
        // reading the label name fails.
        Bundle bundle = intent.getBundleExtra(AppConstant.EXTRA_BUNDLE);
        String labelName = bundle.getString(AppConstant.EXTRA_ARGS_LABEL_NAME, "");
        lastSelectLabelContactsArray = new SparseArray<>();
        contactsDataList = new ArrayList<>();
        selectContactsList = new ArrayList<>();
        selectPositionList = new ArrayList<>();
        adapter = new SelectNewMemberAdapter(contactsDataList, (selfContactsList, selectPosition) -> {
            L.i("member size: "+selfContactsList.size());
            canTitleBarConfirmBtn(selfContactsList.size());
            // Both lists are cleared and refilled together on every callback, so their indexes
            // stay aligned.
            selectContactsList.clear();
            selectContactsList.addAll(selfContactsList);
            selectPositionList.clear();
            selectPositionList.addAll(selectPosition);
        });
        manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecycler.setLayoutManager(manager);
        mRecycler.setAdapter(adapter);
        loadContactsData(labelName);
        initListener();
    }

    private void initListener() {
        sideBar.setOnTouchingLetterChangedListener(string -> {
            // Only the first character of the touched letter is used; getPositionForSection
            // returns -1 when no contact falls under it, and then the list does not move.
            char selectString=string.charAt(0);
            int pos = adapter.getPositionForSection(selectString);
            if (pos != -1) {
                // An offset of 0 puts the section's first contact at the top.
                manager.scrollToPositionWithOffset(pos, 0);
            }
        });
        titleView.setOnViewClickListener(() -> {
            containerSelectMap();
        });
    }

    private void loadContactsData(String labelName) {
        ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<List<ContactsData>>() {
            @Override
            public List<ContactsData> onThread() {
                String uId = AppConstant.getUser().user_id;
                List<ContactsData> contactsListAsc = RepositoryProvider.providerContactsRepository().getContactsListInAsc(uId);
                if (null != contactsListAsc && contactsListAsc.size() > 0) {
                    // The sentinel starts unequal to any real letter, so the first contact is
                    // flagged unless its letter is "*". Since the list is sorted, equal letters
                    // are adjacent: letters A, A, B give true, false, true.
                    String dataFlag = "*";
                    for (ContactsData c : contactsListAsc) {
                        if (!dataFlag.equals(c.getLetter())) {
                            dataFlag = c.getLetter();
                            c.setFirstAppear(true);
                        } else {
                            c.setFirstAppear(false);
                        }
                    }
                    //数据库更新时，将之前选中的状态赋值给新的数据源
                    if (null != lastSelectLabelContactsArray && lastSelectLabelContactsArray.size() > 0) {
                        // Each stored entry is keyed by list position, and its check and
                        // current-label flags are copied onto the new contact at that same index.
                        for (int i = 0; i < lastSelectLabelContactsArray.size(); i++) {
                            int key = lastSelectLabelContactsArray.keyAt(i);
                            //DB数据库里取得的集合和之前存在的集合的size不同时，之前的key数据会超出范围
                            if (key < contactsListAsc.size()) {
                                ContactsData newData = contactsListAsc.get(key);
                                ContactsData oldData = lastSelectLabelContactsArray.get(key);
                                newData.setCheckTemp(oldData.isCheckTemp());
                                newData.setCurrentLabel(oldData.isCurrentLabel());
                            }
                        }
                    }

                    "".equals(labelName.trim());
                }
                return contactsListAsc;
            }

            @Override
            public void onUIThread(List<ContactsData> contactsDataList) {
                // The list the adapter was built with is refilled, not swapped out, before the
                // adapter is notified.
                SelectLabelMemberActivity.this.contactsDataList.clear();
                SelectLabelMemberActivity.this.contactsDataList.addAll(contactsDataList);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void containerSelectMap() {
        ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<SparseArray<ContactsData>>() {
            @Override
            public SparseArray<ContactsData> onThread() {
                SparseArray<ContactsData> sparseArray = new SparseArray<>();
                // Pairs position i with contact i, which depends on the callback keeping the two
                // lists the same length.
                for (int i = 0; i < selectPositionList.size(); i++) {
                    sparseArray.put(selectPositionList.get(i), selectContactsList.get(i));
                }
                return sparseArray;
            }

            @Override
            public void onUIThread(SparseArray<ContactsData> map) {
            }
        });
    }

    private void canTitleBarConfirmBtn(int selectCount) {
        // The confirm text format gets an empty suffix when nothing is picked, and "(n)"
        // otherwise; for example, 3 picked gives "(3)" and enables the button.
        if(selectCount<1){
            titleView.getTvTitleMenu().setEnabled(false);
            titleView.getTvTitleMenu().setText(getString(R.string.text_label_select_confirm,""));
        }else {
            titleView.getTvTitleMenu().setEnabled(true);
            titleView.getTvTitleMenu().setText(getString(R.string.text_label_select_confirm,"("+selectCount+")"));
        }
    }


}
