/*
 * Binds group members into the shared selector row layout, with an avatar, a name, a letter header
 * and a checkbox that the isShow flag can hide on every row. Per-row state comes from the member's
 * flags: the disabled and gray flags govern the checkbox and the row, and the temporary check flag
 * sets the tick. Unlike the friend list, header visibility is worked out after the row is bound,
 * by comparing each member's first letter with the previous row's. getPositionForSection maps an
 * index-bar letter to the first matching row.
 */
package com.solrenix.android.module_contact.ui.selector;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_db.data.ChatGroupData;
import com.solrenix.android.R;

import java.util.List;

public class SelectGroupMemberAdapter extends CommonAdapter<ChatGroupData> {

    private final List<ChatGroupData> mList;

    public SelectGroupMemberAdapter(List<ChatGroupData> list,
                                    OnSelectItemCallback onSelectItemCallback, boolean isShow) {
        super(list, new CommonAdapter.OnBindDataListener<ChatGroupData>() {
            @Override
            public void onBindViewHolder(ChatGroupData model, CommonViewHolder viewHolder, int type, int position) {
                TextView tvSortName = viewHolder.getView(R.id.tvContactsLetter);
                CheckBox cbCheck = viewHolder.getView(R.id.check);
                ImageView ivNameHead = viewHolder.getView(R.id.ivUserHead);
                TextView tvName = viewHolder.getView(R.id.tvUserName);
                LinearLayout llContactItemLayout = viewHolder.getView(R.id.llContactItemLayout);
                tvSortName.setText(model.getLetter());
                tvName.setText(StringUtils.isEmpty(model.getChildUserNick()) ? model.getChildUserName() :model.getChildUserNick() );

                GlideHelper.loadRoundUrl(viewHolder.itemView.getContext(), model.getChildUserAvatar(), 4, 38, 38, ivNameHead);
                // The gray block below runs second, so it decides the row's enabled state and
                // background. isEnable keeps control only of whether the checkbox itself is
                // enabled.
                if (model.isEnable()) {
                    //设置不可点击
                    cbCheck.setEnabled(false);
                    viewHolder.itemView.setEnabled(false);
                    viewHolder.itemView.setClickable(false);
                    llContactItemLayout.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_line));
                } else {
                    cbCheck.setEnabled(true);
                    viewHolder.itemView.setEnabled(true);
                    viewHolder.itemView.setClickable(true);
                    llContactItemLayout.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_white));
                }

                if (model.isGrayEnable()) {
                    //设置不可点击
                    viewHolder.itemView.setEnabled(false);
                    viewHolder.itemView.setClickable(false);
                    llContactItemLayout.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_line));
                } else {
                    viewHolder.itemView.setEnabled(true);
                    viewHolder.itemView.setClickable(true);
                    llContactItemLayout.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_white));
                }

                if (model.isCheckTemp()) {
                    cbCheck.setChecked(true);
                } else {
                    cbCheck.setChecked(false);
                }
                // With isShow false the checkbox is gone, but the row still reports taps to the
                // callback.
                if (isShow) {
                    cbCheck.setVisibility(View.VISIBLE);
                } else {
                    cbCheck.setVisibility(View.GONE);
                }
                // Disabled rows do not deliver clicks. Enabled ones report the position they were
                // bound at.
                viewHolder.itemView.setOnClickListener(v -> {
                    onSelectItemCallback.onSelectItem(position);
                });

            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_selector_item;
            }
        });
        this.mList = list;
    }

    /**
     * A letter header shows on row 0 and where the first letter differs from that of the previous
     * row in the list shown, which search swaps through setList. getLetter must be non-empty or
     * charAt(0) throws.
     */
    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        List<ChatGroupData> rows = getDataList();
        // For letters "A", "A", "B", rows 0 and 2 get a header and row 1 does not. This comparison
        // is case-sensitive, unlike getPositionForSection.
        boolean header = position == 0 || rows.get(position - 1).getLetter().charAt(0) != rows.get(position).getLetter().charAt(0);
        holder.getView(R.id.tvContactsLetter).setVisibility(header ? View.VISIBLE : View.GONE);
    }

    //当前分类滚动到的位置，用于联动分类和列表一起滚动
    public int getPositionForSection(int section) {
        // Returns the first row whose upper-cased first letter equals the given character code. An
        // empty list or no match gives -1: for example, section 'Z' with letters "a", "b" returns
        // -1.
        for (int i = 0; i < getItemCount(); i++) {
            if (getDataList().get(i).getLetter().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
