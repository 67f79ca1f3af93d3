/*
 * Audio-call entry of the more-actions panel. onClick checks two call states and, if a call may
 * start, hands the current conversation to the one-to-one or the group call helper according to
 * session type. When a result with request code 3 comes back, it checks the states again. On
 * RESULT_OK it turns the selected group members into call participants, with the current user
 * first, then asks the group helper to check permissions and start the call.
 */
package com.solrenix.android.module_chat.ui.helper.more_action;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_media.communicate.bean.CommunicateGroupUserBean;
import com.quaterio.lib_media.communicate.manager.RtcCommunicateManager;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.helper.CallCommunicateHelper;
import com.solrenix.android.helper.RewriteCallCommunicateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音通话，会话版
 */

public class CallAudioAction  extends BaseAction{
    public CallAudioAction() {
        super(R.drawable.voice_icon, R.string.text_audio_call);
    }

    @Override
    public void onClick() {
        int mediaCommunicateState =  RtcCommunicateManager.get().getCurrentCommunicateState();
        // A call is refused unless both the manager's state and this shared static status are 0 or
        // 4; for example, state 0 with status 2 still shows the toast and returns.
        int mediaStatus=BaseConstants.MEDIA_COMMUNICATE_STATUS;
        // 仅在空闲(0)或结束(4)状态下允许发起
        if((mediaCommunicateState!= 0 && 4 !=mediaCommunicateState)||(0!=mediaStatus&&mediaStatus!=4)){
            ToastUtil.showToast(getActivity(),getActivity().getString(R.string.text_media_more));
            return;
        }
        // Any other session type does nothing. C2C passes the container's account as the peer, and
        // Group passes getSessionId, which reads that same account field.
        switch (getContainer().sessionType) {
            case C2C:
                CallCommunicateHelper.get().callCommunicate(getContainer().activity, getContainer().account, getContainer().sessionType.getConversation_type(), "1");
                break;
            case Group:
                RewriteCallCommunicateHelper.get().callCommunicate(getContainer().activity, getSessionId(), getSessionType().getConversation_type(), "1");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the raw value 3 is handled here. The busy check is repeated because the call state
        // may have changed while the picker was open.
        if (requestCode == 3) {
            int mediaCommunicateState = RtcCommunicateManager.get().getCurrentCommunicateState();
            L.e("群语音发起 -> MediaCommunicateState: " + mediaCommunicateState);
            if((mediaCommunicateState!= 0 && 4 !=mediaCommunicateState)||(0!=BaseConstants.MEDIA_COMMUNICATE_STATUS&&BaseConstants.MEDIA_COMMUNICATE_STATUS!=4)){
                Toast.makeText(getActivity().getApplicationContext() , "请结束当前会话", Toast.LENGTH_SHORT).show();

                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                // The selected members are read from the serializable extra and passed with a
                // callback that builds the participant lists.
                CheckHelper.checkObjIsNotNull((List<ChatGroupData>) data.getSerializableExtra(AppConstant.EXTRA_DATA_SELECTOR), new CheckHelper.OnCheckHelperAdapter<List<ChatGroupData>>() {
                    @Override
                    public void onNotNull(List<ChatGroupData> chatListData) {
                        L.i("chatListData.size() ->" + chatListData.size());
                        List<String> stringList = new ArrayList<>();
                        List<CommunicateGroupUserBean> communicateGroupUserBeans = new ArrayList<>();

                        CommunicateGroupUserBean communicateGroupUserBeanLocal = null;
                        String selfUserId = AppConstant.getUser().user_id;
                        // An entry whose child user id equals the current user becomes the single
                        // local bean, and a later match overwrites an earlier one; every other
                        // entry goes into both the id list and the bean list. Example: [A, self,
                        // B] gives ids [A, B] and, after the insert below, beans [self, A, B].
                        for (int i = 0; i < chatListData.size(); i++) {
                            ChatGroupData chatGroupData = chatListData.get(i);
                            if (selfUserId.equals(chatGroupData.getChildUserId())) {
                                communicateGroupUserBeanLocal = new CommunicateGroupUserBean(chatGroupData.getChildUserId(), chatGroupData.getGroupId(), chatGroupData.getChildUserAvatar(), chatGroupData.getChildUserNickName(), "", true);

                            } else {
                                stringList.add(chatGroupData.getChildUserId());
                                communicateGroupUserBeans.add(new CommunicateGroupUserBean(chatGroupData.getChildUserId(), chatGroupData.getGroupId(), chatGroupData.getChildUserAvatar(), chatGroupData.getChildUserNickName(), "", false));
                            }
                        }
                        String[] ids = new String[stringList.size()];
                        stringList.toArray(ids);

                        // Without a matching entry the current user is never added, and the bean
                        // list holds only the other members.
                        if (communicateGroupUserBeanLocal != null) {
                            communicateGroupUserBeans.add(0, communicateGroupUserBeanLocal);
                        }

                        RewriteCallCommunicateHelper.get().checkPermissionAndCall(getContainer().activity, getSessionId(), getSessionType().getConversation_type(), "1", communicateGroupUserBeans, ids);

                    }
                });
            }
        }
    }
}
