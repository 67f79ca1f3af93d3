/*
 * Runs the app's chat connection as a started Android service. It opens a WebSocket with device,
 * token and version headers, answers server pings, and reconnects 5 seconds after any close until
 * the service is destroyed. Outgoing chat messages arrive as EventBus events and move from a save
 * queue to a send queue through SaveThread. ChatThread first binds the user token, then sends them
 * one at a time and waits for a matching "answer" frame to mark each one sent or failed in the
 * database. Incoming frames are routed by "type" in messageDispense, which starts ChatThread on a
 * new client id, wakes waiting threads on bind responses and acks, and deduplicates, confirms and
 * forwards type "3" frames. Both worker threads share the queues and the ack set under each list's
 * own monitor, and they stop once their field no longer points at them.
 */
package com.solrenix.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.constant.ChatConstants;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.socket.JWebSocketClient;
import com.quaterio.lib_base.socket.bean.BindUserReqBean;
import com.quaterio.lib_base.socket.bean.BindUserRspBean;
import com.quaterio.lib_base.socket.bean.HeaderBean;
import com.quaterio.lib_base.socket.bean.MessageReqBean;
import com.quaterio.lib_base.socket.bean.MessageRspBean;
import com.quaterio.lib_base.socket.bean.SystemBean;
import com.quaterio.lib_base.socket.bean.WsBean;
import com.quaterio.lib_base.socket.helper.SystemMessageHelper;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_db.db.DataBaseManager;
import com.quaterio.lib_network.http.HttpApi;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.manager.NoticeManager;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.utils.NotificationUtils;

import java.net.URI;
import java.util.LinkedList;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;
import com.quaterio.lib_base.entity.BaseConstants;

public class IMCoreService extends Service {

    private static final String TAG = IMCoreService.class.getSimpleName();
    /**
     * 重连时间:5秒
     */
    private static final int TASK_RE_CONNECT_TIME = 5000;
    /**
     * What code of the Handler message that triggers a reconnect; the handler acts on no other
     * value.
     */
    private static final int H_TASK_RE_CONNECT = 1000;
    //发送消息超时
    private static final int MSG_TIME_OUT = 3000;
    //重试次数
    private static final int CONNECT_RETRY_COUNT = 3;

    /**
     * Id under which the foreground notification is shown on API 26 and later.
     */
    private static final int NOTIFY_ID = 10011;


    /**
     * Messages handed in by events wait here until SaveThread moves them on; each access locks the
     * list itself because the main thread and SaveThread both touch it.
     */
    private LinkedList<MessageReqBean> mSaveMessages = new LinkedList();
    /**
     * Messages ready to send, filled at the tail by SaveThread and taken from the head by
     * ChatThread, always under the list's own lock.
     */
    private LinkedList<MessageReqBean> mSendMessages = new LinkedList();
    /**
     * Request ids acked by "answer" frames; its monitor is also the one ChatThread waits on, so
     * adding an id and notifying happen under the same lock as the send-and-wait.
     */
    private final LinkedList<String> mSendIds = new LinkedList();
    /**
     * Current save worker; onOpen replaces it on every open, and a replaced thread keeps running
     * only until mSaveMessages is empty.
     */
    private volatile SaveThread mThreadSave;
    /**
     * Current send worker, tied to one server client id; its loops end once this field points
     * elsewhere or is null.
     */
    private volatile ChatThread mThreadChat;
    /**
     * Ids of type "3" frames already handled, so a frame delivered twice is confirmed and
     * dispatched once; entries are never removed.
     */
    private final LinkedList<String> msgIdList = new LinkedList<>();
    /**
     * Set only by releaseCoreService and read by the handler, so a reconnect queued by the final
     * close does nothing.
     */
    private volatile boolean mReleased;


