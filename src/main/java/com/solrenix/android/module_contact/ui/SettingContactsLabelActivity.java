/*
 * Lets the user pick up to three labels for one friend and save them to the server. initView reads
 * the friend id and the already chosen labels from the intent, or from saved state after
 * recreation. It then loads all the user's labels into a wrapping flexbox list, headed by a "new
 * label" entry. Taps in onItemClick and labels returned in onActivityResult update
 * tempContactsLabelBeans, and each change enables the title's confirm button. Confirm sends the
 * chosen ids as a comma-joined string and, on success, returns the selection to the caller.
 */
package com.solrenix.android.module_contact.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.listener.OnCommAdapterItemClickListener;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.contact.ContactsLabelBean;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_contact.ui.adapter.SettingContactsLabelAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 设置好友标签，界面最多选择三个
 */
public class SettingContactsLabelActivity extends BaseActivity implements OnCommAdapterItemClickListener<ContactsLabelBean> {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * Holds contactsLabelBeans, whose index 0 is always the "new label" entry, so adapter position
     * 0 is the create action.
     */
    private SettingContactsLabelAdapter adapter;
    /**
     * 所有的标签集合
     */
    private List<ContactsLabelBean> contactsLabelBeans;
    /**
     * 临时标签集合
     */
    List<ContactsLabelBean> tempContactsLabelBeans;
    /**
     * 确定按钮
     */
    TextView rightTitleView;
    /**
     * 好友id
     */
    private String userFriendId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_contacts_label;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Used both when binding labels on confirm and when forwarding to the create-label screen.
        userFriendId = getIntent().getStringExtra(AppConstant.EXTRA_INTENT_FRIEND_ID);
        //获取到已选标签集合
        tempContactsLabelBeans = (List<ContactsLabelBean>) getIntent().getSerializableExtra(AppConstant.EXTRA_INTENT_SELECT_LABELS);
        // Without this fallback, the later size() and add() calls would throw when the caller
        // passes no preselected labels.
        if (tempContactsLabelBeans == null) {
            tempContactsLabelBeans = new ArrayList<>();
        }
        // After recreation, the selection saved in onSaveInstanceState replaces the intent's, so
        // taps made before recreation are kept.
        if (savedInstanceState != null) {
            tempContactsLabelBeans = (List<ContactsLabelBean>) savedInstanceState.getSerializable(AppConstant.EXTRA_INTENT_SELECT_LABELS);
        }

        //统一配置toolBar
        rightTitleView = titleView.getTvTitleMenu();
        // Confirm starts disabled and is enabled only once the user changes the selection, so an
        // unchanged selection is not resubmitted.
        rightTitleView.setEnabled(false);
        titleView.setTitleViewPadding(this, 10);

        //横向换行排列，禁止纵向滚动
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            // Vertical scrolling is turned off, so the wrapped rows are laid out at full height
            // inside the screen rather than scrolled inside the list.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRecycler.setLayoutManager(flexboxLayoutManager);
        // The "-1" id marks the create entry, which is never one of the server's labels.
        contactsLabelBeans = new ArrayList<>();
        //默认情况下：添加标签
        contactsLabelBeans.add(new ContactsLabelBean(getString(R.string.text_plus_new_label), "-1", "", false));
        adapter = new SettingContactsLabelAdapter(contactsLabelBeans, this);

        mRecycler.setAdapter(adapter);

