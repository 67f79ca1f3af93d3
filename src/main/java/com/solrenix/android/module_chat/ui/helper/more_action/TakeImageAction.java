/*
 * Handles the shooting entry of the more panel. A click asks for camera permission and, once it is
 * granted, clears the stored result lists and starts ShootingActivity. The shot comes back through
 * onActivityResult, which adds a photo or a video entry to its list, passes the whole list to the
 * listener and asks ImageSwitcherHelper to update media for the new path.
 */
package com.solrenix.android.module_chat.ui.helper.more_action;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.solrenix.android.R;
import com.solrenix.android.module_find.common.ShootingActivity;

import java.util.ArrayList;

public class TakeImageAction extends BaseAction {
    /**
     * May be null; results are then still stored and media updated, but no one is told.
     */
    private OnMoreActionSelectListener onMoreActionSelectListener;
    public TakeImageAction(OnMoreActionSelectListener onMoreActionSelectListener) {
        super(R.drawable.chat_input_photo_icon, R.string.text_shooting);
        this.onMoreActionSelectListener = onMoreActionSelectListener;
    }

    /**
     * Both lists live as long as this action and are cleared before each shoot.
     */
    private ArrayList<Photo> photos = new ArrayList<>();
    private ArrayList<ContentBean.VideoBean> videoBeans = new ArrayList<>();
    @Override
    public void onClick() {
        PermissionsUtils.request((FragmentActivity) getActivity(), new PermissionsUtils.OnPermissionResultListener() {
            @Override
            public void onRequestSuccess() {
                photos.clear();
                videoBeans.clear();
                // Clearing only after permission succeeds means each callback list holds just the
                // items added since the last successful launch.
                ShootingActivity.launcherActivity(getActivity(), false, 3, 16);
            }

            // A denied permission leaves the lists as they were and starts nothing.
            @Override
            public void onRequestFail() {

            }
        },PermissionsUtils.mCameraPermission);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with extras is handled; a missing type extra, read as -1, ends
        // handling.
        if (requestCode == 1001 && data != null) {
            int type = data.getIntExtra("type", -1);
            if (type == -1) return;

            String path = data.getStringExtra("path");
            int width = data.getIntExtra("bpWidth", 0);
            int height = data.getIntExtra("bpHeight", 0);
            long time = data.getLongExtra("time", 0);
            switch (type) {
                case 1:
                    photos.add(new Photo("", null, path, 0, width, height, 0, 0, ""));
                    if (onMoreActionSelectListener != null){
                        onMoreActionSelectListener.onPhotoResult(photos,false);
                    }
                    ImageSwitcherHelper.getInstance().updateMedia(getActivity(), path);
                    break;
                case 2:
                    // A video with an empty path is dropped before anything is added.
                    if (TextUtils.isEmpty(path)) return;

                    // The time is divided by 1000 and then one is subtracted, so 5400 becomes 4
                    // and any value under 1000 becomes -1.
                    videoBeans.add(new ContentBean.VideoBean(path, width, height, time / 1000 - 1));
                    if (onMoreActionSelectListener != null){
                        onMoreActionSelectListener.onVideoResult(videoBeans);
                    }
                    ImageSwitcherHelper.getInstance().updateVideoMedia(getActivity(), path);
                    break;
                default:
                    break;

            }
        }
    }
}
