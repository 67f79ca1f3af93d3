/*
 * Exposes one method per remote endpoint through a single lazily built object, so callers never
 * touch Retrofit or OkHttp directly. getInstance creates the object once, and its constructor runs
 * initManager. initManager builds an OkHttp client with a logging interceptor and HttpInterceptor,
 * wraps it in a Retrofit instance, stores that instance in RetrofitFactory.DEFAULT and creates the
 * mApiService proxy that every public method calls. Each public method reshapes its arguments into
 * what the service expects: lists are turned into strings, fixed flags and page sizes are added,
 * and empty values get defaults. Some methods then bind the call to a LifecycleProvider with
 * bindUntilDestroy. Every method hands the call to enqueue with the caller's callback and returns
 * nothing.
 */
package com.quaterio.lib_network.manager;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_network.bean.app.AppClickState;
import com.quaterio.lib_network.bean.app.GetAppList;
import com.quaterio.lib_network.bean.app.GetAuthorizationCode;
import com.quaterio.lib_network.bean.app.GetUserAppList;
import com.quaterio.lib_network.bean.app.GetUserAuthorityState;
import com.quaterio.lib_network.bean.app.OrderBean;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.chat.MessageToNotDisturb;
import com.quaterio.lib_network.bean.chat.RecallMessage;
import com.quaterio.lib_network.bean.chat.StickyChat;
import com.quaterio.lib_network.bean.chat.UploadCredentials;
import com.quaterio.lib_network.bean.chat.group.AddGroupMember;
import com.quaterio.lib_network.bean.chat.group.ApplicationToGroupDetail;
import com.quaterio.lib_network.bean.chat.group.ApplicationToGroupList;
import com.quaterio.lib_network.bean.chat.group.CreateGroup;
import com.quaterio.lib_network.bean.chat.group.GetGroupChatList;
import com.quaterio.lib_network.bean.chat.group.GroupApplicationChange;
import com.quaterio.lib_network.bean.chat.group.GroupDetail;
import com.quaterio.lib_network.bean.chat.group.GroupMemberDetail;
import com.quaterio.lib_network.bean.chat.group.GroupTurnOwner;
import com.quaterio.lib_network.bean.chat.group.QrCodeJoinGroup;
import com.quaterio.lib_network.bean.chat.group.QuitGroup;
import com.quaterio.lib_network.bean.chat.group.ReduceGroupMember;
import com.quaterio.lib_network.bean.chat.group.SearchGroup;
import com.quaterio.lib_network.bean.chat.group.UpdateGroupProfile;
import com.quaterio.lib_network.bean.chat.red.RedpacketDetailBean;
import com.quaterio.lib_network.bean.chat.red.RedpacketItemBean;
import com.quaterio.lib_network.bean.chat.red.RedpacketRecordBean;
import com.quaterio.lib_network.bean.chat.red.RedpacketStateBean;
import com.quaterio.lib_network.bean.chat.red.SendRedpacketbean;
import com.quaterio.lib_network.bean.config.AdConfig;
import com.quaterio.lib_network.bean.config.Application;
import com.quaterio.lib_network.bean.config.CheckVersion;
import com.quaterio.lib_network.bean.config.Config;
import com.quaterio.lib_network.bean.contact.ContactsLabelBean;
import com.quaterio.lib_network.bean.contact.ContactsLabelNumBean;
import com.quaterio.lib_network.bean.contact.GetClientPhones;
import com.quaterio.lib_network.bean.contact.LabelSearch;
import com.quaterio.lib_network.bean.find.circle.AddFeed;
import com.quaterio.lib_network.bean.find.circle.CommentReplyData;
import com.quaterio.lib_network.bean.find.circle.DeleteFeed;
import com.quaterio.lib_network.bean.find.circle.DeleteFeedReply;
import com.quaterio.lib_network.bean.find.circle.DetailFeed;
import com.quaterio.lib_network.bean.find.circle.DisfavourFeed;
import com.quaterio.lib_network.bean.find.circle.FavourFeed;
import com.quaterio.lib_network.bean.find.circle.FeedFavourList;
import com.quaterio.lib_network.bean.find.circle.FeedReply;
import com.quaterio.lib_network.bean.find.circle.FeedTimelineSlip;
import com.quaterio.lib_network.bean.find.common.AdjectiveMsgBean;
import com.quaterio.lib_network.bean.find.config.DiscoveryConfig;
import com.quaterio.lib_network.bean.find.nearby.ApplyJoinGroup;
import com.quaterio.lib_network.bean.find.nearby.CanChangeGroupLocation;
import com.quaterio.lib_network.bean.find.nearby.GetAllNearByPeopleSayHelloList;
import com.quaterio.lib_network.bean.find.nearby.GroupNearbyUser;
import com.quaterio.lib_network.bean.find.nearby.InviteNearbyJoinGroup;
import com.quaterio.lib_network.bean.find.nearby.NearByUserInfo;
import com.quaterio.lib_network.bean.find.nearby.NearList;
import com.quaterio.lib_network.bean.find.nearby.NearbyGroup;
import com.quaterio.lib_network.bean.find.shake.GetAllShakeSayHelloList;
import com.quaterio.lib_network.bean.find.shake.Shake;
import com.quaterio.lib_network.bean.find.shake.ShakeGetJackpot;
import com.quaterio.lib_network.bean.find.shake.ShakeGetReward;
import com.quaterio.lib_network.bean.friend.AddToBlacklist;
import com.quaterio.lib_network.bean.friend.DeleteFriend;
import com.quaterio.lib_network.bean.friend.EditRemark;
import com.quaterio.lib_network.bean.friend.FriendApplicationAllPass;
import com.quaterio.lib_network.bean.friend.FriendApplicationDetails;
import com.quaterio.lib_network.bean.friend.FriendApplicationList;
import com.quaterio.lib_network.bean.friend.FriendApplicationStatusChange;
import com.quaterio.lib_network.bean.friend.FriendSearch;
import com.quaterio.lib_network.bean.friend.GetFriendsList;
import com.quaterio.lib_network.bean.friend.MoveOutBlacklist;
import com.quaterio.lib_network.bean.friend.SearchFriendsByPhone;
import com.quaterio.lib_network.bean.friend.UserMemeListBean;
import com.quaterio.lib_network.bean.login.ResetPassword;
import com.quaterio.lib_network.bean.login.SendSms;
import com.quaterio.lib_network.bean.media.MediaLicensing;
import com.quaterio.lib_network.bean.mine.AreaList;
import com.quaterio.lib_network.bean.mine.BindInviter;
import com.quaterio.lib_network.bean.mine.CheckScan;
import com.quaterio.lib_network.bean.mine.CheckVerifyCode;
import com.quaterio.lib_network.bean.mine.FeedbackInfo;
import com.quaterio.lib_network.bean.mine.FeedbackListBean;
import com.quaterio.lib_network.bean.mine.GetAssets;
import com.quaterio.lib_network.bean.mine.GetCode;
import com.quaterio.lib_network.bean.mine.GetIdCardInfoAndAuth;
import com.quaterio.lib_network.bean.mine.GetUserIdCardInfo;
import com.quaterio.lib_network.bean.mine.HeadImageModification;
import com.quaterio.lib_network.bean.mine.InviterInfo;
import com.quaterio.lib_network.bean.mine.Logout;
import com.quaterio.lib_network.bean.mine.ManualAudit;
import com.quaterio.lib_network.bean.mine.MyContribution;
import com.quaterio.lib_network.bean.mine.MyInvitationInfo;
import com.quaterio.lib_network.bean.mine.MyInvitationList;
import com.quaterio.lib_network.bean.mine.OverseasOrSupInfo;
import com.quaterio.lib_network.bean.mine.QrCodeContent;
import com.quaterio.lib_network.bean.mine.SetFeedCover;
import com.quaterio.lib_network.bean.mine.SetUserInfo;
import com.quaterio.lib_network.bean.mine.TaiBind;
import com.quaterio.lib_network.bean.mine.UpdateArea;
import com.quaterio.lib_network.bean.mine.UpdateGender;
import com.quaterio.lib_network.bean.mine.UpdateNickname;
import com.quaterio.lib_network.bean.mine.UpdatePasswordByOld;
import com.quaterio.lib_network.bean.mine.UpdatePasswordByPhone;
import com.quaterio.lib_network.bean.mine.UpdatePersonalizedSignature;
import com.quaterio.lib_network.bean.mine.UpdatePhone;
import com.quaterio.lib_network.bean.mine.UserAssetsCountdown;
import com.quaterio.lib_network.bean.mine.UserAssetsList;
import com.quaterio.lib_network.bean.mine.UserAssetsTotal;
import com.quaterio.lib_network.bean.mine.UserBlackList;
import com.quaterio.lib_network.bean.mine.UserCanUnbinding;
import com.quaterio.lib_network.bean.mine.UserInfo;
import com.quaterio.lib_network.bean.mine.task.ListTask;
import com.quaterio.lib_network.bean.mine.task.SignIn;
import com.quaterio.lib_network.bean.mine.task.SignInDetail;
import com.quaterio.lib_network.bean.nearyby.NeighbourCheck;
import com.quaterio.lib_network.bean.nearyby.NeighbourCreate;
import com.quaterio.lib_network.bean.nearyby.OwnerHandleGroupApply;
import com.quaterio.lib_network.bean.nearyby.UserHandleGroupInvitation;
import com.quaterio.lib_network.bean.nearyby.UserJoinDetail;
import com.quaterio.lib_network.bean.red.CircleRedPack;
import com.quaterio.lib_network.bean.red.RedPacketActiveQuota;
import com.quaterio.lib_network.bean.red.RedPacketActiveSend;
import com.quaterio.lib_network.bean.red.RedPacketActiveSendCheck;
import com.quaterio.lib_network.bean.red.RedPacketActiveSendRecord;
import com.quaterio.lib_network.bean.red.RedPacketPwdSet;
import com.quaterio.lib_network.bean.system.ClearSystemMessage;
import com.quaterio.lib_network.bean.system.ReadSystemMessage;
import com.quaterio.lib_network.bean.system.SystemMessage;
import com.quaterio.lib_network.bean.tmg.IsBindTai;
import com.quaterio.lib_network.bean.tmg.TaiBindSendSms;
import com.quaterio.lib_network.bean.treasure.TreasureBoxCountdownBean;
import com.quaterio.lib_network.bean.treasure.TreasureGetRewardBean;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.callback.OnHttpFailCallBack;
import com.quaterio.lib_network.factory.NewGsonConverterFactory;
import com.quaterio.lib_network.http.HttpApi;
import com.quaterio.lib_network.impl.HttpApiService;
import com.quaterio.lib_network.interceptor.HttpInterceptor;
import com.obnovia.retrofit.CallAdapterFactory;
import com.obnovia.retrofit.FullLoggingInterceptor;
import com.obnovia.retrofit.LifecycleProvider;
import com.obnovia.retrofit.RetrofitFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Only one object is ever built, through getInstance, because the constructor is private; the
 * whole class shares one client, one Retrofit instance and one service proxy.
 */
