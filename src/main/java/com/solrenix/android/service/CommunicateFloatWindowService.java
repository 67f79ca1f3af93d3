/*
 * Keeps a small draggable bubble over other apps while a group audio or video call runs with its
 * full screen closed, and a tap on it reopens the call activity. onCreate builds the window
 * parameters and inflates the bubble, and each onStartCommand attaches it and registers the RTC
 * and timer listeners. RTC callbacks update the shared member list held by
 * CommunicateControllerManager, show the call timer and start a wait timer for joining users,
 * which online notices cancel per user. When the call ends or only one member is left,
 * hangUpFinishData does the local teardown and stopSelf follows.
 */
package com.solrenix.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alivc.rtc.AliRtcEngine;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.helper.TimerDispatchHelper;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_db.RepositoryProvider;
import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_media.communicate.bean.CommunicateGroupUserBean;
import com.quaterio.lib_media.communicate.bean.RewriteMediaSurfaceViewBean;
import com.quaterio.lib_media.communicate.interfaces.OnRtcEngineBehaviorAdapter;
import com.quaterio.lib_media.communicate.manager.CommunicateWindowManger;
import com.quaterio.lib_media.communicate.manager.RtcCommunicateManager;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_communicate.RewriteMediaCommunicateActivity;
import com.solrenix.android.module_communicate.manager.CommunicateControllerManager;

import java.util.Iterator;
import java.util.List;

public class CommunicateFloatWindowService extends Service implements TimerDispatchHelper.OnTimerDispatchListener {
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWindowParams;
    private LayoutInflater mInflater;
    private View mFloatView;
    private ImageView mIvFloatIcon;
    private TextView tvCommunicateHint;
    private LinearLayout mContainerRootLayout;
    private boolean isViewMove;
    private boolean clickFlag;
    /**
     * mStartX/mStartY and mStopX/mStopY hold the press and release points used to tell a drag from
     * a tap, while mTouchStartX/mTouchStartY move along with each move event so every step applies
     * only the delta since the last event.
     */
    private int mStartX,mStartY,mStopX,mStopY,mTouchStartX,mTouchStartY,mTouchCurrentX,mTouchCurrentY;
    private boolean isAudioMode = true;
    /**
     * A new binder is returned for each bind, and a client in the same process can call getService
     * on it to reach this instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new FloatWindowBinder();
    }

    /**
     * The views are built once here, so onStartCommand can attach the same bubble again on later
     * starts without inflating it again.
     */
    @Override
    public void onCreate() {
        L.i("==============CommunicateFloatWindowService onCreate==============");
        super.onCreate();
        initWindowConfig();
        initFloatEvent();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.i("==============CommunicateFloatWindowService onStartCommand==============");
        // Listeners are registered on every start command. The RTC listener is removed only in
        // onDestroy, and the timer listener is cleared in hangUpFinishData and on a reported end.
        RtcCommunicateManager.get().addOnRtcEngineBehavior(rtcEngineBehaviorAdapter);
        TimerDispatchHelper.getInstance().setOnTimerDispatchListener(this);
        // A start intent without the extra keeps the current mode; a null intent leaves
        // isAudioMode unchanged and true before any extra has been read.
        if (intent!=null){
            isAudioMode = intent.getBooleanExtra("EXTRA_AUDIO_ONLY_MODE",true);
        }
        if (mIvFloatIcon!=null){
            mIvFloatIcon.setImageResource(isAudioMode ? R.drawable.icon_communicate_float_audio : R.drawable.icon_communicate_float_video);
        }
        // A view still attached from an earlier start is detached first so the same view is never
        // added to the window manager twice.
        if (mFloatView.getParent()!=null){
            mWindowManager.removeView(mFloatView);
        }
        mWindowManager.addView(mFloatView,mWindowParams);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The first removal attempt goes through the stored window manager; if it throws, the view is
     * removed through its parent only when that parent is itself a WindowManager.
     */
    private void removeFloatWindow(){
        try {
            mWindowManager.removeView(mFloatView);
        }catch (Exception e){
            if (mFloatView!=null&&mFloatView.getParent()!=null){
                if (mFloatView.getParent() instanceof WindowManager){
                    ((WindowManager) mFloatView.getParent()).removeView(mFloatView);
                }
            }
        }
    }

    /**
     * The listener is removed with the same adapter instance that was added, so later RTC events
     * no longer reach a stopped service.
     */
    @Override
    public void onDestroy() {
        L.i("==============CommunicateFloatWindowService onDestroy==============");
        super.onDestroy();
        RtcCommunicateManager.get().removeOnRtcEngineBehavior(rtcEngineBehaviorAdapter);
        removeFloatWindow();
    }

    /**
     * The application context is used for the window service and the inflater because the bubble
     * outlives any activity.
     */
    private void initWindowConfig(){
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        mWindowParams = createWindowParams();
        mWindowParams.gravity = Gravity.TOP | Gravity.END;
        // With TOP|END gravity, x is measured from the right edge and y from the top, so the
        // bubble starts 10 px from the right and 150 px down.
        mWindowParams.x = 10;
        mWindowParams.y = 150;
        mInflater = LayoutInflater.from(getApplicationContext());
        mFloatView = mInflater.inflate(R.layout.layout_group_communicate_window_float,null,false);
        mIvFloatIcon = mFloatView.findViewById(R.id.ivCommunicateIcon);
        tvCommunicateHint = mFloatView.findViewById(R.id.tvCommunicateHint);
        tvCommunicateHint.setText(getString(R.string.text_wait_answer));
    }

    /**
     * Builds the overlay window parameters; initWindowConfig then sets the gravity and start
     * position on the returned object.
     */
    private WindowManager.LayoutParams createWindowParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app windows over other apps; older
        // levels use TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        params.format = PixelFormat.RGBA_8888;
        // The window takes no key focus and lets touches outside it reach the app below, and the
        // layout flags let it be placed partly off screen, since dragging has no bounds check.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return params;
    }

