/*
 * Shows a list of image URLs as swipeable, zoomable pages, with a title giving the 1-based
 * position and the total. Callers start it through a launcherActivity overload; initView reads the
 * extras and initPageView builds one page per URL, loading each bitmap off the UI thread. A long
 * press starts QR decoding of the current image and opens a bottom dialog offering share, save
 * and, when decoding found content, a QR action that asks the server to classify it. Sharing comes
 * back through onActivityResult, which sends the current image to each chosen chat. A bus event
 * removes a URL and rebuilds the pages.
 */
package com.solrenix.android.module_find.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bertsir.zbar.utils.QRUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.BasePageAdapter;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_base.view.SuperViewPager;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_db.data.ChatListData;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.group.QrCodeJoinGroup;
import com.quaterio.lib_network.bean.mine.CheckScan;
import com.quaterio.lib_network.bean.mine.CheckScans;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.common.QrCodeResultActivity;
import com.solrenix.android.module_chat.ui.helper.SelectorHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_contact.common.UserDetailsActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片预览
 */
public class PreviewPictureActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Intent extra keys shared by the launchers and initView; both sides must use the same
     * strings.
     */
    private static final String SP_IMG_LIST = "imgList";
    private static final String SP_IMG_LIST_WIDTH = "imgListWidth";
    private static final String SP_IMG_LIST_HEIGHT = "imgListHeight";
    private static final String SP_IMG_TYPE = "imgType";
    private static final String SP_IMG_INDEX = "index";

    @BindView(R.id.vp_view)
    SuperViewPager vpView;

    @BindView(R.id.iv_download)
    ImageView ivDownload;

    private LoadingDialog mLoadingDialog;
    /**
     * Image URLs; an index here is the pager position and, for type 1 launches, the position in
     * the width and height lists.
     */
    private ArrayList<String> mImgList;
    /**
     * Filled only for type 1 launches; onActivityResult treats an empty list as "sizes unknown".
     */
    private ArrayList<Integer> mImgListWidth = new ArrayList<>();
    private ArrayList<Integer> mImgListHeight = new ArrayList<>();
    /**
     * One inflated page per URL, cleared and refilled on every initPageView call.
     */
    private List<View> mPreViewList = new ArrayList<>();
    private BasePageAdapter mBasePageAdapter;

    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    /**
     * Page index to open on the next initPageView call, 0-based.
     */
    private int defCheck = 0;
    private DialogView mOptionView;

    /**
     * Third dialog item; visible only after analyzeBitmap decodes content for the current image.
     */
    private TextView tvQrCode;
    /**
     * Text from the last successful decode, passed to analyzeQrResult when the QR item is tapped.
     */
    private String codeResult;
    /**
     * Set once the title margin is applied, so later focus changes do not apply it again.
     */
    private boolean isInitStatusBar = false;

    /**
     * Wraps one URL in a single-item list opened at index 0.
     */
    public static void launcherActivity(Context context, String imgUrl) {
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(imgUrl);
        launcherActivity(context, 0, imgList);
    }

    /**
     * 启动方法
     *
     * @param context 上下文
     * @param index   默认选中
     * @param imgList 图片url
     */
    public static void launcherActivity(Context context, int index, ArrayList<String> imgList) {
        Intent intent = new Intent(context, PreviewPictureActivity.class);
        intent.putStringArrayListExtra(SP_IMG_LIST, imgList);
        // Type 0 carries no sizes, so initView leaves both size lists empty.
        intent.putExtra(SP_IMG_TYPE, 0);
        intent.putExtra(SP_IMG_INDEX, index);
        context.startActivity(intent);
    }

    /**
     * Type 1 also carries per-image sizes; width and height must line up with imgList by index,
     * because onActivityResult reads them at the current page position.
     */
    public static void launcherActivity(Context context, int index, ArrayList<String> imgList, ArrayList<Integer> width, ArrayList<Integer> height) {
        Intent intent = new Intent(context, PreviewPictureActivity.class);
        intent.putStringArrayListExtra(SP_IMG_LIST, imgList);
        intent.putIntegerArrayListExtra(SP_IMG_LIST_WIDTH, width);
        intent.putIntegerArrayListExtra(SP_IMG_LIST_HEIGHT, height);
        intent.putExtra(SP_IMG_TYPE, 1);
        intent.putExtra(SP_IMG_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_picture;
    }

    @Override
    protected boolean isStatusWhite() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The visible frame is only known once the window has focus; rect.top is the status bar
        // height. The status bar is made transparent in initView, so without this top margin the
        // title would sit under it. A height of 0 leaves the flag unset, so the next focus change
        // tries again.
        if (!isInitStatusBar) {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int statusBarHeight = rect.top;
            if (statusBarHeight > 0) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTitleView.getLayoutParams();
                if (lp != null) {
                    lp.setMargins(0, statusBarHeight, 0, 0);
                    mTitleView.setLayoutParams(lp);
                    isInitStatusBar = true;
                }
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mImgList = intent.getStringArrayListExtra(SP_IMG_LIST);
        // A missing or empty list closes the screen, and the return keeps the rest of setup from
        // touching a null list.
        if (mImgList == null || mImgList.size() == 0) {
            finish();
            return;
        }
        mLoadingDialog = new LoadingDialog(this);
        int type = intent.getIntExtra(SP_IMG_TYPE, 0);
        if (type == 1) {
            // Only type 1 launches put these extras, so other launches never read them.
            mImgListWidth.addAll(intent.getIntegerArrayListExtra(SP_IMG_LIST_WIDTH));
            mImgListHeight.addAll(intent.getIntegerArrayListExtra(SP_IMG_LIST_HEIGHT));
        }
        // Both launchers always put the index, so the fallback of 1 applies only when the extra is
        // missing.
        defCheck = getIntent().getIntExtra(SP_IMG_INDEX, 1);

        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏
                .init();

        mTitleView.getBackIconView().setImageResource(R.drawable.img_back_white);
        mTitleView.getTitleView().setTextColor(Color.WHITE);

        // Pages are built before the title is set. For example, index 2 of 5 images shows position
        // 3 of 5.
        initPageView();
        updateTitleText(defCheck + 1);

        initOptionDialog();
    }

    /**
     * Each item hides the dialog first, then acts on whichever page the pager currently shows.
     */
    private void initOptionDialog() {
        mOptionView = DialogManager.getInstance()
                .initView(this, R.layout.dialog_img_pre_item, Gravity.BOTTOM);

        TextView tvOneItem = mOptionView.findViewById(R.id.tv_one_item);
        tvOneItem.setText(getString(R.string.text_dialog_share_img));
        tvOneItem.setOnClickListener(v -> {
            DialogManager.getInstance().hide(mOptionView);
            // The selected chats come back through onActivityResult with CODE_SELECTOR_RESULT.
            SelectorHelper.selectSession(this, mImgList.get(vpView.getCurrentItem()));
        });

        TextView tvTwoItem = mOptionView.findViewById(R.id.tv_two_item);
        tvTwoItem.setText(getString(R.string.text_dialog_save_img));
        tvTwoItem.setOnClickListener(v -> {
            DialogManager.getInstance().hide(mOptionView);
            // A null listener makes saveImage report the outcome with a toast.
            saveImage(null);
        });

        tvQrCode = mOptionView.findViewById(R.id.tv_three_item);
        tvQrCode.setVisibility(View.GONE);
        tvQrCode.setText("识别二维码");
        tvQrCode.setOnClickListener(v -> {
            DialogManager.getInstance().hide(mOptionView);
            analyzeQrResult(codeResult);
        });

        // Resetting on dismiss means the QR item for the next long-pressed image stays hidden
        // until its own decode succeeds.
        mOptionView.setOnDismissListener(dialog -> tvQrCode.setVisibility(View.GONE));

        TextView tvCancel = mOptionView.findViewById(R.id.tv_dialog_cancel);
        tvCancel.setOnClickListener(v -> DialogManager.getInstance().hide(mOptionView));
    }

    /**
     * 解析二维码
     */
    private void fixQrCode() {
        // Prefers the image file already in the Glide disk cache. Without it, the image is first
        // saved to the gallery to get a file, which analyzeBitmap decodes and then deletes.
        String currentUrl = mImgList.get(vpView.getCurrentItem());
        File imgFile = CommonUtils.getGlideCachePath(this, currentUrl);
        if (imgFile == null) {//磁盘缓存不存在 需要下载图片 在解析图片
            L.i("先保存 再解析");
            // Hidden again by analyzeBitmap or by onFail.
            mLoadingDialog.show();
            saveImage(new OnSaveBitmapListener() {
                @Override
                public void onSuccess(File file) {
                    analyzeBitmap(1, file);
                }

                @Override
                public void onFail() {
                    mLoadingDialog.hide();
                    L.e("识别失败");
                }
            });
        } else {
            L.i("直接解析");
            analyzeBitmap(0, imgFile);
        }
    }

    /**
     * fixType 1 means the file is the copy just written by saveImage and is deleted after
     * decoding; 0 means a cache file, which is left in place. An empty decode leaves the QR item
     * hidden and codeResult unchanged.
     */
    private void analyzeBitmap(int fixType, File file) {
        try {
            String content = QRUtils.getInstance().decodeQRcode(file.getPath());
            L.i("content:" + content);
            if (!TextUtils.isEmpty(content)) {
                tvQrCode.setVisibility(View.VISIBLE);
                codeResult = content;
            }
            if (fixType == 1) {
               file.delete();
            }
            mLoadingDialog.hide();
        } catch (Exception e) {
            L.e("=======================");
            e.printStackTrace();
            mLoadingDialog.hide();
        }
    }

    /**
     * 验证二维码内容（区分）
     * addFriend   添加好友
     * userCard    联系人名片
     * groupCard   群名片
     * openUrl     打开网址链接
     * showText    显示文本
     *
     * @param result 二维码识别的内容
     */
    private void analyzeQrResult(final String result) {
        // The server classifies the scanned text. A statusCode of 0 is treated as success, and any
        // other code as "no info".
        HttpManager.getInstance().checkScan(result, new OnHttpCallBack<BaseData<CheckScan>>() {
            @Override
            public void onSuccess(BaseData<CheckScan> data, int statusCode) {
                mLoadingDialog.hide();
                if (statusCode == 0) {
                    // The typed CheckScan handles user and group cards. If reading it throws (any
                    // other action does), the same response goes through a JSON round trip into CheckScans. That action
                    // then decides whether the raw result is shown as text or opened as a link.
                    try {
                        switch (data.payload.action) {
                            case "addFriend":
                            case "userCard":
                                // Opens the user page with mode 3 and closes the preview.
                                UserDetailsActivity.startActivity(PreviewPictureActivity.this, 3, data.payload.params.user_id);
                                finish();
                                break;
                            case "groupCard":
                                String groupId = data.payload.params.group_id;
                                String userId = data.payload.params.user_id;
                                // addGroupChat closes the preview itself once the join request
                                // succeeds.
                                addGroupChat(groupId, userId);
                                break;
                            default:
                                throw new IllegalStateException(data.payload.action);
                        }
                    } catch (Exception e) {
                        // Re-serialising the whole response lets CheckScans read the action with
                        // its own shape.
                        String json = GsonUtils.getInstance().getGson().toJson(data);
                        CheckScans scans = GsonUtils.getInstance().getGson().fromJson(json, CheckScans.class);
                        switch (scans.getPayload().getAction()) {
                            case "showText":
                                QrCodeResultActivity.launcherActivity(PreviewPictureActivity.this, result);
                                break;
                            case "openUrl":
                                CommonUtils.intentLink(PreviewPictureActivity.this, result);
                                break;
                            default:
                                ToastUtils.showShort(getString(R.string.text_scan_qr_no_info));
                                break;
                        }
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.text_scan_qr_no_info));
                }
            }

            @Override
            public void onFail(HttpError error) {
                mLoadingDialog.hide();
                ToastUtils.showShort(getString(R.string.chat_error_link));
            }
        });
    }

    /**
     * 加入群聊
     *
     * @param groupId 群聊ID
     * @param userId  用户ID
     */
    private void addGroupChat(final String groupId, String userId) {
        // Sends the group id and the user id from the code together with the logged-in user's id.
        HttpManager.getInstance().qrCodeJoinGroup(groupId, userId, AppConstant.getUser().user_id, new OnHttpCallBack<BaseData<QrCodeJoinGroup>>() {

            @Override
            public void onSuccess(BaseData<QrCodeJoinGroup> data, int statusCode) {
                mLoadingDialog.hide();
                // Any is_in_group value other than 1 shows a waiting notice, but the group session
                // opens either way.
                if (data.payload.is_in_group != 1) {
                    Toast.makeText(PreviewPictureActivity.this, getString(R.string.text_scan_qr_wait), Toast.LENGTH_SHORT).show();
                }
                SessionHelper.startGroupSession(PreviewPictureActivity.this, groupId);
                finish();
            }

            @Override
            public void onFail(HttpError error) {
                mLoadingDialog.hide();
                Toast.makeText(PreviewPictureActivity.this, getString(R.string.text_common_add_fail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds one page per URL from the preview layout, each with a spinner and a zoomable view. An
     * empty URL gets no load, so its page keeps the spinner.
     */
    private void initPageView() {
        mPreViewList.clear();
        for (int i = 0; i < mImgList.size(); i++) {
            View imgItem = View.inflate(this, R.layout.layout_preview_item, null);
            ProgressBar pb = imgItem.findViewById(R.id.pb);
            SubsamplingScaleImageView imgView = imgItem.findViewById(R.id.iv_preview);//支持长图缩放
            // Allows zooming up to ten times.
            imgView.setMaxScale(10);
            // A single tap closes the preview.
            imgView.setOnClickListener(v -> finish());
            if (!TextUtils.isEmpty(mImgList.get(i))) {
                // The callback may arrive off the UI thread, so every view change is posted to
                // runOnUiThread.
                GlideHelper.loadUrlToBitmap(this, mImgList.get(i), bitmap ->
                        runOnUiThread(() -> {
                            if (bitmap == null) {
                                ToastUtil.showToast(PreviewPictureActivity.this, "图片下载失败");
                            } else {
                                // An image taller than the screen opens aligned to its top so a
                                // long image starts readable. For example, a 4000 px tall bitmap
                                // on a 2340 px screen uses SCALE_TYPE_START.
                                if (bitmap.getHeight() > ScreenUtils.getScreenHeight()) {
                                    imgView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START);
                                } else {
                                    imgView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                                }
                                imgView.setImage(ImageSource.bitmap(bitmap));
                                // The spinner is hidden only on success; on failure it stays, next
                                // to the error toast.
                                pb.setVisibility(View.GONE);
                            }
                        }));
            }
            // Decoding starts before the dialog shows, so the QR item can appear while the dialog
            // is already open.
            imgView.setOnLongClickListener(v -> {
                fixQrCode();
                mOptionView.show();
                return false;
            });
            mPreViewList.add(imgItem);
        }
        // Old pages are removed before the new adapter is set.
        vpView.removeAllViews();
        mBasePageAdapter = new BasePageAdapter(mPreViewList);
        vpView.setAdapter(mBasePageAdapter);
        vpView.addOnPageChangeListener(this);
        // Keeps every page alive so loaded bitmaps are not dropped while swiping, at the cost of
        // holding all of them in memory.
        vpView.setOffscreenPageLimit(mImgList.size());
        // defCheck must lie in 0..size-1. After a rebuild the pager opens the page it names.
        vpView.setCurrentItem(defCheck);
    }

    private void updateTitleText(int check) {
        // The format string gets the 1-based position and the list size.
        mTitleView.setTitle(getString(R.string.text_preview_title_text, check, mImgList.size()));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is 0-based and the title is 1-based.
        updateTitleText(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Delivered on the main thread because it changes views. Only type 80016 is handled; its
     * string value is the URL to drop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        int type = messageEvent.getType();
        if (type == 80016) {
            String url = messageEvent.getStringValue();
            // The shown URL is read before removal so its new index can be found afterwards.
            String checkItem = mImgList.get(vpView.getCurrentItem());//当前选中
            // The index is taken before removal so the size lists drop the same position. The
            // bounds check covers a URL that is not in the list (-1) and type 0 launches, where
            // the size lists are empty.
            int removeIndex = mImgList.indexOf(url);
            mImgList.remove(url);//移除集合中的元素
            if (removeIndex >= 0 && removeIndex < mImgListWidth.size()) {
                mImgListWidth.remove(removeIndex);
                mImgListHeight.remove(removeIndex);
            }
            updateTitleText(vpView.getCurrentItem() + 1);
            // If the removed image is the one on screen, the rebuild waits for the alert to be
            // confirmed, and the screen closes when no images are left. Otherwise defCheck moves
            // to the shown image's new index. For example, with [a, b, c] showing c, removing b
            // sets defCheck to 1.
            if (checkItem.equals(url)) {
                PublicAlertDialog.showDialog(this, getString(R.string.chat_image_recall), "", getString(R.string.chat_msg_confirm),
                        true, null, (dialog, which) -> {
                            initPageView();
                            dialog.dismiss();
                            if (mImgList.size() == 0) finish();
                        });
            } else {
                defCheck = mImgList.indexOf(checkItem);
                initPageView();
                updateTitleText(defCheck + 1);
            }
        }
    }

    @OnClick({R.id.iv_download})
    public void onClickView(View view) {
        if (view.getId() == R.id.iv_download) {
            saveImage(null);
        }
    }

    /**
     * Lets fixQrCode receive the saved file instead of a toast.
     */
    interface OnSaveBitmapListener {
        void onSuccess(File file);

        void onFail();
    }

    /**
     * A null listener reports through toasts; a non-null one gets onSuccess or onFail instead.
     */
    private void saveImage(final OnSaveBitmapListener listener) {
        String currentUrl = mImgList.get(vpView.getCurrentItem());
        if (!TextUtils.isEmpty(currentUrl)) {
            GlideHelper.loadUrlToBitmap(this, currentUrl, bitmap -> {
                if (bitmap != null) {
                    ImageSwitcherHelper.getInstance().saveImageToGallery(this, bitmap, new SaveBitmapCallBack() {
                        @Override
                        public void onSuccess(File file) {
                            if (listener == null) {
                                ToastUtil.showToastIOS(PreviewPictureActivity.this,getString(R.string.text_common_save_success));
                            } else {
                                listener.onSuccess(file);
                            }
                        }

                        @Override
                        public void onIOFailed(IOException e) {
                            if (listener == null) {
                                ToastUtil.showToast(PreviewPictureActivity.this,getString(R.string.text_common_save_fail));
                            } else {
                                listener.onFail();
                            }
                        }

                        @Override
                        public void onCreateDirFailed() {
                            if (listener == null) {
                                ToastUtil.showToast(PreviewPictureActivity.this,getString(R.string.text_common_save_fail));
                            } else {
                                listener.onFail();
                            }
                        }
                    });
                } else {
                    // The failure path is posted to the UI thread before it is reported, because
                    // the load callback may arrive off it.
                    runOnUiThread(() -> {
                        if (listener == null) {
                            ToastUtil.showToast(PreviewPictureActivity.this, getString(R.string.text_common_save_fail));
                        } else {
                            listener.onFail();
                        }
                    });
                }
            });
        } else {
            // With an empty URL the listener is told of the failure, and the toast is shown in
            // both cases.
            if (listener != null) {
                listener.onFail();
            }
            Toast.makeText(this, getString(R.string.text_img_not_download_text), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is null when initView closed early on an empty list.
        if (mBasePageAdapter != null) {
            mBasePageAdapter.notifyDataSetChanged();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for the session selector's result, and only when it returned RESULT_OK.
        if (requestCode == AppConstant.CODE_SELECTOR_RESULT && resultCode == RESULT_OK) {
            ToastUtil.showToastIOS(this, getString(R.string.chat_select_lately_send_succeed));
            List<ChatListData> chatRecentData = (List<ChatListData>) data.getSerializableExtra(AppConstant.EXTRA_DATA_SELECTOR);
            String extra = data.getStringExtra(AppConstant.EXTRA_DATA_SELECTOR_SEND);
            if (chatRecentData != null) {
                for (ChatListData item : chatRecentData) {
                    ContentBean attach;
                    // When sizes are known, the attachment uses the width and height at the
                    // current page; otherwise SessionHelper derives the image info from the URL
                    // alone.
                    if (mImgListWidth != null && mImgListWidth.size() > 0) {
                        attach = new ContentBean();
                        int defCheck = vpView.getCurrentItem();
                        int width = mImgListWidth.get(defCheck);
                        int height = mImgListHeight.get(defCheck);
                        ContentBean.ImageBean image = new ContentBean.ImageBean(mImgList.get(vpView.getCurrentItem()), width, height);
                        attach.setImage(image);
                    } else {
                        attach = SessionHelper.getImageInfoFromMessage(mImgList.get(vpView.getCurrentItem()));
                    }
                    SessionHelper.sendMessage(item.getChatId(), SessionTypeEnum.typeOfValue(item.getChatType()), MsgTypeEnum.to_image, attach);
                    if (!StringUtils.isEmpty(extra)) {
                        // The optional text is scheduled with a delay of 200 rather than sent at
                        // once, so it is queued behind the image send for each chat.
                        ExecutorManager.getInstance().executeScheduled(() ->
                                SessionHelper.sendMessage(item.getChatId(), SessionTypeEnum.typeOfValue(item.getChatType()), MsgTypeEnum.to_text, extra), 200);
                    }
                }
            }
        }
    }
}
