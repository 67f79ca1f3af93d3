/*
 * Lists friends grouped by initial letter. Each row has a letter header shown only on the first
 * row of its group, an avatar, a name from ContactsHelper, a check mark taken from the bean's
 * isCheck_temp flag and a guard icon when getIs_dream_guard is above zero. A row click goes
 * through the holder to ItemClickListener with the position stored as the row's tag. updateList
 * swaps the list and redraws, and the adapter never changes the check flag itself.
 */
package com.solrenix.android.module_chat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_network.bean.friend.GetFriendsList;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupPersonAdapter extends RecyclerView.Adapter<GroupPersonAdapter.PersonHolder> {

    /**
     * Public and replaced whole by updateList; direct changes by callers show only after a notify
     * call.
     */
    public List<GetFriendsList.ListBean> list = new ArrayList<>();

    private ItemClickListener clickListener = null;

    /**
     * Setter for the click callback; with no listener, or a null one, row clicks do nothing.
     */
    public void ItemClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public PersonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_group_person_item, parent, false);
        return new PersonHolder(v);
    }

    @Override
    public void onBindViewHolder(PersonHolder holder, final int position) {
        // The header shows when this row is the first whose uppercased initial equals this row's
        // initial code. Example: for letters "A","A","B", position 1 finds index 0 for 65 and
        // hides its header, while position 2 is the first match for 66 and shows it. Each bind
        // scans from the top.
        int section = getSectionForPosition(position);

        holder.letter.setText(getItem(position).getLetter());
        holder.letter.setVisibility(position == getPositionForSection(section) ? View.VISIBLE : View.GONE);

        GlideHelper.loadUrl(holder.itemView.getContext(), getItem(position).getAvatar(), 38, 38, holder.head);

        holder.name.setText(ContactsHelper.getGroupShowName(getItem(position).getFriend_user_id(),
                getItem(position).getName(), getItem(position).getNickname()));

        holder.tick.setChecked(getItem(position).isCheck_temp());

        // The position is stored again on every bind and read back in onClick, so after a
        // notifyDataSetChanged the click reports the row's current index.
        holder.item.setTag(position);

        L.d("===>"+getItem(position).getIs_dream_guard());
        holder.guard.setVisibility(getItem(position).getIs_dream_guard()>0?View.VISIBLE:View.GONE);
    }

    public GetFriendsList.ListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void updateList(List<GetFriendsList.ListBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the first char of the letter as its code, for example "B" gives 66; an empty letter
     * throws.
     */
    public int getSectionForPosition(int position) {
        return getItem(position).getLetter().charAt(0);
    }

    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortName = getItem(i).getLetter();
            char firstChar = sortName.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Not static, so onClick reads the adapter's current clickListener; the item listener is set
     * once here and stays on the reused holder.
     */
    class PersonHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout item;
        ImageView head,guard;
        CheckedTextView tick;
        TextView letter, name;

        public PersonHolder(View itemView) {
            super(itemView);
            this.item = (LinearLayout) itemView.findViewById(R.id.item);
            this.tick = (CheckedTextView) itemView.findViewById(R.id.tick);
            this.head = (ImageView) itemView.findViewById(R.id.head);
            this.guard = (ImageView) itemView.findViewById(R.id.guard);
            this.letter = (TextView) itemView.findViewById(R.id.letter);
            this.name = (TextView) itemView.findViewById(R.id.name);
            item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(v, (int) v.getTag());
            }
        }
    }

    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }
}
