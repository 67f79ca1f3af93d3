/*
 * Shows invitation posters with a selection mark and QR code, and renders a chosen poster to a
 * share bitmap for the listener. The binder object keeps state across binds: bean, the last
 * selected model it bound, and shareBmpMap, which caches rendered bitmaps by adapter position.
 * Binding the selected row, or tapping a row's preview button, goes through createShareImage.
 * createShareImage returns the cached bitmap or inflates an off-screen share layout and draws it,
 * and then calls onItemViewToBitmap. Tapping an unselected selector reports both the tapped model
 * and the current bean, so the caller can move the selection.
 */
package com.solrenix.android.module_mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.utils.ConvertUtils;
import com.quaterio.lib_base.utils.L;
import com.solrenix.android.R;
import com.solrenix.android.module_mine.bean.InvitationPostersBean;

import java.util.List;

/**
 * description：邀请海报列表Adapter
 */
public class InvitationPostersListAdapter extends CommonAdapter<InvitationPostersBean> {

    public InvitationPostersListAdapter(List<InvitationPostersBean> dataList, OnInvitationPostersItemClickListener listener) {
        super(dataList, new OnBindDataListener<InvitationPostersBean>() {
            // Last model bound while selected; null until a selected row is bound, and it keeps
            // its value until another selected row is bound.
            InvitationPostersBean bean = null;
            // Keyed by position, so later requests for the same position reuse the first bitmap
            // instead of drawing again.
            SparseArray<Bitmap> shareBmpMap = new SparseArray<>();

            @Override
            public void onBindViewHolder(InvitationPostersBean model, CommonViewHolder viewHolder, int type, int position) {

                AppCompatImageView ivPosters = viewHolder.getView(R.id.ivPosters);
                ivPosters.setImageResource(model.resId);
                AppCompatImageView ivSelector = viewHolder.getView(R.id.ivSelector);
                ivSelector.setSelected(model.isSelect);
                viewHolder.itemView.setSelected(model.isSelect);
                AppCompatImageView ivQrCode = viewHolder.getView(R.id.ivQrCode);
                ivQrCode.setImageBitmap(model.qrCode);
                Button btPreview = viewHolder.getView(R.id.btPreview);

                // Each bind of the selected row hands a bitmap to the listener with a null
                // childView, which separates it from a preview tap.
                if (model.isSelect) {
                    bean = model;
                    createShareImage(viewHolder.itemView.getContext(), bean, position, viewHolder.itemView, null);
                }

                ivSelector.setOnClickListener(null);
                btPreview.setOnClickListener(null);

                ivSelector.setOnClickListener(v -> {
                    // Tapping the selector of the row already selected does nothing.
                    if (v.isSelected()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemChildViewClick(position, viewHolder.itemView, v, model, bean);
                    }
                });

                btPreview.setOnClickListener(v -> {
                    // Preview passes the button as childView and uses this row's model, whether or
                    // not the row is selected.
                    createShareImage(viewHolder.itemView.getContext(), model, position, viewHolder.itemView, v);
                });
            }

            // Does nothing, including no drawing, when listener is null.
            public void createShareImage(Context context, InvitationPostersBean bean, int position, View view, View childView) {
                if (listener != null) {
                    Bitmap shareBitmap = shareBmpMap.get(position);
                    if (shareBitmap == null) {
                        //构造海报，并将其生成一张图片
                        View viewShare = LayoutInflater.from(context).inflate(R.layout.layout_share_invitation_posters, null);
                        //1、设置背景
                        AppCompatImageView imageView = viewShare.findViewById(R.id.ivPosters);
                        imageView.setImageResource(bean.resId);
                        //2、设置二维码
                        AppCompatImageView imageView2 = viewShare.findViewById(R.id.ivQrCode);
                        imageView2.setImageBitmap(bean.qrCode);
                        //viewToBitmap(view, width, height, 目标位图的配置)，RGB_565 不含透明通道
                        shareBitmap = ConvertUtils.viewToBitmap(viewShare, ConvertUtils.dp2px(360.0F), ConvertUtils.dp2px(576.0F), Bitmap.Config.RGB_565);
                        shareBmpMap.put(position, shareBitmap);
                        L.i("shareBitmap: " + shareBitmap.getByteCount() + ", width: " + shareBitmap.getWidth() + ", height: " + shareBitmap.getHeight());
                    }
                    listener.onItemViewToBitmap(position, bean, view, childView, shareBitmap);
                }
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_my_invite_posters_item;
            }
        });
    }

    /**
     * Callbacks for selector taps and for finished share bitmaps; currentBean is the adapter's
     * bean, which may be null.
     */
    public interface OnInvitationPostersItemClickListener {
        void onItemChildViewClick(int position, View itemView, View view, InvitationPostersBean bean, InvitationPostersBean currentBean);

        /**
         * @param view 当前item
         */
        void onItemViewToBitmap(int position, InvitationPostersBean bean, View view, View childView, Bitmap bitmap);
    }
}
