/*
 * Collects photos of both sides of an identity card, uploads each one as soon as it is picked, and
 * submits the uploaded URLs for verification. A tap on either card area sets isIsOrThe to choose
 * the slot and opens a bottom sheet offering camera or album. The chosen path is stored, previewed
 * and uploaded to OSS, and a successful upload writes the returned URL into front or back. Commit
 * needs an uploaded front and sends one request. Success opens RealNameReviewInfoActivity and
 * closes this screen; failure offers a retry or passes the URLs to RealNameReviewActivity.
 */
package com.solrenix.android.module_mine.realname;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.OverseasOrSupInfo;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.helper.HttpRequestParamsHelper;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.oss.OSSTypeModel;

import java.util.ArrayList;
import java.util.List;
import com.solrenix.android.entity.AppConstant;

/**
 * 非国内身份认证
 */
public class RealNameVerifiedActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.iv_img_is)
    ImageView ivImgIs;
    @BindView(R.id.iv_img_the)
    ImageView ivImgThe;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_card_is)
    LinearLayout llCardIs;
    @BindView(R.id.ll_is_layout)
    FrameLayout llIsLayout;
    @BindView(R.id.ll_the_layout)
    LinearLayout llTheLayout;
    /**
     * Built on the first card tap and reused for every later one.
     */
    private DialogView mSelectCardView;

    /**
     * Shown for each upload and hidden in both the success and the failure callback.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Reused between commits; it is cleared before each request so the request carries a single
     * entry.
     */
    private List<String> idCardBeanList;
    /**
     * false sends picks and uploads to the back slot. It is set on each card tap before the picker
     * opens and is read again when the upload result arrives.
     */
    private boolean isIsOrThe = true;// 第一种卡的正面
    private TextView tv_tip1;

    /**
     * Local paths of the picked images; an empty string means nothing has been picked for that
     * slot.
     */
    private String isPath = "";
    private String thePath = "";

    /**
     * Uploaded URLs. An empty string means not uploaded yet, a failed upload, or a value cleared
     * by a newer pick, and commit treats an empty front as not ready.
     */
    private String front = "";
    private String back = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_verified;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mLoadingDialog = new LoadingDialog(this);

        idCardBeanList = new ArrayList<>();

        tv_tip1 = findViewById(R.id.tv_tip1);
    }

    @OnClick({R.id.btn_commit, R.id.iv_img_is, R.id.iv_img_the, R.id.ll_is_layout, R.id.ll_the_layout})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit://开始识别
                if (TextUtils.isEmpty(front)) {//正面照片尚未上传成功
                    Toast.makeText(this, getString(R.string.text_real_name_upload_verified_error), Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(isPath)){
                    Toast.makeText(this, getString(R.string.text_real_name_upload_verified), Toast.LENGTH_SHORT).show();
                    return;
                }
                OverseasOrSupInfo.IDCardBean idCardBean = new OverseasOrSupInfo.IDCardBean();
                idCardBean.setFront(front);
                // The back side is optional and is attached only when a back photo was picked; the
                // check uses the local path, not the uploaded URL.
                if (!StringUtils.isEmpty(thePath)) {
                    idCardBean.setBack(back);
                }
                idCardBeanList.clear();
                // containerAuthenticationParams turns the bean into the String form that the
                // request list holds.
                idCardBeanList.add(HttpRequestParamsHelper.containerAuthenticationParams(idCardBean));
                uploadCardInfo(idCardBeanList);
                break;
            case R.id.iv_img_is:
            case R.id.ll_is_layout:
                isIsOrThe = true;
                initSelectCardView();
                break;
            case R.id.iv_img_the:
            case R.id.ll_the_layout:
                isIsOrThe = false;
                initSelectCardView();
                break;
        }
    }

    private void uploadCardInfo(List<String> idCardBeanList) {

        HttpManager.getInstance().overseasOrSupInfo(1, idCardBeanList, 2, new OnHttpCallBack<BaseData<OverseasOrSupInfo>>(this) {
            @Override
            public void onSuccess(BaseData<OverseasOrSupInfo> objectBaseData, int requestCode) {
                //跳转到等待审核页面  结束页面
                EventManager.post(AppConstant.TYPE_UPDATE_REAL_NAME_STATUS_VERIFY);
                // Started without REAL_NAME_STATE_ERROR, so that screen keeps its default layout
                // and makes no request.
                launcherActivity(RealNameReviewInfoActivity.class);
                // RealNameSelectActivity finishes on this event, so the chooser underneath closes
                // as well.
                EventManager.post(new MessageEvent(AppConstant.REAL_NAME_NUM));
                finish();
            }

            @Override
            public void onFail(HttpError e) {
                // Shows e.msg in a dialog. The first listener only cancels it, which keeps the
                // picked photos and URLs so the user can replace a side and commit again. The
                // second listener passes the uploaded URLs to RealNameReviewActivity and closes
                // this screen.
                PublicAlertDialog.showDialog(RealNameVerifiedActivity.this, e.msg, getString(R.string.text_identity_re_upload),
                        getString(R.string.text_identity_apply_manual_review), R.color.color_text_click, true, (dialog, which) -> {
                            dialog.cancel();
                        }, (dialog, which) -> {
                            dialog.dismiss();
                            launcherActivity(RealNameReviewActivity.class, intent -> {
                                // These are the same extras RealNameReviewInfoActivity sends; back
                                // is left out when no back URL is stored.
                                intent.putExtra("REAL_NAME_ID_FRONT", front);
                                if (!StringUtils.isEmpty(back)) {
                                    intent.putExtra("REAL_NAME_ID_BACK", back);
                                }
                            });
                            finish();
                        });
            }
        });
    }


    private void initSelectCardView() {
        if (mSelectCardView == null) {
            // Reuses the dialog_save_qrcode layout and relabels its two option texts as camera and
            // album.
            mSelectCardView = DialogManager.getInstance().initView(this, R.layout.dialog_save_qrcode, Gravity.BOTTOM);
            TextView tv_save_qr_code = mSelectCardView.findViewById(R.id.tv_save_qr_code);
            tv_save_qr_code.setText(getString(R.string.text_group_camera));
            tv_save_qr_code.setOnClickListener(view -> {
                // Each option hides the sheet before it starts the picker.
                DialogManager.getInstance().hide(mSelectCardView);
                byCamera();
            });
            TextView tv_share_qr_code = mSelectCardView.findViewById(R.id.tv_share_qr_code);
            tv_share_qr_code.setText(getString(R.string.text_group_album));
            tv_share_qr_code.setOnClickListener(view -> {
                DialogManager.getInstance().hide(mSelectCardView);
                byAlbum();
            });
            View tv_dialog_cancel = mSelectCardView.findViewById(R.id.tv_dialog_cancel);
            tv_dialog_cancel.setOnClickListener(view -> DialogManager.getInstance().hide(mSelectCardView));
        }
        DialogManager.getInstance().show(mSelectCardView);
    }

    private void byCamera() {
        ImageSwitcherHelper.getInstance()
                .byCamera(this, new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photo_list, boolean isOriginal) {
                        // Only the first photo is used. An empty result or an empty path leaves
                        // the slot as it was and starts no upload.
                        if (!photo_list.isEmpty()) {
                            String path = photo_list.get(0).path;
                            if (!TextUtils.isEmpty(path)) {
                                selectImgResult(path);
                            }
                        }
                    }
                });
    }

    private void byAlbum() {
        ImageSwitcherHelper.getInstance()
                .byAlbumSingleSelect(this, new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photo_list, boolean isOriginal) {
                        // Same single-photo handling as byCamera.
                        if (!photo_list.isEmpty()) {
                            String path = photo_list.get(0).path;
                            if (!TextUtils.isEmpty(path)) {
                                selectImgResult(path);
                            }
                        }
                    }
                });
    }


    private void selectImgResult(String path) {
        L.i("path:" + path);
        if (isIsOrThe) {
            isPath = path;
            // Clearing the stored URL first means a pending or failed upload can't leave the
            // previous photo's URL to be submitted under the new preview. For the front slot, this
            // also blocks commit until the new upload succeeds.
            front = "";
            GlideHelper.loadUrlNoCache(this, path, ivImgIs);
            // Only the front slot has a tip text to hide.
            tv_tip1.setVisibility(View.GONE);
            ivImgIs.setVisibility(View.VISIBLE);
            llIsLayout.setBackgroundResource(R.drawable.img_card_bg);
        } else {
            thePath = path;
            back = "";
            GlideHelper.loadUrlNoCache(this, path, ivImgThe);
            ivImgThe.setVisibility(View.VISIBLE);
            llTheLayout.setBackgroundResource(R.drawable.img_card_bg);
        }
        // Every accepted pick starts exactly one upload, for the slot that isIsOrThe selects.
        uploadImgInfo();
    }


    private void uploadImgInfo() {

        mLoadingDialog.show();
        // The path comes from whichever slot isIsOrThe selects when this runs; the listener
        // methods run once the upload finishes.
        OSSManager.getInstance().uploadFile(new OSSTypeModel(4), isIsOrThe ? isPath : thePath, new OSSManager.OnOssSingleResultListener() {
            @Override
            public void OnSingleSuccess(String url) {
                L.i("OSSUploadHelper", "OnSingleSuccess：" + url);
                // An empty URL leaves the slot empty, as the pick cleared it. For the front slot an
                // empty value keeps commit blocked.
                if (!TextUtils.isEmpty(url)) {
                    if (isIsOrThe) {
                        front = url;
                    } else {
                        back = url;
                    }
                }
                mLoadingDialog.hide();
            }

            @Override
            public void OnFail() {
                L.i("OSSUploadHelper", "OnFail");
                // After a failure the slot's URL stays empty from the pick, so that side must be
                // picked again before it can be uploaded.
                mLoadingDialog.hide();
                Toast.makeText(RealNameVerifiedActivity.this, getString(R.string.text_real_name_any_card_fail), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void OnOssProgress(String path, long currentSize, long totalSize) {

            }
        });

    }
}
