/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, gender, area and
 * signature, plus a QR entry, each as a MineItemView row. Values come from the user cached by
 * AppConstant.getUser(). Every edit the server accepts is written back to that cache with
 * AppConstant.setUser, so the cache and the rows stay in step. Row clicks arrive in onViewClicked
 * and either start another screen or, for the avatar, open a camera/album sheet; the cropped image
 * is uploaded to OSS and its URL is sent to the server. Gender and area edits come back through
 * onActivityResult and are sent by changeSex and changeCity. A REFRESHUSERINFO Message on EventBus
 * makes onEvent redraw rows from the cache.
 */
package com.solrenix.android.module_mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.manager.map.LocationManager;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.AreaList;
import com.quaterio.lib_network.bean.mine.HeadImageModification;
import com.quaterio.lib_network.bean.mine.UpdateArea;
import com.quaterio.lib_network.bean.mine.UpdateGender;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.edit.EditAreaActivity;
import com.solrenix.android.edit.EditPhoneActivity;
import com.solrenix.android.edit.EditSexActivity;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;
import com.solrenix.android.module_mine.view.MineItemView;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.oss.OSSTypeModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人资料页面
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.item_head)
    MineItemView itemHead;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.item_sign)
    MineItemView itemSign;
    @BindView(R.id.item_nick)
    MineItemView itemNick;
    @BindView(R.id.item_sex)
    MineItemView itemSex;
    @BindView(R.id.item_city)
    MineItemView itemCity;
    /**
     * Shown while the cropped avatar is uploaded to OSS; the OSS callbacks and both
     * headPortraitUpload callbacks hide it.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Bottom sheet for choosing camera or album. It is built on the first avatar click and reused
     * afterwards, so its listeners are attached only once.
     */
    private DialogView mSelectTypeView;
    @BindView(R.id.item_qr)
    MineItemView itemQr;
    @BindView(R.id.item_phone)
    MineItemView itemPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .init();
        // Every row gets the same padding, height and divider margin. The head row is the only one
        // that passes false twice to showDivider, and only the sign and city rows are forced to a
        // single line of right text.
        itemHead.init(getString(R.string.text_head))
                .showDivider(false, false)
                .setRootPaddingLeftRight(7, 16)
                .setRootHeight(54)
                .setLineMargin(15, 0);
        itemSign.init(getString(R.string.text_personality_sign))
                .showDivider(false, true)
                .setRootPaddingLeftRight(7, 16)
                .setRootHeight(54)
                .setLineMargin(15, 0)
                .setRightTextHint(getString(R.string.text_not_filled))
                .setRightTextSingleLine();
        itemNick.init(getString(R.string.text_nickname))
                .showDivider(false, true)
                .setRootPaddingLeftRight(7, 16)
                .setRootHeight(54)
                .setLineMargin(15, 0);
        itemQr.init(getString(R.string.text_qr))
                .setRightTextBg(R.drawable.title_mine_qr)
                .showDivider(false, true)
                .setRootPaddingLeftRight(7, 16)
                .setRootHeight(54)
                .setLineMargin(15, 0);
        itemPhone.init(getString(R.string.text_user_info_phone_text))
                .showDivider(false, true)
                .setRootPaddingLeftRight(7, 16)
                .setRootHeight(54)
                .setLineMargin(15, 0);
        itemSex.init("性别")
                .showDivider(false, true)
                .setRootPaddingLeftRight(7, 16)
                .setRootHeight(54)
                .setLineMargin(15, 0);
        itemCity.init("所在地区")
                .showDivider(false, true)
                .setRightTextSingleLine()
                .setRootPaddingLeftRight(7, 16)
                .setRootHeight(54)
                .setLineMargin(15, 0);
        // Created here, before the user can reach uploadOss, which calls show() on it directly.
        mLoadingDialog = new LoadingDialog(this);
        userInfo();
        // Leaving by the title back arrow reports RESULT_OK to the caller, the same as
        // onBackPressed, so the caller gets one result whichever way the user leaves.
        titleView.getBackView().setOnClickListener(view -> {
            setResult(Activity.RESULT_OK, new Intent(UserInfoActivity.this, TaskCenterActivity.class));
            finish();
        });
    }

    /**
     * 展示用户信息逻辑
     */
    private void userInfo() {
        // With no cached user nothing is set and the rows keep their hints. Gender shows the boy
        // string only for exactly "MALE" and the girl string for any other value.
        UserInfo user = AppConstant.getUser();
        if (user != null) {
            //设置头像
            GlideHelper.loadRoundUrl(this, user.avatar, 4, 61, 61, head);
            //设置昵称
            itemNick.setRightText(user.nickname);
            //设置手机号
            itemPhone.setRightText(user.phone);
            //设置性别
            itemSex.setRightText(getString(user.gender.equals("MALE") ? R.string.text_sex_boy : R.string.text_sex_girl));
            String showArea = user.show_area;
            // show_area is shown exactly as cached, including the tab separators that changeCity
            // writes into it.
            itemCity.setRightText(showArea);
            //设置个性签名
            String sign = user.personalized_signature;
            // A signature stored as the literal text "null" is treated like an empty one, so the
            // row falls back to its "not filled" hint.
            itemSign.setRightText(TextUtils.isEmpty(sign) || "null".equals(sign) ? "" : sign);
        }
    }

    /**
     * Redraws avatar, nickname, phone and signature from the cache when a REFRESHUSERINFO message
     * arrives; other Message codes are ignored. Gender and area are not touched here, because
     * changeSex and changeCity set those rows themselves. It runs on the main thread because it
     * updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        if (message.what == AppConstant.REFRESHUSERINFO) {
            //刷新
            UserInfo user = AppConstant.getUser();
            //设置头像
            GlideHelper.loadRoundUrl(this, user.avatar, 4, 61, 61, head);
            //设置昵称
            itemNick.setRightText(user.nickname);
            //设置手机号
            itemPhone.setRightText(user.phone);
            //设置个性签名
            String sign = user.personalized_signature;
            itemSign.setRightText(TextUtils.isEmpty(sign) || "null".equals(sign) ? "" : sign);
        }
    }


    /**
     * The head image and its container rl_head share one case, so a tap on either opens the
     * photo-source sheet.
     */
    @OnClick({R.id.item_phone, R.id.item_sex, R.id.item_city, R.id.item_nick, R.id.item_qr, R.id.item_sign, R.id.rl_head, R.id.head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_phone:
                //修改手机号
                ActivityUtils.startActivity(EditPhoneActivity.class);
                break;
            case R.id.item_sex:
                EditSexActivity.launcherActivity(this);
                break;
            case R.id.item_qr:
                QrCodeActivity.startActivity(this);
                break;
            case R.id.item_city:
                // Area editing needs location permission first. On Android 10 (Q) and above the
                // mLocationPermissionQ set is requested instead of mLocationPermission. After a
                // grant, if location services are off, a tips dialog offers to open location
                // settings instead of the area editor. A denial does nothing.
                PermissionsUtils.request(this, new PermissionsUtils.OnPermissionResultListener() {
                    @Override
                    public void onRequestSuccess() {
                        //权限申请成功
                        if (LocationManager.getInstance().isLocationNotEnabled(UserInfoActivity.this)) {
                            //定位未开启
                            CommonDialog.initTipsDialog(UserInfoActivity.this
                                    , getString(R.string.dialog_no_location)
                                    , view -> LocationManager.getInstance().launcherLocationService(UserInfoActivity.this));
                        } else {
                            EditAreaActivity.launcherActivity(UserInfoActivity.this);
                        }
                    }

                    @Override
                    public void onRequestFail() {
                        //权限申请失败
                    }
                }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? PermissionsUtils.mLocationPermissionQ : PermissionsUtils.mLocationPermission);
                break;
            case R.id.item_nick:
                // The current nickname text is passed as the editor's default content;
                // EXTRA_IS_ALERT_NICK_NAME is left unset on this path.
                launcherActivity(UpdateSomeUserInfoActivity.class, intent -> intent.putExtra(AppConstant.EXTRA_DEFAULT_CONTENT, itemNick.getRightTextView().getText().toString()));
                break;
            case R.id.item_sign:
                launcherActivity(UpdateSomeUserInfoActivity.class, intent -> {
                    // Same editor as the nickname, switched to signature mode by passing false for
                    // EXTRA_IS_ALERT_NICK_NAME, with the current signature as default content.
                    intent.putExtra(AppConstant.EXTRA_IS_ALERT_NICK_NAME, false);
                    intent.putExtra(AppConstant.EXTRA_DEFAULT_CONTENT, itemSign.getRightTextView().getText().toString());
                });
                break;
            case R.id.rl_head:
            case R.id.head:
                initSelectTypeView();
                break;
        }
    }

    /**
     * Builds the sheet from dialog_save_qrcode and relabels its two buttons as camera and album.
     * Each button hides the sheet before starting its picker, and the cancel button only hides it.
     */
    private void initSelectTypeView() {
        if (mSelectTypeView == null) {
            mSelectTypeView = DialogManager.getInstance().initView(this, R.layout.dialog_save_qrcode, Gravity.BOTTOM);
            mSelectTypeView.setCancelable(true);
            TextView tvCamera = (TextView) mSelectTypeView.findViewById(R.id.tv_save_qr_code);
            tvCamera.setText(getString(R.string.text_group_camera));
            tvCamera.setOnClickListener(view -> {
                DialogManager.getInstance().hide(mSelectTypeView);
                byCamera();
            });
            TextView tvAlbum = (TextView) mSelectTypeView.findViewById(R.id.tv_share_qr_code);
            tvAlbum.setText(getString(R.string.text_group_album));
            tvAlbum.setOnClickListener(view -> {
                DialogManager.getInstance().hide(mSelectTypeView);
                byAlbum();
            });
            // Cancel, and tapping outside because the sheet is cancelable, close the sheet without
            // starting any picker.
            mSelectTypeView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(view -> DialogManager.getInstance().hide(mSelectTypeView));
        }
        DialogManager.getInstance().show(mSelectTypeView);
    }

    /**
     * 通过相机拍摄
     */
    private void byCamera() {
        //直接拿到裁切后的图片
        ImageSwitcherHelper.getInstance().byCameraCrop(
                this,
                1,
                1,
                ConvertUtils.dp2px(200.0F),
                ConvertUtils.dp2px(200.0F));
    }

    /**
     * Like byCamera, asks for a 1:1 crop with a 200 by 200 dp output converted to pixels. The
     * cropped file's path is read back later in onActivityResult, not passed here.
     */
    private void byAlbum() {
        //直接裁切后的图片
        ImageSwitcherHelper.getInstance().byAlbumSingleSelectCrop(
                this,
                1,
                1,
                ConvertUtils.dp2px(200.0F),
                ConvertUtils.dp2px(200.0F));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            // For code 8888 the image is read from ImageSwitcherHelper's stored crop path, not
            // from data. An empty path skips the upload.
            if (requestCode == 8888) {
                //裁剪后的照片地址
                String cropPath = ImageSwitcherHelper.getInstance().getCropPath();
                if (!TextUtils.isEmpty(cropPath)) {
                    uploadOss(cropPath);
                }

            } else if (requestCode == 1001) {
                //更改所在城市
                if (data == null) {
                    return;
                }
                // The chosen areas arrive as a serializable "cityList" of AreaList. A null or
                // empty list sends no update.
                List<AreaList> cityList = (List<AreaList>) data.getSerializableExtra("cityList");
                StringBuilder sb = new StringBuilder();
                int one = 0;
                int two = 0;
                int three = 0;
                if (cityList != null && cityList.size() > 0) {
                    L.i("结果：" + cityList);
                    //获取地区的name用\t拼接到一起
                    for (int i = 0; i < cityList.size(); i++) {

                        AreaList city = cityList.get(i);

                        // The joining rule depends only on the first entry's id, which is looked
                        // up again on each pass. For 3325, 3716 or 3738 every name is joined with
                        // tabs, so [A, B, C] gives "A<tab>B<tab>C".
                        int id = cityList.get(0).id;
                        if (id == 3325) {
                            if (i == cityList.size() - 1) {
                                sb.append(city.name);
                            } else {
                                sb.append(city.name).append("\t");
                            }

                        } else if (id == 3716) {
                            if (i == cityList.size() - 1) {
                                sb.append(city.name);
                            } else {
                                sb.append(city.name).append("\t");
                            }
                        } else if (id == 3738) {
                            if (i == cityList.size() - 1) {
                                sb.append(city.name);
                            } else {
                                sb.append(city.name).append("\t");
                            }
                        } else if (id == 99999999) {
                            // When the first id is 99999999, two entries give "A<tab>B", three
                            // entries drop the first name and give "B<tab>C", and any other size
                            // appends nothing.
                            if (cityList.size() == 2) {
                                if (i == cityList.size() - 1) {
                                    sb.append(city.name);
                                } else {
                                    sb.append(city.name).append("\t");
                                }

                            } else if (cityList.size() == 3) {
                                if (i == 0) {
                                    //不添加
                                } else {
                                    if (i == cityList.size() - 1) {
                                        sb.append(city.name);
                                    } else {
                                        sb.append(city.name).append("\t");
                                    }
                                }
                            }
                        } else {
                            // For any other first id, three entries keep only the first and last
                            // names, so [A, B, C] gives "A<tab>C"; lists of other sizes join every
                            // name.
                            if (cityList.size() == 3) {
                                //选3个的时候只取第0个和第2个
                                if (i == 0) {
                                    sb.append(city.name).append("\t");
                                } else if (i == 2) {
                                    sb.append(city.name);
                                }

                            } else {
                                if (i == cityList.size() - 1) {
                                    sb.append(city.name);
                                } else {
                                    sb.append(city.name).append("\t");
                                }
                            }
                        }

                        // Ids are recorded from the first three entries whatever the joining rule.
                        // Entries past the third are not recorded, and missing levels stay 0, so a
                        // two-entry list sends three = 0.
                        if (i == 0) {
                            one = city.id;
                        } else if (i == 1) {
                            two = city.id;
                        } else if (i == 2) {
                            three = city.id;
                        }

                    }
                    // One server update per result, sent after the whole list has been walked.
                    changeCity(one, two, three, sb.toString());
                }
            } else if (requestCode == 2001) {
                //性别
                if (data == null) {
                    return;
                }
                // A result whose data lacks the "sex" extra yields -1 and sends no update.
                int sex = data.getIntExtra("sex", -1);
                if (sex != -1) {
                    changeSex(sex);
                }
            }
        }
    }

    /**
     * 更改性别
     */
    private void changeSex(int sex) {
        // The row and the cached user get the new gender only on success. 0 maps to MALE and any
        // other value to FEMALE.
        String gender = sex == 0 ? "MALE" : "FEMALE";
        // On failure only a toast appears, and both the row and the cache keep the old gender.
        HttpManager.getInstance().updateGender(gender, new OnHttpCallBack<BaseData<UpdateGender>>(this) {
            @Override
            public void onSuccess(BaseData<UpdateGender> data, int msgId) {
                Toast.makeText(UserInfoActivity.this, getString(R.string.text_common_update_success), Toast.LENGTH_SHORT).show();
                itemSex.setRightText(getString(sex == 0 ? R.string.text_sex_boy : R.string.text_sex_girl));
                UserInfo user = AppConstant.getUser();
                user.gender = gender;
                AppConstant.setUser(user);
            }

            @Override
            public void onFail(HttpError e) {
                Toast.makeText(UserInfoActivity.this, getString(R.string.text_common_update_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only the three area ids go to the server. The joined text is used locally, for the cache and
     * the row, once the server reports success.
     */
    private void changeCity(int one, int two, int three, String address) {
        L.i("changeCity:" + one + ":" + two + ":" + three + ":" + address);
        HttpManager.getInstance().updateArea(one, two, three, new OnHttpCallBack<BaseData<UpdateArea>>(this) {
            @Override
            public void onSuccess(BaseData<UpdateArea> data, int msgId) {
                Toast.makeText(UserInfoActivity.this, getString(R.string.text_common_update_success), Toast.LENGTH_SHORT).show();
                UserInfo user = AppConstant.getUser();
                user.area_first_id = one;
                user.area_second_id = two;
                user.area_third_id = three;
                String area;
                // When the first id is 99999999, every 省 and 市 character is removed from the text
                // before it is cached and shown; otherwise the joined text is kept as is.
                if (one == 99999999) {
                    area = address.replace("省", "").replace("市", "");
                } else {
                    area = address;
                }

                user.show_area = area;
                AppConstant.setUser(user);
                itemCity.setRightText(user.show_area);
            }

            @Override
            public void onFail(HttpError e) {
                Toast.makeText(UserInfoActivity.this, getString(R.string.text_common_update_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads the cropped file with OSSTypeModel(0); progress callbacks are ignored.
     */
    private void uploadOss(String path) {
        mLoadingDialog.show();
        OSSManager.getInstance().uploadFile(new OSSTypeModel(0), path, new OSSManager.OnOssSingleResultListener() {
            @Override
            public void OnSingleSuccess(String ossUrl) {
                // An empty OSS URL skips the server call. Either way the loading dialog is hidden
                // here, right after headPortraitUpload has been started.
                if (!TextUtils.isEmpty(ossUrl)) {
                    headPortraitUpload(ossUrl, path);
                }
                mLoadingDialog.hide();
            }

            @Override
            public void OnFail() {
                mLoadingDialog.hide();
            }

            @Override
            public void OnOssProgress(String objectKey, long currentSize, long totalSize) {
            }
        });
    }


    /**
     * 头像上传
     */
    private void headPortraitUpload(String url, String imgPath) {
        // Registers the OSS URL as the new avatar on the server. On success the image is redrawn
        // from the local cropped file rather than the URL, and the cache stores the URL. A failure
        // only hides the dialog, leaving the old avatar in place.
        HttpManager.getInstance().headImageModification(url, new OnHttpCallBack<BaseData<HeadImageModification>>() {
            @Override
            public void onSuccess(BaseData<HeadImageModification> data, int msgId) {
                mLoadingDialog.hide();
                //头像刷新
                GlideHelper.loadRoundUrl(UserInfoActivity.this, imgPath, 4, 61, 61, head);
                UserInfo user = AppConstant.getUser();
                user.avatar = url;
                AppConstant.setUser(user);
                //通知刷新用户信息
                Message message = new Message();
                // Posted on the default bus so onEvent here, and any other subscriber for Message,
                // reloads the user from the updated cache.
                message.what = AppConstant.REFRESHUSERINFO;
                EventBus.getDefault().post(message);
            }

            @Override
            public void onFail(HttpError e) {
                mLoadingDialog.hide();
            }
        });
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Same RESULT_OK result as the title back arrow, set before the default back handling
        // closes the screen.
        setResult(Activity.RESULT_OK, new Intent(UserInfoActivity.this, TaskCenterActivity.class));
        super.onBackPressed();
        finish();
    }

}
