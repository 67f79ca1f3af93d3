/*
 * Provides the photo-album entry of the chat's more-actions panel. A click opens the shared photo
 * picker through ImageSwitcherHelper, and the chosen photos and the original-quality flag are
 * passed unchanged to the listener given at construction.
 */
package com.solrenix.android.module_chat.ui.helper.more_action;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quaterio.lib_base.helper.ImageSwitcherHelper;
import com.solrenix.android.R;

import java.util.ArrayList;

public class ImageAction extends BaseAction{
    private OnMoreActionSelectListener   onMoreActionSelectListener;

    public ImageAction(OnMoreActionSelectListener onMoreActionSelectListener) {
        super(R.drawable.chat_input_picture_icon, R.string.text_photo_album);
        this.onMoreActionSelectListener = onMoreActionSelectListener;
    }

    @Override
    public void onClick() {
        ImageSwitcherHelper.getInstance().baseSwitcher(getActivity(), new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                // The listener may be null; the picker result is then dropped.
                if (null != onMoreActionSelectListener) {
                    onMoreActionSelectListener.onPhotoResult(photos,isOriginal);
                }
            }
        });
    }

}