    /**
     * Runs on the main thread for each posted MessageEvent; types not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {
            case 90000: //待发送消息，放入保存队列
                // The message is queued as parsed and not sent here, so sending waits until
                // ChatThread has bound the user.
                MessageReqBean messageReqBean = GsonUtils.getInstance().getGson().fromJson(event.getStringValue(), MessageReqBean.class);
                synchronized (mSaveMessages) {
                    mSaveMessages.add(messageReqBean);
                }
                break;
            case 90001:
                String messageEntity = event.getStringValue();
                if (StringUtils.isEmpty(messageEntity))
                    return;
                MessageRspBean messageRspBean = GsonUtils.getInstance().getGson().fromJson(messageEntity, MessageRspBean.class);
                SessionHelper.receiveMessage(this, messageRspBean, true);
                break;
            // An invalid token and a logout take the same path: clear account data, close the
            // database, finish every activity, close the socket and relaunch.
            case BaseConstants.TYPE_TOKEN_INVALID:
            case BaseConstants.LOGOUT: {
                //退出帐号、清除账号、强制退出app
                AppConstant.logoutClear();
                DataBaseManager.getInstance().destroyClose();
                //关闭所有Activity，关闭连接
                ActivityUtils.finishAllActivities();
                // Closing here also runs onClose, so a reconnect is queued 5000 ms later as after
                // any other close.
                mClient.close();
                //重启App
                AppUtils.relaunchApp(true);
            }
            break;
        }
    }

    /**
     * 断线重连Handler
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for this plain Handler.
            switch (msg.what) {
                case H_TASK_RE_CONNECT:
                    // A reconnect queued before onDestroy can still be delivered, so the released
                    // flag is checked here as well as pending messages being removed.
                    if (!mReleased)
                        mClient.reconnect();
                    break;
            }
            return false;
        }
    });


    /**
     * Anonymous client whose callbacks drive the service; it is built with the field, so the
     * address is read once per service instance.
     */
    private JWebSocketClient mClient = new JWebSocketClient(URI.create(HttpApi.WS_ADDRESS)) {
        @Override
        public void onOpen(ServerHandshake handshake) {
            L.e(TAG, "===连接成功===" + HttpApi.WS_ADDRESS);
            // Assigning the field makes the previous SaveThread stop after draining the save
            // queue, so two may run briefly together.
            mThreadSave = new SaveThread();
            mThreadSave.start();
        }

        @Override
        public void onMessage(String message) {
            L.e(TAG, "收到消息：" + message);

            // Frames must be JSON objects with a non-empty "type"; others are dropped, and a parse
            // error is only printed, so one bad frame does not end the connection.
            try {
                if (TextUtils.isEmpty(message))
                    return;
                JSONObject jsonObject = new JSONObject(message);
                if (jsonObject.has("type")) {
                    String type = jsonObject.optString("type");
                    if (!TextUtils.isEmpty(type)) {
                        messageDispense(jsonObject, type);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            L.e(TAG, "===断线重连===");
            // A reconnect is attempted 5000 ms after every close, whether the local or the remote
            // side closed, unless the service has been destroyed by then.
            mHandler.sendEmptyMessageDelayed(H_TASK_RE_CONNECT, TASK_RE_CONNECT_TIME);
        }
    };

    /**
     * Returning null makes binding impossible, so the service works only as a started service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        L.e("======>服务启动");

        // Registered before connecting so messages posted while the socket is still opening are
        // queued.
        EventManager.register(this);

        initCoreService();

        initNotify();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        L.e("======>服务销毁");

        EventManager.unRegister(this);

        releaseCoreService();

    }

    /**
     * Headers are set before connect so the handshake carries them; the token is read from
     * preferences at this moment, so a token saved later is not in these headers.
     */
    private void initCoreService() {
        //设置头部请求信息
        mClient.addHeader("Im-Device-Number", CommonUtils.getAndroidID());
        mClient.addHeader("Im-Token", SPUtils.getInstance().getString("sp_token"));
        mClient.addHeader("Im-Agent", CommonUtils.getAppVersionName() + " Android");

        // connect returns without waiting; onOpen and the server's "header" frame carry the setup
        // on.
        mClient.connect();
    }

    private void initNotify() {
        //API 26及以上，需要弹出一个可见通知
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationUtils notificationUtils = new NotificationUtils(this);
            // Below API 26 this is skipped and the service stays a plain background service.
            startForeground(NOTIFY_ID, notificationUtils.createBindService(this));
        }
    }

    /**
     * Order matters: the flag is set and pending reconnects removed before close, because close
     * runs onClose, which queues another reconnect; nulling the fields ends ChatThread's loops and
     * lets SaveThread finish once its queue is empty.
     */
    private void releaseCoreService() {
        mReleased = true;
        mHandler.removeMessages(H_TASK_RE_CONNECT);
        mThreadSave = null;
        mThreadChat = null;
        //关闭连接
        mClient.close();
    }

    /**
     * Returns false instead of throwing, for example when the socket is not open, so callers count
     * it as a failed attempt.
     */
    private boolean sendData(String data) {
        try {
            L.w(TAG, "发送消息：" + data);
            mClient.send(data);
            return true;
        } catch (Exception e) {
            L.e(TAG, "发送异常:" + e);
            return false;
        }
    }

    /**
     * The caller must hold obj's monitor; both callers do, and the wait releases it so the socket
     * thread can notify. A zero or negative time waits with no limit; any exception, such as an
     * interrupt, is printed and the method returns.
     */
    private void waitThread(Object obj, long tt) {
        try {
            if (tt <= 0L)
                obj.wait();
            else {
                obj.wait(tt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An interrupt just ends the sleep early and is otherwise ignored.
     */
    private void sleepThread(long ms) {
        try {
            Thread.sleep(ms);
        } catch (Exception e) {
        }
    }

    /**
     * 保存线程
     */
    private class SaveThread extends Thread {
        public void run() {
            L.d("保存线程开始");

            // A replaced thread still moves every message already queued before it exits.
            while ((mThreadSave == this) || (!mSaveMessages.isEmpty())) {
                MessageReqBean message;
                synchronized (mSaveMessages) {
                    message = mSaveMessages.poll();
                }

                // Polls every 100 ms when idle; order is kept because messages are taken from the
                // head and added at the tail.
                if (null == message) {
                    sleepThread(100L);
                } else if (message instanceof MessageReqBean) {
                    synchronized (mSendMessages) {
                        mSendMessages.addLast(message);
                    }
                }

            }
            L.d("保存线程结束");
        }
    }

    /**
     * 通信线程
     */
    private class ChatThread extends Thread {
        /**
         * Client id from the "header" frame this thread was started for; messageDispense compares
         * it to decide whether to start a new thread.
         */
        private String client;
        /**
         * Written by the socket thread from a "bindUser" response and read here after the wait on
         * ChatThread.class returns.
         */
        private BindUserRspBean bindUserRspBean;

        private ChatThread(String client) {
            this.client = client;
        }

        public void run() {

            while (mThreadChat == this)
            {
                // With no saved token there is nothing to bind, so the thread rechecks every 500
                // ms until one appears or the thread is replaced.
                String token = SPUtils.getInstance().getString("sp_token");
                if (TextUtils.isEmpty(token)) {
                    sleepThread(500);
                    continue;
                }
                //绑定用户
                BindUserReqBean bindUser = new BindUserReqBean();
                //生成动态id
                bindUser.setId(UUID.randomUUID().toString());
                //动作负荷body
                BindUserReqBean.PayloadBean payloadBean = new BindUserReqBean.PayloadBean();
                payloadBean.setToken(token);
                //设置绑定用户数据
                bindUser.setAction("bindUser");
                bindUser.setType("2");
                bindUser.setPayload(payloadBean);

                // Up to CONNECT_RETRY_COUNT bind sends, each with a fresh random id and a wait of
                // up to TASK_RE_CONNECT_TIME: 3 tries times 5000 ms is about 15 s before giving
                // up. A failed send skips the wait, so three send failures use the tries up at
                // once.
                int sendCount = 0;
                while ((mThreadChat == this) && (sendCount < CONNECT_RETRY_COUNT)) {
                    synchronized (ChatThread.class) {
                        if (sendData(GsonUtils.getInstance().getGson().toJson(bindUser))) {
                            // The response handler notifies ChatThread.class; holding that lock
                            // across send and wait means a fast response cannot notify before this
                            // wait begins.
                            waitThread(ChatThread.class, TASK_RE_CONNECT_TIME);
                        }
                        // No response, or one whose request_id is not this bind's id (for example
                        // a late reply to an earlier bind), counts as a failed try; the stale bean
                        // is cleared so the next try starts from null.
                        if (this.bindUserRspBean == null || !bindUser.getId().equals(this.bindUserRspBean.getPayload().getRequest_id())) {
                            this.bindUserRspBean = null;
                            sendCount++;
                        } else break;
                    }
                }

                while (mThreadChat == this) {

                    //绑定失败，关闭连接
                    if (this.bindUserRspBean == null || this.bindUserRspBean.getPayload().getCode() != 0) {
                        // A missing response after all tries, or a non-zero code, ends the thread;
                        // closing the socket schedules a reconnect through onClose.
                        mClient.close();
                        return;
                    }

                    MessageReqBean messageSend;
                    synchronized (mSendMessages) {
                        messageSend = mSendMessages.poll();
                    }

                    // An empty queue is polled again after 100 ms, and the bind result is
                    // rechecked on each pass.
                    if (null == messageSend) {
                        sleepThread(100L);

                        continue;
                    }

                    // Each message gets a single attempt: an ack within MSG_TIME_OUT stores state
                    // 2, otherwise state 3 is stored and the UI refreshed, with no resend.
                    sendCount = 0;
                    L.e(TAG, "次数====" + sendCount);
                    while ((mThreadChat == this) && (sendCount < 1)) {
                        synchronized (mSendIds) {
                            if (sendData(GsonUtils.getInstance().getGson().toJson(messageSend))) {
                                // Waits up to 3000 ms; any notifyAll on mSendIds ends the wait,
                                // and this message's id is checked once afterwards.
                                waitThread(mSendIds, MSG_TIME_OUT);
                                // Ids land in mSendIds when the server sends an "answer" frame
                                // for this request id. The id is removed here so the set only
                                // holds unmatched acks.
                                if (mSendIds.contains(messageSend.getId())) {
                                    mSendIds.remove(messageSend.getId());
                                    // Only the database is updated on success; no refresh event is
                                    // posted.
                                    SessionHelper.updataOneMsgStateInDb(messageSend.getId(), 2);
                                    break;
                                } else {
                                    sendCount++;
                                    if (sendCount > 0) {
                                        SessionHelper.updataOneMsgStateInDb(messageSend.getId(), 3);
                                        RefreshEventHelper.refreshOneMessage(3, messageSend.getId());
                                    }
                                }
                            } else {
                                // A send that throws fails the message at once, without waiting
                                // for an ack.
                                sendCount++;
                                if (sendCount > 0) {
                                    SessionHelper.updataOneMsgStateInDb(messageSend.getId(), 3);
                                    //更新界面消息发送失败
                                    RefreshEventHelper.refreshOneMessage(3, messageSend.getId());
                                }
                                break;
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Runs on the socket's callback thread; frame types other than the four listed are ignored.
     */
    private void messageDispense(JSONObject jsonObject, String type) {

        switch (type) {
            case "header":
                HeaderBean headerBean = GsonUtils.getInstance().getGson().fromJson(jsonObject.toString(), HeaderBean.class);
                // Local time minus the header's server_ts in milliseconds is stored under
                // SERVER_TIME; local 1,000,500 and server 1,000,000 store 500.
                long span = TimeUtils.getTimeSpan(System.currentTimeMillis(), headerBean.getServer_ts(), 1);
                SPUtils.getInstance().putLong(ChatConstants.SERVER_TIME, span);
                SPUtils.getInstance().putString("sp_client_id", headerBean.getClient_id());
                //竞争线程====当前连接ID是否有变，有变线程重启
                if (mThreadChat == null || !mThreadChat.client.equals(headerBean.getClient_id())) {
                    // A new or changed client id gets a fresh ChatThread; the old thread sees the
                    // field change and leaves its loops.
                    mThreadChat = new ChatThread(headerBean.getClient_id());
                    mThreadChat.start();
                }
                break;
            case "response":
                BindUserRspBean bindUserRspBean = GsonUtils.getInstance().getGson().fromJson(jsonObject.toString(), BindUserRspBean.class);

                // Responses without an action are dropped, and a "bindUser" response is used only
                // when a ChatThread exists.
                if (TextUtils.isEmpty(bindUserRspBean.getAction())) {
                    return;
                } else if ("bindUser".equals(bindUserRspBean.getAction())) {
                    if (mThreadChat != null) {
                        // Written before notifying; the waiting thread reads it once its wait
                        // returns and compares the request id.
                        this.mThreadChat.bindUserRspBean = bindUserRspBean;
                        synchronized (ChatThread.class) {
                            ChatThread.class.notifyAll();
                        }
                    }
                }
                break;
            case "3":
                // Frames without an action, and actions not listed, skip the switch and go
                // straight to deduplication and dispatch.
                if (jsonObject.has("action")) {
                    String action = jsonObject.optString("action");
                    switch (action) {
                        case "answer":
                            SystemBean<WsBean.answer> systemAnswer = GsonUtils.getInstance().getGson().fromJson(jsonObject.toString(), new TypeToken<SystemBean<WsBean.answer>>() {
                            }.getType());
                            // An "answer" returns here, so it is neither deduplicated, confirmed
                            // nor passed to SystemMessageHelper. "notFriend" falls through to all
                            // three. The waiting send thread is woken at once.
                            synchronized (mSendIds) {
                                mSendIds.add(systemAnswer.payload.request_id);
                                mSendIds.notifyAll();
                            }
                            return;
                        case "notFriend":
                            // The refused id is not acked, so the send thread marks it failed (3).
                            break;
                        case "shake":
                            // Shake and nearby greetings are re-posted as events with the raw
                            // JSON, and are still confirmed and dispatched below.
                            EventManager.post(new MessageEvent(BaseConstants.TYPE_SHAKE_HI, jsonObject.toString()));
                            break;
                        case "peopleNearby":
                            EventManager.post(new MessageEvent(BaseConstants.TYPE_NEARBY_HI, jsonObject.toString()));
                            break;
                        case "systemAnnouncementSend":
                            // Announcements are saved through NoticeManager before the common
                            // handling below.
                            NoticeManager.getInstance().saveNotice(jsonObject.toString());
                            break;
                    }
                }

                String msgId = jsonObject.optString("id");

                // A duplicate returns before confirmation, so a redelivered frame is neither
                // confirmed again nor dispatched twice.
                if (msgIdList.contains(msgId)) return;
                msgIdList.add(msgId);

                // Each new frame is confirmed with its id and is_offline flag, which is 0 when
                // absent, before it is dispatched.
                WsConfirmMessage(msgId, jsonObject.optInt("is_offline"));

                SystemMessageHelper.systemMessageDispense(jsonObject);
                break;
            case "ping":

                try {
                    // Heartbeat reply; a failed send is only logged, since sendData catches the
                    // exception.
                    JSONObject object = new JSONObject();
                    object.put("type", "pong");
                    sendData(object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
        }
    }


    /**
     * Builds a type "2" frame whose payload echoes the received id as request_id along with the
     * offline flag, then sends it once without checking the result.
     */
    public void WsConfirmMessage(String mId, int is_offline) {
        WsBean.ConfirmMessageBean confirmMessageBean = new WsBean.ConfirmMessageBean();
        confirmMessageBean.type = "2";
        confirmMessageBean.payload = new WsBean.ConfirmMessageBean.PayLoad();
        confirmMessageBean.payload.request_id = mId;
        confirmMessageBean.payload.is_offline = is_offline;
        sendData(GsonUtils.getInstance().getGson().toJson(confirmMessageBean));
    }

}
