/*
 * Drives a form for creating a location-based group: the user sets an avatar, a name, a
 * description, a location, friends and nearby people, then submits it to the server. Each editor
 * opens either as a bottom-sheet dialog or as another activity. Values come back through
 * onActivityResult, where the request code picks which field or list to update. The fields
 * groupHead, mPoiItem, userList and isNearbyClick, plus the static nearLists, hold that state
 * until the create button's click reads them. Submission validates the state and sends it through
 * HttpManager; on success it opens the new group's chat and closes this screen.
 */
package com.solrenix.android.module_chat.ui.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ActivityUtils;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.manager.map.LocationManager;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.find.nearby.NearList;
import com.quaterio.lib_network.bean.nearyby.NeighbourCreate;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.edit.EditGroupDescActivity;
import com.solrenix.android.edit.EditGroupNameActivity;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_chat.ui.adapter.CreateNearbyGroupAdapter;
import com.solrenix.android.module_chat.ui.adapter.CreateNearbyGroupPersonAdapter;
import com.solrenix.android.module_chat.ui.helper.SelectorHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;
import com.solrenix.android.module_find.common.MapActivity;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.oss.OSSTypeModel;

import java.util.ArrayList;
import java.util.List;

public class CreateNearbyGroupActivity extends BaseActivity {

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
    @BindView(R.id.nearyby_people_count)
    TextView nearybyPeopleCount;
    @BindView(R.id.nearyby_people_list)
    RecyclerView nearybyPeopleList;
    @BindView(R.id.add_nearyby_people)
    TextView addNearybyPeople;
    @BindView(R.id.permission)
    CheckedTextView permission;
    @BindView(R.id.create_group)
    TextView createGroup;
    @BindView(R.id.location)
    TextView location;

    /**
     * OSS URL of the uploaded avatar. It stays null until an upload succeeds and is passed to the
     * create request as it stands.
     */
    private String groupHead;
    private LoadingDialog mLoadingDialog;
    /**
     * Avatar source sheet, built on first use in initEditGroupHeadView and reused afterwards.
     */
    private DialogView mEditGroupHeadView;
    /**
     * Location sheet, built on first use in initSelectTypeView and reused afterwards.
     */
    private DialogView mSelectLocation;
    /**
     * Set to true when the nearby-people screen is launched, whatever is picked there. Both create
     * methods refuse to submit while it is false.
     */
    private boolean isNearbyClick;