        // The list shows only the create entry until the label request returns.
        requestUserAllLabels();
        initListener();
    }

    private void initListener() {
        //确定绑定的标签
        titleView.setOnViewClickListener(() -> {
            // The cap is checked again here because a preselection passed in the intent can
            // already hold more than three labels.
            if (tempContactsLabelBeans.size() > 3) {
                Toast.makeText(SettingContactsLabelActivity.this, getString(R.string.text_max_three_label), Toast.LENGTH_SHORT).show();
                return;
            }

            // Builds the id list with a trailing comma after each id; for ids 4 and 9 it gives
            // "4,9,".
            StringBuilder strLabelsBuilder = new StringBuilder();
            for (ContactsLabelBean bean : tempContactsLabelBeans) {
                strLabelsBuilder.append(bean.getLabel_id()).append(",");
            }

            String labelID;
            // An empty selection sends "", which sends a request with no label ids.
            if (strLabelsBuilder.length() == 0) {
                labelID = "";
            } else {
                // Drops the last trailing comma, turning "4,9," into "4,9".
                labelID = strLabelsBuilder.deleteCharAt(strLabelsBuilder.length() - 1).toString();
            }

            HttpManager.getInstance().requestContactsBindLabel(userFriendId, labelID, new OnHttpCallBack<BaseData>() {
                @Override
                public void onSuccess(BaseData baseData, int code) {
                    Toast.makeText(SettingContactsLabelActivity.this, getString(R.string.text_alter_success), Toast.LENGTH_SHORT).show();
                    // Disables confirm before finishing, so a second tap cannot send the same
                    // binding again.
                    rightTitleView.setEnabled(false);

                    Intent intentLabels = new Intent();
                    // The caller receives the confirmed selection under the same key it used to
                    // pass the preselection in.
                    intentLabels.putExtra(AppConstant.EXTRA_INTENT_SELECT_LABELS, (Serializable) tempContactsLabelBeans);
                    setResult(RESULT_OK, intentLabels);
                    finish();
                }

                @Override
                public void onFail(HttpError httpError) {
                    Toast.makeText(SettingContactsLabelActivity.this, getString(R.string.text_common_save_fail), Toast.LENGTH_SHORT).show();
                }
            });
        });
    }


    /**
     * 获取用户所有的标签
     */
    private void requestUserAllLabels() {
        // Marks every fetched label that is already selected and then places the fetched labels
        // after the create entry.
        OnHttpCallBack<BaseData<List<ContactsLabelBean>>> callBack = new OnHttpCallBack<BaseData<List<ContactsLabelBean>>>() {
            @Override
            public void onSuccess(BaseData<List<ContactsLabelBean>> baseData, int i) {
                List<ContactsLabelBean> payload = baseData.payload;
                // An empty or missing payload leaves the list as it is, with only the create
                // entry.
                if (payload == null || payload.size() <= 0) return;
                //和临时数据对比
                if (tempContactsLabelBeans.size() > 0) {
                    for (int i1 = 0; i1 < tempContactsLabelBeans.size(); i1++) {
                        ContactsLabelBean tempBean = tempContactsLabelBeans.get(i1);
                        // Matching uses the bean's equals, so selected beans from the intent can
                        // match server beans that are different instances; both sides are flagged
                        // so the selection and the list agree.
                        if (payload.contains(tempBean)) {
                            tempBean.setHasCheck(true);
                            payload.get(payload.indexOf(tempBean)).setHasCheck(true);
                        }
                    }
                }

                //添加到列表中
                if (contactsLabelBeans.size() > 1) {
                    // If labels are already listed, only the create entry is kept before the new
                    // payload is added, so a repeated load replaces the labels instead of
                    // duplicating them.
                    ContactsLabelBean remove = contactsLabelBeans.remove(0);
                    contactsLabelBeans.clear();
                    contactsLabelBeans.add(remove);
                    contactsLabelBeans.addAll(payload);
                } else {
                    contactsLabelBeans.addAll(payload);
                }
                // A full refresh, because the list contents may have been replaced entirely.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(HttpError e) {
                // Shows a toast only; the list keeps whatever it held before.
                Toast.makeText(SettingContactsLabelActivity.this, getString(R.string.text_request_failed_reload), Toast.LENGTH_SHORT).show();
            }
        };

        HttpManager.getInstance().requestContactsLabelsDataToSimple(callBack);
    }


    @Override
    public void onItemClick(int position, ContactsLabelBean bean, View view) {
        // Position 0 is always the create entry; every other position is an existing label.
        if (position == 0) {
            //创建标签，最多创建500个标签
            int size = contactsLabelBeans.size() - 1;
            // Subtracts the create entry to get the label count; with 500 labels the list holds
            // 501 entries, size is 500, and creating another is refused.
            if (size < 500) {
                launcherActivity(MakeNewLabelInDetailsActivity.class, intent -> {
                    intent.putExtra(AppConstant.EXTRA_INTENT_FRIEND_ID, userFriendId);
                });
            } else {
                Toast.makeText(this, getString(R.string.text_label_max_num), Toast.LENGTH_SHORT).show();
            }
        } else {
            //点击的是已有标签
            if (!bean.isHasCheck()) {
                //选中的标签数
                if (tempContactsLabelBeans.size() < 3) {
                    // A label is added only while fewer than three are selected; a fourth tap only
                    // shows the limit toast.
                    bean.setHasCheck(true);
                    adapter.notifyItemChanged(position);
                    tempContactsLabelBeans.add(bean);
                    // Any change to the selection enables confirm.
                    if (!rightTitleView.isEnabled()) {
                        rightTitleView.setEnabled(true);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.text_max_three_label), Toast.LENGTH_SHORT).show();
                }
            } else {
                bean.setHasCheck(false);
                adapter.notifyItemChanged(position);
                // Removal relies on the bean's equals, the same matching used when the fetched
                // labels were marked.
                tempContactsLabelBeans.remove(bean);
                if (!rightTitleView.isEnabled()) {
                    rightTitleView.setEnabled(true);
                }
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the working selection so initView can restore it after the activity is recreated.
        outState.putSerializable(AppConstant.EXTRA_INTENT_SELECT_LABELS, (Serializable) tempContactsLabelBeans);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles any successful result that carries a new label; the request code is not checked.
        if (resultCode == RESULT_OK && data != null) {
            ContactsLabelBean newLabel = (ContactsLabelBean) data.getSerializableExtra(AppConstant.EXTRA_INTENT_LABEL_SIMPLE_INFO);
            if (newLabel != null) {
                // A newly created label is preselected only if fewer than three are already
                // chosen; otherwise it is listed but left unchecked.
                if (tempContactsLabelBeans.size() < 3) {
                    newLabel.setHasCheck(true);
                    tempContactsLabelBeans.add(newLabel);
                    if (!rightTitleView.isEnabled()) {
                        rightTitleView.setEnabled(true);
                    }
                } else {
                    Toast.makeText(this, getString(R.string.text_max_three_label), Toast.LENGTH_SHORT).show();
                }
                // The new label goes to index 1, just after the create entry, so it appears first
                // among the labels.
                contactsLabelBeans.add(1, newLabel);
                adapter.notifyItemInserted(1);
            }
        }
    }
}
