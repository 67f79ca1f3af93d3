/*
 * Hosts one chat session, either one-to-one or a group, and passes work between the message list,
 * the input bar and the app's helper classes. initView reads the session arguments, builds the
 * MessageListPanel and a ChatUiHelper over one shared MsgContainer, and looks up the proximity
 * sensor; setBottomLayout and setRootView must be called before that, because their views are
 * bound into the input helper. The fragment is the ModuleProxy, adapter click listener and
 * more-action listener, so clicks and input results come back here and are handed to the panel or
 * to SessionHelper. File downloads are tracked per chat id, and EventBus events on the main thread
 * update the list.
 */
package com.solrenix.android.module_chat.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.quaterio.lib_base.base.BaseFragment;
import com.quaterio.lib_base.dialog.PublicAlertDialog;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.helper.CheckHelper;
import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.manager.MediaPlayerManager;
import com.quaterio.lib_base.manager.PlayerModeManager;
import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_base.utils.ToastUtil;
import com.quaterio.lib_db.constant.DbConstant;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.quaterio.lib_db.data.ChatExpressionFileData;
import com.quaterio.lib_db.data.ChatGroupData;
import com.quaterio.lib_media.communicate.manager.RtcCommunicateManager;
import com.quaterio.lib_network.callback.DownloadListener;
import com.quaterio.lib_network.helper.DownloadTask;
import com.solrenix.android.R;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.helper.CallCommunicateHelper;
import com.solrenix.android.manager.CircleRewardFloatWindowManager;
import com.solrenix.android.module_chat.ui.helper.ChatFileHelper;
import com.solrenix.android.module_chat.ui.helper.ChatListHelper;
import com.solrenix.android.module_chat.ui.helper.GroupHelper;
import com.solrenix.android.module_chat.ui.helper.RefreshEventHelper;
import com.solrenix.android.module_chat.ui.helper.SelectorHelper;
import com.solrenix.android.module_chat.ui.helper.SendEmoticonHelper;
import com.solrenix.android.module_chat.ui.helper.SessionHelper;
import com.solrenix.android.module_chat.ui.helper.ait.AitHelper;
import com.solrenix.android.module_chat.ui.helper.ait.AitManager;
import com.solrenix.android.module_chat.ui.helper.chat_input.ChatUiHelper;
import com.solrenix.android.module_chat.ui.helper.chat_input.RecordButton;
import com.solrenix.android.module_chat.ui.helper.chat_input.SendDeleteEventEditText;
import com.solrenix.android.module_chat.ui.helper.more_action.OnMoreActionSelectListener;
import com.solrenix.android.module_chat.ui.helper.panel.MessageListPanel;
import com.solrenix.android.module_chat.ui.helper.panel.ModuleProxy;
import com.solrenix.android.module_chat.ui.helper.panel.MsgContainer;
import com.solrenix.android.module_chat.ui.redpacket.RedPacketDetailsActivity;
import com.solrenix.android.module_chat.ui.single.MessageAdapter;
import com.solrenix.android.window.PopWindowManager;
import com.solrenix.android.window.impl.OnPopChatMsgLongClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.solrenix.android.entity.AppConstant;

public class MessageFragment extends BaseFragment implements ModuleProxy, OnMoreActionSelectListener, MessageAdapter.ItemViewClickListener {
    private static final String TAG = "MessageFragment";

    /**
     * Id of the open session. It is compared with a sent message's friendId and passed to every
     * send, delete and call helper.
     */
    private String sessionId;
    private SessionTypeEnum sessionType;
    /**
     * Unread count handed to the panel when it is first built; 0 when the argument is absent.
     */
    private int unReadNum;
    private ChatDetailsData chatDetailsData;

    //UI
    @BindView(R.id.picture)
    ImageView picture;

    @BindView(R.id.input)
    SendDeleteEventEditText input;

    @BindView(R.id.send)
    Button send;

    @BindView(R.id.emoji_input)
    ImageView emojiInput;

