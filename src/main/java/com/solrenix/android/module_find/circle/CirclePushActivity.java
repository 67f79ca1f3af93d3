/*
 * Composes a circle post from text, up to nine images or one video, and an optional location, then
 * hands it back to the launching activity instead of sending it anywhere. pushStatus (0 none, 1
 * images, 2 video) is the shared state: it picks the visible media view, enables the publish
 * button, and sets the post type in pushFeed. Images sit in a three-column grid whose last tile
 * adds more. On back, the user may save the draft to SPUtils. restoreDefValues reads that draft on
 * the next launch and deletes it. Publishing builds a FeedTimelineSlip.DataBean, returns it as the
 * "feedData" result with RESULT_OK, and finishes.
 */
package com.solrenix.android.module_find.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quaterio.lib_base.ad.ADManager;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.bean.VideoBean;
import com.quaterio.lib_base.dialog.DialogManager;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.helper.FileHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.listener.TextWatcherListener;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.manager.map.LocationManager;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.JsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.utils.TimeUtils;
import com.quaterio.lib_base.view.TitleView;
import com.quaterio.lib_media.bean.VideoModel;
import com.quaterio.lib_media.utils.VideoUtils;
import com.quaterio.lib_network.bean.find.circle.FeedTimelineSlip;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_find.circle.bean.CirclePushBean;
import com.solrenix.android.module_find.circle.dialog.CommonDialog;
import com.solrenix.android.module_find.common.MapActivity;
import com.solrenix.android.module_find.common.PreviewPictureActivity;
import com.solrenix.android.module_find.common.PreviewVideoActivity;
import com.solrenix.android.module_find.common.ShootingActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CirclePushActivity extends BaseActivity {
    @BindView(R.id.ad_container_layout)
    FrameLayout adContainerLayout;
    @BindView(R.id.mTitleView)
    TitleView mTitleView;
    @BindView(R.id.et_push_content)
    EditText etPushContent;
    @BindView(R.id.tv_location_text)
    TextView tvLocationText;
    @BindView(R.id.rv_img_list)
    SwipeRecyclerView rvImgList;
    @BindView(R.id.ivLocationIcon)
    ImageView ivLocationIcon;
    @BindView(R.id.iv_clear_location)
    ImageView ivClearLocation;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;

    /**
     * Draft storage keys. restoreDefValues deletes each key after reading it, so a saved draft is
     * restored only once.
     */
    private static final String SP_TEXT_KEY = "editContent";
    private static final String SP_PUSH_STATUS = "pushStatus";
    private static final String SP_LIST_KEY = "imgList";
    private static final String SP_VIDEO_KEY = "videoPath";
    /**
     * The caller of launcherActivity gets this request code back in its own onActivityResult, with
     * the published DataBean when the result is RESULT_OK.
     */
    private static final int CODE_CIRCLE_PUSH_REQUEST = 5656;
    /**
     * Item view types returned by getItemType. Binding and layout selection branch on these same
     * values, 0 and 1.
     */
    private static final int TYPE_ADD = 0;
    private static final int TYPE_IMAGE = 1;
    /**
     * Used only for the toast text. The actual limits are written as literal 9 and 10 in
     * addImgItem, byAlbum and initSelectImageView, so changing the limit means changing those too.
     */
    private static final int MAX_IMG = 9;

    /**
     * 0 means no media chosen, 1 means images, 2 means a video. It is set by the pickers and
     * onActivityResult, reset to 0 when the last image is deleted, and saved with a draft.
     */
    private int pushStatus = 0;
    /**
     * Holds the chosen images followed by one trailing TYPE_ADD tile. The tile is dropped once
     * nine images are present and re-added when one is deleted. The list is handed to
     * CommonAdapter, which reads it directly, so every change here needs a notify call.
     */
    private ArrayList<CirclePushBean> mImgBeanList = new ArrayList<>();
    private CommonAdapter<CirclePushBean> mPushImgAdapter;
    /**
     * Bottom-sheet dialogs are built on first use by their init methods and then reused, so their
     * click listeners are wired only once.
     */
    DialogView mSelectTypeView;
    private DialogView mSelectImageView;
    /**
     * video_url is set as soon as a video is picked. cover_width and cover_height stay 0 until a
     * first frame has been read, and pushFeed refuses to publish while either is 0.
     */
    private VideoBean mVideoBean = new VideoBean();

    /**
     * Set together by the location result in onActivityResult and cleared together by the
     * clear-location click. pushFeed adds location data only when both are set.
     */
    private PoiItem mPoiItem = null;
    private boolean isLocation = false;
    private DialogView mEditSaveView;

    /**
     * When isLong is true, initView opens the media type picker straight away.
     */
    public static void launcherActivity(Activity context, boolean isLong) {
        Intent intent = new Intent(context, CirclePushActivity.class);
        intent.putExtra("isLong", isLong);
        context.startActivityForResult(intent, CODE_CIRCLE_PUSH_REQUEST);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_push;
    }

    @Override
    protected boolean isStatusWhite() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // restoreDefValues must run before initPushImgView so that a restored image list is
        // already in mImgBeanList when the adapter is built. Otherwise initPushImgView would add a
        // second add tile.
        initTitle();
        restoreDefValues();
        initPushImgView();
        ADManager.getInstance().banner(this, adContainerLayout);
        // Pan mode shifts the window so the focused input stays visible, rather than resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        boolean isLong = getIntent().getBooleanExtra("isLong", false);
        if (isLong) {
            initSelectTypeView();
        }
    }

    private void initTitle() {
        mTitleView.setRightDrawable(R.drawable.img_circle_push_button_bg);
        mTitleView.setTitleBg(Color.WHITE);
        // The title's right view is the publish button. changMenuEnable toggles its drawable and
        // enabled state.
        mTitleView.setOnViewClickListener(this::pushFeed);
        mTitleView.getBackView().setOnClickListener(v -> exitSave());
        // Each text change re-evaluates whether publishing is allowed.
        etPushContent.addTextChangedListener(new TextWatcherListener(s -> {
            changMenuEnable();
        }));
    }

    private void restoreDefValues() {
        String editContent = SPUtils.getInstance().
                getString(SP_TEXT_KEY);
        if (!TextUtils.isEmpty(editContent)) {
            etPushContent.setText(editContent);
            // Only a non-empty saved text is applied. The key is deleted so the same draft does
            // not come back on a later launch.
            SPUtils.getInstance().deleteKey(SP_TEXT_KEY);
        }
        // The status is read with a default of 0 and its key is always deleted, even when no media
        // was saved.
        pushStatus = SPUtils.getInstance().getInt(SP_PUSH_STATUS, 0);
        // 恢复默认
        SPUtils.getInstance().deleteKey(SP_PUSH_STATUS);

        switch (pushStatus) {
            case 0:
                break;
            // 图片
            case 1:
                // The stored list comes from saveEditContent, which saves the whole list including
                // the add tile, so initPushImgView sees a non-empty list and adds no extra tile.
                List<CirclePushBean> list = getList();
                if (list.size() > 0) {
                    mImgBeanList.addAll(list);
                    // 恢复默认
                    SPUtils.getInstance().deleteKey(SP_LIST_KEY);
                }
                break;
            // 视频
            case 2:
                mVideoBean.video_url = SPUtils.getInstance().getString(SP_VIDEO_KEY, "");
                // 恢复默认
                SPUtils.getInstance().deleteKey(SP_VIDEO_KEY);
                // The first frame is decoded on a background thread. The cover size and preview
                // are applied only when onUIThread runs.
                ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<VideoModel>() {
                    @Override
                    public VideoModel onThread() {
                        VideoModel model = VideoUtils.getFirstFrame(mVideoBean.video_url);
                        return model;
                    }

                    @Override
                    public void onUIThread(VideoModel data) {
                        // These sizes replace the zero defaults, which is what lets pushFeed
                        // accept the video.
                        mVideoBean.cover_width = data.videoWidth;
                        mVideoBean.cover_height = data.videoHeight;
                        updateVideoLayout(data.firstFrame);
                    }
                });
                break;
        }
        // Runs after the switch so the button state and the grid or video visibility match the
        // restored pushStatus.
        changMenuEnable();
    }

    private void putList(List<CirclePushBean> list) {
        // Serialises the whole list, the TYPE_ADD tile included, under SP_LIST_KEY.
        String s = GsonUtils.getInstance().getGson().toJson(list);
        SPUtils.getInstance().putString(SP_LIST_KEY, s);
    }

    private List<CirclePushBean> getList() {
        String listString = SPUtils.getInstance().getString(SP_LIST_KEY);
        if (!TextUtils.isEmpty(listString)) {
            // The TypeToken keeps the element type, so Gson rebuilds CirclePushBean objects and
            // not generic maps.
            return GsonUtils.getInstance().getGson().fromJson(listString,
                    new TypeToken<List<CirclePushBean>>() {
                    }.getType());
        }
        // A missing or empty stored string yields an empty list, so callers never get null.
        return new ArrayList<>();
    }

    private void initPushImgView() {
        // A new draft starts with the add tile alone.
        if (mImgBeanList.size() == 0) {
            addItem();
        }
        // Long-press dragging is turned on here. onItemMove below decides which moves are allowed.
        rvImgList.setLongPressDragEnabled(true);
        rvImgList.setLayoutManager(new GridLayoutManager(CirclePushActivity.this, 3));
        mPushImgAdapter = new CommonAdapter<>(mImgBeanList, new CommonAdapter.OnMoreBindDataListener<CirclePushBean>() {

            @Override
            public int getItemType(int position) {
                return mImgBeanList.get(position).getType();
            }

            @Override
            public void onBindViewHolder(CirclePushBean bean, CommonViewHolder holder, int position, int imgPosition) {
                // 0 matches TYPE_ADD and 1 matches TYPE_IMAGE. The add tile opens the type picker
                // when nothing is chosen yet, and the image-source picker once images exist. When
                // pushStatus is 2 it does nothing.
                if (position == 0) {
                    holder.itemView.setOnClickListener(v -> {
                                if (pushStatus == 0) initSelectTypeView();
                                else if (pushStatus == 1) {
                                    initSelectImageView();
                                }
                            }

                    );
                } else if (position == 1) {
                    ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
                    if (!TextUtils.isEmpty(bean.getPath()))
                        GlideHelper.loadUrlNoOss(CirclePushActivity.this, bean.getPath(), imageView);
                    // The adapter position can be used as an index into getPathList because all
                    // images come before the trailing add tile. For example, the third tile is
                    // image index 2.
                    holder.itemView.setOnClickListener(v -> {
                        PreviewPictureActivity.launcherActivity(
                                CirclePushActivity.this, holder.getAdapterPosition(), getPathList());
                    });
                    holder.getView(R.id.iv_delete).setOnClickListener(v -> {
                        // The position is read at click time, not taken from the bind-time
                        // position, so deletes stay correct after drags and earlier deletes.
                        mImgBeanList.remove(holder.getAdapterPosition());
                        mPushImgAdapter.notifyDataSetChanged();
                        if (mImgBeanList.size() > 0) {
                            // One remaining item is the add tile alone, so the post has no media
                            // any more and the status drops to 0.
                            if (mImgBeanList.size() == 1) {
                                pushStatus = 0;
                                changMenuEnable();
                            }
                            // If the last item is an image, the list was full with nine images and
                            // no tile, so the tile is appended again. For example, 9 images become
                            // 8 images plus the tile.
                            int type = mImgBeanList.get(mImgBeanList.size() - 1).getType();
                            if (type != 0) {
                                addItem();
                            }
                        }
                    });
                }
            }

            @Override
            public int getLayoutId(int position) {
                // The add tile and the image tile use different layouts. Any other value returns
                // 0.
                if (position == 0) {
                    return R.layout.layout_push_add_item;
                } else if (position == 1) {
                    return R.layout.layout_push_img_item;
                }
                return 0;
            }

        });

        rvImgList.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // The add tile cannot be dragged. Returning false rejects the move.
                if (srcHolder.getItemViewType() == 0) {
                    return false;
                } else {
                    if (targetHolder.getItemViewType() == TYPE_IMAGE) {
                        int fromPosition = srcHolder.getAdapterPosition();
                        int toPosition = targetHolder.getAdapterPosition();
                        // Adjacent swaps shift the items in between by one place. Moving from 1 to
                        // 3 swaps (1,2) and then (2,3), so the dragged image lands at 3 and the
                        // old items at 2 and 3 move up to 1 and 2.
                        if (fromPosition < toPosition) {
                            for (int i = fromPosition; i < toPosition; i++) {
                                Collections.swap(mImgBeanList, i, i + 1);
                            }
                        } else {
                            for (int i = fromPosition; i > toPosition; i--) {
                                Collections.swap(mImgBeanList, i, i - 1);
                            }
                        }
                        mPushImgAdapter.notifyItemMoved(fromPosition, toPosition);
                    }
                    // The move is reported as handled even when the target is the add tile. In
                    // that case the data is left unchanged.
                    return true;
                }
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // Do nothing.
            }
        });
        rvImgList.setAdapter(mPushImgAdapter);
    }

    /**
     * Appends a TYPE_ADD tile with no path. Callers must notify the adapter themselves.
     */
    private void addItem() {
        CirclePushBean mCircleSelectImageBean = new CirclePushBean();
        mCircleSelectImageBean.setType(TYPE_ADD);
        mImgBeanList.add(mCircleSelectImageBean);
    }

    private void addImgItem(String path, int imgWidth, int imgHeight) {
        CirclePushBean mCircleSelectImageBean = new CirclePushBean();
        mCircleSelectImageBean.setType(TYPE_IMAGE);
        mCircleSelectImageBean.setImgWidth(imgWidth);
        mCircleSelectImageBean.setImgHeight(imgHeight);
        mCircleSelectImageBean.setPath(path);
        // With only the add tile present, the image goes first. Otherwise it is inserted just
        // before the last item so the tile stays at the end.
        if (mImgBeanList.size() == 1) {
            mImgBeanList.add(0, mCircleSelectImageBean);
        } else {
            mImgBeanList.add(mImgBeanList.size() - 1, mCircleSelectImageBean);
        }
        // Going from 8 images plus the tile to 9 images gives 10 items, and index 9 (the tile) is
        // removed. This leaves exactly nine images and no tile.
        if (mImgBeanList.size() > 9) {
            mImgBeanList.remove(9);
        }
    }

    private ArrayList<String> getPathList() {
        ArrayList<String> mList = new ArrayList<>();
        // Collects only TYPE_IMAGE paths, in display order, so the add tile never reaches the
        // preview or the limit checks.
        for (int i = 0; i < mImgBeanList.size(); i++) {
            CirclePushBean mCircleSelectImageBean = mImgBeanList.get(i);
            if (mCircleSelectImageBean.getType() == TYPE_IMAGE) {
                mList.add(mCircleSelectImageBean.getPath());
            }
        }
        return mList;
    }

    private void byAlbum() {
        // Ten items cannot occur once the tile is dropped at nine images. The check and the toast
        // guard the picker entry.
        if (mImgBeanList.size() != 10) {
            // The number still allowed is 10 minus the list size. With 3 images plus the tile
            // (size 4), the album allows 6 more.
            ImageSwitcherHelper.getInstance().byAlbumMultiSelect(CirclePushActivity.this, 9 -
                    mImgBeanList.size() + 1, new SelectCallback() {
                @Override
                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                    if (!photos.isEmpty()) {
                        pushStatus = 1;
                        for (int i = 0; i < photos.size(); i++) {
                            Photo photo = photos.get(i);
                            String path = photo.path;
                            // content: URIs are turned into file paths with FileHelper. Other
                            // paths are used as returned.
                            if (path.startsWith("content:")) {
                                String realPath = FileHelper.getRealPathFromUri(CirclePushActivity.this, Uri.parse(path));
                                addImgItem(realPath, photo.width, photo.height);
                            } else {
                                addImgItem(path, photo.width, photo.height);
                            }
                        }
                        // A single full refresh is done after all picked photos have been
                        // inserted.
                        mPushImgAdapter.notifyDataSetChanged();
                        changMenuEnable();
                    }
                }
            });
        } else {
            Toast.makeText(CirclePushActivity.this,
                    getString(R.string.text_push_toast_img, MAX_IMG),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void byVideo() {
        ImageSwitcherHelper.getInstance().byVideoSingle(CirclePushActivity.this, new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                if (!photos.isEmpty()) {
                    // The status switches to video at once, so the video box is shown before the
                    // first frame is ready. pushFeed blocks publishing until onUIThread fills in
                    // the cover size.
                    pushStatus = 2;
                    Photo photo = photos.get(0);
                    // Only the first returned item is used.
                    mVideoBean.video_url = photo.path;
                    ExecutorManager.getInstance().executeSingle(new ExecutorManager.OnTreadEventPoolListener<VideoModel>() {
                        @Override
                        public VideoModel onThread() {
                            VideoModel model = VideoUtils.getFirstFrame(mVideoBean.video_url);
                            return model;
                        }

                        @Override
                        public void onUIThread(VideoModel data) {
                            mVideoBean.cover_width = data.videoWidth;
                            mVideoBean.cover_height = data.videoHeight;
                            updateVideoLayout(data.firstFrame);
                        }
                    });
                    pushStatus = 2;
                    changMenuEnable();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        exitSave();
    }

    private void changMenuEnable() {
        // Whitespace-only text does not enable publishing unless media is chosen. exitSave,
        // however, counts any text length, so whitespace alone still triggers the save prompt.
        boolean isEnable = etPushContent.getText().toString().trim().length() > 0 || pushStatus == 1 || pushStatus == 2;
        mTitleView.setRightDrawable(isEnable ?
                R.drawable.img_circle_push_button_bg_p : R.drawable.img_circle_push_button_bg);
        mTitleView.setRightViewEnabled(isEnable);
        // The image grid is shown for states 0 and 1 so the add tile stays reachable. Only state 2
        // swaps it for the video box.
        switch (pushStatus) {
            case 0:
            case 1:
                rvImgList.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.GONE);
                break;
            case 2:
                rvImgList.setVisibility(View.GONE);
                rlVideo.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    private void initEditSaveView() {
        if (mEditSaveView == null) {
            // The dialog is built once. Each later call only shows it again.
            mEditSaveView = DialogManager.getInstance().initView(CirclePushActivity.this,
                    R.layout.dialog_tips_confirm);
            mEditSaveView.setCancelable(true);
            TextView mTvText = mEditSaveView.findViewById(R.id.tv_dialog_text);
            mTvText.setText(getString(R.string.text_push_is_save_content));
            TextView textView = mEditSaveView.findViewById(R.id.tv_dialog_left);
            textView.setText(getString(R.string.text_push_no_save));
            // Declining to save finishes without writing anything. Because restoreDefValues
            // already deleted the old draft keys, nothing is restored next time.
            textView.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mEditSaveView);
                finish();
            });
            TextView textView2 = mEditSaveView.findViewById(R.id.tv_dialog_right);
            textView2.setText(getString(R.string.text_push_save));
            textView2.setTextColor(getResources().getColor(R.color.color_app_main_blue));
            textView2.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mEditSaveView);
                // The draft is saved before finish() so that the SPUtils writes happen while the
                // current state is still held.
                saveEditContent();
                finish();
            });
        }
        DialogManager.getInstance().show(mEditSaveView);
    }

    /**
     * 保存编辑内容
     */
    private void saveEditContent() {
        // Empty text is not stored, and restoreDefValues then finds no text key.
        if (etPushContent.getText().length() > 0) {
            SPUtils.getInstance().putString(SP_TEXT_KEY, etPushContent.getText().toString());
        }
        // The status is always stored, including 0. restoreDefValues uses it to decide whether to
        // read the list or the video path.
        SPUtils.getInstance().putInt(SP_PUSH_STATUS, pushStatus);
        if (pushStatus == 1) {
            // More than one item means at least one image besides the add tile.
            if (mImgBeanList.size() > 1) {
                putList(mImgBeanList);
            }
        } else {
            // This branch covers status 0 as well as 2. The path is written only when one is set.
            if (!TextUtils.isEmpty(mVideoBean.video_url)) {
                SPUtils.getInstance().putString(SP_VIDEO_KEY, mVideoBean.video_url);
            }
        }
    }

    /**
     * 退出保存
     */
    private void exitSave() {
        // Any text or chosen media opens the save prompt. Otherwise the activity closes directly.
        if (etPushContent.getText().length() > 0
                || pushStatus == 1 || pushStatus == 2) {
            initEditSaveView();
        } else {
            finish();
        }
    }

    private void initSelectTypeView() {
        if (mSelectTypeView == null) {
            mSelectTypeView = DialogManager.getInstance().initView(CirclePushActivity.this,
                    R.layout.dialog_circle_push, Gravity.BOTTOM);
            mSelectTypeView.setCancelable(true);
            LinearLayout ll_shooting = mSelectTypeView.findViewById(R.id.ll_shooting);
            // The shooting screen opens only after camera permission is granted. A denial leaves
            // the sheet open and does nothing.
            ll_shooting.setOnClickListener(v ->
                    PermissionsUtils.request(CirclePushActivity.this, new PermissionsUtils.OnPermissionResultListener() {
                        @Override
                        public void onRequestSuccess() {
                            DialogManager.getInstance().hide(mSelectTypeView);
                            ShootingActivity.launcherActivity(CirclePushActivity.this, false, 3);
                        }

                        @Override
                        public void onRequestFail() {

                        }
                    }, PermissionsUtils.mCameraPermission));
            // Both album choices close the sheet before opening the picker, so it is not left
            // showing behind the picker.
            TextView textView = mSelectTypeView.findViewById(R.id.tv_share_img);
            textView.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mSelectTypeView);
                byAlbum();
            });
            TextView textView2 = mSelectTypeView.findViewById(R.id.tv_share_video);
            textView2.setOnClickListener(v -> {
                // 相册选择视频
                DialogManager.getInstance().hide(mSelectTypeView);
                byVideo();
            });
            mSelectTypeView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
                DialogManager.getInstance().hide(mSelectTypeView);
            });
        }
        DialogManager.getInstance().show(mSelectTypeView);
    }

    private void initSelectImageView() {
        if (mSelectImageView == null) {
            // This reuses the dialog_save_qrcode layout and relabels its two rows: the first row
            // shoots, the second picks from the album.
            mSelectImageView = DialogManager.getInstance().initView(CirclePushActivity.this,
                    R.layout.dialog_save_qrcode, Gravity.BOTTOM);
            mSelectImageView.setCancelable(true);
            TextView tv_save_qr_code = mSelectImageView.findViewById(R.id.tv_save_qr_code);
            tv_save_qr_code.setText(getString(R.string.text_push_shooting));
            tv_save_qr_code.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mSelectImageView);
                // 拍照
                if (getPathList().size() != 9) {
                    PermissionsUtils.request(CirclePushActivity.this, new PermissionsUtils.
                                    OnPermissionResultListener() {
                                @Override
                                public void onRequestSuccess() {
                                    ShootingActivity.launcherActivity(CirclePushActivity.this, true, 3);
                                }

                                @Override
                                public void onRequestFail() {
                                }
                            },
                            PermissionsUtils.mCameraPermission);


                } else {
                    Toast.makeText(CirclePushActivity.this,
                            getString(R.string.text_push_toast_img, MAX_IMG),
                            Toast.LENGTH_SHORT).show();
                }
            });
            TextView tv_share_qr_code = mSelectImageView.findViewById(R.id.tv_share_qr_code);
            tv_share_qr_code.setText(getString(R.string.text_push_share_img));
            tv_share_qr_code.setOnClickListener(v -> {
                DialogManager.getInstance().hide(mSelectImageView);
                byAlbum();
            });
            mSelectImageView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
                DialogManager.getInstance().hide(mSelectImageView);
            });
        }
        DialogManager.getInstance().show(mSelectImageView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // This result clears the media status and refreshes the views. The image list and the
            // video fields are left as they are.
            case 291:
                pushStatus = 0;
                changMenuEnable();
                break;
            case 1001:
                if (data != null) {
                    int type = data.getIntExtra("type", -1);
                    // A result without a type extra is ignored.
                    if (type == -1) return;
                    String path = data.getStringExtra("path");
                    int bpWidth = data.getIntExtra("bpWidth", 0);
                    int bpHeight = data.getIntExtra("bpHeight", 0);
                    L.i("path:" + path);
                    switch (type) {
                        case 1:
                            // 图片
                            addImgItem(path, bpWidth, bpHeight);
                            mPushImgAdapter.notifyDataSetChanged();
                            pushStatus = 1;
                            ImageSwitcherHelper.getInstance().updateMedia(CirclePushActivity.this, path);
                            break;
                        case 2:
                            // 视频
                            if (TextUtils.isEmpty(path)) return;
                            mVideoBean.video_url = path;
                            // Unlike byVideo and restoreDefValues, this decodes the first frame
                            // directly on the UI thread, so the cover size is set before
                            // pushStatus becomes 2.
                            VideoModel model = VideoUtils.getFirstFrame(mVideoBean.video_url);
                            mVideoBean.cover_width = model.videoWidth;
                            mVideoBean.cover_height = model.videoHeight;
                            updateVideoLayout(model.firstFrame);
                            pushStatus = 2;
                            ImageSwitcherHelper.getInstance().updateVideoMedia(CirclePushActivity.this, path);
                            break;
                        default:
                            break;
                    }
                    // Runs for both media types so the button and the visible media view match the
                    // new status.
                    changMenuEnable();
                }
                break;
            case 1234:
                if (data != null) {
                    // Location is applied only when the extra holds a PoiItem. The label shows its
                    // title.
                    PoiItem poi = data.getParcelableExtra("poiItem");
                    if (poi != null) {
                        tvLocationText.setText(poi.getTitle());
                        mPoiItem = poi;
                        isHaveLocation(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否有定位信息
     */
    private void isHaveLocation(boolean haveLocation) {
        // isLocation drives pushFeed. The clear icon, pin icon and label colour follow the same
        // flag.
        this.isLocation = haveLocation;
        ivClearLocation.setVisibility(haveLocation ? View.VISIBLE : View.GONE);
        ivLocationIcon.setImageResource(haveLocation ? R.drawable.img_address_blue_icon : R.drawable.img_address_icon);
        tvLocationText.setTextColor(getResources().getColor(haveLocation ? R.color.color_3399ff : R.color.color_202020));
    }

    private void updateVideoLayout(Bitmap firstFrame) {
        // Passes the cover size and AppConstant.maxHW to ConvertUtils.convertViewMaxHW and applies
        // the width and height it reports back to the video box. Params are changed only if the
        // box already has them.
        ConvertUtils.convertViewMaxHW(CirclePushActivity.this, mVideoBean.cover_width, mVideoBean.cover_height, AppConstant.maxHW, (width, height) -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlVideo.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width;
                layoutParams.height = height;
                rlVideo.setLayoutParams(layoutParams);
            }
        });
        // A null frame keeps whatever image the video view showed before.
        if (firstFrame != null) {
            ivVideo.setImageBitmap(firstFrame);
        }
    }

    @OnClick({R.id.tv_location_text, R.id.iv_clear_location, R.id.rl_video})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_location_text:
                PermissionsUtils.request(CirclePushActivity.this, new PermissionsUtils.OnPermissionResultListener() {
                            @Override
                            public void onRequestSuccess() {
                                // Even with permission granted, a disabled location service opens
                                // a tips dialog whose button sends the user to the location
                                // settings, instead of the map screen.
                                if (LocationManager.getInstance().isLocationNotEnabled(CirclePushActivity.this)) {
                                    CommonDialog.initTipsDialog(CirclePushActivity.this, getString(R.string.dialog_no_location), v -> {
                                        LocationManager.getInstance().launcherLocationService(CirclePushActivity.this);
                                    });
                                } else {
                                    MapActivity.launcherActivity(CirclePushActivity.this);
                                }
                            }

                            @Override
                            public void onRequestFail() {
                            }
                        },
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? PermissionsUtils.mLocationPermissionQ : PermissionsUtils.mLocationPermission);
                break;
            case R.id.iv_clear_location:
                // Clearing drops both the POI and the flag, and restores the placeholder label.
                mPoiItem = null;
                isHaveLocation(false);
                tvLocationText.setText("所在位置");
                break;
            case R.id.rl_video:
                // 预览视频界面
                PreviewVideoActivity.launcherActivity(CirclePushActivity.this, mVideoBean.cover_width, mVideoBean.cover_height, mVideoBean.video_url, true);
                break;
            default:
                break;
        }
    }

    /**
     * 发表动态
     */
    private void pushFeed() {
        // The item is assembled locally with zeroed counts, feed_id -1 and id 0. The caller
        // receives it through the result Intent.
        FeedTimelineSlip.DataBean dataBean = new FeedTimelineSlip.DataBean();
        dataBean.comment_count = 0;
        dataBean.favour_count = 0;
        List<String> list = new ArrayList<>();
        String content = etPushContent.getText().toString();
        // The type comes from text plus media. Text only gives 1. Images without text give 3,
        // images with text give 2. Video without text gives 4, video with text gives 5. No text
        // and no media stays 0.
        int type = 0;
        if (!TextUtils.isEmpty(content)) {
            type = 1;
        }
        if (pushStatus == 1) {
            type = type == 0 ? 3 : 2;
            for (int i = 0; i < mImgBeanList.size(); i++) {
                CirclePushBean circlePushBean = mImgBeanList.get(i);
                // Only image items are serialised, so the add tile never reaches extend.
                if (circlePushBean.getType() == TYPE_IMAGE) {
                    list.add(circlePushBean.toImageJson());
                }
            }
        } else if (pushStatus == 2) {
            type = type == 0 ? 4 : 5;
            // A zero cover size means the first frame has not been read yet. Publishing is refused
            // and the activity stays open.
            if (mVideoBean.cover_width == 0 || mVideoBean.cover_height == 0) {
                Toast.makeText(CirclePushActivity.this, "视频转码中...",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            list.add(JsonUtils.parsingVideoData(mVideoBean));
        }
        // 添加定位信息
        if (isLocation && mPoiItem != null) {
            dataBean.latitude = mPoiItem.getLatLonPoint().getLatitude();
            dataBean.longitude = mPoiItem.getLatLonPoint().getLongitude();
            dataBean.position = mPoiItem.getTitle();
            L.i("title：" + mPoiItem.getTitle());
            // When the province and city names are equal, the province name is used once.
            // Otherwise the two are joined with no separator.
            if (mPoiItem.getProvinceName().equals(mPoiItem.getCityName())) {
                dataBean.city = mPoiItem.getProvinceName();
            } else {
                dataBean.city = mPoiItem.getProvinceName() + mPoiItem.getCityName();
            }
            L.i("city：" + mPoiItem.getCityName());
            dataBean.address = mPoiItem.getSnippet();
            L.i("address：" + mPoiItem.getSnippet());
            L.i("===>" + GsonUtils.getInstance().getGson().toJson(mPoiItem));
        }
        dataBean.type = type;
        dataBean.favoured = 0;
        dataBean.content = content;
        dataBean.feed_id = -1;
        dataBean.extend = list;
        dataBean.created_at = TimeUtils.getInstance().getPushTime();
        dataBean.id = 0;
        // The author fields are copied from AppConstant.getUser() at publish time.
        FeedTimelineSlip.DataBean.UserBean userBean = new FeedTimelineSlip.DataBean.UserBean();
        userBean.avatar = AppConstant.getUser().avatar;
        userBean.user_id = AppConstant.getUser().user_id;
        userBean.nickname = AppConstant.getUser().nickname;
        dataBean.user = userBean;
        Intent intent = new Intent();
        // The DataBean is put into the result Intent under "feedData". This requires it to be
        // Parcelable or Serializable. finish() then delivers it to the caller's onActivityResult.
        intent.putExtra("feedData", dataBean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
