/*
 * Shows a post's images in a nine-grid and loads them with Glide. A single image is sized from its
 * stored width and height, or from the loaded bitmap when either is 0, within AppConstant.maxHW.
 * Grid images load at 84 by 84 when the URL starts with "http". Tapping any image opens
 * PreviewPictureActivity with the URL, width and height lists built from the same image list.
 */
package com.solrenix.android.module_find.circle.view;

import android.content.Context;
import android.util.AttributeSet;

import com.quaterio.lib_base.bean.ImageBean;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.JsonUtils;
import com.quaterio.lib_base.view.NineGridLayout;
import com.quaterio.lib_base.view.RatioImageView;
import com.solrenix.android.base.BaseApp;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_find.common.PreviewPictureActivity;

import java.util.List;

public class NineImageView extends NineGridLayout {
    public NineImageView(Context context) {
        super(context);
    }

    public NineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, ImageBean furl, int parentWidth) {
        //显示为1张大图时，有宽高数据就按该宽高设置view的大小
        if (furl.getImg_width() == 0 || furl.getImg_height() == 0) {
            //没有宽高数据时先加载一次bitmap，再用bitmap的宽高重新设置view的大小
            GlideHelper.loadUrlToBitmap(BaseApp.getInstance(), furl.getUrl(), bitmap -> {
                // The layout change is posted through BaseApp's handler instead of being applied
                // inside the Glide callback.
                if (bitmap != null) {
                    BaseApp.getInstance().mHandler.post(() -> {
                        ConvertUtils.convertViewMaxHW(getContext(), bitmap.getWidth(), bitmap.getHeight()
                                , AppConstant.maxHW, (w, h) -> setOneImageLayoutParams(imageView, w, h));
                    });
                }
            });
        } else {
            //有图像宽高数据时按回调的大小显示大图
            ConvertUtils.convertViewMaxHW(getContext(), furl.getImg_width(), furl.getImg_height()
                    , AppConstant.maxHW, (w, h) -> setOneImageLayoutParams(imageView, w, h));
        }
        // Network URLs are loaded at maxHW by maxHW; anything else is loaded as a local path with
        // loadUrlNoOss.
        if (CommonUtils.isNetUrl(furl.getUrl())) {
            GlideHelper.loadUrl(BaseApp.getInstance(), furl.getUrl(), AppConstant.maxHW, AppConstant.maxHW, imageView);
        } else {
            GlideHelper.loadUrlNoOss(BaseApp.getInstance(), furl.getUrl(), imageView);
        }

        return false;
    }

    @Override
    protected void displayImage(RatioImageView imageView, ImageBean furl) {
        // Any URL starting with "http" requests an 84 by 84 load; other strings load as local
        // paths.
        if (furl.getUrl().startsWith("http")) {
            GlideHelper.loadUrl(BaseApp.getInstance(), furl.getUrl(), 84, 84, imageView);
        } else {
            GlideHelper.loadUrlNoOss(BaseApp.getInstance(), furl.getUrl(), imageView);
        }
    }

    @Override
    protected void onClickImage(RatioImageView imageView, int position, String url, List<ImageBean> list) {
        // The three lists come from the same list in the same order, so position indexes all of
        // them alike.
        PreviewPictureActivity.launcherActivity(getContext(), position, JsonUtils.parsingBeanToUrlList(list), JsonUtils.parsingBeanToWidthList(list)
                , JsonUtils.parsingBeanToHeightList(list));
    }
}