    @BindView(R.id.iv_voice)
    ImageView ivVoice;

    @BindView(R.id.bt_audio)
    RecordButton recordButton;

    @BindView(R.id.ll_message_view)
    LinearLayout llMessageView;

    /**
     * Bottom panel container supplied by the host through setBottomLayout; it is null unless that
     * call comes before initView.
     */
    private FrameLayout content;
    private LinearLayout llRootView;
    /**
     * Kept across view recreation: initChatView reloads an existing panel instead of building a
     * new one, so the list state set up at construction stays.
     */
    private MessageListPanel messageListPanel;

    private ChatUiHelper chatUiHelper;
    private AitManager aitManager;
    private SensorManager sensorManager;
    private Sensor proximitySensor;

    private PopWindowManager popWindowManager;
    /**
     * Message chosen for forwarding in the long-press share action, kept so onActivityResult can
     * pass it to the panel once a target session has been picked.
     */
    private ChatDetailsData shareMsgBean;

    //播放语音
    private String playVoiceId;

    //下载文件
    private DownloadTask downloadTask;
    /**
     * One DownloadTask per chat id, so pause and progress lookups reach the task of that row even
     * after other downloads have started; resuming puts a new task under the same key.
     */
    private final Map<String, DownloadTask> downloadTasks = new HashMap<>();

    public void setBottomLayout(FrameLayout content) {
        this.content = content;
    }

    public void setRootView(LinearLayout llRootView) {
        this.llRootView = llRootView;
    }

    @Override
    public void initView() {
        //获取页面参数
        parseIntent();
        initChatView();
        initSensor();
    }

