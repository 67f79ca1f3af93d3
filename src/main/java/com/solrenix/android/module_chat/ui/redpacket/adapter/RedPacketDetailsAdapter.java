/*
 * Binds one list row per red packet receipt, showing the receiver's rounded avatar, name,
 * formatted amount, time and a "best" tag. The tag depends on a static flag set through
 * setAllRecived, so every instance of this adapter reads the same value. Later pages are appended
 * through addLoadMoreData.
 */
package com.solrenix.android.module_chat.ui.redpacket.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_network.bean.chat.red.RedpacketDetailBean;
import com.solrenix.android.R;

import java.util.List;

public class RedPacketDetailsAdapter extends CommonAdapter<RedpacketDetailBean.RedPackLogBean> {


    /**
     * Static, so one value is shared by all instances and is read again on every bind.
     */
    private static boolean showBest;
    private List<RedpacketDetailBean.RedPackLogBean> mList;

    public RedPacketDetailsAdapter(List<RedpacketDetailBean.RedPackLogBean> dataList) {
        super(dataList, new OnBindDataListener<RedpacketDetailBean.RedPackLogBean>() {
            @Override
            public void onBindViewHolder(RedpacketDetailBean.RedPackLogBean entity, CommonViewHolder holder, int type, int position) {
                Context context = holder.itemView.getContext();

                GlideHelper.loadRoundUrl(context, entity.getAvatar(), 4, 38, 38, (ImageView) holder.getView(R.id.iv_head));
                holder.setText(R.id.tv_name, entity.getNickname());
                holder.setText(R.id.tv_money, context.getString(R.string.chat_red_packet_details_money, entity.getGet_money() + ""));
                // The tag shows only when this entry's best field equals 1 and the shared flag is
                // on. The else branch hides it again because row views are reused for other
                // entries.
                if(entity.getBest() == 1 && showBest){
                    holder.getView(R.id.tv_best).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.tv_best).setVisibility(View.GONE);
                }

                ((TextView)holder.getView(R.id.tv_time)).setText(entity.getCreated_at());



            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_redpacket_reciver;
            }
        });
        this.mList = dataList;
    }

    /**
     * Only stores the flag, so rows already on screen keep their tag until they are bound again.
     */
    public void setAllRecived(boolean showBest){
        RedPacketDetailsAdapter.showBest = showBest;
    }

    public void addLoadMoreData(List<RedpacketDetailBean.RedPackLogBean> loadMoreList) {
        // The inserted range starts at the old size: with 10 rows and 5 new ones, positions 10 to
        // 14 are signalled.
        int positionStart = mList.size();
        mList.addAll(loadMoreList);
        notifyItemRangeInserted(positionStart, loadMoreList.size());
    }
}