    CreateNearbyGroupPersonAdapter adapter;
    CreateNearbyGroupAdapter nearbyGroupAdapter;
    /**
     * Location chosen for the group. It is only assigned from a result with request code 1234, and
     * both create methods stop while it is null.
     */
    private PoiItem mPoiItem = null;
    /**
     * Friend IDs, rebuilt from scratch on every friend-selector result. The create methods need at
     * least two entries here.
     */
    private List<String> userList = new ArrayList<>();
    /**
     * Checked nearby entries shown in the second list. It is cleared and refilled on each result
     * with request code 991.
     */
    List<NearList> nearbylistCheck = new ArrayList<>();
    /**
     * Static, so it is shared across instances and outlives any one of them. Entries whose
     * isCheck() is true become the nearby members, and onDestroy empties it.
     */
    public static List<NearList> nearLists = new ArrayList<>();
    /**
     * Friends last returned by the selector. This list is handed back to
     * SelectorHelper.selectFriends on the next add-people click.
     */
    private List<ContactsData> contactsDataList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_nearby_group;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(this);
        // Both member lists scroll horizontally, each with its own LinearLayoutManager, since one
        // manager instance cannot be attached to two RecyclerViews.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        peopleList.setLayoutManager(manager);
        adapter = new CreateNearbyGroupPersonAdapter();
        peopleList.setAdapter(adapter);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        nearybyPeopleList.setLayoutManager(manager1);
        nearbyGroupAdapter = new CreateNearbyGroupAdapter();
        nearybyPeopleList.setAdapter(nearbyGroupAdapter);
    }

    @OnClick({R.id.head, R.id.group_name, R.id.group_info, R.id.location, R.id.add_people, R.id.add_nearyby_people,
            R.id.create_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head:
                initEditGroupHeadView();
                break;
            case R.id.group_name:
                // The current text is passed so the editor opens with it. The edited value returns
                // under the same extra key with request code 100; the description uses 200 the
                // same way.
                Bundle bundle1 = new Bundle();
                bundle1.putString(CreateGroupActivity.EDIT_GROUP_NAME_EXT, groupName.getText().toString());
                ActivityUtils.startActivityForResult(bundle1, this, EditGroupNameActivity.class, 100);
                break;
            case R.id.group_info:
                Bundle bundle2 = new Bundle();
                bundle2.putString(CreateGroupActivity.EDIT_GROUP_INFO_EXT, groupInfo.getText().toString());
                ActivityUtils.startActivityForResult(bundle2, this, EditGroupDescActivity.class, 200);
                break;
            case R.id.add_people:
                SelectorHelper.selectFriends(this, contactsDataList);
                break;
            case R.id.add_nearyby_people:
                // The flag is set before the picker starts, so it stays true even if nothing is
                // chosen there.
                isNearbyClick = true;
                NearbyPeopleActivity.startActivityForResult(this);
                break;
            case R.id.create_group:
                // An empty name routes to neighbourCreate2, which calls the overload that takes no
                // name. Otherwise the typed name is sent.
                if(TextUtils.isEmpty(groupName.getText())){
                    neighbourCreate2();
                }else{
                    neighbourCreate();
                }
                break;
            case R.id.location:
                initSelectTypeView();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    groupInfo.setText(data.getStringExtra(CreateGroupActivity.EDIT_GROUP_INFO_EXT));
                    break;
                case 100:
                    groupName.setText(data.getStringExtra(CreateGroupActivity.EDIT_GROUP_NAME_EXT));
                    break;
                case AppConstant.CODE_SELECTOR_RESULT:
                    contactsDataList = (List<ContactsData>) data.getSerializableExtra(AppConstant.EXTRA_DATA_SELECTOR);
                    // 收集所选好友的ID
                    userList = new ArrayList<>();
                    // For example, selecting three friends yields three IDs in userList and a
                    // counter reading "(3)". The adapter receives the full contact objects, not
                    // just the IDs.
                    for (ContactsData temp : contactsDataList) {

                        userList.add(temp.getFriendId());
                    }
                    adapter.notifyData(contactsDataList);
                    peopleCount.setText("(" + userList.size() + ")");
                    break;
                case 1234:
                    // Both the intent and the PoiItem must be non-null before the label and
                    // mPoiItem change. Otherwise the previous location stays.
                    if (data != null) {
                        PoiItem poiItem = data.getParcelableExtra("poiItem");
                        if (poiItem != null) {
                            location.setText(poiItem.getTitle());
                            mPoiItem = poiItem;
                        }
                    }
                    break;
                case 991:
                    // The list is rebuilt from the static nearLists rather than from the returned
                    // intent. With two of five entries checked the counter reads "(2)"; with none
                    // it is blank.
                    nearbylistCheck.clear();
                    for (NearList nearList:nearLists){
                        if(nearList.isCheck()){
                            nearbylistCheck.add(nearList);
                        }
                    }
                    nearbyGroupAdapter.notifyData(nearbylistCheck);
                    nearybyPeopleCount.setText(nearbylistCheck.size()>0?"("+nearbylistCheck.size()+")":"");
                    break;
            }
        }

    }


    private void initEditGroupHeadView() {
        // The dialog is built and wired once, so later taps only show the cached view.
        if (mEditGroupHeadView == null) {
            mEditGroupHeadView = DialogManager.getInstance().initView(this, R.layout.dialog_save_qrcode, Gravity.BOTTOM);
            mEditGroupHeadView.setCancelable(true);
            TextView mTvSaveQrCode = (TextView) mEditGroupHeadView.findViewById(R.id.tv_save_qr_code);
            mTvSaveQrCode.setText(getString(R.string.text_group_camera));
            // Each option hides the sheet before starting its photo picker.
            mTvSaveQrCode.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mEditGroupHeadView);
                byCamera();
            });
            TextView mTvShareQrAlbum = (TextView) mEditGroupHeadView.findViewById(R.id.tv_share_qr_code);
            mTvShareQrAlbum.setText(getString(R.string.text_group_album));
            mTvShareQrAlbum.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mEditGroupHeadView);
                byAlbum();
            });
            mEditGroupHeadView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> DialogManager.getInstance().hide(mEditGroupHeadView));
        }
        DialogManager.getInstance().show(mEditGroupHeadView);
    }

    /**
     * 调用摄像头拍照并设置群头像
     */
    private void byCamera() {
        ImageSwitcherHelper.getInstance().byCamera(this, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                // Only the first photo is used. An empty selection or an empty path leaves the
                // avatar unchanged.
                if (!photos.isEmpty()) {
                    String path = photos.get(0).path;
                    if (!TextUtils.isEmpty(path)) {
                        updateGroupHead(path);
                    }
                }
            }
        });
    }

    /**
     * 调用相册选择图片并设置群头像
     */
    private void byAlbum() {
        ImageSwitcherHelper.getInstance().byAlbumSingleSelect(this, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                // Same handling as byCamera, but the photo comes from a single-select album
                // picker.
                if (!photos.isEmpty()) {
                    String path = photos.get(0).path;
                    if (!TextUtils.isEmpty(path)) {
                        updateGroupHead(path);
                    }
                }
            }
        });
    }


    /**
     * 上传群头像
     */
    private void updateGroupHead(String filePath) {
        // The loading dialog stays up until the upload callback reports success or failure.
        mLoadingDialog.show();
        OSSManager.getInstance().uploadFile(new OSSTypeModel(1), filePath, new OSSManager.OnOssSingleResultListener() {
            @Override
            public void OnSingleSuccess(String url) {
                if (TextUtils.isEmpty(url)) return;
                mLoadingDialog.hide();
                groupHead = url;
                // Wrapped in runOnUiThread so the ImageView is updated on the main thread,
                // whichever thread delivers the callback. The image is requested at 77 by 77.
                runOnUiThread(() -> GlideHelper.loadUrl(CreateNearbyGroupActivity.this, url, 77, 77, head));
            }

            @Override
            public void OnFail() {
                mLoadingDialog.hide();
                ToastUtil.showToast(CreateNearbyGroupActivity.this, "图片上传失败");
            }

            @Override
            public void OnOssProgress(String objectKey, long progress, long size) {
            }
        });
    }

    /**
     * 创建附近群
     */
    private void neighbourCreate() {
        // Checks run in order: location, friend count, then the nearby visit. The first failing
        // check shows its toast and returns. For example, with a location set but only one friend
        // chosen, the people tip appears and nothing is sent.
        if (mPoiItem == null) {
            Toast.makeText(this,getString(R.string.text_group_location_tips),Toast.LENGTH_SHORT).show();
            return;
        }
        if (userList.size() < 2) {
            Toast.makeText(this,getString(R.string.text_group_people_small),Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isNearbyClick) {
            Toast.makeText(this,getString(R.string.text_group_nearby_user_tips),Toast.LENGTH_SHORT).show();
            return;
        }
        // Nearby user IDs are read from the checked entries of nearLists at send time, not from
        // nearbylistCheck.
        List<String> listx=new ArrayList<>();
        for (NearList nearList:nearLists){
            if(nearList.isCheck()){
                listx.add(nearList.getUser_id());
            }
        }

        // Longitude is passed before latitude. The location title, description, name, friend IDs,
        // nearby IDs and avatar URL follow.
        HttpManager.getInstance().neighbourCreate(mDestroyProvider, mPoiItem.getLatLonPoint().getLongitude(),
                mPoiItem.getLatLonPoint().getLatitude(), mPoiItem.getTitle(), groupInfo.getText().toString(), groupName.getText().toString(), userList, listx, groupHead, new OnHttpCallBack<BaseData<NeighbourCreate>>(this) {
                    @Override
                    public void onSuccess(BaseData<NeighbourCreate> data, int code) {
                        // Code 0 means success: the chat for the returned group_id opens and this
                        // screen finishes. Any other code shows the server's message in a
                        // dismissable alert.
                        if (code == 0) {
                            SessionHelper.startGroupSession(CreateNearbyGroupActivity.this, data.payload.group_id);
                            finish();
                        } else {
                            PublicAlertDialog.showDialog(CreateNearbyGroupActivity.this, data.message, "", "确定", true, null,
                                    (dialog, which) -> dialog.cancel());
                        }
                    }

                    @Override
                    public void onFail(HttpError error) {

                    }
                });
    }
    /**
     * 创建附近群（未填写群名称）
     */
    private void neighbourCreate2() {
        // Same checks, ID collection and response handling as neighbourCreate, except the request
        // omits the group name.
        if (mPoiItem == null) {
            Toast.makeText(this,getString(R.string.text_group_location_tips),Toast.LENGTH_SHORT).show();
            return;
        }
        if (userList.size() < 2) {
            Toast.makeText(this,getString(R.string.text_group_people_small),Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isNearbyClick) {
            Toast.makeText(this,getString(R.string.text_group_nearby_user_tips),Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> listx=new ArrayList<>();
        for (NearList nearList:nearLists){
            if(nearList.isCheck()){
                listx.add(nearList.getUser_id());
            }
        }

        HttpManager.getInstance().neighbourCreate(mDestroyProvider, mPoiItem.getLatLonPoint().getLongitude(),
                mPoiItem.getLatLonPoint().getLatitude(), mPoiItem.getTitle(),groupInfo.getText().toString(), userList, listx,
                groupHead, new OnHttpCallBack<BaseData<NeighbourCreate>>(this) {
                    @Override
                    public void onSuccess(BaseData<NeighbourCreate> data, int code) {
                        if (code == 0) {
                            SessionHelper.startGroupSession(CreateNearbyGroupActivity.this, data.payload.group_id);
                            finish();
                        } else {
                            PublicAlertDialog.showDialog(CreateNearbyGroupActivity.this, data.message, "", "确定", true, null,
                                    (dialog, which) -> dialog.cancel());
                        }
                    }

                    @Override
                    public void onFail(HttpError error) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static list keeps checked entries from carrying over into the next instance
        // of this screen.
        nearLists.clear();
    }

    private void initSelectTypeView() {
        if (mSelectLocation == null) {
            mSelectLocation = DialogManager.getInstance().initView(this, R.layout.dialog_nearby_group_location, Gravity.BOTTOM);
            mSelectLocation.setCancelable(true);
            LinearLayout mLlCustomLocation = (LinearLayout) mSelectLocation.findViewById(R.id.ll_location);
            // Tapping the custom-location row shows a notice and hides the sheet. Only confirming
            // the notice goes on to getLocation.
            mLlCustomLocation.setOnClickListener(v -> {
                PublicAlertDialog.showDialog(this, "请注意", "设定位置信息时请选择输入具体位置信息或当前默认定位", "", "确定",
                        true, null,
                        (dialog, which) -> {
                            getLocation();
                            dialog.cancel();
                        });
                DialogManager.getInstance().hide(mSelectLocation);

            });
            mSelectLocation.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> DialogManager.getInstance().hide(mSelectLocation));
        }
        DialogManager.getInstance().show(mSelectLocation);
    }

    private void getLocation() {
        // The permission set depends on whether the device runs Android 10 (Q) or later. If the
        // request is denied, nothing happens.
        PermissionsUtils.request(this, new PermissionsUtils.OnPermissionResultListener() {
            @Override
            public void onRequestSuccess() {
                // 判断是否开启了GPS设备
                if (LocationManager.getInstance().isLocationNotEnabled(CreateNearbyGroupActivity.this)) {
                    CommonDialog.initTipsDialog(CreateNearbyGroupActivity.this, getString(R.string.dialog_no_location),
                            v -> LocationManager.getInstance().launcherLocationService(CreateNearbyGroupActivity.this));
                } else {
                    // 跳转地位置信息页
                    MapActivity.launcherActivity(CreateNearbyGroupActivity.this);
                }
            }

            @Override
            public void onRequestFail() {
            }
        }, android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q ?
                PermissionsUtils.mLocationPermissionQ : PermissionsUtils.mLocationPermission);

    }

}
