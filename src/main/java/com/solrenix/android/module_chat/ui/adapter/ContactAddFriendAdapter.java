/*
 * Lists ServerPushPhoneData contacts in an adapter that also has an empty-state row. Each row
 * shows an avatar, nickname, user id, an optional section letter and one status button or label
 * chosen from the contact state. State 0 shows an apply button whose tap opens a confirm dialog,
 * and only the confirm choice forwards the row to OnItemChildViewClickListener.onAddFriendClick.
 * getPositionForSection maps a letter to the first row carrying it.
 */
package com.solrenix.android.module_chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonHasEmptyAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_db.data.ServerPushPhoneData;
import com.solrenix.android.R;
import com.solrenix.android.utils.UserNameUtil;

import java.util.List;

public class ContactAddFriendAdapter extends CommonHasEmptyAdapter<ServerPushPhoneData> {

    public ContactAddFriendAdapter(List<ServerPushPhoneData> list, OnItemChildViewClickListener listener) {
        super(list, new CommonAdapter.OnMoreBindDataListener<ServerPushPhoneData>() {
            @Override
            public int getItemType(int position) {
                return 0;
            }


            @Override
            public void onBindViewHolder(ServerPushPhoneData model, CommonViewHolder viewHolder, int type, int position) {
                ImageView head = (ImageView) viewHolder.getView(R.id.head);
                TextView name = (TextView) viewHolder.getView(R.id.name);
                TextView msg = (TextView) viewHolder.getView(R.id.msg);
                TextView apply = (TextView) viewHolder.getView(R.id.apply);
                TextView apply_again = (TextView) viewHolder.getView(R.id.apply_again);
                TextView applyed = (TextView) viewHolder.getView(R.id.applyed);
                TextView added = (TextView) viewHolder.getView(R.id.added);
                TextView deny = (TextView) viewHolder.getView(R.id.deny);
                TextView pass = (TextView) viewHolder.getView(R.id.pass);
                TextView passed = (TextView) viewHolder.getView(R.id.passed);
                TextView over = (TextView) viewHolder.getView(R.id.over);
                TextView letter = (TextView) viewHolder.getView(R.id.letter);

//                好友状态：0 未申请，1 已添加，2 已申请
                apply.setVisibility(View.GONE);
                apply_again.setVisibility(View.GONE);
                applyed.setVisibility(View.GONE);
                added.setVisibility(View.GONE);
                deny.setVisibility(View.GONE);
                pass.setVisibility(View.GONE);
                passed.setVisibility(View.GONE);
                over.setVisibility(View.GONE);
                GlideHelper.loadRoundUrl(viewHolder.itemView.getContext(), model.getAvatar(), 4, 38, 38,
                        head);

                name.setText(model.getNickName());
                msg.setText(viewHolder.itemView.getResources().getString(R.string.text_user_info_userid, model.getUserName()));

                // State 0 shows apply, 1 shows added, 2 shows the over label with its fixed text;
                // any other value leaves all three hidden.
                apply.setVisibility(model.getContactsState() == 0 ? View.VISIBLE : View.GONE);
                added.setVisibility(model.getContactsState() == 1 ? View.VISIBLE : View.GONE);
                over.setText("已申请");
                over.setVisibility(model.getContactsState() == 2 ? View.VISIBLE : View.GONE);

                letter.setText(model.getLetter());
                // The letter header depends only on the model's isFirstAppear flag, not on
                // neighbouring rows.
                letter.setVisibility(model.isFirstAppear() ? View.VISIBLE : View.GONE);
                // The listener is set again on each bind and captures this row's model and
                // position. Cancel only dismisses the dialog. Confirm dismisses it and then calls
                // the listener, so a null listener makes confirm just close the dialog.
                apply.setOnClickListener(v -> {
                    PublicAlertDialog.showDialog(v.getContext(),
                            v.getResources().getString(R.string.text_add_friend, UserNameUtil.userName(model.getName(),
                                    model.getNickName())),
                            v.getResources().getString(R.string.text_cancel),
                            v.getResources().getString(R.string.text_confirm),
                            true,
                            (dialog, which) -> {
                                dialog.dismiss();
                            }, (dialog, which) -> {
                                dialog.dismiss();
                                if (listener != null) {
                                    listener.onAddFriendClick(v, position, viewHolder, model);
                                }
                            });
                });
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_friend_application_list_item;
            }
        });
    }

    /**
     * Sets the hint text of the empty-state holder.
     */
    @Override
    public void onBindEmptyViewHolder(CommonViewHolder holder, int position, int type) {
        TextView tvEmptyHint = (TextView) holder.getView(R.id.tvEmptyHint);
        tvEmptyHint.setText(R.string.text_not_find_correlation_contacts);
    }

    /**
     * 添加好友回调
     */
    public interface OnItemChildViewClickListener {
        void onAddFriendClick(View view, int position, CommonViewHolder viewHolder, ServerPushPhoneData model);
    }


    /**
     * Scans rows from the top and returns the first index whose letter, uppercased, begins with
     * the char equal to section, or -1 when none does. Example: section 66 ('B') matches a row
     * with letter "b". Each letter must be non-empty, or charAt(0) throws.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortName = getDataList().get(i).getLetter();
            char firstChar = sortName.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;

    }
}
