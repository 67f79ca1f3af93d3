/*
 * Binds red packet records into list rows whose text and click target depend on a static record
 * type shared by all instances. Type 2 rows show the claimed count over the total, a fixed name
 * label and the total amount, and open details by the record's own id. Any other type shows the
 * sender's nickname and the received amount, and opens details by the red packet id. Changing the
 * type through setRecordType empties the list first, and later pages are appended with
 * addLoadMoreData.
 */
package com.solrenix.android.module_chat.ui.redpacket.adapter;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_network.bean.chat.red.RedpacketItemBean;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.redpacket.RedPacketDetailsActivity;

import java.util.List;

public class RedPacketRecordAdapter extends CommonAdapter<RedpacketItemBean> {


    private List<RedpacketItemBean> mList;
    /**
     * Starts at 1, so rows use the non-2 branch until setRecordType is called with 2.
     */
    private static int recordType = 1;

    public RedPacketRecordAdapter(List<RedpacketItemBean> dataList) {
        super(dataList, new OnBindDataListener<RedpacketItemBean>() {
            @Override
            public void onBindViewHolder(RedpacketItemBean entity, CommonViewHolder holder, int type, int position) {

                holder.setText(R.id.tv_time,entity.getCreated_at());
                if(recordType == 2){
                    // Status 1 puts a fixed text prefix before the claimed/total count, for
                    // example 3/10.
                    if(entity.getStatus() == 1){
                        holder.setText(R.id.tv_num,"已过期"+entity.getGet_number()+"/"+entity.getNumber());
                    }else {
                        holder.setText(R.id.tv_num,entity.getGet_number()+"/"+entity.getNumber());
                    }

                    holder.setText(R.id.tv_name,holder.itemView.getContext().getString(R.string.chat_red_packet_ping));
                    holder.setText(R.id.tv_money, holder.itemView.getContext().getString(R.string.chat_red_packet_details_money, entity.getTotal_money() + ""));

                    holder.itemView.setOnClickListener(view -> {
                        RedPacketDetailsActivity.startRedPacketDetailsActivity(holder.itemView.getContext(),entity.getId()+"");
                    });

                }else {
                    holder.setText(R.id.tv_name,holder.itemView.getContext().getString(R.string.chat_red_packet_dialog_name,entity.getNickname()));
                    holder.setText(R.id.tv_money, holder.itemView.getContext().getString(R.string.chat_red_packet_details_money, entity.getGet_money()));

                    holder.itemView.setOnClickListener(view -> {
                        RedPacketDetailsActivity.startRedPacketDetailsActivity(holder.itemView.getContext(),entity.getRed_pack_id()+"");
                    });
                }

            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_redpacket_record_item;
            }
        });
        this.mList = dataList;
    }

    public void setRecordType(int recordType) {
        // Clears only when the type actually changes, so rows loaded for one type are never bound
        // with the other type's fields. The new value is stored after the clear.
        if(RedPacketRecordAdapter.recordType != recordType){
            mList.clear();
            notifyDataSetChanged();
        }
        RedPacketRecordAdapter.recordType = recordType;

    }

    /**
     * Same paging rule as the details list: the range starts at the old size, so 20 rows plus 10
     * new ones signal positions 20 to 29.
     */
    public void addLoadMoreData(List<RedpacketItemBean> loadMoreList) {
        int positionStart = mList.size();
        mList.addAll(loadMoreList);
        notifyItemRangeInserted(positionStart, loadMoreList.size());
    }

    /**
     * Empties the shared list and redraws, leaving the record type unchanged.
     */
    public void clean(){
        mList.clear();
        notifyDataSetChanged();
    }
}
