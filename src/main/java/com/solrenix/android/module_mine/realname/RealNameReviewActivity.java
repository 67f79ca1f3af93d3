/*
 * Collects ID-card photos for review and submits them. getData preloads front and back URLs passed
 * in the intent; tapping one of five slots (front, back, img1 to img3) records the slot in type
 * and opens a bottom sheet offering camera or album. The chosen file is previewed at once and
 * uploaded to OSS, and the returned URL is written into idCardBean for the slot that type names
 * when the upload finishes. Commit turns idCardBean into one request string and posts it; on
 * success the activity posts a status event, opens RealNameReviewInfoActivity and closes itself.
 */
package com.solrenix.android.module_mine.realname;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.helper.TextHelper;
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

public class RealNameReviewActivity extends BaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.tv_reupload)
    TextView tvReupload;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_reupload1)
    TextView tvReupload1;
    @BindView(R.id.rl_view1)
    RelativeLayout rlView1;
    @BindView(R.id.tv_view1)
    TextView tvView1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv_review)
    TextView tvReview;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_review_msg)
    TextView tvReviewMsg;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Slot being filled: 1 front, 2 back, 3 to 5 img1 to img3, set by clickView. It stays at the
     * last tapped slot until another is tapped, and the upload callback reads it on completion, so
     * its value at that moment decides where the returned URL is stored.
     */
    private int type = 0;

    private LoadingDialog mLoadingDialog;
    /**
     * Per-slot URLs sent on commit; an empty string marks a slot cleared by a new pick whose
     * upload has not yet succeeded.
     */
    private OverseasOrSupInfo.IDCardBean idCardBean;
    /**
     * Reused across commits and cleared each time, so it holds exactly the one string built from
     * idCardBean when sent.
     */
    private List<String> idCardBeanList;

    @Override
    protected void initView(Bundle bundle) {
        mLoadingDialog = new LoadingDialog(this);
        idCardBean = new OverseasOrSupInfo.IDCardBean();
        idCardBeanList = new ArrayList<>();
        // TextHelper receives the message, the "查看示例" substring, the link colour and a click
        // action that opens RealNameVerifiedPhotoActivity.
        tvReviewMsg.setText(TextHelper.getColorString(getResources().getString(
                R.string.text_real_name_review_msg), "查看示例", getResources().getColor(R.color.color_text_click)
                , view -> launcherActivity(RealNameVerifiedPhotoActivity.class)));
        // Without LinkMovementMethod a TextView does not deliver taps to clickable spans, so the
        // example link would not react.
        tvReviewMsg.setMovementMethod(LinkMovementMethod.getInstance());
        getData();
    }

    private void getData() {
        // Both URLs are optional; a missing or empty one leaves its image and idCardBean field
        // untouched.
        String frontUrl = getIntent().getStringExtra("REAL_NAME_ID_FRONT");
        String backUrl = getIntent().getStringExtra("REAL_NAME_ID_BACK");
        if (!StringUtils.isEmpty(frontUrl)) {
            GlideHelper.loadUrlNoCache(this, frontUrl, ivFront);
            // Storing the URL lets commit resend an earlier upload without the user picking that
            // side again.
            idCardBean.setFront(frontUrl);
        }
        if (!StringUtils.isEmpty(backUrl)) {
            GlideHelper.loadUrlNoCache(this, backUrl, ivBack);
            idCardBean.setBack(backUrl);
        }
        // With a front but no back, the back slot is hidden and only the front can be replaced.
        if (!StringUtils.isEmpty(frontUrl) && StringUtils.isEmpty(backUrl)) {
            rlView1.setVisibility(View.GONE);
        }
        // With neither, the re-upload hints go and both slots get the empty-selection background;
        // with both, nothing here changes the views.
        if (StringUtils.isEmpty(frontUrl) && StringUtils.isEmpty(backUrl)) {
            tvReupload.setVisibility(View.GONE);
            tvReupload1.setVisibility(View.GONE);
            rlView.setBackgroundResource(R.drawable.img_real_select_bg);
            rlView1.setBackgroundResource(R.drawable.img_real_select_bg);
        }

    }

    @OnClick({R.id.btn_commit, R.id.img1, R.id.img2, R.id.img3, R.id.rl_view, R.id.rl_view1})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                idCardBeanList.clear();
                idCardBeanList.add(HttpRequestParamsHelper.containerAuthenticationParams(idCardBean));
                uploadCardInfo(idCardBeanList);
                break;
            case R.id.img1:
                // Each slot stores its number in type before the shared chooser opens; the chooser
                // itself does not know which slot it serves.
                type = 3;
                initSelectCardView();
                break;
            case R.id.img2:
                type = 4;
                initSelectCardView();
                break;
            case R.id.img3:
                type = 5;
                initSelectCardView();
                break;
            case R.id.rl_view:
                type = 1;
                initSelectCardView();
                break;
            case R.id.rl_view1:
                type = 2;
                initSelectCardView();
                break;
            default:
                break;
        }
    }

    /**
     * Built on first use and reused; the slot reaches it only through type, read later by
     * selectImgResult and the upload callback, so one instance serves all five slots.
     */
    private DialogView mSelectCardView;

    private void initSelectCardView() {
        if (mSelectCardView == null) {
            // Reuses the QR-code dialog layout; its two action labels are replaced with the camera
            // and album texts.
            mSelectCardView = DialogManager.getInstance().initView(this, R.layout.dialog_save_qrcode, Gravity.BOTTOM);
            TextView save = mSelectCardView.findViewById(R.id.tv_save_qr_code);
            save.setText(getString(R.string.text_group_camera));
            save.setOnClickListener(view -> {
                // Hidden before the picker starts so the sheet is not left over the screen when
                // the picker returns.
                DialogManager.getInstance().hide(mSelectCardView);
                byCamera();
            });
            TextView share = mSelectCardView.findViewById(R.id.tv_share_qr_code);
            share.setText(getString(R.string.text_group_album));
            share.setOnClickListener(view -> {
                DialogManager.getInstance().hide(mSelectCardView);
                byAlbum();

            });
            View cancel = mSelectCardView.findViewById(R.id.tv_dialog_cancel);
            cancel.setOnClickListener(view -> DialogManager.getInstance().hide(mSelectCardView));
        }
        DialogManager.getInstance().show(mSelectCardView);
    }

    private void byCamera() {
        ImageSwitcherHelper.getInstance().byCamera(this, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                // Only the first returned photo is used; an empty list or empty path does nothing
                // and keeps the slot's current value.
                if (!photos.isEmpty()) {
                    String path = photos.get(0).path;
                    if (!TextUtils.isEmpty(path)) selectImgResult(path);
                }
            }
        });
    }

    private void byAlbum() {
        ImageSwitcherHelper.getInstance().byAlbumSingleSelect(this, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                if (!photos.isEmpty()) {
                    String path = photos.get(0).path;
                    if (!TextUtils.isEmpty(path)) selectImgResult(path);
                }
            }
        });
    }

    /**
     * 图片选择返回数据
     */
    private void selectImgResult(String path) {
        L.i("path:" + path);
        // The local file is previewed right away. The slot's URL in idCardBean is cleared now and
        // set again only when the upload succeeds.
        switch (type) {
            case 1:
                idCardBean.setFront("");
                GlideHelper.loadUrlNoCache(this, path, ivFront);
                tvReupload.setVisibility(View.GONE);
                // Same background as a filled slot, replacing the empty-selection background that
                // getData may have set.
                rlView.setBackgroundResource(R.drawable.img_card_bg);
                break;
            case 2:
                idCardBean.setBack("");
                GlideHelper.loadUrlNoCache(this, path, ivBack);
                tvReupload1.setVisibility(View.GONE);
                rlView1.setBackgroundResource(R.drawable.img_card_bg);
                break;
            case 3:
                idCardBean.setThird("");
                GlideHelper.loadUrlNoCache(this, path, img1);
                break;
            case 4:
                idCardBean.setFourth("");
                GlideHelper.loadUrlNoCache(this, path, img2);
                break;
            case 5:
                idCardBean.setFifth("");
                GlideHelper.loadUrlNoCache(this, path, img3);
                break;
        }
        // The upload starts after the preview, for every pick.
        uploadImgInfo(path);
    }

    /**
     * 图片上传
     */
    private void uploadImgInfo(String path) {
        // Shown for the upload and hidden on both success and failure.
        mLoadingDialog.show();
        OSSManager.getInstance().uploadFile(new OSSTypeModel(4), path,
                new OSSManager.OnOssSingleResultListener() {
                    @Override
                    public void OnSingleSuccess(String imgPath) {
                        L.i("OSSUploadHelper", "OnSingleSuccess：" + imgPath);
                        // An empty returned path leaves the slot as the empty string set by
                        // selectImgResult.
                        if (!TextUtils.isEmpty(imgPath)) {
                            switch (type) {
                                case 1:
                                    idCardBean.setFront(imgPath);
                                    break;
                                case 2:
                                    idCardBean.setBack(imgPath);
                                    break;
                                case 3:
                                    idCardBean.setThird(imgPath);
                                    break;
                                case 4:
                                    idCardBean.setFourth(imgPath);
                                    break;
                                case 5:
                                    idCardBean.setFifth(imgPath);
                                    break;
                            }
                        }
                        mLoadingDialog.hide();
                    }

                    @Override
                    public void OnOssProgress(String fileName, long uploadedSize, long totalSize) {

                    }

                    @Override
                    public void OnFail() {
                        L.i("OSSUploadHelper", "OnFail");
                        mLoadingDialog.hide();
                        Toast.makeText(RealNameReviewActivity.this, getString(R.string.text_common_upload_img_fail)
                                , Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 证件信息
     */
    private void uploadCardInfo(List<String> list) {
        // The 1 and 2 arguments are passed unchanged with the one-element list; unlike
        // RealNameInfoActivity's request, this callback is constructed with the activity.
        HttpManager.getInstance().overseasOrSupInfo(1, list, 2, new OnHttpCallBack<BaseData<OverseasOrSupInfo>>(this) {
            @Override
            public void onSuccess(BaseData<OverseasOrSupInfo> result, int responseCode) {
                EventManager.post(AppConstant.TYPE_UPDATE_REAL_NAME_STATUS_VERIFY);
                launcherActivity(RealNameReviewInfoActivity.class);
                finish();
            }

            @Override
            public void onFail(HttpError error) {
                Toast.makeText(RealNameReviewActivity.this, error.msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_review;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

}
