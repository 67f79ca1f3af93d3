/*
 * Edits the remark for the contact whose id comes in the userId extra, and shows that contact's
 * labels. The menu button finishes with RESULT_OK straight away if the text equals the initial
 * remark. Otherwise it sends the remark with line breaks removed and finishes only when the
 * request succeeds. The label list is taken from the saved state or the intent, falls back to an
 * empty list, is saved again in onSaveInstanceState, and is replaced in place by results from
 * SettingContactsLabelActivity.
 */
package com.solrenix.android.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.contact.ContactsLabelBean;
import com.quaterio.lib_network.bean.friend.EditRemark;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_contact.ui.SettingContactsLabelActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditRemarkActivity extends BaseActivity {
    /**
     * Extra key for the initial remark; written by startActivityForResult and read in initView.
     */
    public static String MARK_KEY = "MARK";

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.remark)
    ClearEditText remark;
    @BindView(R.id.tvLabels)
    TextView tvLabels;
    private String userId;
    private String mark;
    /**
     * Working copy of the labels shown in tvLabels; it is never null after initView.
     */
    private List<ContactsLabelBean> tempContactsLabelBeans;


    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        userId = intent.getStringExtra("userId");
        mark = intent.getStringExtra(MARK_KEY);
        // Saved state wins over the intent so labels changed before a recreation are not lost.
        if (savedInstanceState != null) {
            tempContactsLabelBeans = (List<ContactsLabelBean>) savedInstanceState.getSerializable(AppConstant.EXTRA_INTENT_SELECT_LABELS);
        } else {
            tempContactsLabelBeans = (List<ContactsLabelBean>) intent.getSerializableExtra(AppConstant.EXTRA_INTENT_SELECT_LABELS);
        }
        // Falling back to an empty list lets onActivityResult call clear and addAll without null
        // checks.
        if (tempContactsLabelBeans == null) {
            tempContactsLabelBeans = new ArrayList<>();
        }
        titleView.getIvTitleMenu().setEnabled(true);
        remark.setText(mark);
        setLabelsInView();
        titleView.getIvTitleMenu().setOnClickListener(v -> {
            // The comparison uses the raw text, so only an exact match, whitespace included, skips
            // the request.
            if (mark.equals(remark.getText().toString())) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                remart();
            }

        });

        // The menu is disabled only when the field holds nothing but whitespace: "  " disables it,
        // while an empty field or "a " enables it.
        remark.addTextChangedListener(new TextWatcherListener(editable -> {
            if (editable.length() > 0) {
                titleView.getIvTitleMenu().setEnabled(!TextUtils.isEmpty(remark.getText().toString().trim()));
            } else {
                titleView.getIvTitleMenu().setEnabled(true);
            }
        }));
        CommonUtils.setEditTextInputFilter(true, remark, 15);
    }

    @Override
    protected void initBackEvent() {
        titleView.getBackView().setOnClickListener(v -> onBackPressed());
    }

    /**
     * The label list is cast to Serializable, so the list passed in must be serializable at
     * runtime; UserDetailsActivity.FRIEND_REQUEST is used as the request code.
     */
    public static void startActivityForResult(Activity activity, String userId, String remark, List<ContactsLabelBean> contactsLabelBeans) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString(MARK_KEY, remark);
        bundle.putSerializable(AppConstant.EXTRA_INTENT_SELECT_LABELS, (Serializable) contactsLabelBeans);
        ActivityUtils.startActivityForResult(bundle, activity, EditRemarkActivity.class, UserDetailsActivity.FRIEND_REQUEST);
    }

    private void setLabelsInView() {
        // Each label is followed by a comma and the last comma is dropped, so ["A","B"] becomes
        // "A,B"; the size check makes sure there is a character to delete.
        if (tempContactsLabelBeans != null && tempContactsLabelBeans.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (ContactsLabelBean temp : tempContactsLabelBeans) {
                sb.append(temp.getLabel()).append(",");
            }
            tvLabels.setText(sb.deleteCharAt(sb.length() - 1).toString());
        } else {
            tvLabels.setText("");
        }
    }


    private void remart() {
        String remarkText = remark.getText().toString();
        // strip line breaks from the remark
        String emoji = "\r|\n";
        // Carriage returns and line feeds are removed one by one, so "a\r\nb" becomes "ab" and a
        // single "\n" is removed as well.
        Pattern pattern = Pattern.compile(emoji);
        Matcher matcher = pattern.matcher(remarkText);
        remarkText = matcher.replaceAll("");
        HttpManager.getInstance().editRemark(userId, remarkText, new OnHttpCallBack<BaseData<EditRemark>>(this) {
            @Override
            public void onSuccess(BaseData<EditRemark> data, int code) {
                // Only success closes the screen; on failure the user stays on the editor.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFail(HttpError error) {

            }
        });
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The current labels are stored before super so a recreated activity reads them back in
        // initView.
        outState.putSerializable(AppConstant.EXTRA_INTENT_SELECT_LABELS, (Serializable) tempContactsLabelBeans);
        super.onSaveInstanceState(outState);
    }


    @OnClick(R.id.tvLabels)
    public void onViewClick(View view)
    {
        // The current labels and the friend id are handed to the label screen; its reply is
        // handled in onActivityResult.
        launcherActivity(SettingContactsLabelActivity.class, intent -> {
            intent.putExtra(AppConstant.EXTRA_INTENT_SELECT_LABELS, (Serializable) tempContactsLabelBeans);
            intent.putExtra(AppConstant.EXTRA_INTENT_FRIEND_ID, userId);
        });
    }


    @Override
    public void onBackPressed()
    {
        // Going back also reports RESULT_OK, the same result as the unchanged-remark path of the
        // menu button.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result with data replaces the labels; a reply
        // with no label list clears them.
        if (resultCode == RESULT_OK && data != null) {
            List<ContactsLabelBean> remoteContactsLabelBeans = (List<ContactsLabelBean>) data.getSerializableExtra(AppConstant.EXTRA_INTENT_SELECT_LABELS);
            // The list is updated in place, so the same object stays the one saved in
            // onSaveInstanceState.
            tempContactsLabelBeans.clear();
            if (remoteContactsLabelBeans != null && remoteContactsLabelBeans.size() > 0) {
                tempContactsLabelBeans.addAll(remoteContactsLabelBeans);
            }
            setLabelsInView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_remark;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }
}
