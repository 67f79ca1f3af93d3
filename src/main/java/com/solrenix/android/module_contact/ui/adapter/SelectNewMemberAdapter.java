/*
 * Lists contacts as checkable rows for adding members to a label, with a letter heading shown only
 * on the first contact of each letter group. The bind listener object owns the selection state: a
 * checked-position map, the list of selected positions and the list of selected contacts. Every
 * check or uncheck updates all three and reports both lists through OnSelectContactsCallback. An
 * empty list shows a "no contacts found" hint, and getPositionForSection maps an index letter to a
 * row.
 */
package com.solrenix.android.module_contact.ui.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonHasEmptyAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_db.data.ContactsData;
import com.solrenix.android.R;
import com.solrenix.android.utils.UserNameUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 用于显示选择的联系人集合
 */
public class SelectNewMemberAdapter extends CommonHasEmptyAdapter<ContactsData> {
    public SelectNewMemberAdapter(List<ContactsData> dataList, OnSelectContactsCallback selectContactsCallback) {
        super(dataList, new CommonAdapter.OnMoreBindDataListener<ContactsData>() {
            //复选框是否选中所用数组
            private SparseBooleanArray checkedMap = new SparseBooleanArray();
            // Selection state lives in the single bind listener, so it is shared across all rows
            // of this adapter and survives view recycling.
            private List<Integer> selectPositionList = new ArrayList<>();
            private char currentLetter = '*';

            private List<ContactsData> addNewContactsList = new ArrayList<>();

            @Override
            public void onBindViewHolder(final ContactsData model, CommonViewHolder viewHolder, final int viewType, final int layoutPosition) {
                TextView tvContactsLetter = viewHolder.getView(R.id.tvContactsLetter);
                final CheckBox checkBox = viewHolder.getView(R.id.check);
                ImageView ivUserHead = viewHolder.getView(R.id.ivUserHead);
                TextView tvUserName = viewHolder.getView(R.id.tvUserName);
                LinearLayout llContactItemLayout = viewHolder.getView(R.id.llContactItemLayout);

                /*将字母设置成字母表里显示的字母，如果已经存在,字母隐藏，如果不存在，字母显示*/
                tvContactsLetter.setText(model.getLetter());
                // The letter heading is shown only for the first contact of its letter group.
                tvContactsLetter.setVisibility(model.isFirstAppear() ? View.VISIBLE : View.GONE);

                // Stores the bind position on the checkbox, so the listener reads the position of
                // its current row.
                checkBox.setTag(layoutPosition);
                tvUserName.setText(UserNameUtil.userName(model.getMemoName(), model.getUserNickName()));
                GlideHelper.loadRoundUrl(viewHolder.itemView.getContext(), model.getUserAvatar(), 4, 40, 40, ivUserHead);
                //如果已经属于当前标签的成员，则不能点击
                llContactItemLayout.setEnabled(!model.isCurrentLabel());
                //复选框状态变化时更新选中的联系人集合
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // Reads back the position stored when the row was bound.
                    int position = (int) buttonView.getTag();
                    if (isChecked) {
                        // The contains check stops a repeated check event from adding the contact
                        // twice or reporting it again.
                        if (!addNewContactsList.contains(model)) {
                            addNewContactsList.add(model);
                            checkedMap.put(position, true);
                            model.setCheckTemp(true);
                            selectPositionList.add(position);
                            if (selectContactsCallback != null) {
                                selectContactsCallback.onSelectContacts(addNewContactsList, selectPositionList);
                            }
                        }
                    } else {
                        // remove returns false when the contact was not selected, so a stray
                        // uncheck changes nothing and reports nothing.
                        if (addNewContactsList.remove(model)) {
                            checkedMap.delete(position);
                            model.setCheckTemp(false);
                            // Casting to Integer removes the value rather than the element at that
                            // index; for position 5 it removes the entry 5, not the sixth element.
                            selectPositionList.remove((Integer) position);
                            if (selectContactsCallback != null) {
                                selectContactsCallback.onSelectContacts(addNewContactsList, selectPositionList);
                            }
                        }
                    }
                });
                // Runs after the new listener is set, so restoring the box on a recycled row acts
                // on this row's contact; with no entry for this position, the model's own
                // temporary check flag is used.
                checkBox.setChecked(checkedMap.get(layoutPosition, model.isCheckTemp()));
            }

            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.layout_select_new_member_item;
            }
        });
    }

    @Override
    public void onBindEmptyViewHolder(CommonViewHolder viewHolder, final int position, int viewType) {
        TextView tvEmptyHint = viewHolder.getView(R.id.tvEmptyHint);
        tvEmptyHint.setText(viewHolder.itemView.getContext().getString(R.string.text_not_find_contacts));
    }

    /**
     * 根据字母设置下标
     */
    public int getPositionForSection(int inputLetter) {
        // Returns the data index of the first contact whose uppercased first letter equals
        // inputLetter, or -1 when none matches.
        for (int i = 0; i < getItemCount() - 1; i++) {
            char firstChar = getDataList().get(i).getLetter().toUpperCase().charAt(0);
            if (firstChar == inputLetter) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 回调选中的联系人
     */
    public interface OnSelectContactsCallback {
        /**
         * 勾选或取消勾选时触发
         */
        void onSelectContacts(List<ContactsData> selectMembers, List<Integer> selectPositions);
    }
}
