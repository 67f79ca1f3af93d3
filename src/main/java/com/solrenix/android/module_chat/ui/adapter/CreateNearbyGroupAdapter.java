/*
 * Shows a row of avatars for NearList entries; when more than three are given, it shows a local
 * "more" image followed by the first three. notifyData sets the list and the isMore flag together,
 * and onBindViewHolder reads both. Position 0 therefore shows the more image only while isMore is
 * true, and every other row loads its entry's avatar URL at 30 by 30.
 */
package com.solrenix.android.module_chat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_network.bean.find.nearby.NearList;
import com.solrenix.android.R;

import java.util.ArrayList;
import java.util.List;

public class CreateNearbyGroupAdapter extends RecyclerView.Adapter<CreateNearbyGroupAdapter.PersonHolder> {

    private List<NearList> list = new ArrayList<>();

    private boolean isMore = false;

    @Override
    public PersonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_create_group_person_item, parent, false);
        return new PersonHolder(v);
    }

    @Override
    public void onBindViewHolder(PersonHolder holder, final int position) {
        if (isMore) {
            if (position == 0) {
                GlideHelper.loadLocal(holder.itemView.getContext(), R.drawable.img_create_group_more, holder.head);
            } else {
                GlideHelper.loadUrl(holder.itemView.getContext(),
                        list.get(position).getAvatar(), 30, 30, holder.head);
            }
        } else {

            GlideHelper.loadUrl(holder.itemView.getContext(),
                    list.get(position).getAvatar(), 30, 30, holder.head);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Example: 6 entries become 4 rows, an empty NearList at 0 followed by the first three, with
     * isMore true. 2 entries stay as 2 rows with isMore false, and an empty list gives no rows.
     * With 3 or fewer, the adapter keeps the caller's list object itself.
     */
    public void notifyData(List<NearList> data) {
        list = data;
        if (list.size() > 3) {
            isMore = true;
            // A copy of the first three, so the empty NearList isn't inserted into the caller's
            // list.
            list = new ArrayList<>(list.subList(0, 3));
            list.add(0, new NearList());
        } else {
            isMore = false;
        }
        notifyDataSetChanged();
    }

    static class PersonHolder extends RecyclerView.ViewHolder {
        ImageView head;

        public PersonHolder(View itemView) {
            super(itemView);
            this.head = (ImageView) itemView.findViewById(R.id.head);
        }
    }

}
