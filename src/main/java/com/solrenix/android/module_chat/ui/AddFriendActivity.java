/*
 * Lets the user search for people by phone number and act on each result, and offers entry points
 * for adding from contacts or by QR scan. The search box drives the screen. Emptying it clears the
 * results and shows the add-options layout. The IME search action with text sends the trimmed
 * query. Results fill mList, which backs mFriendAdapter, while mu switches between loading, empty
 * and content states. Each row shows at most one status label and gets listeners that open user
 * details, send an application, or accept or deny one. A successful status change closes the
 * screen; a successful return from the details screen reruns the search.
 */
package com.solrenix.android.module_chat.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.MultiStateView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.friend.FriendApplicationStatusChange;
import com.quaterio.lib_network.bean.friend.SearchFriendsByPhone;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.manager.QrControlManager;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.service.UploadContactService;
import com.solrenix.android.utils.UserNameUtil;

import java.util.ArrayList;
import java.util.List;

public class AddFriendActivity extends BaseActivity {

    /**
     * These codes are compared with SearchFriendsByPhone.getStatus(). DENY and OVERDUE have no row
     * label, so rows in those states show none of the five status views.
     */
    private static final int PASS = 0;
    private static final int ADDED = 1;
    private static final int DENY = 2;
    private static final int OVERDUE = 3;
    private static final int APPLY = 5;
    private static final int APPLYED = 6;
    private static final int APPLY_AGAIN = 7;

