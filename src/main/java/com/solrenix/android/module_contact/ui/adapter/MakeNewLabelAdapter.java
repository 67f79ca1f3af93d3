/*
 * Drives the new-label screen as one list: position 0 is an editable label name, position 1 is a
 * member-count header with an add-member action, and every later position is a member taken from
 * data, offset by two. The typed name is kept in labelName and reported through
 * OnNewLabelViewClickListener. The add action hands labelName and the selected-member SparseArray
 * to the listener. The owner refreshes both through notifyAllAndUpdateSelectContacts and removes
 * members through notifyRemoved.
 */
package com.solrenix.android.module_contact.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.listener.OnTextWatcherLimitListener;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_db.data.ContactsData;
import com.solrenix.android.R;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.utils.UserNameUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 新建标签的适配器，包括：标签名称及成员列表
 */
public class MakeNewLabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types match the fixed layout: 0 for the name row, 1 for the member header, 2 for member
     * rows.
     */
    int TYPE_0 = 0;
    int TYPE_1 = 1;
    int TYPE_2 = 2;
    private List<ContactsData> data;

    private String labelName;
    private char currentLetter;
    private LayoutInflater mInflater;
    /**
     * 已添加的成员，如果继续添加成员，需要将以前添加的成员传递给添加成员界面
     */
    private SparseArray<ContactsData> selectContactsList;

    /**
     * A null member list becomes an empty list, so the screen still shows the name and header
     * rows.
     */
    public MakeNewLabelAdapter(Context context, List<ContactsData> contactsList, String readyLabelName) {
        data = contactsList == null ? new ArrayList<>() : contactsList;
        mInflater = LayoutInflater.from(context);
        labelName = readyLabelName;
        currentLetter = '*';
    }

    /**
     * 已添加的联系人集合，再次添加需要用到
     *
     * @param contactsList 已添加的联系人集合
     */
    public void notifyAllAndUpdateSelectContacts(String readyLabelName, SparseArray<ContactsData> contactsList) {
        // Replaces both the name and the selected-member array, then rebinds all rows so the name
        // field and the member count show the new values.
        labelName = readyLabelName;
        selectContactsList = contactsList;
        //既刷新内部数据列表，也刷新标签名称EditText
        notifyDataSetChanged();
    }

    public void setLabel(String label) {
        labelName = label;
    }

    /**
     * 删除成员并刷新列表
     *
     * @param adapterPosition 此位置为RecyclerView上面的position
     */
    public void notifyRemoved(int adapterPosition, ContactsData needRemoveContact) {
        // Nothing is notified unless a selected-member array exists and is not empty.
        if (selectContactsList != null && selectContactsList.size() > 0) {
            // Finds the member by value and removes it from the selected array only if present;
            // data itself is not changed here, so the row must already be gone from data for
            // notifyItemRemoved to match the count.
            int index = selectContactsList.indexOfValue(needRemoveContact);
            if(index != -1){
                selectContactsList.removeAt(index);
            }
            notifyItemRemoved(adapterPosition);
            // Rebinding starts at the member-count header, so the count and the captured positions
            // are refreshed.
            if (adapterPosition != 0) {
                notifyItemRangeChanged(1, getItemCount());
            }
        }
    }

    public interface OnNewLabelViewClickListener {
        /**
         * Called with the current text and its length on each reported change, including text over
         * the limit.
         */
        void onLabelName(String pendingLabel, int labelLenght);

        void onJumpToAddMember(String transferLabelName, SparseArray<ContactsData> selectContactsList);
    }

    private OnNewLabelViewClickListener mListener;

    public void setOnNewLabelViewClickListener(OnNewLabelViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 falls through to a member row.
        if (viewType == TYPE_0) {
            return new LabelNameHolder(mInflater.inflate(R.layout.layout_label_name_item, parent, false));
        } else if (viewType == TYPE_1) {
            return new LabelMemberTitleHolder(mInflater.inflate(R.layout.layout_label_member_hint_item, parent, false));
        } else if (viewType == TYPE_2) {
            View view = mInflater.inflate(R.layout.layout_contacts_item, parent, false);
            return new LabelMemberListHolder(view);
        }
        View view = mInflater.inflate(R.layout.layout_contacts_item, parent, false);
        return new LabelMemberListHolder(view);
    }


    /**
     * Bind data to holders
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The row kind is chosen by position here, matching getItemViewType.
        if (position == 0) {
            LabelNameHolder labelNameHolder = (LabelNameHolder) holder;
            //移除 TextWatcher 防止 数据错乱，也可以使用自定义 TextWatcher
            labelNameHolder.etLabelName.removeTextChangedListener((OnTextWatcherLimitListener) labelNameHolder.etLabelName.getTag());
            // Creates a fresh watcher for each bind with a 28-character limit; when text goes over
            // the limit it still reports the text and shows a toast with 28 and 14 as arguments.
            OnTextWatcherLimitListener watcher = new OnTextWatcherLimitListener(labelNameHolder.etLabelName, 28, editable -> {
            }) {
                @Override
                public void onText(String str) {
                    labelName = str;
                    if (mListener != null) {
                        //上抛即时的标签名称
                        mListener.onLabelName(str, str.length());
                    }
                }

                @Override
                public void strLengthMoreThanMax(String str) {
                    if (mListener != null) {
                        //上抛即时的标签名称
                        mListener.onLabelName(str, str.length());
                    }
                    ToastUtil.showToast((Activity) holder.itemView.getContext(),
                            holder.itemView.getContext().getString(R.string.text_max_character_length, 28, 14));
                }
            };
            // The watcher is kept in the view's tag, so the next bind of this holder can detach it
            // before attaching a new one.
            labelNameHolder.etLabelName.setTag(watcher);
            labelNameHolder.etLabelName.addTextChangedListener(watcher);
            // The stored name is written back after the watcher is attached, so a recycled or
            // refreshed name row shows labelName.
            labelNameHolder.etLabelName.setText(labelName);

        } else if (position == 1) {
            LabelMemberTitleHolder memberTitleHolder = (LabelMemberTitleHolder) holder;
            // The header shows the number of members in data, which is 0 when data is empty.
            memberTitleHolder.tvTitle.setText(holder.itemView.getContext().getString(R.string.text_label_member_num, dataListSize()));
            memberTitleHolder.tvAddMember.setOnClickListener(v -> {
                if (mListener != null) {
                    // The array passed here stays null until notifyAllAndUpdateSelectContacts has
                    // supplied one.
                    mListener.onJumpToAddMember(labelName, selectContactsList);
                }
            });

        } else {
            LabelMemberListHolder listHolder = (LabelMemberListHolder) holder;
            // Subtracts the two header rows: adapter position 2 maps to data index 0.
            final ContactsData bean = data.get(position - 2);
            listHolder.name.setText(UserNameUtil.userName(bean.getMemoName(), bean.getUserNickName()));
            //头像
            GlideHelper.loadRoundUrl(listHolder.itemView.getContext(), bean.getUserAvatar(), 4, 38, 38, listHolder.head);
            //点击用户，跳转到用户详情界面
            listHolder.itemView.setOnClickListener(v -> {
                UserDetailsActivity.startActivity(v.getContext(), bean.getFriendId());
            });
        }
    }

    @Override
    public int getItemCount() {
        // Always counts the two header rows; three members give five items, and no members give
        // two.
        int count = 2;
        if (!dataIsEmpty()) {
            count += data.size();
        }
        return count;
    }

    private boolean dataIsEmpty() {
        return data == null || data.size() == 0;
    }

    private int dataListSize() {
        return dataIsEmpty() ? 0 : data.size();
    }

    public int getPositionForSection(int section) {
        // Scans every member, since the count minus two equals data's size, and returns the
        // adapter position (index plus two) of the first member whose uppercased first letter
        // equals section, or -1 if none matches.
        for (int i = 0; i < getItemCount() - 2; i++) {
            char firstChar = data.get(i).getLetter().toUpperCase().charAt(0);
            if (firstChar == section) return i + 2;
        }
        return -1;
    }

    private static class LabelMemberTitleHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvAddMember;

        LabelMemberTitleHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvMemberNum);
            tvAddMember = itemView.findViewById(R.id.tvAddMember);
        }
    }

    private static class LabelNameHolder extends RecyclerView.ViewHolder {
        private EditText etLabelName;

        LabelNameHolder(View itemView) {
            super(itemView);
            etLabelName = itemView.findViewById(R.id.etLabelName);
        }
    }

    private static class LabelMemberListHolder extends RecyclerView.ViewHolder {
        TextView letter, name;
        ImageView head;
        View lineView;

        LabelMemberListHolder(View itemView) {
            super(itemView);
            letter = itemView.findViewById(R.id.letter);
            name = itemView.findViewById(R.id.name);
            head = itemView.findViewById(R.id.head);
            lineView = itemView.findViewById(R.id.line_view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_0;
        } else if (position == 1) {
            return TYPE_1;
        }
        // Every position from 2 on is a member row.
        return TYPE_2;
    }
}
