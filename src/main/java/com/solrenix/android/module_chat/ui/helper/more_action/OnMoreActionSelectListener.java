/*
 * Receives media chosen through more-panel actions: photos with an original-quality flag, or
 * recorded video entries.
 */
package com.solrenix.android.module_chat.ui.helper.more_action;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quaterio.lib_base.socket.bean.ContentBean;

import java.util.ArrayList;

public interface OnMoreActionSelectListener {
    void onPhotoResult(ArrayList<Photo> photos,boolean isOriginal);
    void onVideoResult(ArrayList<ContentBean.VideoBean> videoBeans);
}
