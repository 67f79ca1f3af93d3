/*
 * A process-wide singleton that keeps the data of the current call so different screens can read
 * it: direction, mode, audio-only flag, group id, members, remote users, sponsor and passive-call
 * parameters. sendOnCommunicateSaveData writes ten of these fields in one call, and getters read
 * them back. bigCameraIndex and channelId are kept apart and change only through their own
 * setters. The window listener is held but only set or cleared here.
 */
package com.quaterio.lib_media.communicate.manager;

import com.quaterio.lib_media.communicate.bean.CommunicateGroupUserBean;
import com.quaterio.lib_media.communicate.interfaces.ICommunicateWindow;

import java.util.List;

public class CommunicateWindowManger {
    /**
     * volatile lets the double-checked locking in get() publish a fully constructed instance to
     * other threads.
     */
    private static volatile CommunicateWindowManger manger;
    /**
     * Only one window callback is held, so a second setOnCommunicateWindow replaces the first.
     */
    private ICommunicateWindow mListener;
    public static CommunicateWindowManger get() {
        if (manger == null) {
            synchronized (CommunicateWindowManger.class) {
                if (manger == null) {
                    manger = new CommunicateWindowManger();
                }
            }
        }
        return manger;
    }
    public void setOnCommunicateWindow(ICommunicateWindow listener) {
        this.mListener = listener;
    }

    /**
     * Drops the reference to the registered window callback, leaving no listener held.
     */
    public void removeCommunicateWindow(){
        this.mListener = null;
    }
    /**
     * The array and list are stored as the caller's references, not copies, so later changes by
     * the caller show through the getters. bigCameraIndex and channelId are not touched, so they
     * keep values from a previous call unless reset.
     */
    public void sendOnCommunicateSaveData(boolean isInitiativeCall, String mCommunicateMode, boolean isCommunicateAudioOnly, String mGroupSessionId, String[] mMemberIds, List<CommunicateGroupUserBean> mRemoteUserList, CommunicateGroupUserBean mSponsorUserBean, Object mBeCallAuthorInfoParams,boolean isShowCallUi,boolean isMidwayAdd) {
        this.isInitiativeCall = isInitiativeCall;
        this.mCommunicateMode = mCommunicateMode;
        this.isCommunicateAudioOnly = isCommunicateAudioOnly;
        this.mGroupSessionId = mGroupSessionId;
        this.mMemberIds = mMemberIds;
        this.mRemoteUserList = mRemoteUserList;
        this.mSponsorUserBean = mSponsorUserBean;
        this.mBeCallAuthorInfoParams = mBeCallAuthorInfoParams;
        this.isShowCallUi = isShowCallUi;
        this.isMidwayAdd = isMidwayAdd;
    }

    private boolean isInitiativeCall;
    /**
     * Stays "C2C" until the first sendOnCommunicateSaveData, which can overwrite it with any
     * value, including null.
     */
    private String mCommunicateMode = "C2C";
    private boolean isCommunicateAudioOnly;

    public boolean isInitiativeCall() {
        return isInitiativeCall;
    }

    public String getCommunicateMode() {
        return mCommunicateMode;
    }

    public boolean isCommunicateAudioOnly() {
        return isCommunicateAudioOnly;
    }

    public String getGroupSessionId() {
        return mGroupSessionId;
    }

    public String[] getMemberIds() {
        return mMemberIds;
    }

    /**
     * Replaces only the list reference; all other saved call data stays as it was.
     */
    public void setRemoteUserList(List<CommunicateGroupUserBean> mRemoteUserList) {
        this.mRemoteUserList = mRemoteUserList;
    }

    public List<CommunicateGroupUserBean> getRemoteUserList() {
        return mRemoteUserList;
    }

    public CommunicateGroupUserBean getSponsorUserBean() {
        return mSponsorUserBean;
    }

    public Object getBeCallAuthorInfoParams() {
        return mBeCallAuthorInfoParams;
    }

    private String mGroupSessionId = "";
    private String[] mMemberIds;
    private List<CommunicateGroupUserBean> mRemoteUserList;
    private CommunicateGroupUserBean mSponsorUserBean;
    private Object mBeCallAuthorInfoParams;
    private boolean isShowCallUi;
    private boolean isMidwayAdd;
    /**
     * Starts at -1 and changes only through setBigCameraIndex.
     */
    private int bigCameraIndex = -1;
    private String channelId = "";

    /**
     * Private, so get() is the only way to obtain an instance.
     */
    private CommunicateWindowManger() {

    }


    public void setBeCallAuthorInfoParams(Object mBeCallAuthorInfoParams) {
        this.mBeCallAuthorInfoParams = mBeCallAuthorInfoParams;
    }

    public boolean isShowCallUi() {
        return isShowCallUi;
    }


    public boolean isMidwayAdd() {
        return isMidwayAdd;
    }

    public void setMidwayAdd(boolean midwayAdd) {
        isMidwayAdd = midwayAdd;
    }

    public int getBigCameraIndex() {
        return bigCameraIndex;
    }

    public void setBigCameraIndex(int bigCameraIndex) {
        this.bigCameraIndex = bigCameraIndex;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
