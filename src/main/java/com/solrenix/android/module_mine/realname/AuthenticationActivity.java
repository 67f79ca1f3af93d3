/*
 * Lets the user verify an identity card: each side is picked by camera or album, previewed, and
 * uploaded to OSS at once, and the returned URLs are then sent either for automatic recognition
 * (commit) or for manual audit (review). The flag isIsOrThe is the shared state that tells the
 * picker dialog, the camera and album handlers, the preview and the upload which side they serve,
 * so it is set before the dialog opens. Camera shots return through onActivityResult and reach the
 * same selectImgResult path as album picks. A successful recognition or audit request posts a
 * status event, opens a follow-up screen and finishes this one.
 */
package com.solrenix.android.module_mine.realname;

import android.content.Intent;
import android.graphics.Bitmap;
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

import com.blankj.utilcode.util.ImageUtils;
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
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.AuthenticationInformation;
import com.quaterio.lib_network.bean.mine.GetIdCardInfoAndAuth;
import com.quaterio.lib_network.bean.mine.ManualAudit;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_find.common.ShootingActivity;
import com.solrenix.android.oss.OSSManager;
import com.solrenix.android.oss.OSSTypeModel;

import java.util.ArrayList;
import java.util.List;

public class AuthenticationActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.iv_img_is)
    ImageView ivImgIs;
    @BindView(R.id.ll_card_is)
    LinearLayout llCardIs;
    @BindView(R.id.iv_img_the)
    ImageView ivImgThe;
    @BindView(R.id.ll_card_the)
    LinearLayout llCardThe;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_is_layout)
    FrameLayout llIsLayout;
    @BindView(R.id.ll_the_layout)
    FrameLayout llTheLayout;
    @BindView(R.id.tv_review)
    TextView tv_review;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.tv_tip1)
    TextView tv_tip1;
    @BindView(R.id.tv_tip2)
    TextView tv_tip2;
    /**
     * 判断上传的图片是正面还是反面
     */
    private boolean isIsOrThe = true;
    private AuthenticationInformation.IDCardBean idCardBean;
    /**
     * Request body reused across calls; it is cleared before each request, so it holds exactly one
     * entry, the string form of an IDCardBean built from front and back.
     */
    private List<String> cardBeanList;
    /**
     * Raw intent extra, null when the caller sent none; only the value "0" changes the layout, in
     * realNameState.
     */
    private String certification_times;


    /**
     * 身份证图片选择方式弹框
     */
    private DialogView mSelectCardView;

    /**
     * Camera shot rotated in onActivityResult when its height exceeds its width. When non-null,
     * selectImgResult previews it instead of the file at the path; it is reset to null before
     * every new camera or album pick so an earlier rotation is not shown for a new image.
     */
    private Bitmap bitmap1;
    /**
     * Local file paths of the picked front and back images; empty means that side has not been
     * picked yet, which blocks both commit and review.
     */
    private String isPath = "";
    private String thePath = "";
    /**
     * OSS URLs for front and back. They are cleared when a new image is picked for that side and
     * set only by a successful upload that returns a non-empty URL.
     */
    private String front = "";
    private String back = "";
    private String cardName;
    private String cardNumber;
    /**
     * 加载loading
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLoadingDialog = new LoadingDialog(this);
        cardBeanList = new ArrayList<>();
        certification_times = getIntent().getStringExtra("certification_times");
        // Runs after the extra is read, since it branches on certification_times.
        realNameState();
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @OnClick({
            R.id.iv_img_is,
            R.id.iv_img_the,
            R.id.ll_card_is,
            R.id.ll_card_the,
            R.id.btn_commit,
            R.id.tv_review
    })
    public void onViewClicked(View view) {
        // Front views (iv_img_is, ll_card_is) and back views share one picker dialog; only the
        // flag value differs.
        switch (view.getId()) {
            case R.id.ll_card_is:
            case R.id.iv_img_is:
                // Set before opening the dialog, because the dialog's listeners and the later
                // upload read the flag when they run, not when the dialog was built.
                isIsOrThe = true;
                initSelectCardView();
                break;

            case R.id.iv_img_the:
            case R.id.ll_card_the:
                isIsOrThe = false;
                initSelectCardView();
                break;
            case R.id.btn_commit:
                // Checks run in order and stop at the first gap: missing front path, missing back
                // path, then a front or back upload that has not returned a URL. Example: both
                // sides picked but the back upload still running leaves back empty, so the
                // back-upload-error toast appears.
                if (TextUtils.isEmpty(isPath)) {
                    Toast.makeText(this, getString(R.string.text_real_name_upload_is_photo), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(thePath)) {
                    Toast.makeText(this, getString(R.string.text_real_name_upload_the_photo), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(front)) {
                    Toast.makeText(this, getString(R.string.text_real_name_upload_is_photo_error), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(back)) {
                    Toast.makeText(this, getString(R.string.text_real_name_upload_the_photo_error), Toast.LENGTH_SHORT).show();
                } else {
                    // Same one-entry list that getManualAuditState builds, so the recognition
                    // request receives both URLs together.
                    cardBeanList.clear();
                    idCardBean = new AuthenticationInformation.IDCardBean(front, back);
                    cardBeanList.add(idCardBean.toString());
                    uploadCardInfo(cardBeanList);
                }

                break;
            case R.id.tv_review:
                // Same four checks as commit, so manual audit is requested only once both sides
                // have a path and an uploaded URL.
                if (TextUtils.isEmpty(isPath)) {
                    Toast.makeText(this, getString(R.string.text_real_name_upload_is_photo), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(thePath)) {
                    Toast.makeText(this, getString(R.string.text_real_name_upload_the_photo), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(front)) {
                    Toast.makeText(this, getString(R.string.text_real_name_upload_is_photo_error), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(back)) {
                    Toast.makeText(this, getString(R.string.text_real_name_upload_the_photo_error), Toast.LENGTH_SHORT).show();
                } else {
                    getManualAuditState();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 实名认证状态
     */
    public void realNameState() {
        // With "0" the ll_view area is shown and the commit button hidden; any other value,
        // including null, keeps the layout as inflated.
        if ("0".equals(certification_times)) {
            ll_view.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.GONE);
        }


    }

    private void uploadCardInfo(List<String> cardBeanList) {

        // Sends the one-entry list for automatic recognition. A recognition failure arrives as a
        // success response with check_code 9997, while request or server errors arrive in onFail.
        HttpManager.getInstance().getIdCardInfoAndAuth(1, cardBeanList, 1, new OnHttpCallBack<BaseData<GetIdCardInfoAndAuth>>(this) {
            @Override
            public void onSuccess(BaseData<GetIdCardInfoAndAuth> data, int check_code) {
                if (check_code == 9997) {
                    String title = data.message;
                    // The title defaults to the server message and is replaced by an HTML string
                    // carrying the remaining daily count when the payload's certification_times is
                    // "2", "1" or "0"; for example "1" yields the text with a red 1. Any other
                    // value, or a null payload, keeps the message.
                    if (data.payload != null && !StringUtils.isEmpty(data.payload.certification_times)) {
                        if ("2".equals(data.payload.certification_times)) {
                            title = "提供证件识别失败,当日还剩<font color=\"#FC4646\">&nbsp;2&nbsp;</font>次";
                        } else if ("1".equals(data.payload.certification_times)) {
                            title = "提供证件识别失败,当日还剩<font color=\"#FC4646\">&nbsp;1&nbsp;</font>次";
                        } else if ("0".equals(data.payload.certification_times)) {
                            title = "提供证件识别失败,当日还剩<font color=\"#FC4646\">&nbsp;0&nbsp;</font>次";
                        }
                    }
                    // First button only closes the dialog so the user can pick new images; the
                    // second requests manual audit with the same URLs; the third opens
                    // RealNameExpActivity with showType false, which hides its commit button.
                    PublicAlertDialog.showRealDialog(AuthenticationActivity.this, title, "重新上传", "申请人工审核", R.color.color_text_click, true,
                            (dialog, which) -> dialog.cancel(),
                            (dialog, which) -> {
                                dialog.dismiss();
                                getManualAuditState();
                            },
                            (dialog, which) -> launcherActivity(RealNameExpActivity.class, intent -> intent.putExtra(RealNameExpActivity.showType, false)));
                } else {
                    // Any check_code other than 9997 counts as success: the info screen opens, the
                    // status-change event is posted, and this screen closes.
                    launcherActivity(RealNameInfoActivity.class, intent -> intent.putExtra(AppConstant.EXTRA_IS_SHOW_KEY, true));
                    EventManager.post(AppConstant.TYPE_UPDATE_REAL_NAME_STATUS);
                    finish();
                }
            }

            @Override
            public void onFail(HttpError httpError) {
                // A null message shows nothing at all.
                if (httpError.getMessage() != null) {
                    // Attempts-used-up error: here the first button also posts REAL_NAME_NUM and
                    // closes this screen instead of only dismissing the dialog.
                    if (httpError.getMessage().contains("次数已用完")) {
                        PublicAlertDialog.showRealDialog(AuthenticationActivity.this, httpError.getMessage(), "知道了", "申请人工审核", R.color.color_text_click, true,
                                (dialog, which) -> {
                                    dialog.cancel();
                                    EventManager.post(new MessageEvent(AppConstant.REAL_NAME_NUM));
                                    finish();
                                },
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    getManualAuditState();
                                },
                                (dialog, which) -> launcherActivity(RealNameExpActivity.class, intent -> intent.putExtra(RealNameExpActivity.showType, false)));
                    } else if (httpError.getMessage().contains("未识别到")) {
                        // Not-recognized error: same dialog, but the first button only dismisses
                        // it so the user can pick the images again.
                        PublicAlertDialog.showRealDialog(AuthenticationActivity.this, httpError.getMessage(), "知道了", "申请人工审核", R.color.color_text_click, true,
                                (dialog, which) -> dialog.cancel(),
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    getManualAuditState();
                                },
                                (dialog, which) -> launcherActivity(RealNameExpActivity.class, intent -> intent.putExtra(RealNameExpActivity.showType, false)));
                    } else {
                        // Any other error text is shown as a toast.
                        ToastUtil.showToast(AuthenticationActivity.this, httpError.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 人工认证
     */
    private void getManualAuditState() {
        // Rebuilds the list from the current front and back URLs, so the request is complete
        // whether it comes from the review button or from a failure dialog.
        cardBeanList.clear();
        idCardBean = new AuthenticationInformation.IDCardBean(front, back);
        cardBeanList.add(idCardBean.toString());
        HttpManager.getInstance().manualAudit(1, 1, cardBeanList, new OnHttpCallBack<BaseData<ManualAudit>>(this) {
            // Failure is ignored: no message, and the screen stays open.
            @Override
            public void onFail(HttpError httpError) {

            }

            @Override
            public void onSuccess(BaseData<ManualAudit> data, int code) {
                // Posts the verify status event, opens the review-info screen, posts
                // REAL_NAME_NUM, then closes this screen.
                EventManager.post(AppConstant.TYPE_UPDATE_REAL_NAME_STATUS_VERIFY);
                launcherActivity(RealNameReviewInfoActivity.class);
                EventManager.post(new MessageEvent(AppConstant.REAL_NAME_NUM));
                finish();
            }
        });
    }


    private void initSelectCardView() {
        // The dialog is built once and reused; its listeners read isIsOrThe on each click, so one
        // instance serves both sides.
        if (mSelectCardView == null) {
            mSelectCardView = DialogManager.getInstance().initView(this, R.layout.dialog_save_qrcode, Gravity.BOTTOM);
            // Reuses the dialog_save_qrcode layout, relabeling its two text rows as camera and
            // album.
            TextView tvAddChatGroup = mSelectCardView.findViewById(R.id.tv_save_qr_code);
            tvAddChatGroup.setText(getString(R.string.text_group_camera));
            tvAddChatGroup.setOnClickListener((v) -> {
                DialogManager.getInstance().hide(mSelectCardView);
                // Front goes to byCamera, back to byBackCamera; the two differ only in the value
                // passed to ShootingActivity (4 or 5).
                if (isIsOrThe) {
                    byCamera();
                } else {
                    byBackCamera();
                }
            });

            TextView tvCreateChatGroup = mSelectCardView.findViewById(R.id.tv_share_qr_code);
            tvCreateChatGroup.setText(getString(R.string.text_group_album));
            tvCreateChatGroup.setOnClickListener((v) -> {
                DialogManager.getInstance().hide(mSelectCardView);
                byAlbum();
            });

            TextView tvCancle = mSelectCardView.findViewById(R.id.tv_dialog_cancel);
            tvCancle.setOnClickListener((v) -> DialogManager.getInstance().hide(mSelectCardView));

        }
        DialogManager.getInstance().show(mSelectCardView);
    }


    private void byCamera() {
        PermissionsUtils.request(this, new PermissionsUtils.OnPermissionResultListener() {
            @Override
            public void onRequestSuccess() {
                // Cleared before the camera opens so a rotation from an earlier shot is not
                // previewed for the new one.
                bitmap1 = null;
                ShootingActivity.launcherActivity(AuthenticationActivity.this, false, 4);
            }

            // Denied permission leaves the screen unchanged, with no message.
            @Override
            public void onRequestFail() {
            }
        }, PermissionsUtils.mCameraPermission);
    }

    private void byBackCamera() {
        PermissionsUtils.request(this, new PermissionsUtils.OnPermissionResultListener() {
            @Override
            public void onRequestSuccess() {
                bitmap1 = null;
                ShootingActivity.launcherActivity(AuthenticationActivity.this, false, 5);
            }

            @Override
            public void onRequestFail() {
            }
        }, PermissionsUtils.mCameraPermission);
    }

    private void byAlbum() {
        ImageSwitcherHelper.getInstance().byAlbumSingleSelect(this, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                // Only the first photo of the single-select result is used; an empty list or an
                // empty path is ignored.
                if (!photos.isEmpty()) {
                    String path = photos.get(0).path;
                    if (!TextUtils.isEmpty(path)) {
                        // drop a rotated camera shot left over from an earlier pick
                        bitmap1 = null;
                        selectImgResult(path);
                    }
                }
            }
        });
    }

    private void selectImgResult(String path) {
        if (isIsOrThe) {
            // Clearing front makes commit and review fail their checks until the new image's
            // upload succeeds.
            isPath = path;
            front = "";
            // Only the preview uses bitmap1; the upload started below still sends the file at the
            // path.
            if (bitmap1 != null) {
                GlideHelper.loadLocal(this, bitmap1, ivImgIs);
            } else {
                GlideHelper.loadUrlNoCache(this, path, ivImgIs);
            }
            tv_tip1.setVisibility(View.GONE);
            ivImgIs.setVisibility(View.VISIBLE);
            llIsLayout.setBackgroundResource(R.drawable.img_card_bg);
        } else {
            thePath = path;
            back = "";
            if (bitmap1 != null) {
                GlideHelper.loadLocal(this, bitmap1, ivImgThe);
            } else {
                GlideHelper.loadUrlNoCache(this, path, ivImgThe);
            }
            tv_tip2.setVisibility(View.GONE);
            ivImgThe.setVisibility(View.VISIBLE);
            llTheLayout.setBackgroundResource(R.drawable.img_card_bg);

        }
        // Every pick starts an upload right away, for the side the flag names.
        checkIdCardInfo();
    }

    /**
     * OSS上传图片
     */
    private void checkIdCardInfo() {
        // The loading dialog is hidden in both the success and the failure callback; progress
        // updates are ignored.
        mLoadingDialog.show();
        // Uploads the front or back path according to the flag as read at this call.
        OSSManager.getInstance().uploadFile(new OSSTypeModel(4)
                , isIsOrThe ? isPath : thePath
                , new OSSManager.OnOssSingleResultListener() {
                    @Override
                    public void OnOssProgress(String objectType, long currentSize, long totalSize) {

                    }

                    @Override
                    public void OnSingleSuccess(String ossImgUrl) {
                        L.i("OSSUploadHelper", "OnSingleSuccess：" + ossImgUrl);

                        // An empty URL counts as neither success nor failure. The field stays
                        // empty, as the pick cleared it, and no toast appears.
                        if (!TextUtils.isEmpty(ossImgUrl)) {
                            if (isIsOrThe) {
                                front = ossImgUrl;
                            } else {
                                back = ossImgUrl;
                            }
                        }

                        mLoadingDialog.hide();
                    }

                    @Override
                    public void OnFail() {
                        // On failure the side's URL stays empty, so commit and review keep showing
                        // that side's upload-error toast until a new pick uploads.
                        mLoadingDialog.hide();
                        Toast.makeText(AuthenticationActivity.this, getString(R.string.text_real_name_any_card_fail), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 1001 with RESULT_OK and non-null data; a missing type extra
        // (-1) is ignored as well.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            int type = data.getIntExtra("type", -1);
            if (type != -1) {
                String path = data.getStringExtra("path");
                // Missing size extras default to 0, and 0 > 0 is false, so no rotation happens.
                int widthPixel = data.getIntExtra("bpWidth", 0);
                int heightPixel = data.getIntExtra("bpHeight", 0);
                // Portrait shots are turned for the preview: bpWidth 1080 and bpHeight 1920 gives
                // 1920 > 1080, so the bitmap read from the path is rotated by -90 degrees. If it
                // cannot be read, bitmap1 stays null and the path itself is previewed.
                if (heightPixel > widthPixel) {
                    Bitmap bitmap = ImageUtils.getBitmap(path);
                    if (bitmap != null) {
                        bitmap1 = ImageUtils.rotate(bitmap, -90, bitmap.getWidth(), bitmap.getHeight());
                    }
                }

                L.i("path:" + path);
                // Only type 1 reaches selectImgResult, and its path is also passed to updateMedia;
                // other types stop after the log, though bitmap1 may already be set.
                if (type == 1) {
                    selectImgResult(path);
                    ImageSwitcherHelper.getInstance().updateMedia(this, path);
                }
            }
        }
    }


}
