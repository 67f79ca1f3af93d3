/*
 * Holds the state of the current group call in one process-wide instance: the member list, the
 * channel licensing, the RTC engine, the incoming flag, the floating window data and the speaker,
 * mute and camera toggles. Join, wait and invite requests go to RtcCommunicateManager, and answer
 * timers are registered with TimerDispatchHelper. Hang-up, cancel and timeout reports go out
 * through HttpManager. Callers fill the member list and licensing before starting timers or
 * inviting, and resetData discards the whole state so the next get builds a fresh instance.
 */
package com.solrenix.android.module_communicate.manager;

import com.alivc.rtc.AliRtcEngine;
import com.quaterio.lib_base.helper.TimerDispatchHelper;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_media.communicate.bean.AuthorizeInfoBean;
import com.quaterio.lib_media.communicate.bean.CommunicateGroupUserBean;
import com.quaterio.lib_media.communicate.manager.RtcCommunicateManager;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.media.MediaLicensing;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.webrtc.sdk.SophonSurfaceView;

public class CommunicateControllerManager {


    /**
     * volatile lets the double-checked locking in get see a fully built instance. resetData sets
     * it back to null.
     */
    private static volatile CommunicateControllerManager manger;

    /**
     * 成员用户集合
     */
    private static List<CommunicateGroupUserBean> mMemberUserList;
    /**
     * RTC 媒体音视频 SDK 相关鉴权信息
     */
    private MediaLicensing mMediaLicensing;
    /**
     * 当前活动的 RTC 实例
     */
    private AliRtcEngine mEngine;
    /**
     * 发起者用户自己
     */
    private CommunicateGroupUserBean mSponsorUser;
    /**
     * 是否被动接听
     */
    private boolean isPassiveAnswer;
    /**
     * 来自消息点击分装的数据
     */
    private JumpIntentData mJumpIntentData;
    /**
     * 是否开启扬声器
     */
    private boolean isHandsFreed;
    /**
     * 是否是静音
     */
    private boolean isForbiddenSound;
    /**
     * 是否是前置摄像头
     */
    private boolean isCameraFlip;


    public static CommunicateControllerManager get() {
        if (manger == null) {
            synchronized (CommunicateControllerManager.class) {
                if (manger == null) {
                    // Built only inside the lock after a second null check, so two threads calling
                    // get at once still share one instance.
                    manger = new CommunicateControllerManager();
                }
            }
        }
        return manger;
    }

    private CommunicateControllerManager() {
        // The member list is static but assigned here, so each new instance, for example after
        // resetData, starts with a new empty list.
        mMemberUserList = new ArrayList<>();
    }

    /**
     * 主动呼叫(本人)
     *
     * @param isAudioOnly 是否是仅音频模式
     */
    public void callInSelf(AuthorizeInfoBean authorineInfo, boolean isAudioOnly) {
        // The true flag marks this as the calling side, and answerCall sends the same request with
        // false.
        RtcCommunicateManager.get().sendRequestServiceJoinToChannel(true, authorineInfo, isAudioOnly);
    }


    /**
     * 接听
     */
    public void answerCall(AuthorizeInfoBean authorineInfo, boolean isAudioOnly) {
        RtcCommunicateManager.get().sendRequestServiceJoinToChannel(false, authorineInfo, isAudioOnly);
    }


    public List<CommunicateGroupUserBean> getMemberUserList() {
        // Returns the live shared list, not a copy, so callers see later changes and any change
        // they make is shared.
        return mMemberUserList;
    }

    public void setMemberUserList(List<CommunicateGroupUserBean> memberUserList) {
        // Clears and refills the existing list instead of replacing it, so references obtained
        // earlier from getMemberUserList see the new members.
        mMemberUserList.clear();
        mMemberUserList.addAll(memberUserList);
    }

    public CommunicateGroupUserBean getSponsorUser() {
        return mSponsorUser;
    }

    public void setSponsorUser(CommunicateGroupUserBean sponsorUser) {
        mSponsorUser = sponsorUser;
    }

    public MediaLicensing getMediaLicensing() {
        return mMediaLicensing;
    }

    public void setMediaLicensing(MediaLicensing mediaLicensing) {
        this.mMediaLicensing = mediaLicensing;
    }

    public AliRtcEngine getEngine() {
        return mEngine;
    }

    public void setEngine(AliRtcEngine engine) {
        mEngine = engine;
    }

