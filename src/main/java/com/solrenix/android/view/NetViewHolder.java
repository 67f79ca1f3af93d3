/*
 * Binds one Config.CircleBanner page of the banner by loading its image URL into iv_banner through
 * GlideHelper.
 */
package com.solrenix.android.view;

import android.view.View;
import android.widget.ImageView;

import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_network.bean.config.Config;
import com.solrenix.android.R;
import com.solrenix.android.base.BaseApp;
import com.zhpan.bannerview.BaseViewHolder;

public class NetViewHolder extends BaseViewHolder<Config.CircleBanner> {
    public NetViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(Config.CircleBanner data, int position, int pageSize) {
        ImageView imageView = findView(R.id.iv_banner);
        // Uses the application context, not the item view's context, and passes 8 as the helper
        // expects.
        GlideHelper.loadRoundUrlNoOss(BaseApp.getInstance(), data.image,8,imageView);
    }
}