public class HttpManager {
    /**
     * Log tag under which the logging interceptor writes each request and response line through
     * L.d.
     */
    private static final String TAG = "HttpManager";
    /**
     * Must stay volatile for the double-checked locking in getInstance. Without it, a thread could
     * see a non-null reference before the constructor's write of mApiService is visible to it.
     */
    private static volatile HttpManager mInstance;
    /**
     * Written once in initManager during construction and never reassigned. Every public method
     * dereferences it, so it must exist before any caller can reach the object, and the
     * constructor guarantees that.
     */
    private HttpApiService mApiService;
    /**
     * Page size of 20 added by most paged calls. friendApplicationList, userAssetsList,
     * overseasOrSupInfo and festivalPackSendLog take the size from the caller instead, and
     * myContribution sends this value twice.
     */
    private static final int PER_PAGE = 20;
    /**
     * Cap of 1000 sent with the timeline, homepage, square and detail feed requests; every one of
     * these methods uses this same value.
     */
    private static final int LIKE_LIMIT = 1000;
    /**
     * Count of 3 sent with the feed list requests, commentReplyData and deleteFeedReply.
     * detailFeed sends the literal 10 instead.
     */
    private static final int REPLY_LIMIT = 3;

    /**
     * The constructor builds everything eagerly, so mApiService is already set when getInstance
     * publishes the reference.
     */
    private HttpManager() {
        // This is the only place initManager runs, so the client and the service are configured
        // exactly once per process.
        initManager();
    }