    public boolean isPassiveAnswer() {
        return isPassiveAnswer;
    }

    public void setPassiveAnswer(boolean passiveAnswer) {
        isPassiveAnswer = passiveAnswer;
    }

    public JumpIntentData getJumpIntentData() {
        return mJumpIntentData;
    }

    public void setJumpIntentData(JumpIntentData jumpIntentData) {
        mJumpIntentData = jumpIntentData;
    }

    /**
     * 自己主动呼叫: 为其他用户开始计时,并加入 RTC 房间
     */
    public void startTimeDownAndJoinChannel(AuthorizeInfoBean authorizeInfo, String communicateMode) {
        // Every member except index 0 gets a timer, so members [A, B, C] give [B, C]. The list
        // must hold at least one member, because an empty list gives size -1 and the array cannot
        // be created.
        String[] leftUserIds = new String[mMemberUserList.size() - 1];
        CommunicateGroupUserBean user;
        for (int i = 1; i < mMemberUserList.size(); i++) {
            user = mMemberUserList.get(i);
            leftUserIds[i - 1] = user.getUserId();
        }
        L.i("self call wait user id: " + Arrays.toString(leftUserIds));
        // Timers are registered before the join request. The join is audio-only only when
        // communicateMode is exactly "1"; null or any other value means video.
        startTimeDown(leftUserIds);
        //自己呼叫加入
        RtcCommunicateManager.get().sendRequestServiceJoinToChannel(true, authorizeInfo, "1".equals(communicateMode));
    }

    /**
     * 被呼叫状态下，在 RTC 中等待其它用户加入
     */
    public void startWaitInPassiveCall() {
        RtcCommunicateManager.get().sendRequestServiceWaitInPassiveCall();
        // Only the member at index 0 is timed here, the reverse of the self-call case. The list
        // must not be empty.
        startTimeDown(new String[]{mMemberUserList.get(0).getUserId()});
    }

    /**
     * 开启新成员加入计时
     */
    public void startAddNewMemberInCall(String[] usersId) {
        //执行计时
        startTimeDown(usersId);
        //发送通知
        RtcCommunicateManager.get().sendRequestInviteUserToRoom(mMediaLicensing.channel_id, usersId);
    }

    /**
     * 为尚未接通的用户开始计时
     */
    public void removeTimerUnTurnOnUser() {
        // Collects every member whose isTurnOn is false and starts a new timer for them. When all
        // members are connected, an empty array is passed.
        List<String> timerRemoveIds = new ArrayList<>();
        for (CommunicateGroupUserBean bean : mMemberUserList) {
            if (!bean.isTurnOn()) {
                timerRemoveIds.add(bean.getUserId());
            }
        }
        startTimeDown(timerRemoveIds.toArray(new String[0]));
    }

    /**
     * 为指定用户开始计时
     */
    public void startTimeDown(String[] leftUserIds) {
        // Every batch of ids gets the same CALL_STOP_TIME value, and TimerDispatchHelper decides
        // how it is used.
        TimerDispatchHelper.getInstance().addTimer(leftUserIds, CALL_STOP_TIME);
    }