    /**
     * With no arguments bundle, sessionId, sessionType and chatDetailsData stay null and unReadNum
     * stays 0.
     */
    private void parseIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            sessionId = bundle.getString("CHAT_SESSION_ID");
            sessionType = (SessionTypeEnum) bundle.getSerializable("CHAT_SESSION_TYPE");
            chatDetailsData = (ChatDetailsData) bundle.getSerializable("CHAT_SESSION_ONE_MSG");
            unReadNum = bundle.getInt("CHAT_SESSION_UNREAD_NUM", 0);
            L.e("未读消息数===="+unReadNum);
        }
    }

    /**
     * If reading the cached emoticon list throws any exception, the list is fetched again through
     * getUserEmoticonList, tied to this fragment's destroy provider.
     */
    private void initChatView() {
        //初始化读取的表情
        try{
            SendEmoticonHelper.getInstance().getEmoticonInfoList();
        }catch (Exception e){
            SendEmoticonHelper.getInstance().getUserEmoticonList(mDestroyProvider);
        }

        // The same container goes to both the panel and the input helper, so both work on the same
        // session id, type and proxy.
        MsgContainer container = new MsgContainer(getActivity(), this, sessionId, sessionType, this);
        if (messageListPanel == null) {
            messageListPanel = new MessageListPanel(container, chatDetailsData, unReadNum);
        } else {
            messageListPanel.reload(container);
        }

        popWindowManager = new PopWindowManager(getActivity());

        //输入转换
        aitManager = new AitManager(getActivity(), sessionId);
        // The ait manager is bound as the edit text's watcher here, and the helper is set back as
        // its change listener on the next statement; the helper has to exist before that link can
        // be made.
        chatUiHelper = ChatUiHelper.with(this, container)
                .bindContentLayout(llRootView)
                .bindToSendButton(send)
                .bindEditText(input)
                .bindBottomLayout(content)
                .bindToAddButton(picture)
                .bindToEmojiButton(emojiInput)
                .bindSessionType(sessionType)
                .bindAudioIv(ivVoice)
                .bindAudioBtn(recordButton)
                .bindAitTextWatcher(aitManager)
                .bindBottomPanelView(llMessageView);
        aitManager.setTextChangeListener(chatUiHelper);
    }

    /**
     * When the device has no proximity sensor, proximitySensor stays null and onResume skips
     * registration.
     */
    private void initSensor() {
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        }
    }

    /**
     * Runs on the main thread, so the panel calls inside it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getType()) {

            case AppConstant.TYPE_CLEAR_SINGLE://清空聊天记录
                messageListPanel.clearAllChatMsg();
                break;
            case AppConstant.CHAT_REFRESH_STATE://更新消息状态
                messageListPanel.notifyState(event.getStringValue(), event.getIntValue());
                break;
            case AppConstant.CHAT_REFRESH_ITEM://更新消息状态
                messageListPanel.notifyItem(event.getStringValue(), event.getIntValue());
                break;
            case AppConstant.WEBSOCKET_ADD_MSG://发送消息
                ChatDetailsData singleSendMsgBean = (ChatDetailsData) event.getObject();
                // A sent message is added only when its friendId equals this session's id;
                // messages for other sessions are ignored.
                if (singleSendMsgBean != null && TextUtils.equals(singleSendMsgBean.getFriendId(), sessionId)) {
                    messageListPanel.onMsgSend(singleSendMsgBean);
                }
                break;
            case AppConstant.TYPE_REFRES_ALL_CHAT://信息更新
                messageListPanel.refresAll();
                break;
            case 103://自己被禁言了
                messageListPanel.chatFrezzFrom();
                break;
            case 104://自己把对方禁言了
                messageListPanel.chatFrezzTo();
                break;
            case 105://禁言
                messageListPanel.sensitiveFreeze(event.getStringValue());
                break;
            case 80015://自动播放
                // Playback stops only when the event's id equals the voice this fragment started;
                // for example, with playVoiceId "a1" an event carrying "b2" changes nothing.
                if (!StringUtils.isEmpty(playVoiceId) && playVoiceId.equals(event.getStringValue())) {
                    MediaPlayerManager.getInstance(getActivity()).end();//停止播放
                    PlayerModeManager.getInstance(getActivity()).onStop();//关闭扬声器
                }
                break;
            default:
                break;
        }
    }

    public void disbandGroup() {
        messageListPanel.disbandGroup();
    }

    public void showTip() {
        messageListPanel.showTip();
    }

    public MessageListPanel getMessageListPanel() {
        return messageListPanel;
    }

    /**
     * Needs initView to have run already, since messageListPanel is used without a null check.
     */
    @Override
    public void onStart() {
        super.onStart();
        messageListPanel.onStart(sessionId);
        L.i(TAG, "onStart: llMessageView.getTop ->" + llMessageView.getTop());
        if (BaseConstants.isShowTask) {
            CircleRewardFloatWindowManager.get().createOrAttachFloatWindow(this, 50, 50);
        }
    }


    /**
     * The panel itself is the sensor listener. It is registered here and removed in onPause, so it
     * only gets proximity events while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sensorManager != null) {
            if (proximitySensor != null) {
                if (messageListPanel != null) {
                    sensorManager.registerListener(messageListPanel, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        messageListPanel.onPause();
        if (sensorManager != null) {
            if (proximitySensor != null) {
                if (messageListPanel != null) {
                    sensorManager.unregisterListener(messageListPanel);
                }
            }
        }
    }

    /**
     * The draft text in the input goes to the panel with the session id before
     * super.onDestroyView, while the bound views are still there; requireNonNull throws if the
     * edit text returns null.
     */
    @Override
    public void onDestroyView() {
        messageListPanel.onDestroyView(Objects.requireNonNull(input.getText()).toString(), sessionId);
        super.onDestroyView();
    }

    //对输入是否有@群成员进行判断封装，一并处理
    private void appendGroupMemberAit(ContentBean contentBean) {
        if (aitManager != null && sessionType == SessionTypeEnum.Group) {
            List<String> aitGroupMember = aitManager.getAitGroupMember();
            //如果@了群主且@了所有人-则只@所有人
            if (GroupHelper.isGroupOwner(DbConstant.getUserId(), sessionId) && AitHelper.isContainsAll(contentBean.getText(), aitManager.getAitGroupMemberName(), aitGroupMember)) {
                aitGroupMember.clear();
                aitGroupMember.add("-1");
            }
            if (aitGroupMember != null && !aitGroupMember.isEmpty()) {
                contentBean.setAitList(aitGroupMember);
            }
        }
    }

    /**
     * Mentions are attached, the message is sent through SessionHelper, the list scrolls, and the
     * ait state is reset for the next message. Returns true on every path.
     */
    @Override
    public boolean sendMessage(SessionTypeEnum sessionType, MsgTypeEnum msgTypeEnum, ContentBean contentBean) {
        appendGroupMemberAit(contentBean);
        SessionHelper.sendMessage(sessionId, sessionType, msgTypeEnum, contentBean);
        messageListPanel.scrollToMessage();
        if (aitManager != null) {
            aitManager.reset();
        }
        return true;
    }


    @Override
    public void onInputPanelExpand() {

    }

    /**
     * The flag works as a one-shot skip: when the ait picker has just opened the soft keyboard,
     * this call only clears the flag and leaves the keyboard up, and the next call collapses it.
     */
    @Override
    public void shouldCollapseInputPanel() {
        if (!chatUiHelper.isAitShowSoftInput()) {
            L.e("==========收起键盘");
            chatUiHelper.hideBottomLayout(false);
            chatUiHelper.hideSoftInput();
            // Dropping focus and putting back the emoji icon keeps the emoji button in its default
            // state after the bottom panel closes.
            if (input != null && emojiInput != null) {
                input.clearFocus();
                emojiInput.setImageResource(R.drawable.chat_input_emoji);
            }
        } else {
            chatUiHelper.setAitShowSoftInput(false);
        }

    }


    @Override
    public void clickRedPacket(ChatDetailsData itemBean, ContentBean.RedPacketBean redPacketBean, int status) {
        if (status == 1) {
            //打开红包dialog
            messageListPanel.showRedPacketDialog(itemBean, redPacketBean);
        } else {
            //查看红包详情
            RedPacketDetailsActivity.startRedPacketDetailsActivity(getActivity(), redPacketBean.getRedPacketId());
        }
    }

    /**
     * Status 1 opens the dialog, 2 and 3 open the details with the two user ids in swapped order,
     * and any other status does nothing.
     */
    @Override
    public void clickActivityRedPacket(ChatDetailsData itemBean, ContentBean.RedPacketBean redPacketBean, int status) {
        if (status == 1) {
            //打开活动红包dialog
            messageListPanel.showActivityRedPacketDialog(itemBean, redPacketBean);
        } else if (status == 2) {
            //查看别人的领取详情
            RedPacketDetailsActivity.startRedPacketDetailsActivity(getActivity(), itemBean.getFriendId(), DbConstant.getUserId(), 1);
        } else if (status == 3) {
            //查看自己的领取详情
            RedPacketDetailsActivity.startRedPacketDetailsActivity(getActivity(), DbConstant.getUserId(), itemBean.getFriendId(), 1);
        }
    }

    /**
     * The download starts only after storage permission is granted; if it is refused, nothing
     * happens.
     */
    @Override
    public void fileDownload(ChatDetailsData itemBean) {
        PermissionsUtils.request(getActivity(), new PermissionsUtils.OnPermissionResultListener() {
            @Override
            public void onRequestSuccess() {
                downLoadFile(itemBean);
            }

            @Override
            public void onRequestFail() {

            }
        }, PermissionsUtils.mStoragePermission);
    }

    /**
     * Parses the message's expand JSON into a ContentBean. The same bean object is then changed by
     * every listener callback below, and the updated JSON is stored through SessionHelper.
     */
    private void downLoadFile(ChatDetailsData itemBean) {

        ContentBean contentBean = GsonUtils.fromJson(itemBean.getExpand(), ContentBean.class);
        ContentBean.FileBean fileBean = contentBean.getFileBean();

        // Renaming is checked only when progress is 0, that is on a fresh start; a resume with
        // progress above 0 keeps the name the earlier task was writing to.
        if (fileBean.getProgress() == 0) {
            //下载状态：是否存在相同文件
            if (!ChatFileHelper.existFile(fileBean.getName(), fileBean.getMd5())) {
                L.e("存在同名文件，改变文件名");
                //名字更改
                String newName = ChatFileHelper.chooseUniqueFilename(fileBean.getName());
                fileBean.setName(newName);
                //刷新ui
                itemBean.setExpand(GsonUtils.getGson().toJson(contentBean));
                messageListPanel.notifyExpand(itemBean.getChatId(), contentBean);
            }
        }

        // The field is replaced on every call; each task is also kept by chat id so filePause acts
        // on the task of the given item.
        downloadTask = new DownloadTask(new DownloadListener() {
            @Override
            public void onProgress(int progress) {
                contentBean.getFileBean().setProgress(progress);
                messageListPanel.notifyFileProgress(itemBean.getChatId(), contentBean);
                L.e("进度===" + progress);
            }

            // Order of work: the file record is stored for the file list, status becomes 2 with
            // the local path, the expand JSON is written to the database, and then progress is set
            // to 100 and both panel refreshes run.
            @Override
            public void onSuccess(DownloadTask.Status status) {
                //缓存下载信息
                //1.刷新ui
                //2.修改数据库
                //3.缓存文件信息

                //3
                //文件信息
                ChatExpressionFileData chatExpressionFileData = ChatFileHelper.getChatExpressionFileData(status.path, contentBean);
                ChatFileHelper.saveChatFile(chatExpressionFileData);
                //刷新ui
                ContentBean.FileBean fileBean = contentBean.getFileBean();
                fileBean.setStatus(2);
                fileBean.setLocal_path(status.path);
                //2
                SessionHelper.updataExpandInDb(itemBean.getChatId(), contentBean);
                //1
                fileBean.setProgress(100);
                messageListPanel.notifyFileProgress(itemBean.getChatId(), contentBean);
                messageListPanel.notifyExpand(itemBean.getChatId(), contentBean);

                L.e("下载成功===");
            }

            // A failure sets status 4 and stores it in the database as well as on screen, so the
            // row stays in that state after the chat is reopened.
            @Override
            public void onFailed(DownloadTask.Status status) {
                L.e("下载失败===");
                contentBean.getFileBean().setStatus(4);
                SessionHelper.updataExpandInDb(itemBean.getChatId(), contentBean);
                messageListPanel.notifyExpand(itemBean.getChatId(), contentBean);
            }

            // Progress is read from the task stored under this chat id. Only the in-memory bean
            // and the panel are updated here; the database write for a pause happens in filePause.
            @Override
            public void onPaused(DownloadTask.Status status) {
                L.e("下载暂停===");
                //更改进度，更改状态，notify
                contentBean.getFileBean().setProgress(downloadTasks.get(itemBean.getChatId()).getProgress());
                contentBean.getFileBean().setStatus(4);

                //刷新ui
                messageListPanel.notifyExpand(itemBean.getChatId(), contentBean);
            }

            @Override
            public void onCanceled(DownloadTask.Status status) {
                L.e("下载取消===");
            }
        });

        // Registered under the chat id before execute, so a pause pressed right after the start
        // can already find the task.
        downloadTasks.put(itemBean.getChatId(), downloadTask);
        downloadTask.execute(fileBean.getUrl(), fileBean.getName());
    }

    /**
     * When no task was ever stored for this chat id, the call returns without doing anything.
     * Otherwise the task is paused, its current progress is copied into a freshly parsed
     * ContentBean, and that JSON is saved on the item at once.
     */
    @Override
    public void filePause(ChatDetailsData itemBean) {
        //暂停任务
        DownloadTask task = downloadTasks.get(itemBean.getChatId());
        if (task == null) {
            return;
        }
        task.pauseDownload();
        ContentBean contentBean = GsonUtils.fromJson(itemBean.getExpand(), ContentBean.class);
        contentBean.getFileBean().setProgress(task.getProgress());

        //数据更改
        itemBean.setExpand(GsonUtils.getGson().toJson(contentBean));
        // The database update runs 50 ms later on the shared executor, not on the calling thread.
        ExecutorManager.getInstance().executeScheduled(() -> {
            L.e("点击暂停");
            SessionHelper.updataExpandInDb(itemBean.getChatId(), contentBean);
        }, 50L);

    }

    /**
     * A resume goes through the same path as a first download. Because progress is no longer 0,
     * the rename step is skipped, and a new task replaces the old map entry for this chat id.
     */
    @Override
    public void fileLoading(ChatDetailsData itemBean) {
        downLoadFile(itemBean);
    }

    @Override
    public void audioSuccess(String url, int duration) {
        L.e("录制时间==" + duration);
        messageListPanel.sendVoiceMessage(url, duration);
    }

    /**
     * An empty selection changes nothing; otherwise the input panel closes before the images are
     * sent.
     */
    @Override
    public void onPhotoResult(ArrayList<Photo> photos, boolean selectedOriginal) {
        if (!photos.isEmpty()) {
            //点击选择图片，收起输入面板
            shouldCollapseInputPanel();
            messageListPanel.sendImageListMessage(photos);
        }
    }

    @Override
    public void onVideoResult(ArrayList<ContentBean.VideoBean> videoBeans) {
        if (!videoBeans.isEmpty()) {
            //点击选择视频，收起输入面板
            shouldCollapseInputPanel();
            // The panel's pending video list is cleared first, so only this selection is sent.
            messageListPanel.clearVideoListData();
            messageListPanel.sendVideoListMessage(videoBeans);
        }
    }

    @Override
    public void reSend(int position, MsgTypeEnum msgTypeEnum, ChatDetailsData singleMsg) {
        messageListPanel.showReSendDialog(position, msgTypeEnum, singleMsg);

    }

    @Override
    public void longClick(View v, int position, MsgTypeEnum msgTypeEnum, ChatDetailsData itemBean) {
        popWindowManager.initChatMsgWindow(msgTypeEnum, itemBean, new OnPopChatMsgLongClickListener() {

            @Override
            public void delete() {
                L.e("消息删除========");
                // Deletion asks for confirmation. After the confirm button, the row is deleted
                // from the database, removed from the list by its position, the session summary is
                // updated, and the chat list is told to refresh, in that order.
                PublicAlertDialog.showDialog(getContext(), getActivity().getString(R.string.chat_msg_delete), getString(R.string.chat_msg_delete_cacel), getString(R.string.chat_msg_delete_confirm), true,
                        (dialog, which) -> dialog.dismiss(),
                        (dialog, which) -> {
                            dialog.dismiss();
                            //删除消息
                            SessionHelper.deleteOneChatMsg(sessionId, itemBean.getChatId());
                            //界面刷新
                            messageListPanel.deleteOneChatMsg(position);
                            //单个会话刷新
                            ChatListHelper.updataOneSessionMsgInDb(getActivity(), sessionId, false);
                            //会话栏刷新
                            RefreshEventHelper.refreshChatList();
                        });
            }

            @Override
            public void copy() {
                L.e("消息复制========");
                //文字：复制到剪切板
                CommonUtils.copyStr(getActivity(), itemBean.getMsg());
            }

            @Override
            public void share() {
                L.e("消息转发========");
                // Stored before opening the session picker, because the chosen target only comes
                // back through onActivityResult.
                shareMsgBean = itemBean;
                SelectorHelper.selectSession(requireActivity(), itemBean);
            }

            @Override
            public void withdraw() {
                messageListPanel.recallMsg(itemBean);
            }

            @Override
            public void speaker() {
                messageListPanel.changeVoiceSpeakerOn(true);
            }

            @Override
            public void earpiece() {
                messageListPanel.changeVoiceSpeakerOn(false);
            }


            @Override
            public void addEmoji(ContentBean.GifBean gifBean) {
                try {
                    // At 100 or more saved emoticons a toast is shown and nothing is added. If
                    // reading the list throws a NullPointerException, the emoticon is added
                    // without the count check.
                    if (SendEmoticonHelper.getInstance().getEmoticonInfoList().size() >= 100) {
                        ToastUtil.showToast(requireActivity(), getResources().getString(R.string.text_emoticon_reach_upper));
                        return;
                    }
                    SendEmoticonHelper.getInstance().addUserEmoticon(mDestroyProvider, requireActivity(), gifBean);
                }catch (NullPointerException e){
                    SendEmoticonHelper.getInstance().addUserEmoticon(mDestroyProvider, requireActivity(), gifBean);
                }
            }
        });
        popWindowManager.showUpCenter(v);
    }

    @Override
    public void reAddFriend() {
        messageListPanel.showAddFriendDialog();
    }

    /**
     * The chat id is recorded before playback starts, so a later auto-play event for this message
     * can be matched against it, and the player mode is switched before the panel plays the voice.
     */
    @Override
    public void playVoice(ChatDetailsData itemData) {
        playVoiceId = itemData.getChatId();
        PlayerModeManager.getInstance(getActivity()).onPlay();
        messageListPanel.playVoice(false, itemData);
    }

    @Override
    public void notifyVoiceState(int position) {
        messageListPanel.notifyVoiceState(position);
    }

    @Override
    public void reEdit(String msg) {
        messageListPanel.reEdit(msg);
    }

    @Override
    public void reCallMedia(ChatDetailsData itemData) {
        //重新发起音视频通话，仅当两处通话状态都为0或4时可拨打
        int rtcCurrent = RtcCommunicateManager.get().getCurrentCommunicateState();
        int roomCurrent = BaseConstants.MEDIA_COMMUNICATE_STATUS;
        if ((rtcCurrent == 0 || rtcCurrent == 4) && (roomCurrent == 0 || roomCurrent == 4)) {
            //可以拨打
            if (itemData.getMsgType() == 60) {
                CallCommunicateHelper.get().callCommunicate(requireActivity(), sessionId, "C2C", "1");
            } else {
                CallCommunicateHelper.get().callCommunicate(requireActivity(), sessionId, "C2C", "2");
            }
        } else {
            //不能拨打
            CheckHelper.checkObjIsNotNull(getActivity(), new CheckHelper.OnCheckHelperAdapter<FragmentActivity>() {
                @Override
                public void onNotNull(FragmentActivity activity) {
                    ToastUtil.showToast(activity, activity.getString(R.string.text_media_more));
                }
            });
        }
    }

    /**
     * Mentions are only inserted in group sessions and never for your own messages. The member's
     * name is looked up from the group and inserted at the current cursor position.
     */
    @Override
    public void aitGroupMember(ChatDetailsData itemData) {
        //避免aitManager未初始化
        if (aitManager != null && !itemData.getPersonId().equals(DbConstant.getUserId()) && sessionType == SessionTypeEnum.Group) {
            String personName = GroupHelper.getMemberName(itemData.getFriendId(), itemData.getPersonId());
            aitManager.insertAitMemberInner(itemData.getPersonId(), personName, 1, aitManager.getCurPos(), true);
        }
    }

    /**
     * Does nothing until initChatView has created the ait manager, so a member list passed in
     * earlier is not kept.
     */
    public void setGroupMemberList(List<ChatGroupData> chatGroupDataList) {
        if (aitManager != null) {
            aitManager.setGroupMemberList(chatGroupDataList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    /**
     * The result goes to the panel first, along with the message stored by the share action, and
     * then to the ait manager and the input helper when they exist.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        messageListPanel.onActivityResult(requestCode, resultCode, data, shareMsgBean);

        if (aitManager != null) {
            aitManager.onActivityResult(requestCode, resultCode, data);
        }
        if (chatUiHelper != null) {
            chatUiHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
