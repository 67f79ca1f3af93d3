package com.quaterio.lib_media.communicate.interfaces;

import com.quaterio.lib_media.communicate.bean.CommunicateGroupUserBean;

import java.util.List;

/**
 * Implemented by the call window to receive the data of a call it starts or joins. The last
 * parameter is typed as Object, so the receiver has to cast it.
 */
public interface ICommunicateWindow{
    /**
     * 主动通话/加入通话用户保存相关数据
     * @param isInitiativeCall 是否是主动发起呼叫
     * @param mCommunicateMode 通话模式，如 C2C(单聊)
     * @param isCommunicateAudioOnly 是否是纯语音通话
     * @param mGroupSessionId 群号码
     * @param mMemberIds 群参与者
     * @param mRemoteUserList 当前参与到群用户列表
     * @param mSponsorUserBean 当前通话发起者
     * @param mBeCallAuthorInfoParams 被动呼叫时，设置的服务器回传参数
     */
    void onSaveCommunicateData(boolean isInitiativeCall, String mCommunicateMode, boolean isCommunicateAudioOnly, String mGroupSessionId, String[] mMemberIds, List<CommunicateGroupUserBean> mRemoteUserList, CommunicateGroupUserBean mSponsorUserBean, Object mBeCallAuthorInfoParams);
}