    /**
     * Both listeners sit on the root layout; the drag listener's return value decides whether a
     * touch still ends as this click.
     */
    private void initFloatEvent() {
        mContainerRootLayout = mFloatView.findViewById(R.id.llRootLayout);
        mContainerRootLayout.setOnClickListener(v ->{
            Intent intent = new Intent(this, RewriteMediaCommunicateActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CommunicateControllerManager.JumpIntentData jumpIntentData = CommunicateControllerManager.get().getJumpIntentData();
            // The flag is set to false before it is read, so EXTRA_IS_FROM_UI is always false when
            // the call screen is reopened from the bubble.
            jumpIntentData.setFirstCall(false);
            intent.putExtra("EXTRA_IS_FROM_UI",jumpIntentData.isFirstCall());
            intent.putExtra("EXTRA_IS_ME_CALL",jumpIntentData.isInitiativeCall());
            intent.putExtra("EXTRA_AUDIO_ONLY_MODE",jumpIntentData.isCommunicateAudioOnly());
            intent.putExtra("EXTRA_SESSION_ARRAY_IDS",jumpIntentData.getMemberIds());
            intent.putExtra("EXTRA_COMMUNICATE_MODE",jumpIntentData.getCommunicateMode());
            intent.putExtra("EXTRA_SESSION_ID",jumpIntentData.getGroupSessionId());
            startActivity(intent);
            // Only the bubble is taken off screen here; the service is not stopped, so its RTC and
            // timer listeners stay registered while the call screen is shown.
            if (mWindowManager!=null){
                mWindowManager.removeView(mFloatView);
            }
        });

        // The listener gets its events before the view's own touch handling, so a true return on
        // release consumes it and no click is sent.
        mContainerRootLayout.setOnTouchListener(new OnFloatViewDragListener());

    }

    /**
     * Created with the service instance, before onCreate, and passed both to
     * addOnRtcEngineBehavior and to removeOnRtcEngineBehavior.
     */
    private OnRtcEngineBehaviorAdapter rtcEngineBehaviorAdapter = new OnRtcEngineBehaviorAdapter() {
        // The hint first shows the waiting text set in initWindowConfig and is replaced by the
        // formatted call time on each tick.
        @Override
        public void onCallTimer(int count, String timerFormat) {
            tvCommunicateHint.setText(timerFormat);
        }

        // The ids become one timer with the value 30; if it expires before those users come
        // online, onTimeEnd receives them in values.
        @Override
        public void onMediaJoin(String[] userIds) {
            CommunicateWindowManger.get().setMidwayAdd(true);
            /*开始等待计时*/
            TimerDispatchHelper.getInstance().addTimer(userIds,30);
        }

        @Override
        public void onCommunicateState(int state) {
            // States 4 and 0 report a call the RTC service has already torn down, so the bubble
            // does only the local part of hangUpFinishData (timers, timer listener, window) and
            // stops; asking the service to hang up again would report state 4 back here without
            // end. All other states are ignored.
            if (4 == state || 0 == state){
                TimerDispatchHelper.getInstance().clearTimer();
                TimerDispatchHelper.getInstance().setOnTimerDispatchListener(null);
                removeFloatWindow();
                stopSelf();
            }
        }

        // Cancelling the user's timer first keeps onTimeEnd from dropping a user who has already
        // joined.
        @Override
        public void onRemoteUserOnLineNotify(AliRtcEngine engine, String uid) {
            /*取消该用户的计时*/
            TimerDispatchHelper.getInstance().removeValueKeyOrCancelTimerKey(uid);
            /*更新boolean值*/
            List<CommunicateGroupUserBean> communicateGroupUserBeans = CommunicateControllerManager.get().getMemberUserList();
            // Nothing is done for a null or empty list; the size check also makes sure get(0)
            // exists when a new member is copied below.
            if (null!=communicateGroupUserBeans&&communicateGroupUserBeans.size()>0) {
                CommunicateGroupUserBean communicateGroupUserBean = null;
                for (CommunicateGroupUserBean userBean : communicateGroupUserBeans) {
                    if (uid.equals(userBean.getUserId())) {
                        communicateGroupUserBean = userBean;
                        break;
                    }
                }
                // A known member is marked turned on, which onTimeEnd checks before dropping
                // anyone.
                CheckHelper.checkObjIsNotNull(communicateGroupUserBean, new CheckHelper.OnCheckHelperListener<CommunicateGroupUserBean>() {
                    @Override
                    public void onNotNull(CommunicateGroupUserBean bean) {
                        bean.setTurnOn(true);
                    }

                    @Override
                    public void onIsNull() {
                        // An unknown user is looked up by the local user id, the joining uid and
                        // the group session id; if no record is found, the member list stays
                        // unchanged.
                        ChatGroupData chatGroupUserInfo = RepositoryProvider.providerChatGroupRepository().getChatGroupUserInfo(AppConstant.getUser().user_id, uid, CommunicateControllerManager.get().getJumpIntentData().getGroupSessionId());
                        if (null != chatGroupUserInfo) {
                            CommunicateGroupUserBean tempBean = new CommunicateGroupUserBean(chatGroupUserInfo.getChildUserId(),
                                    chatGroupUserInfo.getGroupId(),
                                    chatGroupUserInfo.getChildUserAvatar(),
                                    chatGroupUserInfo.getChildUserNickName(),
                                    communicateGroupUserBeans.get(0).getChannelId(),true);
                            CommunicateControllerManager.get().getMemberUserList().add(tempBean);
                        }
                    }
                });
            }

        }

        // Only the first entry matching uid is removed, and nothing happens if the list is null,
        // empty or lacks that user.
        @Override
        public void onRemoteUserOffLineNotify(AliRtcEngine engine, String uid) {
            List<CommunicateGroupUserBean> communicateGroupUserBeans = CommunicateControllerManager.get().getMemberUserList();
            if (null!=communicateGroupUserBeans&&communicateGroupUserBeans.size()>0){
                CommunicateGroupUserBean communicateGroupUserBean = null;
                for (CommunicateGroupUserBean userBean:communicateGroupUserBeans){
                    if (uid.equals(userBean.getUserId())){
                        communicateGroupUserBean = userBean;
                        break;
                    }
                }
                CheckHelper.checkObjIsNotNull(communicateGroupUserBean, new CheckHelper.OnCheckHelperAdapter<CommunicateGroupUserBean>() {
                    @Override
                    public void onNotNull(CommunicateGroupUserBean bean) {
                        L.i("onRemoteUserOffLineNotify: bean.isNull ->false");
                        List<CommunicateGroupUserBean> communicateGroupUserBeans = CommunicateControllerManager.get().getMemberUserList();
                        communicateGroupUserBeans.remove(bean);
                        int callSize = communicateGroupUserBeans.size();
                        // With three members, one leaving gives two and the call goes on; a second
                        // leaving gives one, and this branch ends the call.
                        if (callSize==1){
                            /*只剩自己时挂断*/
                            HttpManager.getInstance().mediaHangUp(communicateGroupUserBeans.get(0).getUserId(),CommunicateControllerManager.get().getMediaLicensing().channel_id,"",new OnHttpCallBack<BaseData<String>>() {
                                @Override
                                public void onSuccess(BaseData<String> data, int reason) {
                                    L.i("hangUp onSuccess");
                                }

                                @Override
                                public void onFail(HttpError httpError) {
                                    L.i("hangUp onFail");
                                }
                            });
                            // The hang-up result is only logged, so local teardown and stopSelf
                            // run at once without waiting for the HTTP reply.
                            hangUpFinishData();
                            Toast.makeText(CommunicateFloatWindowService.this.getApplicationContext(),getString(R.string.text_communicate_close),Toast.LENGTH_SHORT).show();
                            stopSelf();
                        }
                    }

                    @Override
                    public void onIsNull() {
                        L.i("onRemoteUserOffLineNotify: bean.isNull ->true");
                    }
                });
            }

        }

        // The first remote user whose id matches gets the new surface view; if none matches, the
        // event is dropped.
        @Override
        public void onRemoteStreamMediaChangeNotify(AliRtcEngine engine, RewriteMediaSurfaceViewBean mediaViewBean) {
            List<CommunicateGroupUserBean> remoteUserList = CommunicateWindowManger.get().getRemoteUserList();
            if (null!=remoteUserList&&remoteUserList.size()>0){
                for (int i = 0; i < remoteUserList.size(); i++) {
                    CommunicateGroupUserBean communicateGroupUserBean = remoteUserList.get(i);
                    if (communicateGroupUserBean.getUserId().equals(mediaViewBean.userId)){
                        communicateGroupUserBean.setCameraSurfaceView(mediaViewBean.mLocalSurfaceView);
                        break;
                    }
                }
            }
        }

        // When the local side closes the call, teardown runs at once; otherwise only the member
        // named by userId is removed.
        @Override
        public void onFinishUiOrFriendUi(boolean isMeCloseUi, String callId, String channelId, String userId) {
            if (isMeCloseUi){
                Toast.makeText(CommunicateFloatWindowService.this.getApplicationContext(),getString(R.string.text_communicate_close),Toast.LENGTH_SHORT).show();
                hangUpFinishData();
                stopSelf();
            }else{
                List<CommunicateGroupUserBean> communicateGroupUserBeans = CommunicateControllerManager.get().getMemberUserList();
                if (null!=communicateGroupUserBeans&&communicateGroupUserBeans.size()>0){
                    // The iterator removal allows deletion during the walk and drops every entry
                    // with that id, not just the first.
                    Iterator<CommunicateGroupUserBean> iterator = communicateGroupUserBeans.iterator();
                    while (iterator.hasNext()){
                        CommunicateGroupUserBean userBean = iterator.next();
                        if (userId.equals(userBean.getUserId())){
                            iterator.remove();
                        }
                    }
                    int callSize = communicateGroupUserBeans.size();
                    // Unlike the offline handler, no direct HTTP hang-up is sent here; the service
                    // hang-up request in hangUpFinishData is the only one.
                    if (callSize==1){
                        /*只剩自己时结束通话*/
                        hangUpFinishData();
                        Toast.makeText(CommunicateFloatWindowService.this.getApplicationContext(),getString(R.string.text_communicate_close),Toast.LENGTH_SHORT).show();
                        stopSelf();
                    }
                }

            }
        }

        // Join results are not used by the bubble.
        @Override
        public void onJoinChannelResult(AliRtcEngine engine, boolean result, int returnCode, String[] channelIds) {
        }
    };

    /**
     * The returned reference is the live service, so a caller can use it only while the service is
     * running in the same process.
     */
    public class FloatWindowBinder extends Binder{
        public CommunicateFloatWindowService getService(){
            return CommunicateFloatWindowService.this;
        }
    }

    /**
     * Moves the bubble with the finger and reports through its return value whether the gesture
     * was a drag.
     */
    private class OnFloatViewDragListener implements View.OnTouchListener{

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN://按下事件
                    // Resetting here means each gesture starts as a tap, so move events return
                    // false and the view still gets them.
                    isViewMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP://抬起事件
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    // Compares the touch position on screen at press and release. A
                    // difference of 1 px or more on either axis counts as a drag.
                    if ((Math.abs(mStartX - mStopX) >= 1)
                            || (Math.abs(mStartY - mStopY) >= 1)) {
                        isViewMove = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();

                    // x is subtracted because it counts from the right edge: moving the finger 20
                    // px right lowers x by 20 and the bubble follows to the right, while y grows
                    // as the finger moves down.
                    mWindowParams.x -= mTouchCurrentX - mTouchStartX;
                    mWindowParams.y += mTouchCurrentY - mTouchStartY;

                    mWindowManager.updateViewLayout(mFloatView,mWindowParams);

                    // Moving the reference point to the current position makes the next move event
                    // apply only the new delta, not the total since the press.
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
            }
            // A drag returns true on release, consuming it so the click handler does not reopen
            // the call screen.
            return isViewMove;
        }
    }

