/*
 * Shows a row of avatar images, one per string in the list, using each string as the image URL.
 * Each image is loaded rounded through GlideHelper with the same rounding and size arguments as
 * the selector rows. There is no click handling.
 */
package com.solrenix.android.module_contact.ui.selector;

import android.widget.ImageView;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.GlideHelper;
import com.solrenix.android.R;

import java.util.List;

public class SelectTopAdapter extends CommonAdapter<String> {


    public SelectTopAdapter(List<String> list) {
        super(list, new CommonAdapter.OnBindDataListener<String>() {
            @Override
            public void onBindViewHolder(String model, CommonViewHolder viewHolder, int type, int position) {
                ImageView imageView = viewHolder.getView(R.id.iv_head);
                GlideHelper.loadRoundUrl(viewHolder.itemView.getContext(),model,4,38,38,imageView);
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_select_head_item;
            }
        });
    }

}
