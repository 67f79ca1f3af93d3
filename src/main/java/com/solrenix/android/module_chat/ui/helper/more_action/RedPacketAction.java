/*
 * Handles the red-packet entry of the more panel for a group session. A click looks up the group
 * by session id. Only a found group with enough members goes on to the user's pay-password and ban
 * checks, and passing both opens RedPacketActivity with the member count. Otherwise it shows a
 * tip, or a dialog that leads to EditRedPacketPwdActivity.
 */
package com.solrenix.android.module_chat.ui.helper.more_action;

import android.content.Intent;

import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_db.data.GroupListData;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;
import com.solrenix.android.module_chat.ui.redpacket.RedPacketActivity;
import com.solrenix.android.module_mine.ui.EditRedPacketPwdActivity;

public class RedPacketAction extends BaseAction{
    /**
     * A group with fewer members than this gets only a tip; a group with 50 or more goes on to the
     * password checks.
     */
    private static final int sendRedPacketLimit = 50;// 发群红包的成员数限制

    public RedPacketAction() {
        super(R.drawable.chat_input_rp_icon, R.string.chat_red_packet);
    }

    @Override
    public void onClick() {
        GroupListData groupListData = GroupHelper.getOneGroup(getSessionId());
        // An unknown group makes the click do nothing.
        if (groupListData != null) {
            int memberCount = groupListData.getMemberNum();
            if (memberCount < sendRedPacketLimit) {
                ToastUtil.showToast(getActivity(),getContainer().activity.getString(R.string.chat_rp_push_tip));
            } else {
                // Only a set_pay_pwd equal to 1 reaches the ban check; any other value shows the
                // password dialog instead.
                if (AppConstant.getUser().set_pay_pwd == 1) {
                    if (AppConstant.getUser().red_pack_ban == 1){
                    //被关小黑屋了
                        ToastUtil.showToast(getActivity(),getContainer().activity.getString(R.string.chat_red_packet_band));
                    }else  {
                        RedPacketActivity.startRedPacketActivity(getActivity(), getSessionId(), memberCount);
                    }
                } else {
                    showCheckPayPwdDialog();
                }
            }
        }
    }

    private void showCheckPayPwdDialog() {
        PublicAlertDialog.showDialog(getActivity(), getActivity().getString(R.string.chat_red_packet_pwd_tip),
                getActivity().getString(R.string.chat_msg_delete_cacel),
                getActivity().getString(R.string.chat_msg_confirm),
                R.color.color_text_click, true,
                (dialog, which) -> dialog.dismiss(),
                (dialog, which) -> {
                    dialog.dismiss();
                    getActivity().startActivity(new Intent(getActivity(), EditRedPacketPwdActivity.class));
                });
    }
}