    @BindView(R.id.search_key)
    ClearEditText searchKey;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.ll_add_contacts)
    LinearLayout llAddContacts;
    @BindView(R.id.ll_add_scan)
    LinearLayout llAddScan;
    @BindView(R.id.ll_add_layout)
    LinearLayout llAddLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.mu)
    MultiStateView mu;

    /**
     * Cleared and refilled in place before each notifyDataSetChanged call, so the adapter created
     * over it sees the new rows.
     */
    List<SearchFriendsByPhone> mList = new ArrayList<>();
    CommonAdapter<SearchFriendsByPhone> mFriendAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Rows are recycled, so every status view's visibility is set both ways on each bind;
        // otherwise a reused row could keep a label from its previous model.
        mFriendAdapter = new CommonAdapter<>(mList, new CommonAdapter.OnBindDataListener<SearchFriendsByPhone>() {
            @Override
            public void onBindViewHolder(SearchFriendsByPhone model, CommonViewHolder viewHolder, int position, int type) {
                ImageView head = viewHolder.getView(R.id.head);
                TextView name = viewHolder.getView(R.id.name);
                TextView apply = viewHolder.getView(R.id.apply);
                TextView apply_again = viewHolder.getView(R.id.apply_again);
                TextView applyed = viewHolder.getView(R.id.applyed);
                TextView added = viewHolder.getView(R.id.added);
                TextView pass = viewHolder.getView(R.id.pass);

                GlideHelper.loadRoundUrl(AddFriendActivity.this, model.getAvatar(), 4, 48, 48, head);
                name.setText(UserNameUtil.titleSub(model.getNickname()));
                // Example: status 6 makes only applyed visible, and status 2 or 3 leaves all five
                // hidden.
                apply.setVisibility(model.getStatus() == APPLY ? View.VISIBLE : View.GONE);
                apply_again.setVisibility(model.getStatus() == APPLY_AGAIN ? View.VISIBLE : View.GONE);
                applyed.setVisibility(model.getStatus() == APPLYED ? View.VISIBLE : View.GONE);
                added.setVisibility(model.getStatus() == ADDED ? View.VISIBLE : View.GONE);
                pass.setVisibility(model.getStatus() == PASS ? View.VISIBLE : View.GONE);

                // New listeners are created on each bind so that each captures the current row's
                // model and not a model from an earlier use of the row. Both apply and apply_again
                // get an ApplyOnClick.
                viewHolder.itemView.setOnClickListener(new FriendDetailOnClick(model));
                viewHolder.getView(R.id.apply).setOnClickListener(new ApplyOnClick(model));
                viewHolder.getView(R.id.apply_again).setOnClickListener(new ApplyOnClick(model));
                viewHolder.getView(R.id.pass).setOnClickListener(new PassOnClick(model));
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_search_friends_by_phone_item;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(linearLayoutManager);
        list.setAdapter(mFriendAdapter);

        // Only an empty box clears the results. Typing new text keeps the old rows until a search
        // is submitted, and it hides the add-options layout.
        searchKey.addTextChangedListener(new TextWatcherListener(editable -> {
            if (TextUtils.isEmpty(editable.toString())) {
                mList.clear();
                mFriendAdapter.notifyDataSetChanged();
            }
            llAddLayout.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.VISIBLE : View.GONE);
        }));

        // An empty search is consumed by returning true, but no request is sent. Actions other
        // than search return false and fall through to default handling.
        searchKey.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(searchKey.getText().toString())) {
                    return true;
                }
                searchFriendsByPhone();
                return true;
            }
            return false;
        });
    }

    /**
     * The view id picks the action for the three views that are bound with click listeners.
     */
    @OnClick({R.id.back, R.id.ll_add_contacts, R.id.ll_add_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_add_contacts:/*通讯录*/
                requestContactPermissions();
                break;
            case R.id.ll_add_scan:   /*扫一扫*/
                launcherScanQrCode();
                break;
            default:
                break;
        }
    }

    /**
     * 申请通讯录权限
     */
    private void requestContactPermissions() {
        // If READ_CONTACTS is already granted, the upload service starts and the contact screen
        // opens at once. Otherwise the same two steps run only after the request succeeds, and a
        // refusal does nothing.
        if (PermissionsUtils.checkPermissions(this, Manifest.permission.READ_CONTACTS)) {
            startService(new Intent(this, UploadContactService.class));
            launcherActivity(ContactAddFriendActivity.class);
        } else {
            PermissionsUtils.request(this, new PermissionsUtils.OnPermissionResultListener() {
                @Override
                public void onRequestSuccess() {
                    startService(new Intent(AddFriendActivity.this, UploadContactService.class));
                    launcherActivity(ContactAddFriendActivity.class);
                }

                @Override
                public void onRequestFail() {
                }
            }, Manifest.permission.READ_CONTACTS);
        }
    }

    /**
     * 扫一扫
     */
    private void launcherScanQrCode() {
        QrControlManager.getInstance().startScan(this);
    }

    /**
     * 好友搜索 通过电话号码查询好友
     */
    private void searchFriendsByPhone() {
        // 3: loading
        mu.setViewState(3);
        // The query is trimmed. onFail keeps the list and leaves the loading state for it.
        HttpManager.getInstance()
                .searchFriendsByPhone(searchKey.getText().toString().trim(), new OnHttpCallBack<BaseData<ArrayList<SearchFriendsByPhone>>>() {
                    @Override
                    public void onSuccess(BaseData<ArrayList<SearchFriendsByPhone>> data, int code) {
                        // Earlier results are dropped before the new payload is added, so the list
                        // shows only the latest query. An empty payload leads to the empty state.
                        mList.clear();
                        mList.addAll(data.payload);
                        // 2: empty, 0: content
                        mu.setViewState(mList.size() == 0 ? 2 : 0);
                        mFriendAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(HttpError e) {
                        // 2: empty, 0: content
                        mu.setViewState(mList.size() == 0 ? 2 : 0);
                    }
                });
    }

    /**
     * 好友申请操作（列表点击运用）
     *
     * @param userId 用户id
     * @param type   操作状态 0申请 1通过 2拒绝
     * @param from   申请来源
     */
    private void friendApplicationStatusChange(String userId, int type, int from) {
        // The three text arguments are sent as empty strings. On success the whole screen
        // finishes, so the list is not refreshed in place. onFail adds no handling of its own
        // here. Unlike the search callback, this callback is given the activity.
        HttpManager.getInstance()
                .friendApplicationStatusChange(userId, type, "", "", "", from, new OnHttpCallBack<BaseData<FriendApplicationStatusChange>>(this) {
                    @Override
                    public void onSuccess(BaseData<FriendApplicationStatusChange> data, int code) {
                        finish();
                    }

                    @Override
                    public void onFail(HttpError e) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for FRIEND_REQUEST reruns the search with the box's current text so the row
        // statuses update. This path skips the empty-text check done for the IME action.
        if (requestCode == UserDetailsActivity.FRIEND_REQUEST && resultCode == RESULT_OK) {
            searchFriendsByPhone();
        }
    }

    /**
     * 点击好友列表item 跳到详情页
     */
    private class FriendDetailOnClick implements View.OnClickListener {
        /**
         * Holds the row model captured when the row was bound.
         */
        SearchFriendsByPhone model;

        FriendDetailOnClick(SearchFriendsByPhone model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            // Passes the result's apply type and user id. The details screen is started for a
            // result, which is what onActivityResult above waits for.
            UserDetailsActivity.startActivityForResult(AddFriendActivity.this, model.getApply_type(), model.getUser_id());
        }
    }

    /**
     * 点击 申请再次申请
     */
    private class ApplyOnClick implements View.OnClickListener {
        /**
         * Shared by the apply and apply_again labels, so both send the same type 0 request.
         */
        SearchFriendsByPhone model;

        ApplyOnClick(SearchFriendsByPhone model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            // The cancel listener only closes the dialog. The confirm listener closes it and sends
            // type 0, using the row's apply type as the source.
            PublicAlertDialog.showDialog(
                    AddFriendActivity.this,
                    getString(R.string.text_add_friend, model.getNickname()),
                    getString(R.string.text_cancel),
                    getString(R.string.text_confirm), true,
                    (dialog, which) -> dialog.cancel(),
                    (dialog, which) -> {
                        dialog.dismiss();
                        //申请好友
                        friendApplicationStatusChange(model.getUser_id(), 0, model.getApply_type());
                    });
        }
    }

    /**
     * 点击 通过/拒绝
     */
    private class PassOnClick implements View.OnClickListener {
        SearchFriendsByPhone model;

        PassOnClick(SearchFriendsByPhone model) {
            this.model = model;
        }

        @Override
        public void onClick(View v) {
            // The first listener sends type 1 to accept and the second sends type 2 to deny.
            // Success on either path finishes the screen through friendApplicationStatusChange.
            PublicAlertDialog.showDialog(
                    AddFriendActivity.this,
                    getString(R.string.text_pass_friend),
                    getString(R.string.text_friend_pass),
                    getString(R.string.text_friend_deny), true, (dialog, which) -> {
                        dialog.cancel();
                        //通过好友申请
                        friendApplicationStatusChange(model.getUser_id(), 1, model.getApply_type());
                    },
                    (dialog, which) -> {
                        dialog.dismiss();
                        //拒绝好友申请
                        friendApplicationStatusChange(model.getUser_id(), 2, model.getApply_type());
                    });
        }
    }
}
