/*
 * Gathers group fields through child screens started for result, each identified by a request
 * code, and writes their replies back into the name and description views or into the static
 * mHaveList. The head image is uploaded first, and only the URL it returns is kept in groupHead.
 * createGroup later reads the view texts, groupHead and the friend ids in mHaveList and sends them
 * as a GRP_PRIVATE group. mHaveList is cleared both when the views are set up and when the
 * activity is destroyed, so it only holds picks made on this screen.
 */
package com.solrenix.android.module_chat.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.obnovia.retrofit.HttpError;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.CreateGroup;
import com.quaterio.lib_network.bean.friend.GetFriendsList;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.solrenix.android.R;
import com.solrenix.android.edit.EditGroupDescActivity;
import com.solrenix.android.edit.EditGroupNameActivity;
import com.solrenix.android.module_chat.ui.adapter.CreateGroupPersonAdapter;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.oss.OSSTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for creating a private group. It collects a head image, name, description and friends
 * picked in GroupPersonActivity, then posts them through HttpManager.createGroup and opens the new
 * group chat.
 */
public class CreateGroupActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * child screen replied.
     */
    public static final int EDIT_GROUP_NAME = 100;
    public static final int EDIT_GROUP_INFO = 200;
    public static final int EDIT_GROUP_LIST = 300;

    /**
     * Extra keys shared with EditGroupNameActivity, EditGroupDescActivity and GroupPersonActivity.
     */
    public static String EDIT_GROUP_NAME_EXT = "EDIT_GROUP_NAME_EXT";
    /**
     * The same key carries the current description out to the editor and the edited text back.
     */
    public static String EDIT_GROUP_INFO_EXT = "EDIT_GROUP_INFO_EXT";
    /**
     * Carries the newly picked friends back as a JSON array of GetFriendsList.ListBean, parsed in
     * onActivityResult.
     */
    public static String EDIT_GROUP_LIST_EXT = "EDIT_GROUP_LIST_EXT";

    /**
     * Friends picked so far. GroupPersonActivity leaves them out of its list, so each pick only
     * adds new people. Cleared in onDestroy so the next screen starts empty.
     */
    public static List<GetFriendsList.ListBean> mHaveList = new ArrayList<>();

    /**
     * Assigned by CreateGroupActivity_ViewBinding, so these fields must stay non-private for the
     * binding to reach them.
     */
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.group_name)
    TextView groupName;
    @BindView(R.id.group_info)
    TextView groupInfo;
    @BindView(R.id.people_count)
    TextView peopleCount;
    @BindView(R.id.people_list)
    RecyclerView peopleList;
    @BindView(R.id.add_people)
    TextView addPeople;
    @BindView(R.id.create_group)
    TextView createGroup;

    /**
     * Set only after an image upload succeeds; an empty value is sent when no head was chosen.
     */
    private String groupHead = "";
    /**
     * Created in initView and shown while the head image uploads.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Bottom sheet offering camera or album, built on the first tap of the head image and reused
     * afterwards.
     */
    private DialogView mEditGroupHeadView;
    /**
     * Feeds the horizontal avatar strip and is refilled by notifyPeople on each pick.
     */
    private CreateGroupPersonAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group_chat;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(this);
        // Clearing here as well as in onDestroy empties picks left in the static list by any other
        // instance before this screen shows anything.
        mHaveList.clear();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal so the picked avatars lay out in a single scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        peopleList.setLayoutManager(manager);
        adapter = new CreateGroupPersonAdapter();
        peopleList.setAdapter(adapter);
    }

    @OnClick({R.id.head, R.id.group_name, R.id.group_info, R.id.add_people, R.id.create_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head:
                initEditGroupHeadView();
                break;
            case R.id.group_name:
                Bundle bundle1 = new Bundle();
                bundle1.putString(EDIT_GROUP_NAME_EXT, groupName.getText().toString());
                // The current name is passed so the editor opens prefilled; the edited value comes
                // back under the same key with request code EDIT_GROUP_NAME.
                ActivityUtils.startActivityForResult(bundle1, this, EditGroupNameActivity.class, EDIT_GROUP_NAME);
                break;
            case R.id.group_info:
                Bundle bundle2 = new Bundle();
                bundle2.putString(EDIT_GROUP_INFO_EXT, groupInfo.getText().toString());
                ActivityUtils.startActivityForResult(bundle2, this, EditGroupDescActivity.class, EDIT_GROUP_INFO);
                break;
            case R.id.add_people:
                // Without a member list GroupPersonActivity shows the local contacts.
                ActivityUtils.startActivityForResult(this, GroupPersonActivity.class, EDIT_GROUP_LIST);
                break;
            case R.id.create_group:
                createGroup();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen, or one that returns no Intent, leaves every field unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case EDIT_GROUP_NAME:
                // A reply without the key yields null, which TextView shows as empty text.
                groupName.setText(data.getStringExtra(EDIT_GROUP_NAME_EXT));
                break;
            case EDIT_GROUP_INFO:
                groupInfo.setText(data.getStringExtra(EDIT_GROUP_INFO_EXT));
                break;
            case EDIT_GROUP_LIST:
                String resultList = data.getStringExtra(EDIT_GROUP_LIST_EXT);
                if (!TextUtils.isEmpty(resultList)) {
                    // The reply must be a JSON array of ListBean; the TypeToken keeps the element
                    // type for Gson.
                    List<GetFriendsList.ListBean> links = GsonUtils.getInstance().getGson().fromJson(resultList, new TypeToken<List<GetFriendsList.ListBean>>() {
                    }.getType());
                    if (links != null) {
                        // Appended rather than replaced, so each visit to the picker adds to the
                        // earlier picks.
                        mHaveList.addAll(links);
                    }
                    // Runs even when parsing gave null, so the strip and count always match
                    // mHaveList.
                    notifyPeople();
                }
                break;
        }
    }

    /**
     * Shows the avatars of the picked friends and their count, e.g. "(3)".
     */
    private void notifyPeople() {
        // A new list each time, because the adapter may insert its "more" tile into it.
        List<ContactsData> contactsDataList = new ArrayList<>();
        // Only the friend's own values are passed (id, names, avatar, letter, memo name, guard
        // flag); the remaining slots get "", 0 or 0.0f.
        for (GetFriendsList.ListBean bean : mHaveList) {
            contactsDataList.add(new ContactsData(bean.getFriend_user_id(), "", bean.getName(), bean.getNickname(),
                    bean.getAvatar(), 0, bean.getLetter(), "", "", 0, 0.0f, bean.getMemoName(), bean.getIs_dream_guard()));
        }
        adapter.notifyData(contactsDataList);
        // e.g. three picked friends shows "(3)".
        peopleCount.setText("(" + mHaveList.size() + ")");
    }

    private void initEditGroupHeadView() {
        // Built once; later taps only show the existing dialog.
        if (mEditGroupHeadView == null) {
            mEditGroupHeadView = DialogManager.getInstance().initView(this, R.layout.dialog_save_qrcode, Gravity.BOTTOM);
            mEditGroupHeadView.setCancelable(true);
            // The sheet reuses the QR-code dialog layout, relabelling its two buttons as camera
            // and album.
            TextView mTvSaveQrCode = (TextView) mEditGroupHeadView.findViewById(R.id.tv_save_qr_code);
            mTvSaveQrCode.setText(getString(R.string.text_group_camera));
            mTvSaveQrCode.setOnClickListener(v -> {
                // The sheet is hidden before the camera opens so it is not left on screen behind
                // the picker.
                DialogManager.getInstance().hide(mEditGroupHeadView);
                ImageSwitcherHelper.getInstance().byCamera(this, new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        onPhotoSelected(photos);
                    }
                });
            });
            TextView mTvShareQrAlbum = (TextView) mEditGroupHeadView.findViewById(R.id.tv_share_qr_code);
            mTvShareQrAlbum.setText(getString(R.string.text_group_album));
            mTvShareQrAlbum.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mEditGroupHeadView);
                ImageSwitcherHelper.getInstance().byAlbumSingleSelect(this, new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        onPhotoSelected(photos);
                    }
                });
            });
            mEditGroupHeadView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> DialogManager.getInstance().hide(mEditGroupHeadView));
        }
        DialogManager.getInstance().show(mEditGroupHeadView);
    }

    private void onPhotoSelected(ArrayList<Photo> photos) {
        // An empty result or a photo without a path is ignored, and only the first photo is used,
        // so groupHead keeps its previous value in those cases.
        if (!photos.isEmpty() && !TextUtils.isEmpty(photos.get(0).path)) {
            updateGroupHead(photos.get(0).path);
        }
    }

    /**
     * 上传群头像
     */
    private void updateGroupHead(String filePath) {
        // The loading dialog stays up until the upload listener reports success or failure.
        mLoadingDialog.show();
        OSSManager.getInstance().uploadFile(new OSSTypeModel(1), filePath, new OSSManager.OnOssSingleResultListener() {
            @Override
            public void OnSingleSuccess(String url) {
                if (TextUtils.isEmpty(url)) return;
                mLoadingDialog.hide();
                // groupHead changes only here, so createGroup sends the last uploaded URL, or ""
                // if no upload succeeded.
                groupHead = url;
                // Glide loading is posted to the UI thread with runOnUiThread.
                runOnUiThread(() -> GlideHelper.loadUrl(CreateGroupActivity.this, url, 77, 77, head));
            }

            @Override
            public void OnFail() {
                mLoadingDialog.hide();
                runOnUiThread(() -> ToastUtil.showToast(CreateGroupActivity.this, getString(R.string.text_common_upload_img_fail)));
            }

            @Override
            public void OnOssProgress(String objectKey, long progress, long size) {
            }
        });
    }

    /**
     * 创建群聊，至少选择两位好友
     */
    private void createGroup() {
        // e.g. one picked friend shows the toast and sends nothing; two or more continue.
        if (mHaveList.size() < 2) {
            Toast.makeText(this, getString(R.string.text_group_people_small), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the friends' user ids are sent, in the order they were picked.
        List<String> members = new ArrayList<>();
        for (GetFriendsList.ListBean bean : mHaveList) {
            members.add(bean.getFriend_user_id());
        }
        // Name and description are read straight from the views, so they are sent empty when the
        // user never edited them.
        HttpManager.getInstance().createGroup(groupName.getText().toString(), groupHead, "GRP_PRIVATE",
                groupInfo.getText().toString(), members, new OnHttpCallBack<BaseData<CreateGroup>>(this) {
                    @Override
                    public void onSuccess(BaseData<CreateGroup> data, int code) {
                        // Success needs code 0 and a non-empty group_id in the payload; then the
                        // new group chat opens and this screen finishes. Anything else shows the
                        // server's message text.
                        if (code == 0 && data.payload != null && !TextUtils.isEmpty(data.payload.group_id)) {
                            Toast.makeText(CreateGroupActivity.this, getString(R.string.text_common_create_success), Toast.LENGTH_SHORT).show();
                            SessionHelper.startGroupSession(CreateGroupActivity.this, data.payload.group_id);
                            finish();
                        } else {
                            Toast.makeText(CreateGroupActivity.this, data.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFail(HttpError error) {
                        // A fixed failure text is shown; the HttpError details are not displayed.
                        Toast.makeText(CreateGroupActivity.this, getString(R.string.text_common_create_fail), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the static list so no picks carry over to the next screen that reads it.
        mHaveList.clear();
    }
}