    public void createCameraSurfaceView(AliRtcEngine engine, SophonSurfaceView videoView) {
        //本地视图设置
        AliRtcEngine.AliVideoCanvas aliVideoCanvas = new AliRtcEngine.AliVideoCanvas();
        aliVideoCanvas.view = videoView;
        aliVideoCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
        // Binds the canvas to the camera track of the engine passed in, which need not be the
        // stored mEngine.
        engine.setLocalViewConfig(aliVideoCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
    }

    public boolean isHandsFreed() {
        return isHandsFreed;
    }

    public void setHandsFreed(boolean handsFreed) {
        isHandsFreed = handsFreed;
    }

    public boolean isForbiddenSound() {
        return isForbiddenSound;
    }

    public void setForbiddenSound(boolean forbiddenSound) {
        isForbiddenSound = forbiddenSound;
    }

    public boolean isCameraFlip() {
        return isCameraFlip;
    }

    public void setCameraFlip(boolean cameraFlip) {
        isCameraFlip = cameraFlip;
    }

    public synchronized void resetData() {
        // Clears the list, drops licensing and engine, then nulls the singleton. The next get
        // creates a new instance, so sponsor user, jump data and the toggles also return to their
        // defaults.
        mMemberUserList.clear();
        mMediaLicensing = null;
        mEngine = null;
        manger = null;
    }


    /**
     * 通话主界面悬浮窗数据
     */
    public static class JumpIntentData {
        /**
         * 是否主动发起呼叫
         */
        private boolean isInitiativeCall;
        /**
         * 是否仅音频
         */
        private boolean isCommunicateAudioOnly;
        /**
         * 发起者以外的成员ID集合
         */
        private String[] mMemberIds;
        /**
         * 群呼模式
         */
        private String mCommunicateMode;
        /**
         * 当前群组的会话ID
         */
        private String mGroupSessionId;
        /**
         * 是否被动点击banner进入
         */
        private boolean isClickBanner;

        /**
         * 是否是首次接听
         */
        private boolean isFirstCall;

        /**
         * isFirstCall comes before isClickBanner in the parameters, unlike the field order. The
         * memberIds array is stored as given, so later caller changes to it show here.
         */
        public JumpIntentData(boolean isInitiativeCall, boolean isCommunicateAudioOnly, String[] memberIds
                , String communicateMode, String groupSessionId, boolean isFirstCall, boolean isClickBanner) {
            this.isInitiativeCall = isInitiativeCall;
            this.isCommunicateAudioOnly = isCommunicateAudioOnly;
            mMemberIds = memberIds;
            mCommunicateMode = communicateMode;
            mGroupSessionId = groupSessionId;
            this.isFirstCall = isFirstCall;
            this.isClickBanner = isClickBanner;
        }

        public void setInitiativeCall(boolean initiativeCall) {
            isInitiativeCall = initiativeCall;
        }

        public void setCommunicateAudioOnly(boolean communicateAudioOnly) {
            isCommunicateAudioOnly = communicateAudioOnly;
        }

        public void setMemberIds(String[] memberIds) {
            mMemberIds = memberIds;
        }

        public void setCommunicateMode(String communicateMode) {
            mCommunicateMode = communicateMode;
        }

        public void setGroupSessionId(String groupSessionId) {
            mGroupSessionId = groupSessionId;
        }

        public void setFirstCall(boolean firstCall) {
            isFirstCall = firstCall;
        }

        public boolean isInitiativeCall() {
            return isInitiativeCall;
        }

        public boolean isCommunicateAudioOnly() {
            return isCommunicateAudioOnly;
        }

        public String[] getMemberIds() {
            return mMemberIds;
        }

        public String getCommunicateMode() {
            return mCommunicateMode;
        }

        public String getGroupSessionId() {
            return mGroupSessionId;
        }

        public boolean isFirstCall() {
            return isFirstCall;
        }

        public boolean isClickBanner() {
            return isClickBanner;
        }

        public void setClickBanner(boolean clickBanner) {
            isClickBanner = clickBanner;
        }
    }

    /**
     * Value handed to TimerDispatchHelper for each answer timer.
     */
    private static final int CALL_STOP_TIME = 30;

    /**
     * 调用通话超时接口
     */
    public void requestMediaConnect(String session,String sendUserId) {
        // Reports a call timeout for the session and sending user. Both callbacks are empty, so
        // nothing follows here on success or failure.
        HttpManager.getInstance().mediaTimeout(session, sendUserId, new OnHttpCallBack<BaseData<String>>() {

            @Override
            public void onFail(HttpError error) {

            }

            @Override
            public void onSuccess(BaseData<String> data, int code) {

            }
        });
    }

    /**
     * 挂断或取消通话
     */
    public void requestMediaHangUpOrCancel(boolean isHangUp, String session, String sendUserId) {
        // Hang-up sends the user id and session, and cancel sends only the session. Both pass an
        // empty third argument and only log the outcome.
        if (isHangUp) {
            HttpManager.getInstance().mediaHangUp(sendUserId, session, "", new OnHttpCallBack<BaseData<String>>() {

                @Override
                public void onSuccess(BaseData<String> data, int code) {
                    L.i("hangUp onSuccess");
                }

                @Override
                public void onFail(HttpError error) {
                    L.i("hangUp onFail");
                }

            });
        } else {
            HttpManager.getInstance().mediaCancel(session, "", new OnHttpCallBack<BaseData<String>>() {

                @Override
                public void onSuccess(BaseData<String> data, int code) {
                    L.i("cancel onSuccess");
                }

                @Override
                public void onFail(HttpError error) {
                    L.i("cancel onFail");
                }

            });
        }
    }

}