    /**
     * 挂断电话并移除悬浮窗
     * */
    private void hangUpFinishData(){
        // Clearing the timers and the timer listener right after the hang-up request keeps
        // onTimeEnd from firing on a call that is ending; callers then call stopSelf.
        RtcCommunicateManager.get().sendRequestServiceHangUp();
        TimerDispatchHelper.getInstance().clearTimer();
        TimerDispatchHelper.getInstance().setOnTimerDispatchListener(null);
        removeFloatWindow();
    }

    /**
     * Called by TimerDispatchHelper when a wait timer set in onMediaJoin expires, with the
     * waited-for user ids in values.
     */
    @Override
    public void onTimeEnd(String keys, String[] values) {
        // When the call is neither initiative nor passive answer, the local user is the callee,
        // and an expired wait ends the call with the false flag.
        if (!CommunicateControllerManager.get().getJumpIntentData().isInitiativeCall()&&!CommunicateControllerManager.get().isPassiveAnswer()){
            /*我是接听者*/
            CommunicateControllerManager.get().requestMediaHangUpOrCancel(false,CommunicateControllerManager.get().getMediaLicensing().channel_id,"");
            hangUpFinishData();
            stopSelf();
        }else{
            /*我是呼叫方*/
            Iterator<CommunicateGroupUserBean> iterator = CommunicateControllerManager.get().getMemberUserList().iterator();
            // Each member listed in values who is not turned on is removed and passed with the
            // channel id to requestMediaConnect; for example, with members me, A and B, values A
            // and B, and only A turned on, B is removed and the list becomes me and A.
            while (iterator.hasNext()){
                CommunicateGroupUserBean groupUserBean = iterator.next();
                for (String value : values) {
                    if (value.equals(groupUserBean.getUserId())) {
                        if (groupUserBean.isTurnOn() == false) {
                            iterator.remove();
                            CommunicateControllerManager.get().requestMediaConnect(CommunicateControllerManager.get().getMediaLicensing().channel_id, groupUserBean.getUserId());
                        }
                    }
                }
            }
            /*判断除我以外是否无其他人*/
            if (CommunicateControllerManager.get().getMemberUserList().size()==1){
                // If every waited-for user was dropped, only one member is left, and hang-up or
                // cancel is sent with the true flag and that member's id.
                CommunicateControllerManager.get().requestMediaHangUpOrCancel(true,CommunicateControllerManager.get().getMediaLicensing().channel_id,CommunicateControllerManager.get().getMemberUserList().get(0).getUserId());
                hangUpFinishData();
                stopSelf();
            }
        }
    }

    /**
     * Intermediate timer ticks carry no action for the bubble; only expiry in onTimeEnd is
     * handled.
     */
    @Override
    public void onExecution(String keys, String[] values, int remainingTimes) {

    }
}
