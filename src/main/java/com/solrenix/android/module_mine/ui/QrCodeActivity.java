/*
 * Shows a QR code either for the signed-in user or for a group, and lets the user save the card to
 * the gallery. initView picks the mode by whether a group id extra is present. Both modes then
 * call createQrCode, which fetches the code text from the server and renders it with QRUtils. For
 * groups that cannot be joined by scanning, it also fades the code to near transparency with
 * getTransparentBitmap. The title bar action opens a bottom dialog whose save entry snapshots
 * ll_content through its drawing cache, and recycledBitmap releases that cache and closes the
 * loading dialog after each save outcome.
 */
package com.solrenix.android.module_mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.utils.QRUtils;

import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.utils.TimeUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.mine.QrCodeContent;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.manager.QrControlManager;

import java.io.File;
import java.io.IOException;

public class QrCodeActivity extends BaseActivity {
    /**
     * Intent extra keys shared by the group startActivity and initView; a value only arrives when
     * both sides use the same constant.
     */
    private static final String SP_GROUP_ID = "spGroupId";//群id
    private static final String SP_GROUP_NAME = "spGroupName";//群名称
    private static final String SP_GROUP_HEAD = "spGroupHead";//群头像
    private static final String SP_GROUP_VALIDATION = "spValidation";//是否开启入群验证
    private static final String SP_GROUP_NUMBER_SIZE = "spNumberSize";//群人数
    private static final String SP_GROUP_SUPER = "spSuperGroup";//是否超级群

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.guard)
    ImageView guard;
    @BindView(R.id.tvGroupTips)
    TextView tvGroupTips;//群聊提示
    @BindView(R.id.tv_code_tips)
    TextView tvCodeTips;//二维码提示
    @BindView(R.id.btn_scan)
    Button btnScan;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    private LoadingDialog mLoadingView;
    private DialogView mSaveView;
    private String groupId;

    /**
     * Avatar or group head URL handed to GlideHelper; it stays empty when the user has no avatar,
     * and in group mode it takes whatever the extra held.
     */
    private String qrCodePhoto = "";

    /**
     * Starts the group mode; a null or empty groupId still makes initView fall back to the
     * personal mode, even though the other extras are set.
     */
    public static void startActivity(Context context, String groupId, String groupName, String groupHead,
                                     boolean spValidation, int spNumberSize, boolean spSuperGroup) {
        Intent intent = new Intent(context, QrCodeActivity.class);
        intent.putExtra(SP_GROUP_ID, groupId);
        intent.putExtra(SP_GROUP_NAME, groupName);
        intent.putExtra(SP_GROUP_HEAD, groupHead);
        intent.putExtra(SP_GROUP_VALIDATION, spValidation);
        intent.putExtra(SP_GROUP_NUMBER_SIZE, spNumberSize);
        intent.putExtra(SP_GROUP_SUPER, spSuperGroup);
        context.startActivity(intent);
    }

    /**
     * Starts the personal mode: no group id extra is put, so getStringExtra returns null in
     * initView.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, QrCodeActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        groupId = intent.getStringExtra(SP_GROUP_ID);
        // In both modes the title bar action opens the save dialog.
        mTitleView.setOnViewClickListener(this::initSaveQrCodeView);
        if (TextUtils.isEmpty(groupId)) {//个人二维码
            mTitleView.setTitle(getString(R.string.text_qr_my_qr));
            if (!TextUtils.isEmpty(AppConstant.getUser().avatar)) {
                qrCodePhoto = AppConstant.getUser().avatar;
            }
            tvNickname.setText(AppConstant.getUser().nickname);
            // The guard badge shows only for a positive is_dream_guard; zero or a negative value
            // hides it.
            guard.setVisibility(AppConstant.getUser().is_dream_guard <= 0 ? View.GONE : View.VISIBLE);
            // Type 1 requests the personal code; the group arguments are filler that the type-1
            // path in createQrCode never reads.
            createQrCode(1, "", false, -1, false);
        } else {//群二维码
            // INVISIBLE hides the scan button but keeps its space in the layout.
            btnScan.setVisibility(View.INVISIBLE);
            tvCodeTips.setText(getString(R.string.text_qr_group_tips, TimeUtils.getInstance().getLast7()));
            mTitleView.setTitle(getString(R.string.text_qr_group_title));
            String groupName = intent.getStringExtra(SP_GROUP_NAME);
            String groupHead = intent.getStringExtra(SP_GROUP_HEAD);
            boolean aValidation = intent.getBooleanExtra(SP_GROUP_VALIDATION, false);
            // Defaults to -1 when the extra is missing, which never reaches the 200-member limit
            // checked in createQrCode.
            int numberSize = intent.getIntExtra(SP_GROUP_NUMBER_SIZE, -1);
            boolean aSuperGroup = intent.getBooleanExtra(SP_GROUP_SUPER, false);
            tvNickname.setText(groupName);
            qrCodePhoto = groupHead;
            createQrCode(2, groupId, aValidation, numberSize, aSuperGroup);
        }
        GlideHelper.loadUrl(this, qrCodePhoto, 48, 48, ivPhoto);
    }

    @OnClick(R.id.btn_scan)
    public void onViewClicked(View view) {
        // Opens the scanner, as the scan entries of the other screens do.
        if (view.getId() == R.id.btn_scan) {
            QrControlManager.getInstance().startScan(this);
        }
    }

    /**
     * Builds the dialog on first use and reuses it afterwards, so its listeners are attached only
     * once.
     */
    private void initSaveQrCodeView() {
        if (mSaveView == null) {
            mSaveView = DialogManager.getInstance().initView(this, R.layout.dialog_save_qrcode, Gravity.BOTTOM);
            mSaveView.setCancelable(true);
            mSaveView.findViewById(R.id.tv_save_qr_code).setOnClickListener(v -> {
                DialogManager.getInstance().hide(mSaveView);
                saveQrCode();
            });
            TextView tvShareQrCode = mSaveView.findViewById(R.id.tv_share_qr_code);
            tvShareQrCode.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(groupId)) {
                tvShareQrCode.setVisibility(View.GONE);
            }
            tvShareQrCode.setOnClickListener(v -> DialogManager.getInstance().hide(mSaveView));
            mSaveView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> DialogManager.getInstance().hide(mSaveView));
        }
        DialogManager.getInstance().show(mSaveView);
    }

    /**
     * Shows a loading dialog, renders ll_content into its drawing cache and passes that bitmap to
     * ImageSwitcherHelper; recycledBitmap in each callback undoes both steps.
     */
    private void saveQrCode() {
        if (mLoadingView == null) {
            mLoadingView = new LoadingDialog(this);
        }
        mLoadingView.show();
        ll_content.setDrawingCacheEnabled(true);
        ll_content.buildDrawingCache();
        // Remeasures with EXACTLY specs equal to the current size and lays the view out at its own
        // position, so the cache matches the on-screen size; for example, a 720x900 view is
        // measured as exactly 720x900.
        ll_content.measure(
                View.MeasureSpec.makeMeasureSpec(ll_content.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ll_content.getHeight(), View.MeasureSpec.EXACTLY)
        );
        ll_content.layout(
                (int) ll_content.getX(), (int) ll_content.getY(), (int) ll_content.getX() + ll_content.getMeasuredWidth(),
                (int) ll_content.getY() + ll_content.getMeasuredHeight()
        );
        // getDrawingCache can return null, for example for a zero-size view; then nothing is
        // saved.
        Bitmap bitmap = ll_content.getDrawingCache();
        if (bitmap != null) {
            ImageSwitcherHelper.getInstance().saveImageToGallery(this, bitmap, new SaveBitmapCallBack() {
                @Override
                public void onSuccess(File saveFile) {
                    recycledBitmap();
                    Toast.makeText(QrCodeActivity.this, getString(R.string.text_common_save_success), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onIOFailed(IOException ioException) {
                    recycledBitmap();
                    Toast.makeText(QrCodeActivity.this, getString(R.string.text_common_save_fail), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCreateDirFailed() {
                    recycledBitmap();
                }
            });
        }
    }

    /**
     * Called from all three save callbacks: it turns the cache off and frees it so the next save
     * renders afresh, then closes the loading dialog that saveQrCode created.
     */
    private void recycledBitmap() {
        ll_content.setDrawingCacheEnabled(false);
        ll_content.destroyDrawingCache();
        mLoadingView.hide();
    }

    /**
     * Asks the server for the code text of the given type (1 personal, 2 group, as initView passes
     * them) and shows the rendered bitmap; the group flags only adjust the image and tips for type
     * 2.
     */
    private void createQrCode(int type, String groupId, boolean isValidation, int numberSize, boolean isSuperGroup) {
        HttpManager.getInstance().qrCodeContent(type, groupId, new OnHttpCallBack<BaseData<QrCodeContent>>(this) {
            @Override
            public void onSuccess(BaseData<QrCodeContent> obj, int id) {
                String content = obj.payload.content;
                Bitmap bitmap = QRUtils.getInstance().createQRCode(content);
                // Only group codes are faded. Both checks can apply, but getTransparentBitmap
                // replaces alpha rather than scaling it, so a second pass leaves alpha unchanged
                // and only the second message stays visible.
                if (type == 2) {
                    // A super group is exempt from both the join-validation limit and the
                    // member-count limit.
                    if (isValidation && !isSuperGroup) {
                        tvGroupTips.setVisibility(View.VISIBLE);
                        bitmap = getTransparentBitmap(bitmap, 2);
                        tvGroupTips.setText("该群已开启进群验证\n只可通过邀请进群");
                        tvCodeTips.setVisibility(View.GONE);
                    }
                    if (!isSuperGroup && numberSize >= 200) {
                        tvGroupTips.setVisibility(View.VISIBLE);
                        bitmap = getTransparentBitmap(bitmap, 2);
                        tvGroupTips.setText("群聊超过200人只可\n通过邀请进入群聊");
                        tvCodeTips.setVisibility(View.GONE);
                    }
                }
                // Copied into a final local because the lambda cannot capture the reassigned
                // bitmap variable.
                Bitmap finalBitmap = bitmap;
                runOnUiThread(() -> ivQrCode.setImageBitmap(finalBitmap));
            }

            @Override
            public void onFail(HttpError error) {
                Toast.makeText(QrCodeActivity.this, getString(R.string.text_common_create_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 设置二维码透明度
     *
     * @param sourceImg 原图
     * @param number    透明度百分比
     * @return bitmap bitmap
     */
    public Bitmap getTransparentBitmap(Bitmap sourceImg, int number) {
        int[] argb = new int[sourceImg.getWidth() * sourceImg.getHeight()];
        sourceImg.getPixels(argb, 0, sourceImg.getWidth(), 0, 0, sourceImg.getWidth(), sourceImg.getHeight());
        // Converts the percentage to an 8-bit alpha with integer division: 2 gives 2*255/100 = 5.
        number = number * 255 / 100;
        for (int i = 0; i < argb.length; i++) {
            // Keeps the RGB bits and overwrites the alpha byte, so opaque black 0xFF000000 becomes
            // 0x05000000 whatever its previous alpha was.
            argb[i] = (number << 24) | (argb[i] & 0x00FFFFFF);
        }
        // Returns a new ARGB_8888 bitmap built from the edited pixel array; the passed bitmap's
        // pixels are not written to.
        sourceImg = Bitmap.createBitmap(argb, sourceImg.getWidth(), sourceImg.getHeight(), Bitmap.Config.ARGB_8888);
        return sourceImg;
    }
}