    /**
     * Returns the shared instance and creates it on first use; every caller after the first gets
     * the same object.
     */
    public static HttpManager getInstance() {
        // This first check runs without a lock, so calls after creation skip synchronization
        // entirely.
        if (mInstance == null) {
            // Locking on the class object serializes the threads that saw null at the same moment.
            synchronized (HttpManager.class) {
                // The second check is needed because two threads can both pass the outer check.
                // Only the first one to take the lock builds the instance; the next finds it set
                // and skips construction, so initManager never runs twice.
                if (mInstance == null) {
                    // The write to the volatile field happens after the constructor returns, so
                    // any thread that reads a non-null value also sees the initialized
                    // mApiService.
                    mInstance = new HttpManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Runs once, from the constructor. The order below matters: the client must be built before
     * Retrofit, and Retrofit must be stored in RetrofitFactory before the service is created.
     */
    private void initManager() {
        // Every message line the interceptor produces goes to L.d under TAG rather than to the
        // interceptor's own logger.
        FullLoggingInterceptor loggingInterceptor = new FullLoggingInterceptor(message -> L.d(TAG, message));
        // BODY is the most detailed HttpLoggingInterceptor level: it logs request and response
        // lines, headers and full bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // OkHttp runs application interceptors in the order they are added. The logging
        // interceptor is outermost, so it logs a request before HttpInterceptor changes it and
        // logs a response after HttpInterceptor has handled it. Connect, read and write each time
        // out after 10 seconds, so a call that stalls that long in any phase ends with a timeout
        // error instead of waiting forever.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new HttpInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);
        // The single client built here carries every request made through this class, so all calls
        // share its interceptors, timeouts and connection pool.
        OkHttpClient build = client.build();

        // Retrofit rejects a base URL that does not end in "/". Appending one means an API_ADDRESS
        // without a trailing slash still works; service paths are then resolved relative to that
        // address.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HttpApi.API_ADDRESS + "/")
                .client(build)
                .addCallAdapterFactory(CallAdapterFactory.INSTANCE)
                .addConverterFactory(NewGsonConverterFactory.create(BaseData.class))
                .build();
        // Static, shared state. It is assigned before the service proxy is created on the next
        // line, and any other code that reads RetrofitFactory.DEFAULT sees this configured
        // instance only after getInstance has run once.
        RetrofitFactory.DEFAULT = retrofit;
        // The single proxy through which every public method below sends its request.
        mApiService = RetrofitFactory.create(HttpApiService.class);
    }

    /**
     * 环境扫描
     *
     * @param onHttpCallBack
     */
    public void application(OnHttpCallBack<BaseData<List<Application>>> onHttpCallBack) {
        // Not bound to any LifecycleProvider, so the callback is not tied to a screen's lifetime
        // the way the bindUntilDestroy calls are.
        mApiService.application().enqueue(onHttpCallBack);
    }

    /**
     * 获取配置
     *
     * @param onHttpCallBack
     */
    public void config(OnHttpCallBack<BaseData<Config>> onHttpCallBack) {
        // No arguments are sent; the callback receives the BaseData wrapper around the parsed
        // Config.
        mApiService.config().enqueue(onHttpCallBack);
    }

    /**
     * 我的团队信息
     *
     * @param onHttpCallBack
     */
    public void myTeamInfo(OnHttpCallBack<BaseData<Map<String, Object>>> onHttpCallBack) {
        // The payload is read as an untyped string-to-object map, so callers must cast each value
        // they read from it.
        mApiService.myTeamInfo().enqueue(onHttpCallBack);
    }

    /**
     * 我的邀请列表
     *
     * @param page
     * @param onHttpCallBack
     */
    public void myInvitationList(int page, OnHttpCallBack<BaseData<MyInvitationList>> onHttpCallBack) {
        // The caller supplies the page index and the size is fixed at PER_PAGE. For example, page
        // 3 asks for the third block of up to 20 entries, assuming pages count from 1.
        mApiService.myInvitationList(page, PER_PAGE).enqueue(onHttpCallBack);
    }

    /**
     * 我的邀请数统计
     *
     * @param onHttpCallBack
     */
    public void myInvitationInfo(OnHttpCallBack<BaseData<MyInvitationInfo>> onHttpCallBack) {
        // Takes no arguments and binds nothing; this is the summary counterpart to
        // myInvitationList.
        mApiService.myInvitationInfo().enqueue(onHttpCallBack);
    }

    /**
     * 邀请人信息
     *
     * @param code
     * @param onHttpCallBack
     */
    public void inviterInfo(String code, OnHttpCallBack<BaseData<InviterInfo>> onHttpCallBack) {
        // The code is forwarded unchanged; no trimming or empty check happens here, so that is the
        // caller's job.
        mApiService.inviterInfo(code).enqueue(onHttpCallBack);
    }

    /**
     * 绑定邀请人
     *
     * @param inviterCode
     * @param onHttpCallBack
     */
    public void bindInviter(String inviterCode, OnHttpCallBack<BaseData<BindInviter>> onHttpCallBack) {
        // Same pattern as inviterInfo; inviterCode goes to the service exactly as given.
        mApiService.bindInviter(inviterCode).enqueue(onHttpCallBack);
    }

    /**
     * 获取tai绑定短信
     *
     * @param phone
     * @param onHttpCallBack
     */
    public void taiBindSendSms(String phone, OnHttpCallBack<BaseData<TaiBindSendSms>> onHttpCallBack) {
        // The phone string is passed as is, with no format check on the client side.
        mApiService.taiBindSendSms(phone).enqueue(onHttpCallBack);
    }

    /**
     * taima登录xxx绑定账号
     *
     * @param openId
     * @param accessToken
     * @param expireTime
     * @param onHttpCallBack
     */
    public void taiLoginBand(LifecycleProvider provider, String openId, String accessToken, String expireTime, OnHttpCallBack<BaseData<UserInfo>> onHttpCallBack) {
        // The device description joins manufacturer, model and SDK version name with no separator;
        // for manufacturer "Acme", model "X1" and version "11" it becomes "AcmeX111". The model is
        // also sent on its own, and the fixed "2" is the same literal that login, isBindTai and
        // checkVersion send. The call is tied to the provider through bindUntilDestroy before it
        // is enqueued.
        mApiService.taiLoginBand(openId, accessToken, expireTime, "2", CommonUtils.getModel(), CommonUtils.getManufacturer() + CommonUtils.getModel() + CommonUtils.getSDKVersionName()).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 是否绑定taim
     *
     * @param code
     * @param onHttpCallBack
     */
    public void isBindTai(String code, OnHttpCallBack<BaseData<IsBindTai>> onHttpCallBack) {
        // Sends the fixed "2" after the code, the same literal that taiLoginBand and login use.
        mApiService.isBindTai(code, "2").enqueue(onHttpCallBack);
    }

    /**
     * 获取凭证
     */
    public void uploadCredentials(OnHttpCallBack<BaseData<UploadCredentials>> onHttpCallBack) {
        // Takes no arguments. The result type is UploadCredentials, and callers read any
        // credential values from that object.
        mApiService.uploadCredentials().enqueue(onHttpCallBack);
    }

    /**
     * 会话置顶接口
     *
     * @param conversationId
     * @param isTop
     * @param onHttpCallBack
     */
    public void stickyChat(String conversationId, int isTop, OnHttpCallBack<BaseData<StickyChat>> onHttpCallBack) {
        // isTop is forwarded as an int; which values mean pinned or unpinned is up to the caller
        // and the service.
        mApiService.stickyChat(conversationId, isTop).enqueue(onHttpCallBack);
    }

    /**
     * 会话免打扰接口
     *
     * @param conversationId
     * @param state
     * @param onHttpCallBack
     */
    public void messageToNotDisturb(String conversationId, int state, OnHttpCallBack<BaseData<MessageToNotDisturb>> onHttpCallBack) {
        // state is an int flag passed through unchanged, just like isTop in stickyChat.
        mApiService.messageToNotDisturb(conversationId, state).enqueue(onHttpCallBack);
    }

    /**
     * 撤回消息
     *
     * @param hyId
     * @param type
     * @param lastMsgFlag
     * @param onHttpCallBack
     */
    public void recallMessage(String hyId, String type, String lastMsgFlag, OnHttpCallBack<BaseData<RecallMessage>> onHttpCallBack) {
        // The three string identifiers go to the service in the same order they arrive.
        mApiService.recallMessage(hyId, type, lastMsgFlag).enqueue(onHttpCallBack);
    }

    /**
     * 检测用户手机号集合是否均已注册
     *
     * @param phones
     * @param onHttpCallBack
     */
    public void getClientPhones(List<String> phones, OnHttpCallBack<BaseData<GetClientPhones>> onHttpCallBack) {
        // The list is flattened with List.toString. For standard JDK lists, ["a", "b"] becomes
        // "[a, b]" and an empty list becomes "[]". A null list throws a NullPointerException here,
        // before any request is made.
        mApiService.getClientPhones(phones.toString()).enqueue(onHttpCallBack);
    }

    /**
     * 添加或修改分组列表
     *
     * @param labelId
     * @param labelName
     * @param labelSets
     * @param onHttpCallBack
     */
    public void addOrAlterContactsLabel(String labelId, String labelName, String labelSets, OnHttpCallBack<BaseData<ContactsLabelBean>> onHttpCallBack) {
        // labelSets arrives already formatted as a string, unlike the methods that take a List and
        // call toString on it.
        mApiService.addOrAlterContactsLabel(labelId, labelName, labelSets).enqueue(onHttpCallBack);
    }

    /**
     * 请求分组列表数据
     *
     * @param onHttpCallBack
     */
    public void requestContactsLabelsDataToSimple(OnHttpCallBack<BaseData<List<ContactsLabelBean>>> onHttpCallBack) {
        // The three label queries call near-identical service methods. They differ in the literal
        // they send: "0" here, "1" in the Complex variant and "2" with a phone number in the
        // SimpleContacts variant. The literal goes with the response shape each method declares.
        mApiService.requestUserAllLabelsToSimple("0").enqueue(onHttpCallBack);
    }

    /**
     * 请求分组列表数据拥有联系人
     *
     * @param onHttpCallBack
     */
    public void requestContactsLabelsDataToComplex(OnHttpCallBack<BaseData<List<List<ContactsLabelBean>>>> onHttpCallBack) {
        // Uses "1", and the callback expects a nested list: one inner list per label instead of
        // the flat list of the "0" variant.
        mApiService.requestUserAllLabelsToComplex("1").enqueue(onHttpCallBack);
    }

    /**
     * 根据联系人标签设置
     *
     * @param phone
     * @param onHttpCallBack
     */
    public void requestUserAllLabelsToSimpleContacts(String phone, OnHttpCallBack<BaseData<List<ContactsLabelBean>>> onHttpCallBack) {
        // Uses "2" and adds the phone, returning the flat label list for that one contact.
        mApiService.requestUserAllLabelsToSimpleContacts(phone, "2").enqueue(onHttpCallBack);
    }

    /**
     * 根据手机号设置标签
     *
     * @param labelId
     * @param phone
     * @param onHttpCallBack
     */
    public void requestContactsBindLabel(String labelId, String phone, OnHttpCallBack<BaseData> onHttpCallBack) {
        // The callback is typed as raw BaseData with no payload type, so only the wrapper's own
        // fields are meaningful to the caller.
        mApiService.requestContactsBindLabel(labelId, phone).enqueue(onHttpCallBack);
    }

    /**
     * 单个标签删除时移除标签集合内联系人
     *
     * @param labelId
     * @param phone
     * @param onHttpCallBack
     */
    public void removeSingleLabelSet(String labelId, String phone, OnHttpCallBack<BaseData> onHttpCallBack) {
        // Same raw BaseData callback as requestContactsBindLabel; labelId and phone are forwarded
        // unchanged.
        mApiService.removeSingleLabelSet(labelId, phone).enqueue(onHttpCallBack);
    }

    /**
     * 批量删除标签时移除标签集合内联系人
     *
     * @param labelIds
     * @param onHttpCallBack
     */
    public void requestContactsLabelSizeGreaterThenThree(String labelIds, OnHttpCallBack<BaseData<List<ContactsLabelNumBean>>> onHttpCallBack) {
        // labelIds is one preformatted string, not a list, so the caller must join the ids in the
        // form the service expects.
        mApiService.requestContactsLabelSizeGreaterThenThree(labelIds).enqueue(onHttpCallBack);
    }

    /**
     * 检查版本
     *
     * @param currentVersion
     * @param onHttpCallBack
     */
    public void checkVersion(LifecycleProvider provider, String currentVersion, OnHttpCallBack<BaseData<CheckVersion>> onHttpCallBack) {
        // Sends the fixed "2" with the version string and binds the call to the provider, so
        // version checks are tied to the screen that started them.
        mApiService.checkVersion(currentVersion, "2").bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 创建群
     *
     * @param name
     * @param desc
     * @param notice
     * @param security
     * @param members
     * @param onHttpCallBack
     */
    public void createGroup(String name, String desc, String notice, String security, List<String> members, OnHttpCallBack<BaseData<CreateGroup>> onHttpCallBack) {
        // members is flattened with List.toString, so ["u1", "u2"] is sent as "[u1, u2]". An id
        // that itself contains ", " could not be told apart from two ids.
        mApiService.createGroup(name, desc, notice, security, members.toString()).enqueue(onHttpCallBack);
    }

    /**
     * 群成员详情
     *
     * @param id
     * @param member
     * @param onHttpCallBack
     */
    public void groupMemberDetail(String id, String member, OnHttpCallBack<BaseData<GroupMemberDetail>> onHttpCallBack) {
        // Both ids are forwarded as strings with no checks.
        mApiService.groupMemberDetail(id, member).enqueue(onHttpCallBack);
    }

    /**
     * 二维码扫描加群
     *
     * @param group
     * @param sign
     * @param qrcode
     * @param onHttpCallBack
     */
    public void qrCodeJoinGroup(String group, String sign, String qrcode, OnHttpCallBack<BaseData<QrCodeJoinGroup>> onHttpCallBack) {
        // The scanned values group, sign and qrcode are passed through exactly as read.
        mApiService.qrCodeJoinGroup(group, sign, qrcode).enqueue(onHttpCallBack);
    }

    /**
     * 转让群主
     *
     * @param group
     * @param member
     * @param onHttpCallBack
     */
    public void groupTurnOwner(String group, String member, OnHttpCallBack<BaseData<GroupTurnOwner>> onHttpCallBack) {
        // member is the single member id that goes with the group.
        mApiService.groupTurnOwner(group, member).enqueue(onHttpCallBack);
    }

    /**
     * 添加群员
     *
     * @param group
     * @param members
     * @param onHttpCallBack
     */
    public void addGroupMember(String group, List<String> members, OnHttpCallBack<BaseData<AddGroupMember>> onHttpCallBack) {
        // Same list flattening as createGroup: an empty list goes out as "[]", and a null list
        // throws before the request.
        mApiService.addGroupMember(group, members.toString()).enqueue(onHttpCallBack);
    }

    /**
     * 踢出(移除)群成员
     *
     * @param group
     * @param members
     * @param onHttpCallBack
     */
    public void reduceGroupMember(String group, List<String> members, OnHttpCallBack<BaseData<ReduceGroupMember>> onHttpCallBack) {
        // Mirrors addGroupMember, including the List.toString encoding of the member ids.
        mApiService.reduceGroupMember(group, members.toString()).enqueue(onHttpCallBack);
    }

    /**
     * 加群申请列表
     *
     * @param group
     * @param onHttpCallBack
     */
    public void applicationToGroupList(String group, OnHttpCallBack<BaseData<ArrayList<ApplicationToGroupList>>> onHttpCallBack) {
        // Sends PER_PAGE but no page index, so through this method a caller can only get the block
        // the service returns for that size.
        mApiService.applicationToGroupList(group, PER_PAGE).enqueue(onHttpCallBack);
    }

    /**
     * 加群申请详情
     *
     * @param id
     * @param onHttpCallBack
     */
    public void applicationToGroupDetail(String id, OnHttpCallBack<BaseData<ApplicationToGroupDetail>> onHttpCallBack) {
        // The single id is forwarded unchanged.
        mApiService.applicationToGroupDetail(id).enqueue(onHttpCallBack);
    }

    /**
     * 处理加群申请
     *
     * @param id
     * @param status
     * @param remark
     * @param onHttpCallBack
     */
    public void groupApplicationChange(String id, int status, String remark, OnHttpCallBack<BaseData<GroupApplicationChange>> onHttpCallBack) {
        // status and remark are forwarded unchanged; which status values mean accept or reject is
        // decided outside this class.
        mApiService.groupApplicationChange(id, status, remark).enqueue(onHttpCallBack);
    }

    /**
     * 群简介
     *
     * @param id
     * @param onHttpCallBack
     */
    public void groupDetail(String id, OnHttpCallBack<BaseData<GroupDetail>> onHttpCallBack) {
        // Looks up the group by id with no lifecycle binding.
        mApiService.groupDetail(id).enqueue(onHttpCallBack);
    }

    /**
     * 退群
     *
     * @param group_id
     * @param onHttpCallBack
     */
    public void quitGroup(String group_id, OnHttpCallBack<BaseData<QuitGroup>> onHttpCallBack) {
        // The group_id name follows the service's own field naming.
        mApiService.quitGroup(group_id).enqueue(onHttpCallBack);
    }

    /**
     * 更新群资料
     *
     * @param map
     * @param onHttpCallBack
     */
    public void updateGroupProfile(ArrayMap map, OnHttpCallBack<BaseData<UpdateGroupProfile>> onHttpCallBack) {
        // The raw ArrayMap goes straight to the service, so its keys and values must already match
        // what the service expects; nothing here checks them.
        mApiService.updateGroupProfile(map).enqueue(onHttpCallBack);
    }

    /**
     * 搜索群
     *
     * @param keyWord
     * @param onHttpCallBack
     */
    public void searchGroup(String keyWord, OnHttpCallBack<BaseData<ArrayList<SearchGroup>>> onHttpCallBack) {
        // The keyword is sent unchanged and the results come back as an ArrayList.
        mApiService.searchGroup(keyWord).enqueue(onHttpCallBack);
    }

    /**
     * 联系人标签搜索
     *
     * @param keyWord
     * @param onHttpCallBack
     */
    public void labelSearch(String keyWord, OnHttpCallBack<BaseData<ArrayList<LabelSearch>>> onHttpCallBack) {
        // Same shape as searchGroup, but for contact labels.
        mApiService.labelSearch(keyWord).enqueue(onHttpCallBack);
    }

    /**
     * 群聊分页列表
     *
     * @param onHttpCallBack
     */
    public void getGroupChatList(OnHttpCallBack<BaseData<GetGroupChatList>> onHttpCallBack) {
        // No page index or size is sent; the whole result arrives in one GetGroupChatList.
        mApiService.getGroupChatList().enqueue(onHttpCallBack);
    }

    /**
     * 任务列表
     *
     * @param mPage
     * @param onHttpCallBack
     */
    public void listTask(int mPage, OnHttpCallBack<BaseData<ListTask>> onHttpCallBack) {
        // mPage comes from the caller and the size is fixed at PER_PAGE.
        mApiService.listTask(mPage, PER_PAGE).enqueue(onHttpCallBack);
    }

    /**
     * 用户签到
     *
     * @param onHttpCallBack
     */
    public void signIn(OnHttpCallBack<BaseData<SignIn>> onHttpCallBack) {
        // Takes no arguments; the server's response decides whether the sign-in succeeded.
        mApiService.signIn().enqueue(onHttpCallBack);
    }

    /**
     * 签到详情
     *
     * @param onHttpCallBack
     */
    public void signInDetail(OnHttpCallBack<BaseData<SignInDetail>> onHttpCallBack) {
        // Takes no arguments and binds nothing.
        mApiService.signInDetail().enqueue(onHttpCallBack);
    }

    /**
     * 签到奖励翻倍
     *
     * @param date
     * @param onHttpCallBack
     */
    public void signInDoubling(LifecycleProvider provider, String date, OnHttpCallBack<BaseData<String>> onHttpCallBack) {
        // The date string is sent as given, and the call is bound to the provider.
        mApiService.signInDoubling(date).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 获取用户信息
     *
     * @param onHttpCallBack
     */
    public void userInfo(LifecycleProvider provider, OnHttpCallBack<BaseData<UserInfo>> onHttpCallBack) {
        // Bound to the provider, unlike most calls in this section; the same UserInfo type is what
        // login and taiLoginBand return.
        mApiService.userInfo().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 二维码确认用户身份
     *
     * @param sign
     * @param onHttpCallBack
     */
    public void checkScan(String sign, OnHttpCallBack<BaseData<CheckScan>> onHttpCallBack) {
        // sign is the value taken from a scanned code and is forwarded unchanged.
        mApiService.checkScan(sign).enqueue(onHttpCallBack);
    }

    /**
     * 二维码生成唯一标识符
     *
     * @param type
     * @param terminal
     * @param onHttpCallBack
     */
    public void qrCodeContent(int type, String terminal, OnHttpCallBack<BaseData<QrCodeContent>> onHttpCallBack) {
        // type and terminal are forwarded unchanged; the response carries the generated content.
        mApiService.qrCodeContent(type, terminal).enqueue(onHttpCallBack);
    }

    /**
     * 设置圈子封面
     *
     * @param cover
     * @param onHttpCallBack
     */
    public void setFeedCover(String cover, OnHttpCallBack<BaseData<SetFeedCover>> onHttpCallBack) {
        // cover is passed as a plain string with no checks here.
        mApiService.setFeedCover(cover).enqueue(onHttpCallBack);
    }

    /**
     * 海外资产获取
     *
     * @param mPage
     * @param onHttpCallBack
     */
    public void overseasOrSupInfo(int mPage, List<String> account, int pageSize, OnHttpCallBack<BaseData<OverseasOrSupInfo>> onHttpCallBack) {
        // The arguments reach the service in a different order from this method's parameters: the
        // flattened account list, then pageSize, then mPage. For example, page 2, size 10 and
        // ["a"] become ("[a]", 10, 2).
        mApiService.overseasOrSupInfo(account.toString(), pageSize, mPage).enqueue(onHttpCallBack);
    }

    /**
     * 平台贡献值接口
     *
     * @param onHttpCallBack
     */
    public void myContribution(LifecycleProvider provider, int mPage, int status, OnHttpCallBack<BaseData<MyContribution>> onHttpCallBack) {
        // PER_PAGE is sent twice, once after mPage and once after status. For page 1 and status 0
        // the service receives (1, 20, 0, 20).
        mApiService.myContribution(mPage, PER_PAGE, status, PER_PAGE).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 资产统计数据
     *
     * @param onHttpCallBack
     */
    public void userAssetsTotal(LifecycleProvider provider, int status, OnHttpFailCallBack<BaseData<UserAssetsTotal>> onHttpCallBack) {
        // Uses OnHttpFailCallBack rather than OnHttpCallBack and binds the call to the provider.
        mApiService.userAssetsTotal(status).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 用户资产列表
     *
     * @param onHttpCallBack
     */
    public void userAssetsList(LifecycleProvider provider, int type, int page, int pageNum, int status, OnHttpFailCallBack<BaseData<List<UserAssetsList>>> onHttpCallBack) {
        // The size comes from the caller's pageNum, not from PER_PAGE, and all four ints go
        // through in parameter order.
        mApiService.userAssetsList(type, page, pageNum, status).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 查询用户倒计时
     *
     * @param onHttpCallBack
     */
    public void userAssetsCountdown(LifecycleProvider provider, OnHttpFailCallBack<BaseData<UserAssetsCountdown>> onHttpCallBack) {
        // Takes no arguments besides the lifecycle binding and uses the same fail-aware callback
        // type as the other asset calls.
        mApiService.userAssetsCountdown().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 获取身份证信息并认证
     *
     * @param onHttpCallBack
     */
    public void getIdCardInfoAndAuth(int type, List<String> account, int id, OnHttpCallBack<BaseData<GetIdCardInfoAndAuth>> onHttpCallBack) {
        // account is flattened with List.toString between the type and the id.
        mApiService.getIdCardInfoAndAuth(type, account.toString(), id).enqueue(onHttpCallBack);
    }

    /**
     * 获取资产信息
     *
     * @param onHttpCallBack
     */
    public void getAssets(OnHttpCallBack<BaseData<GetAssets>> onHttpCallBack) {
        // Takes no arguments and binds nothing.
        mApiService.getAssets().enqueue(onHttpCallBack);
    }

    /**
     * 绑定TAI
     *
     * @param account
     * @param onHttpCallBack
     */
    public void taiBind(String account, OnHttpCallBack<BaseData<TaiBind>> onHttpCallBack) {
        // The account string is sent exactly as given.
        mApiService.taiBind(account).enqueue(onHttpCallBack);
    }

    /**
     * 查询用户信息
     *
     * @param onHttpCallBack
     */
    public void getUserIdCardInfo(OnHttpCallBack<BaseData<GetUserIdCardInfo>> onHttpCallBack) {
        // Takes no arguments; returns the user's stored ID-card data.
        mApiService.getUserIdCardInfo().enqueue(onHttpCallBack);
    }

    /**
     * 获取验证码
     *
     * @param onHttpCallBack
     */
    public void getCode(OnHttpCallBack<BaseData<GetCode>> onHttpCallBack) {
        // Takes no arguments; unlike sendSms, no phone number or type is sent.
        mApiService.getCode().enqueue(onHttpCallBack);
    }

    /**
     * 用户月释放审核
     *
     * @param type
     * @param status
     * @param ids
     * @param onHttpCallBack
     */
    public void manualAudit(int type, int status, List<String> ids, OnHttpCallBack<BaseData<ManualAudit>> onHttpCallBack) {
        // ids is flattened with List.toString, so ["3", "7"] is sent as "[3, 7]".
        mApiService.manualAudit(type, status, ids.toString()).enqueue(onHttpCallBack);
    }

    /**
     * 修改头像
     *
     * @param onHttpCallBack
     */
    public void headImageModification(String avatar, OnHttpCallBack<BaseData<HeadImageModification>> onHttpCallBack) {
        // avatar is a string value and no file upload happens here.
        mApiService.headImageModification(avatar).enqueue(onHttpCallBack);
    }

    /**
     * 修改昵称
     *
     * @param onHttpCallBack
     */
    public void updateNickname(String nickname, OnHttpCallBack<BaseData<UpdateNickname>> onHttpCallBack) {
        // The nickname is forwarded with no length or empty check.
        mApiService.updateNickname(nickname).enqueue(onHttpCallBack);
    }

    /**
     * 更新个性签名
     *
     * @param signature
     * @param onHttpCallBack
     */
    public void updatePersonalizedSignature(String signature, OnHttpCallBack<BaseData<UpdatePersonalizedSignature>> onHttpCallBack) {
        // The signature text is forwarded unchanged.
        mApiService.updatePersonalizedSignature(signature).enqueue(onHttpCallBack);
    }

    /**
     * 通过原密码修改密码
     *
     * @param password_old
     * @param password
     * @param password_confirmation
     * @param onHttpCallBack
     */
    public void updatePasswordByOld(String password_old, String password, String password_confirmation, OnHttpCallBack<BaseData<UpdatePasswordByOld>> onHttpCallBack) {
        // The new password and its confirmation are both sent, and they are not compared on the
        // client here; any mismatch is left to the server's response.
        mApiService.updatePasswordByOld(password_old, password, password_confirmation).enqueue(onHttpCallBack);
    }

    /**
     * 重置密码
     *
     * @param mobile
     * @param password
     * @param onHttpCallBack
     */
    public void resetPassword(String mobile, String password, OnHttpCallBack<BaseData<ResetPassword>> onHttpCallBack) {
        // The mobile number and new password are forwarded unchanged.
        mApiService.resetPassword(mobile, password).enqueue(onHttpCallBack);
    }

    /**
     * 修改手机号
     *
     * @param mobile
     * @param verifyCode
     * @param onHttpCallBack
     */
    public void updatePhone(String mobile, String verifyCode, OnHttpCallBack<BaseData<UpdatePhone>> onHttpCallBack) {
        // verifyCode should come from a prior sendSms call; nothing here enforces that order.
        mApiService.updatePhone(mobile, verifyCode).enqueue(onHttpCallBack);
    }

    /**
     * 验证验证码是否正确
     *
     * @param code
     * @param verifyCode
     * @param onHttpCallBack
     */
    public void checkVerifyCode(String code, String verifyCode, String type, OnHttpCallBack<BaseData<CheckVerifyCode>> onHttpCallBack) {
        // This overload sends no invite value; callers who have an invite code use the
        // five-argument overload instead.
        mApiService.checkVerifyCode(code, verifyCode, type).enqueue(onHttpCallBack);
    }

    /**
     * 验证验证码是否正确
     *
     * @param code
     * @param verifyCode
     * @param onHttpCallBack
     */
    public void checkVerifyCode(String code, String verifyCode, String type, String invite, OnHttpCallBack<BaseData<CheckVerifyCode>> onHttpCallBack) {
        // Same as the shorter overload but adds invite as a fourth argument to the service.
        mApiService.checkVerifyCode(code, verifyCode, type, invite).enqueue(onHttpCallBack);
    }

    /**
     * 通过旧手机号修改密码
     *
     * @param mobile
     * @param password
     * @param onHttpCallBack
     */
    public void updatePasswordByPhone(String mobile, String password, OnHttpCallBack<BaseData<UpdatePasswordByPhone>> onHttpCallBack) {
        // Takes the same two arguments as resetPassword but calls a different endpoint.
        mApiService.updatePasswordByPhone(mobile, password).enqueue(onHttpCallBack);
    }

    /**
     * 获取验证码
     *
     * @param mobile
     * @param type
     * @param onHttpCallBack
     */
    public void sendSms(String mobile, String type, OnHttpFailCallBack<BaseData<SendSms>> onHttpCallBack) {
        // Uses the fail-aware callback type and is not bound to a lifecycle, so the result is
        // still delivered after the screen that asked for it is gone.
        mApiService.sendSms(mobile, type).enqueue(onHttpCallBack);
    }

    /**
     * 登录
     *
     * @param mobile
     * @param type
     * @param invite
     * @param onHttpCallBack
     */
    public void login(String mobile, int type, String invite, OnHttpCallBack<BaseData<UserInfo>> onHttpCallBack) {
        // Builds the same unseparated manufacturer + model + SDK version string as taiLoginBand
        // and sends the same fixed "2". Unlike taiLoginBand, this call is not bound to a provider.
        mApiService.login(mobile, type, invite, "2", CommonUtils.getModel(), CommonUtils.getManufacturer() + CommonUtils.getModel() + CommonUtils.getSDKVersionName()).enqueue(onHttpCallBack);
    }

    /**
     * 设置个人信息
     *
     * @param nickname
     * @param gender
     * @param birthday
     * @param areaId
     * @param signature
     * @param onHttpCallBack
     */
    public void setUserInfo(String nickname, String gender, String birthday, String areaId, String signature, String invite_code, String bond_icon, String work_img, OnHttpCallBack<BaseData<SetUserInfo>> onHttpCallBack) {
        // All eight string fields are forwarded in parameter order. The javadoc lists five of
        // them; invite_code, bond_icon and work_img are passed on in the same way.
        mApiService.setUserInfo(nickname, gender, birthday, areaId, signature, invite_code, bond_icon, work_img).enqueue(onHttpCallBack);
    }

    /**
     * 退出登录
     *
     * @param onHttpCallBack
     */
    public void logout(OnHttpCallBack<BaseData<Logout>> onHttpCallBack) {
        // Takes no arguments and binds nothing.
        mApiService.logout().enqueue(onHttpCallBack);
    }

    /**
     * 发起通话
     *
     * @param map
     * @param onHttpCallBack
     */
    public void mediaLicensing(Map<String, Object> map, OnHttpCallBack<BaseData<MediaLicensing>> onHttpCallBack) {
        // The map goes to the service unchanged, so the caller builds the whole request body.
        mApiService.mediaLicensing(map).enqueue(onHttpCallBack);
    }

    /**
     * 挂断或拒绝
     *
     * @param roomId
     * @param group_id
     * @param onHttpCallBack
     */
    public void mediaHangUp(String roomId, String group_id, String type, OnHttpCallBack<BaseData<String>> onHttpCallBack) {
        // An empty type falls back to "1": TextUtils.isEmpty treats both null and "" as empty, so
        // null or "" sends "1" while "2" sends "2". The call goes to the service's mediaClose.
        mApiService.mediaClose(roomId, group_id, TextUtils.isEmpty(type) ? "1" : type).enqueue(onHttpCallBack);
    }

    /**
     * 取消通话
     *
     * @param group_id
     * @param onHttpCallBack
     */
    public void mediaCancel(String group_id, String type, OnHttpCallBack<BaseData<String>> onHttpCallBack) {
        // Uses the same "1" default for a null or empty type as mediaHangUp.
        mApiService.mediaCancel(group_id, TextUtils.isEmpty(type) ? "1" : type).enqueue(onHttpCallBack);
    }

    /**
     * 接听
     *
     * @param group_id
     * @param onHttpCallBack
     */
    public void mediaJoin(String group_id, String[] onLine, OnHttpCallBack<BaseData<MediaLicensing>> onHttpCallBack) {
        // The array is flattened with Arrays.toString: {"a", "b"} becomes "[a, b]", an empty array
        // becomes "[]" and a null array becomes the string "null" rather than an exception.
        mApiService.mediaJoin(group_id, Arrays.toString(onLine)).enqueue(onHttpCallBack);
    }

    /**
     * 获取正在通话中用户
     *
     * @param group_id
     * @param onHttpCallBack
     */
    public void mediaIsAlready(String group_id, OnHttpCallBack<BaseData<Map<String, String>>> onHttpCallBack) {
        // The result is a string-to-string map, so callers look up the entries by key.
        mApiService.mediaIsAlready(group_id).enqueue(onHttpCallBack);
    }

    /**
     * 媒体中心接听超时
     *
     * @param roomId
     * @param userId
     * @param onHttpCallBack
     */
    public void mediaTimeout(String roomId, String userId, OnHttpCallBack<BaseData<String>> onHttpCallBack) {
        // Delegates to the service's mediaConnect with roomId and userId.
        mApiService.mediaConnect(roomId, userId).enqueue(onHttpCallBack);
    }

    /**
     * 性别修改
     *
     * @param gender
     * @param onHttpCallBack
     */
    public void updateGender(String gender, OnHttpCallBack<BaseData<UpdateGender>> onHttpCallBack) {
        // gender is a string here even though other calls send flags as ints.
        mApiService.updateGender(gender).enqueue(onHttpCallBack);
    }

    /**
     * 地区修改
     *
     * @param provinceId
     * @param cityId
     * @param areaId
     * @param onHttpCallBack
     */
    public void updateArea(int provinceId, int cityId, int areaId, OnHttpCallBack<BaseData<UpdateArea>> onHttpCallBack) {
        // The three ints go through in province, city, area order.
        mApiService.updateArea(provinceId, cityId, areaId).enqueue(onHttpCallBack);
    }

    /**
     * 获取全部省份，所有城市，或所有区县
     *
     * @param onHttpCallBack
     */
    public void areaList(OnHttpCallBack<BaseData<List<AreaList>>> onHttpCallBack) {
        // Every call sends the same fixed arguments 0, 0 and true, so the caller cannot narrow the
        // list through this method.
        mApiService.areaList(0, 0, true).enqueue(onHttpCallBack);
    }

    /**
     * 黑名单列表
     *
     * @param mPage
     * @param onHttpCallBack
     */
    public void requestUserBlackList(String mPage, OnHttpCallBack<BaseData<List<UserBlackList>>> onHttpCallBack) {
        // The page is a String and no size is sent, unlike the int-paged calls that add PER_PAGE.
        mApiService.requestUserBlackList(mPage).enqueue(onHttpCallBack);
    }

    /**
     * 好友申请状态切换
     *
     * @param id
     * @param status         操作状态
     * @param remark         备注
     * @param add_black_list
     * @param from_text
     * @param group_id
     * @param onHttpCallBack
     */
    public void friendApplicationStatusChange(String id, int status, String remark, String group_id, String from_text, int add_black_list, OnHttpCallBack<BaseData<FriendApplicationStatusChange>> onHttpCallBack) {
        // The argument order matches the parameter order, which differs from the javadoc's
        // listing; add_black_list is the last int.
        mApiService.friendApplicationStatusChange(id, status, remark, group_id, from_text, add_black_list).enqueue(onHttpCallBack);
    }

    /**
     * 好友申请列表
     *
     * @param mPage
     * @param status
     * @param onHttpCallBack
     */
    public void friendApplicationList(int mPage, int perPage, int status, OnHttpCallBack<BaseData<FriendApplicationList>> onHttpCallBack) {
        // Both page and size come from the caller; PER_PAGE is not used.
        mApiService.friendApplicationList(mPage, perPage, status).enqueue(onHttpCallBack);
    }

    /**
     * 加入黑名单
     *
     * @param user_id
     * @param onHttpCallBack
     */
    public void addToBlacklist(String user_id, OnHttpCallBack<BaseData<AddToBlacklist>> onHttpCallBack) {
        // user_id is forwarded unchanged; moveOutBlacklist takes the same argument.
        mApiService.addToBlacklist(user_id).enqueue(onHttpCallBack);
    }

    /**
     * 移出黑名单
     *
     * @param user_id
     * @param onHttpCallBack
     */
    public void moveOutBlacklist(String user_id, OnHttpCallBack<BaseData<MoveOutBlacklist>> onHttpCallBack) {
        mApiService.moveOutBlacklist(user_id).enqueue(onHttpCallBack);
    }

    /**
     * 修改备注
     *
     * @param user_id
     * @param remarks
     * @param onHttpCallBack
     */
    public void editRemark(String user_id, String remarks, OnHttpCallBack<BaseData<EditRemark>> onHttpCallBack) {
        // remarks may be empty, and it is sent as given.
        mApiService.editRemark(user_id, remarks).enqueue(onHttpCallBack);
    }

    /**
     * 删除好友
     *
     * @param friends_user_id
     * @param onHttpCallBack
     */
    public void deleteFriend(String friends_user_id, OnHttpCallBack<BaseData<DeleteFriend>> onHttpCallBack) {
        // The friend's id is forwarded with no local list update; callers refresh their own state
        // from the response.
        mApiService.deleteFriend(friends_user_id).enqueue(onHttpCallBack);
    }

    /**
     * 通过手机号搜索
     *
     * @param mobile
     * @param onHttpCallBack
     */
    public void searchFriendsByPhone(String mobile, OnHttpCallBack<BaseData<ArrayList<SearchFriendsByPhone>>> onHttpCallBack) {
        // The mobile number is searched as given and the matches come back as an ArrayList.
        mApiService.searchFriendsByPhone(mobile).enqueue(onHttpCallBack);
    }

    /**
     * 申请详情
     *
     * @param id
     * @param onHttpCallBack
     */
    public void friendApplicationDetails(LifecycleProvider provider, String id, OnHttpCallBack<BaseData<FriendApplicationDetails>> onHttpCallBack) {
        // Bound to the provider, unlike the other friend-application calls.
        mApiService.friendApplicationDetails(id).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 获取最新的好友列表
     *
     * @param onHttpCallBack
     */
    public void getFriendsList(OnHttpCallBack<BaseData<GetFriendsList>> onHttpCallBack) {
        // Takes no arguments; always fetches the full current list.
        mApiService.getFriendsList().enqueue(onHttpCallBack);
    }

    /**
     * 朋友模糊搜索
     *
     * @param lasy
     * @param onHttpCallBack
     */
    public void friendSearch(String lasy, OnHttpCallBack<BaseData<ArrayList<FriendSearch>>> onHttpCallBack) {
        // lasy is the search text and is passed through unchanged.
        mApiService.friendSearch(lasy).enqueue(onHttpCallBack);
    }

    /**
     * 发布圈子
     *
     * @param category_id
     * @param content
     * @param images
     * @param topic
     * @param lng
     * @param lat
     * @param formattedAddress
     * @param address
     * @param area
     * @param onHttpCallBack
     */
    public void addFeed(int category_id, String content, List<String> images, String topic, double lng, double lat, String formattedAddress, String address, String area, OnHttpFailCallBack<BaseData<AddFeed>> onHttpCallBack) {
        // images is flattened with List.toString, and the service also receives a fixed 1 and a
        // null between lat and topic. Arguments go in this order: category, content, images
        // string, lng, lat, 1, null, topic, formattedAddress, address, area. A null images list
        // throws before the request is made.
        mApiService.addFeed(category_id, content, images.toString(), lng, lat, 1, null, topic, formattedAddress, address, area).enqueue(onHttpCallBack);
    }

    /**
     * 朋友圈时间轴
     *
     * @param isTop
     * @param maxId
     * @param onHttpCallBack
     */
    public void feedTimelineSlip(boolean isTop, int maxId, OnHttpCallBack<BaseData<FeedTimelineSlip>> onHttpCallBack) {
        // isTop true sends an empty direction and false sends "up", so only the two values "" and
        // "up" ever reach the service.
        String direction = isTop ? "" : "up";
        // Argument order: direction, fixed 0, maxId, PER_PAGE, REPLY_LIMIT, LIKE_LIMIT. For
        // example, loading more from id 500 sends ("up", 0, 500, 20, 3, 1000).
        mApiService.feedTimelineSlip(direction, 0, maxId, PER_PAGE, REPLY_LIMIT, LIKE_LIMIT).enqueue(onHttpCallBack);
    }

    /**
     * 朋友个人主页时间轴
     *
     * @param isTop
     * @param maxId
     * @param friendId
     * @param excludeSelf
     * @param onHttpCallBack
     */
    public void userHomepageSlip(LifecycleProvider provider, boolean isTop, boolean excludeSelf, String friendId, int maxId, int excludeId, OnHttpCallBack<BaseData<FeedTimelineSlip>> onHttpCallBack) {
        // Same direction mapping as feedTimelineSlip: true gives "" and false gives "up".
        String direction = isTop ? "" : "up";
        // excludeSelf true sends 0 and false sends 1. A fixed 0 comes before maxId, and no page
        // size is sent here, unlike the timeline and square calls.
        mApiService.userHomepageSlip(direction, excludeId, friendId, excludeSelf ? 0 : 1, 0, maxId, REPLY_LIMIT, LIKE_LIMIT).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 朋友圈广场列表
     *
     * @param isTop
     * @param maxId
     * @param onHttpCallBack
     */
    public void feedSquareSlip(boolean isTop, int maxId, OnHttpCallBack<BaseData<FeedTimelineSlip>> onHttpCallBack) {
        // Same "" or "up" choice as the other slip methods.
        String direction = isTop ? "" : "up";
        // The order differs from feedTimelineSlip: PER_PAGE comes second and the fixed 0 third,
        // giving for example ("up", 20, 0, 500, 3, 1000).
        mApiService.feedSquareSlip(direction, PER_PAGE, 0, maxId, REPLY_LIMIT, LIKE_LIMIT).enqueue(onHttpCallBack);
    }

    /**
     * 朋友圈详情
     *
     * @param feedId
     * @param commentId
     * @param onHttpCallBack
     */
    public void detailFeed(LifecycleProvider provider, int feedId, int commentId, int likeId, OnHttpCallBack<BaseData<DetailFeed>> onHttpCallBack) {
        // likeId is sent before commentId even though this method takes commentId first, and the
        // two fixed 10s stand in where the list calls use REPLY_LIMIT. For feed 8, comment 2 and
        // like 5 the service receives (8, 5, 2, 10, 10, 1000).
        mApiService.detailFeed(feedId, likeId, commentId, 10, 10, LIKE_LIMIT).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 朋友圈评论回复列表
     *
     * @param feedId
     * @param commentIds
     * @param onHttpCallBack
     */
    public void commentReplyData(int feedId, List<Integer> commentIds, OnHttpCallBack<BaseData<CommentReplyData>> onHttpCallBack) {
        // commentIds goes to the service as a List<Integer> without toString, unlike the other
        // list parameters in this class.
        mApiService.commentReplyData(feedId, REPLY_LIMIT, commentIds).enqueue(onHttpCallBack);
    }

    /**
     * 朋友圈点赞
     *
     * @param feedId
     * @param main
     * @param onHttpCallBack
     */
    public void favourFeed(int feedId, String main, OnHttpCallBack<BaseData<FavourFeed>> onHttpCallBack) {
        // main is a string passed through unchanged next to the feed id.
        mApiService.favourFeed(feedId, main).enqueue(onHttpCallBack);
    }

    /**
     * 朋友圈取消点赞
     *
     * @param feedId
     * @param onHttpCallBack
     */
    public void disfavourFeed(int feedId, OnHttpCallBack<BaseData<DisfavourFeed>> onHttpCallBack) {
        // Only the feed id is sent; disfavourFeed takes no second argument, unlike favourFeed.
        mApiService.disfavourFeed(feedId).enqueue(onHttpCallBack);
    }

    /**
     * 朋友圈发布评论
     *
     * @param feedId
     * @param commentId
     * @param content
     * @param mentionIds
     * @param onHttpCallBack
     */
    public void feedReply(int feedId, int commentId, String content, String mentionIds, OnHttpCallBack<BaseData<FeedReply>> onHttpCallBack) {
        // mentionIds is a preformatted string, so the caller joins the ids.
        mApiService.feedReply(feedId, commentId, content, mentionIds).enqueue(onHttpCallBack);
    }

    /**
     * 删除朋友圈评论
     *
     * @param commentId
     * @param onHttpCallBack
     */
    public void deleteFeedReply(int commentId, OnHttpCallBack<BaseData<DeleteFeedReply>> onHttpCallBack) {
        // REPLY_LIMIT is sent with the deletion as well as with the reads.
        mApiService.deleteFeedReply(commentId, REPLY_LIMIT).enqueue(onHttpCallBack);
    }

    /**
     * 删除朋友圈
     *
     * @param feedId
     * @param onHttpCallBack
     */
    public void deleteFeed(int feedId, OnHttpCallBack<BaseData<DeleteFeed>> onHttpCallBack) {
        // Only the feed id is sent.
        mApiService.deleteFeed(feedId).enqueue(onHttpCallBack);
    }

    /**
     * 朋友圈点赞列表
     *
     * @param feedId
     * @param mPage
     * @param onHttpCallBack
     */
    public void feedFavourList(int feedId, int mPage, OnHttpCallBack<BaseData<FeedFavourList>> onHttpCallBack) {
        // Pages through likes with the caller's mPage and a fixed size of PER_PAGE.
        mApiService.feedFavourList(feedId, mPage, PER_PAGE).enqueue(onHttpCallBack);
    }

    /**
     * 朋友申请全部同意
     *
     * @param onHttpCallBack
     */
    public void friendApplicationAllPass(OnHttpCallBack<BaseData<FriendApplicationAllPass>> onHttpCallBack) {
        // Takes no arguments; accepts every pending application in one call.
        mApiService.friendApplicationAllPass().enqueue(onHttpCallBack);
    }

    /**
     * 系统消息
     *
     * @param maxId
     * @param onHttpCallBack
     */
    public void systemMessage(int maxId, OnHttpCallBack<BaseData<SystemMessage>> onHttpCallBack) {
        // Pages by maxId rather than page number, with PER_PAGE entries per request.
        mApiService.systemMessage(maxId, PER_PAGE).enqueue(onHttpCallBack);
    }

    /**
     * 更新系统消息
     *
     * @param chatHistoryId
     * @param onHttpCallBack
     */
    public void readSystemMessage(int chatHistoryId, OnHttpCallBack<BaseData<ReadSystemMessage>> onHttpCallBack) {
        // The history id marks one message; nothing here updates local counters.
        mApiService.readSystemMessage(chatHistoryId).enqueue(onHttpCallBack);
    }

    /**
     * 清空系统消息
     *
     * @param onHttpCallBack
     */
    public void clearSystemMessage(OnHttpCallBack<BaseData<ClearSystemMessage>> onHttpCallBack) {
        // Takes no arguments and binds nothing.
        mApiService.clearSystemMessage().enqueue(onHttpCallBack);
    }

    /**
     * 意见反馈
     *
     * @param params
     * @param onHttpCallBack
     */
    public void feedback(LifecycleProvider provider, Map<String, Object> params, OnHttpCallBack<BaseData<FeedbackInfo>> onHttpCallBack) {
        // The map is forwarded as the whole request, and the call is bound to the provider.
        mApiService.feedback(params).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 反馈列表
     *
     * @param onHttpCallBack
     */
    public void feedbackList(OnHttpCallBack<BaseData<FeedbackListBean>> onHttpCallBack) {
        // Takes no arguments; the whole list arrives in one FeedbackListBean.
        mApiService.feedbackList().enqueue(onHttpCallBack);
    }

    /**
     * 反馈类型列表
     *
     * @param onHttpCallBack
     */
    public void feedbackTypeList(OnHttpCallBack<BaseData<LinkedHashMap<String, String>>> onHttpCallBack) {
        // The declared LinkedHashMap type keeps the entries in insertion order, so callers can
        // show the types in the order they were parsed.
        mApiService.feedbackTypeList().enqueue(onHttpCallBack);
    }

    /**
     * 阅读反馈消息点
     *
     * @param onHttpCallBack
     */
    public void readFeedbackMsgDot(OnHttpCallBack<BaseData> onHttpCallBack) {
        // The callback is typed as raw BaseData, with no payload type.
        mApiService.readFeedbackMsgDot().enqueue(onHttpCallBack);
    }

    /**
     * 广场附近的人列表
     *
     * @param lat
     * @param lng
     * @param maxId
     * @param onHttpCallBack
     */
    public void nearList(LifecycleProvider provider, double lat, double lng, int maxId, OnHttpCallBack<BaseData<List<NearList>>> onHttpCallBack) {
        // The order is lat then lng, the reverse of addFeed's lng then lat; maxId is the paging
        // cursor.
        mApiService.nearList(lat, lng, maxId).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 清除位置
     *
     * @param onHttpCallBack
     */
    public void nearClean(OnHttpCallBack<BaseData> onHttpCallBack) {
        // Takes no arguments, binds nothing and uses the raw BaseData callback.
        mApiService.nearClean().enqueue(onHttpCallBack);
    }

    /**
     * 获取所有人对自己打过招呼的留言
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void getAllPeopleSayHelloList(LifecycleProvider provider, OnHttpCallBack<BaseData<List<GetAllNearByPeopleSayHelloList>>> onHttpCallBack) {
        // This method's name omits "NearBy", but it calls the service's
        // getAllNearByPeopleSayHelloList.
        mApiService.getAllNearByPeopleSayHelloList().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 清除所有人对自己打过招呼的留言
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void clearAllPeopleSayHelloList(LifecycleProvider provider, OnHttpCallBack<BaseData<String>> onHttpCallBack) {
        // The clear counterpart to the list call above, bound to the same kind of provider.
        mApiService.clearAllPeopleSayHelloList().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 查看附近人资料
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void nearByUserInfo(LifecycleProvider provider, String id, OnHttpCallBack<BaseData<NearByUserInfo>> onHttpCallBack) {
        // id is forwarded unchanged.
        mApiService.nearByUserInfo(id).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 摇一摇
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void shake(LifecycleProvider provider, double lat, double lng, String code, OnHttpCallBack<BaseData<Shake>> onHttpCallBack) {
        // lat, lng and code are sent in that order.
        mApiService.shake(lat, lng, code).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 获取所有人对自己打过招呼的留言
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void getAllShakeSayHelloList(LifecycleProvider provider, OnHttpCallBack<BaseData<List<GetAllShakeSayHelloList>>> onHttpCallBack) {
        // The shake counterpart of getAllPeopleSayHelloList; the response type is
        // GetAllShakeSayHelloList.
        mApiService.getAllShakeSayHelloList().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 摇红包获取领取
     *
     * @param provider
     * @param id
     * @param onHttpCallBack
     */
    public void shakeGetReward(LifecycleProvider provider, String id, OnHttpCallBack<BaseData<ShakeGetReward>> onHttpCallBack) {
        // id is forwarded unchanged to the shake reward endpoint.
        mApiService.shakeGetReward(id).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 疯狂摇一摇获取红包领取
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void shakeGetJackpot(LifecycleProvider provider, OnHttpCallBack<BaseData<ShakeGetJackpot>> onHttpCallBack) {
        // Takes no arguments beyond the provider.
        mApiService.shakeGetJackpot().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 对对方打招呼
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void sayHello(LifecycleProvider provider, String byOpenId, int topicImgId, long topicId, String multiSay, OnHttpCallBack<BaseData<Map<String, String>>> onHttpCallBack) {
        // topicId is a long while topicImgId is an int; both go through unchanged along with
        // byOpenId and multiSay.
        mApiService.sayHello(byOpenId, topicImgId, topicId, multiSay).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 打招呼留言列表
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void getAllTalkContentList(LifecycleProvider provider, String way, OnHttpCallBack<BaseData<List<AdjectiveMsgBean>>> onHttpCallBack) {
        // way is passed straight through and selects which list the service returns.
        mApiService.getAllTalkContentList(way).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 获取宝箱倒计时
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void treasureBoxCountDown(LifecycleProvider provider, OnHttpCallBack<BaseData<TreasureBoxCountdownBean>> onHttpCallBack) {
        // This method's name spells it CountDown, while the service method spells it Countdown.
        mApiService.getTreasureBoxCountdown().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 领取宝箱奖励
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void treasureOpenGetReward(LifecycleProvider provider, OnHttpCallBack<BaseData<TreasureGetRewardBean>> onHttpCallBack) {
        // Takes no arguments and uses the same result type as treasureLookVideoGetReward.
        mApiService.getTreasureGetReward().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 观看宝箱视频奖励
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void treasureLookVideoGetReward(LifecycleProvider provider, int id, OnHttpCallBack<BaseData<TreasureGetRewardBean>> onHttpCallBack) {
        // Sends the int id, and the result uses the same TreasureGetRewardBean as
        // treasureOpenGetReward.
        mApiService.getTreasureLookVideoGetReward(id).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 应用列表
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void getAppList(LifecycleProvider provider, OnHttpCallBack<BaseData<GetAppList>> onHttpCallBack) {
        // Takes no arguments beyond the provider.
        mApiService.getAppList().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 用户应用列表
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void getUserAppList(LifecycleProvider provider, String appId, OnHttpCallBack<BaseData<GetUserAppList>> onHttpCallBack) {
        // appId is forwarded unchanged.
        mApiService.getUserAppList(appId).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 获取授权码
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void getAuthorizationCode(LifecycleProvider provider, String type, String state, String client_id, String redirect_uri, OnHttpCallBack<BaseData<GetAuthorizationCode>> onHttpCallBack) {
        // All four strings go through in parameter order: type, state, client_id, redirect_uri.
        mApiService.getAuthorizationCode(type, state, client_id, redirect_uri).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 更改授权状态
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void updateAppattention(LifecycleProvider provider, String id, int status, OnHttpFailCallBack<BaseData> onHttpCallBack) {
        // Uses the fail-aware callback with raw BaseData, so the caller gets no typed payload.
        mApiService.updateAppattention(id, status).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 点击应用
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void click_app(LifecycleProvider provider, String id, OnHttpFailCallBack<BaseData<AppClickState>> onHttpCallBack) {
        // The underscore name click_app matches the service method it calls.
        mApiService.click_app(id).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 用户授权状态
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void getUserAuthorityState(LifecycleProvider provider, String type, String state, OnHttpCallBack<BaseData<GetUserAuthorityState>> onHttpCallBack) {
        // type and state are forwarded in order.
        mApiService.getUserAuthorityState(type, state).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 圈子红包状态获取
     *
     * @param circleId
     * @param onHttpCallBack
     */
    public void circleRedPack(int circleId, OnHttpFailCallBack<BaseData<CircleRedPack>> onHttpCallBack) {
        // Not bound to a provider, unlike the other red packet calls that follow.
        mApiService.circleRedPack(circleId).enqueue(onHttpCallBack);
    }

    /**
     * 设置或重置红包支付密码
     *
     * @param type
     * @param password
     * @param payType
     * @param onHttpCallBack
     */
    public void requestCreateOrAlertRedPacketPayPwd(LifecycleProvider provider, int type, String password, String payType, OnHttpFailCallBack<BaseData<RedPacketPwdSet>> onHttpCallBack) {
        // The type int, password and payType are forwarded unchanged; the password is not
        // transformed here.
        mApiService.createOrAlertRedPacketPayPwd(type, password, payType).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 单个红包发送
     *
     * @param amount
     * @param type
     * @param receiver
     * @param remark
     * @param onHttpCallBack
     */
    public void createRedpack(LifecycleProvider provider, String amount, String type, String receiver, String remark, String pwd, OnHttpFailCallBack<BaseData<SendRedpacketbean>> onHttpCallBack) {
        // amount is a string, so its format is set by the caller; pwd goes last.
        mApiService.createRedpack(amount, type, receiver, remark, pwd).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 查看红包详情
     *
     * @param packetId
     * @param status
     * @param onHttpCallBack
     */
    public void redpackGetlog(LifecycleProvider provider, String packetId, String status, OnHttpFailCallBack<BaseData<RedpacketDetailBean>> onHttpCallBack) {
        // packetId and status are both strings here.
        mApiService.redpackGetlog(packetId, status).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 群聊红包
     *
     * @param provider
     * @param group_id
     * @param onHttpCallBack
     */
    public void groupRedpackCheck(LifecycleProvider provider, String group_id, OnHttpFailCallBack<BaseData<RedpacketStateBean>> onHttpCallBack) {
        // The check uses the group id only.
        mApiService.groupRedpackCheck(group_id).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 领取群聊红包
     *
     * @param provider
     * @param packetId
     * @param group_id
     * @param onHttpCallBack
     */
    public void receivRedpack(LifecycleProvider provider, String packetId, String group_id, OnHttpFailCallBack<BaseData<RedpacketStateBean>> onHttpCallBack) {
        // The packet id and group id go through in that order.
        mApiService.receivRedpack(packetId, group_id).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 查看红包领取状态
     *
     * @param provider
     * @param packetId
     * @param onHttpCallBack
     */
    public void getRedpackStatus(LifecycleProvider provider, String packetId, OnHttpFailCallBack<BaseData<RedpacketStateBean>> onHttpCallBack) {
        // Returns the same RedpacketStateBean type as the group receive and check calls.
        mApiService.getRedpackStatus(packetId).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 我收到的红包记录
     *
     * @param provider
     * @param status
     * @param days
     * @param page
     * @param onHttpCallBack
     */
    public void myReceiveDetailed(LifecycleProvider provider, String status, String days, String page, OnHttpFailCallBack<BaseData<List<RedpacketItemBean>>> onHttpCallBack) {
        // status, days and page are all strings, and no page size is sent.
        mApiService.myReceiveDetailed(status, days, page).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 我收到的红包记录统计
     *
     * @param provider
     * @param year
     * @param onHttpCallBack
     */
    public void myReceiveTotal(LifecycleProvider provider, String user_id, String year, OnHttpFailCallBack<BaseData<RedpacketRecordBean>> onHttpCallBack) {
        // user_id and year are forwarded in that order.
        mApiService.myReceiveTotal(user_id, year).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 领取福气红包
     *
     * @param provider
     * @param packetId
     * @param onHttpCallBack
     */
    public void festivalPackGet(LifecycleProvider provider, String packetId, OnHttpFailCallBack<BaseData<RedpacketStateBean>> onHttpCallBack) {
        // packetId is the only argument besides the provider.
        mApiService.festivalPackGet(packetId).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 检测是否可以创建邻
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void neighbourCheck(LifecycleProvider provider, OnHttpCallBack<BaseData<NeighbourCheck>> onHttpCallBack) {
        // Takes no arguments; the result tells the caller whether neighbourCreate may proceed.
        mApiService.neighbourCheck().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 创建邻
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void neighbourCreate(LifecycleProvider provider, double lat, double lng, String name, String address, String area, List<String> admin_id, List<String> user_id, String avatar,
                                OnHttpCallBack<BaseData<NeighbourCreate>> onHttpCallBack) {
        // This overload sends area. Both id lists are flattened with List.toString, so ["1", "2"]
        // becomes "[1, 2]", and a null list throws before the request.
        mApiService.neighbourCreate(lat, lng, name, address, area, admin_id.toString(), user_id.toString(), avatar).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 创建邻
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void neighbourCreate(LifecycleProvider provider, double lat, double lng, String name, String address, List<String> admin_id, List<String> user_id, String avatar,
                                OnHttpCallBack<BaseData<NeighbourCreate>> onHttpCallBack) {
        // Same as the other overload but without area; it calls the service's matching shorter
        // method.
        mApiService.neighbourCreate(lat, lng, name, address, admin_id.toString(), user_id.toString(), avatar).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }


    /**
     * 获取附近邻组
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void nearbyGroup(LifecycleProvider provider, double lat, double lng, OnHttpCallBack<BaseData<List<NearbyGroup>>> onHttpCallBack) {
        // The order is lat then lng.
        mApiService.nearbyGroup(lat, lng).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 清除位置
     *
     * @param onHttpCallBack
     */
    public void clearGroupLocation(OnHttpCallBack<BaseData> onHttpCallBack) {
        // The group counterpart of nearClean, with the same raw BaseData callback.
        mApiService.clearGroupLocation().enqueue(onHttpCallBack);
    }

    /**
     * 申请加入邻组
     *
     * @param id
     * @param onHttpCallBack
     */
    public void applyJoinGroup(String id, OnHttpCallBack<BaseData<ApplyJoinGroup>> onHttpCallBack) {
        // id is forwarded unchanged.
        mApiService.applyJoinGroup(id).enqueue(onHttpCallBack);
    }

    /**
     * 用户加入消息详情
     *
     * @param id
     * @param onHttpCallBack
     */
    public void userJoinDetail(String id, OnHttpCallBack<BaseData<UserJoinDetail>> onHttpCallBack) {
        // id is forwarded unchanged.
        mApiService.userJoinDetail(id).enqueue(onHttpCallBack);
    }

    /**
     * 处理邀请消息
     *
     * @param id
     * @param onHttpCallBack
     */
    public void userHandleGroupInvitation(String id, String status, OnHttpCallBack<BaseData<UserHandleGroupInvitation>> onHttpCallBack) {
        // A fixed 1 is sent between the id and the caller's status string.
        mApiService.userHandleGroupInvitation(id, 1, status).enqueue(onHttpCallBack);
    }

    /**
     * 管理员处理加群申请
     *
     * @param id
     * @param onHttpCallBack
     */
    public void ownerHandleGroupApply(String id, OnHttpCallBack<BaseData<OwnerHandleGroupApply>> onHttpCallBack) {
        // Always sends the fixed 1 with the id, so this method has no way to send a different
        // value.
        mApiService.ownerHandleGroupApply(id, 1).enqueue(onHttpCallBack);
    }

    /**
     * 检测用户是否可刷新邻组坐标
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void canChangeGroupLocation(LifecycleProvider provider, String id, OnHttpCallBack<BaseData<CanChangeGroupLocation>> onHttpCallBack) {
        // id is forwarded unchanged and the call is bound to the provider.
        mApiService.canChangeGroupLocation(id).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 刷新邻组坐标并返回邻内附近的人
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void groupNearbyUser(LifecycleProvider provider, String id, OnHttpCallBack<BaseData<List<GroupNearbyUser>>> onHttpCallBack) {
        // id is forwarded unchanged; the response is a list of GroupNearbyUser.
        mApiService.groupNearbyUser(id).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 邻内人邀请附近人加入邻
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void inviteNearbyJoinGroup(LifecycleProvider provider, String id, String user_id, OnHttpCallBack<BaseData<InviteNearbyJoinGroup>> onHttpCallBack) {
        // id and user_id are sent in that order.
        mApiService.inviteNearbyJoinGroup(id, user_id).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 加客服好友
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void addCustomerServiceFriend(LifecycleProvider provider, String user_id, OnHttpCallBack<BaseData> onHttpCallBack) {
        // The raw BaseData callback gives no typed payload.
        mApiService.addCustomerServiceFriend(user_id).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 用户是否可以解绑TAI
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void userCanUnbinding(LifecycleProvider provider, OnHttpCallBack<BaseData<UserCanUnbinding>> onHttpCallBack) {
        // Takes no arguments; the result is the UserCanUnbinding object.
        mApiService.userCanUnbinding().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 用户解绑TAI
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void userUnbinding(LifecycleProvider provider, OnHttpCallBack<BaseData> onHttpCallBack) {
        // Takes no arguments; the raw BaseData callback gives no typed payload.
        mApiService.userUnbinding().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 统一远程支付下单接口
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void commonPlatformConsume(LifecycleProvider provider, String order_id, String pwd, OnHttpFailCallBack<BaseData> onHttpCallBack) {
        // pwd is sent as given with order_id; the callback is fail-aware with a raw BaseData.
        mApiService.commonPlatformConsume(order_id, pwd).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 获取订单详情
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void getOrderInfo(LifecycleProvider provider, String order_id, OnHttpCallBack<BaseData<OrderBean>> onHttpCallBack) {
        // order_id is forwarded unchanged.
        mApiService.getOrderInfo(order_id).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 自定义表情列表
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void userMemeList(LifecycleProvider provider, OnHttpCallBack<BaseData<List<UserMemeListBean>>> onHttpCallBack) {
        // Takes no arguments beyond the provider.
        mApiService.userMemeList().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 自定义表情添加/收藏
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void userMemeAdd(LifecycleProvider provider, String path, int size, int latitude, String longitude, OnHttpCallBack<BaseData<UserMemeListBean>> onHttpCallBack) {
        // latitude is an int and longitude a String; both go through in that order after path and
        // size.
        mApiService.userMemeAdd(path, size, latitude, longitude).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 设为首位表情
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void userMemeFirstPlace(LifecycleProvider provider, String id, OnHttpCallBack<BaseData> onHttpCallBack) {
        // id is forwarded unchanged and the callback is raw BaseData.
        mApiService.userMemeFirstPlace(id).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 表情删除
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void userMemeDel(LifecycleProvider provider, String id, OnHttpCallBack<BaseData> onHttpCallBack) {
        // The delete counterpart of userMemeFirstPlace, with the same argument and callback shape.
        mApiService.userMemeDel(id).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 发现配置
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void discoveryConfig(LifecycleProvider provider, String position, OnHttpCallBack<BaseData<DiscoveryConfig>> onHttpCallBack) {
        // position is forwarded unchanged, and the call is bound to the provider.
        mApiService.discoveryConfig(position).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 广告位配置
     *
     * @param position
     * @param onHttpCallBack
     */
    public void adConfig(String position, OnHttpCallBack<BaseData<AdConfig>> onHttpCallBack) {
        // Takes the same position argument as discoveryConfig but is not bound to any provider.
        mApiService.adConfig(position).enqueue(onHttpCallBack);
    }


    /**
     * 福气额度
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void festivalPackQuota(LifecycleProvider provider, OnHttpCallBack<BaseData<RedPacketActiveQuota>> onHttpCallBack) {
        // Takes no arguments beyond the provider.
        mApiService.festivalPackQuota().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 发送福气红包前调用
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void festivalPackSendCheck(LifecycleProvider provider, String total, OnHttpCallBack<BaseData<RedPacketActiveSendCheck>> onHttpCallBack) {
        // total is a string and is checked by the service before festivalPackSend is called.
        mApiService.festivalPackSendCheck(total).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 发送福气红包
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void festivalPackSend(LifecycleProvider provider, int person, String total, String remark, OnHttpCallBack<BaseData<RedPacketActiveSend>> onHttpCallBack) {
        // person is an int while total is a string; remark goes last.
        mApiService.festivalPackSend(person, total, remark).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 规则
     *
     * @param onHttpCallBack
     */
    public void festivalRule(LifecycleProvider provider, OnHttpCallBack<BaseData<Map<String, String>>> onHttpCallBack) {
        // The rule text comes back as a string-to-string map.
        mApiService.festivalRule().bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 福气红包发放记录
     *
     * @param onHttpCallBack
     */
    public void festivalPackSendLog(LifecycleProvider provider, int mPage, int perPage, OnHttpCallBack<BaseData<List<RedPacketActiveSendRecord>>> onHttpCallBack) {
        // Page and size both come from the caller rather than from PER_PAGE.
        mApiService.festivalPackSendLog(mPage, perPage).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 福气红包详情领取情况
     *
     * @param onHttpCallBack
     */
    public void festivalPackDetails(LifecycleProvider provider, String festivalId, String packetId, OnHttpCallBack<BaseData<RedpacketDetailBean>> onHttpCallBack) {
        // Reuses RedpacketDetailBean, the same type as redpackGetlog.
        mApiService.festivalPackDetails(festivalId, packetId).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }

    /**
     * 绑定手机号
     *
     * @param provider
     * @param onHttpCallBack
     */
    public void bindphone(LifecycleProvider provider, String mobile, String code, OnHttpCallBack<BaseData> onHttpCallBack) {
        // mobile and code are sent in that order; the raw BaseData callback gives no typed
        // payload.
        mApiService.bindphone(mobile, code).bindUntilDestroy(provider).enqueue(onHttpCallBack);
    }
}
