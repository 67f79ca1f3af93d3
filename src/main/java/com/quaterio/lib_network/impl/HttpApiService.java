/*
 * Declares the client side of a backend HTTP API as a Retrofit service interface, which Retrofit
 * implements at runtime. Each method becomes one POST to the relative path in its @POST
 * annotation, resolved against the base URL of the Retrofit instance that creates the service.
 * Methods with parameters are marked @FormUrlEncoded and send each @Field, or every entry of a
 * @FieldMap, as a name=value pair in an application/x-www-form-urlencoded body. Parameterless
 * methods send an empty body and leave that annotation off, because Retrofit rejects a
 * form-encoded method that has no fields. Every reply is declared as a Call around BaseData, whose
 * type argument names the payload class the converter fills. The interface holds no state and
 * enforces no order between calls.
 */
package com.quaterio.lib_network.impl;

import android.util.ArrayMap;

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
import com.obnovia.retrofit.Call;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 请求的Call 包裹父类对象 (如需子类对象则变量名.data属性即可)
 */
public interface HttpApiService {

    //APP初始配置
    @POST("config")
    Call<BaseData<Config>> config();

    //应用配置列表
    @POST("application")
    Call<BaseData<List<Application>>> application();

    //检测更新
    @FormUrlEncoded
    @POST("checkVersion")
    Call<BaseData<CheckVersion>> checkVersion(@Field("version_code") String version_code, @Field("type") String type);

    //发送短信验证码
    @FormUrlEncoded
    @POST("sendSms")
    Call<BaseData<SendSms>> sendSms(@Field("mobile") String mobile, @Field("type") String type);

    //登录
    @FormUrlEncoded
    @POST("login")
    Call<BaseData<UserInfo>> login(@Field("mobile") String mobile, @Field("type") int type, @Field("code_or_password") String code_or_password,
                                   @Field("source") String source, @Field("device_name") String device_name, @Field("device_type") String device_type);

    //忘记密码
    @FormUrlEncoded
    @POST("resetPassword")
    Call<BaseData<ResetPassword>> resetPassword(@Field("phone") String phone, @Field("password") String password);

    //修改密码验证后校验code
    @FormUrlEncoded
    @POST("editPasswordByPhone")
    Call<BaseData<CheckVerifyCode>> checkVerifyCode(@Field("phone") String phone, @Field("verify_code") String verify_code,
                                                    @Field("password") String password, @Field("confirm_password") String confirm_password);

    //头像修改
    @FormUrlEncoded
    @POST("headImageModification")
    Call<BaseData<HeadImageModification>> headImageModification(@Field("avatar_address") String avatar_address);

    //修改昵称
    @FormUrlEncoded
    @POST("updateNickname")
    Call<BaseData<UpdateNickname>> updateNickname(@Field("nickname") String nickname);

    //根据上级查找地区列表
    @FormUrlEncoded
    @POST("areaList")
    Call<BaseData<List<AreaList>>> areaList(@Field("pid") int pid, @Field("level") int level, @Field("all") boolean all);

    //编辑地区
    @FormUrlEncoded
    @POST("updateArea")
    Call<BaseData<UpdateArea>> updateArea(@Field("area_first_id") int area_first_id, @Field("area_second_id") int area_second_id, @Field("area_third_id") int area_third_id);

    //保存性别
    @FormUrlEncoded
    @POST("updateGender")
    Call<BaseData<UpdateGender>> updateGender(@Field("gender") String gender);

    //查找绑定信息
    @FormUrlEncoded
    @POST("BindPhone")
    Call<BaseData> bindphone(@Field("platform") String platform, @Field("platform_uid") String platform_uid);

    //绑定新的手机号
    @FormUrlEncoded
    @POST("updatePhone")
    Call<BaseData<UpdatePhone>> updatePhone(@Field("mobile") String mobile, @Field("verification_code") String verification_code);

    //首次登录完善信息
    @FormUrlEncoded
    @POST("setUserInfo")
    Call<BaseData<SetUserInfo>> setUserInfo(@Field("nickname") String nickname, @Field("password") String password,
                                            @Field("head_portrait_url") String head_portrait_url, @Field("gender") String gender, @Field("invitation_code") String invitation_code,
                                            @Field("area_first_id") String area_first_id, @Field("area_second_id") String area_second_id, @Field("area_third_id") String area_third_id);

    //修改密码方式一 通过原密码
    @FormUrlEncoded
    @POST("updatePasswordByOld")
    Call<BaseData<UpdatePasswordByOld>> updatePasswordByOld(@Field("old_password") String old_password, @Field("new_password") String new_password,
                                                            @Field("confirm_password") String confirm_password);

    //修改密码方式三 通过验证码
    @FormUrlEncoded
    @POST("updatePasswordByPhone")
    Call<BaseData<UpdatePasswordByPhone>> updatePasswordByPhone(@Field("password") String password,
                                                                @Field("confirm_password") String confirm_password);

    //退出登录
    @POST("logout")
    Call<BaseData<Logout>> logout();

    //开启或取消消息免打扰
    @FormUrlEncoded
    @POST("messageToNotDisturb")
    Call<BaseData<MessageToNotDisturb>> messageToNotDisturb(@Field("friend_user_id") String friend_user_id, @Field("status") int status);

    //消息置顶
    @FormUrlEncoded
    @POST("stickyChat")
    Call<BaseData<StickyChat>> stickyChat(@Field("friend_user_id") String friend_user_id, @Field("status") int status);

    //上传凭证
    @POST("uploadCredentials")
    Call<BaseData<UploadCredentials>> uploadCredentials();

    //申请好友列表
    @FormUrlEncoded
    @POST("friendApplicationList")
    Call<BaseData<FriendApplicationList>> friendApplicationList(@Field("last_id") int last_id, @Field("status") int status, @Field("page") int page);

    //申请好友详情
    @FormUrlEncoded
    @POST("friendApplicationDetails")
    Call<BaseData<FriendApplicationDetails>> friendApplicationDetails(@Field("apply_user_id") String apply_user_id);

    //好友请求状态更改 (同意、拒绝)
    @FormUrlEncoded
    @POST("friendApplicationStatusChange")
    Call<BaseData<FriendApplicationStatusChange>> friendApplicationStatusChange(@Field("apply_user_id") String apply_user_id, @Field("status") int status,
                                                                                @Field("memo_name") String memo_name, @Field("label") String label,
                                                                                @Field("application_information") String application_information, @Field("apply_type") int apply_type);

    //通讯录好友列表
    @POST("getFriendsList")
    Call<BaseData<GetFriendsList>> getFriendsList();

    //删除好友
    @FormUrlEncoded
    @POST("deleteFriend")
    Call<BaseData<DeleteFriend>> deleteFriend(@Field("apply_user_id") String apply_user_id);

    //加入黑名单
    @FormUrlEncoded
    @POST("addToBlacklist")
    Call<BaseData<AddToBlacklist>> addToBlacklist(@Field("user_id") String user_id);

    //移除黑名单
    @FormUrlEncoded
    @POST("moveOutBlacklist")
    Call<BaseData<MoveOutBlacklist>> moveOutBlacklist(@Field("user_id") String user_id);

    //群聊列表
    @POST("getGroupChatList")
    Call<BaseData<GetGroupChatList>> getGroupChatList();

    //邀请群好友列表
    @FormUrlEncoded
    @POST("addGroupMember")
    Call<BaseData<AddGroupMember>> addGroupMember(@Field("group_id") String group_id, @Field("be_invited_uids") String be_invited_uids);

    //添加自定义客服
    @FormUrlEncoded
    @POST("addCustomerServiceFriend")
    Call<BaseData> addCustomerServiceFriend(@Field("customer_service_id") String customer_service_id);

    //创建标签
    @FormUrlEncoded
    @POST("addLabel")
    Call<BaseData<ContactsLabelBean>> addOrAlterContactsLabel(@Field("label") String labelName, @Field("friends") String contactsJSONArray, @Field("label_id") String label_id);

    //群聊邀请好友列表（all）
    @FormUrlEncoded
    @POST("labelList")
    Call<BaseData<List<ContactsLabelBean>>> requestUserAllLabelsToSimple(@Field("details") String details);

    /**
     * Posts to the same labelList path as the methods around it, but sends label_id alongside
     * details. Retrofit parses each Java method separately, so several methods may share one path;
     * each one only fixes which fields go out and what type the reply is decoded into. This one
     * reads the payload as a flat list of ContactsLabelBean, like requestUserAllLabelsToSimple.
     * requestUserAllLabelsToComplex decodes the same path as a list of lists, so the reply's shape
     * must match the method the caller picks. If label_id or details is null, Retrofit leaves that
     * field out of the body instead of sending a placeholder.
     */
    @FormUrlEncoded
    @POST("labelList")
    Call<BaseData<List<ContactsLabelBean>>> requestUserAllLabelsToSimpleContacts(@Field("label_id") String label_id, @Field("details") String details);

    //好友列表（all->label）
    @FormUrlEncoded
    @POST("labelList")
    Call<BaseData<List<List<ContactsLabelBean>>>> requestUserAllLabelsToComplex(@Field("details") String details);

    //标签详情（/friends）
    @FormUrlEncoded
    @POST("labelFriendList")
    Call<BaseData<List<ContactsLabelNumBean>>> requestContactsLabelSizeGreaterThenThree(@Field("label_id") String label_id);

    //标签删除（some）
    @FormUrlEncoded
    @POST("labelDel")
    Call<BaseData> removeSingleLabelSet(@Field("label_id") String label_id, @Field("apply_user_id") String apply_user_id);

    //设置标签（some->delete）
    @FormUrlEncoded
    @POST("labelBind")
    Call<BaseData> requestContactsBindLabel(@Field("apply_user_id") String apply_user_id, @Field("label_ids") String label_ids);

    //修改备注
    @FormUrlEncoded
    @POST("editRemark")
    Call<BaseData<EditRemark>> editRemark(@Field("friend_uid") String friend_uid, @Field("remark_name") String remark_name);

    //黑名单列表
    @FormUrlEncoded
    @POST("userBlackList")
    Call<BaseData<List<UserBlackList>>> requestUserBlackList(@Field("search") String search);

    //设置用户朋友圈封面
    @FormUrlEncoded
    @POST("setFeedCover")
    Call<BaseData<SetFeedCover>> setFeedCover(@Field("cover") String cover);

    //朋友圈广场下划
    @FormUrlEncoded
    @POST("feedSquareSlip")
    Call<BaseData<FeedTimelineSlip>> feedSquareSlip(@Field("direction") String direction, @Field("limit") int limit,
                                                    @Field("max_id") int max_id, @Field("min_id") int min_id, @Field("comment_limit") int comment_limit, @Field("favour_limit") int favour_limit);

    //添加朋友圈
    @FormUrlEncoded
    @POST("addFeed")
    Call<BaseData<AddFeed>> addFeed(@Field("type") int type, @Field("content") String content,
                                    @Field("extend") String extend, @Field("longitude") double longitude,
                                    @Field("latitude") double latitude, @Field("visibility") int is_who_see,
                                    @Field("visibility_uids") List<String> visibility_uids, @Field("place") String place,
                                    @Field("position") String position, @Field("city") String city, @Field("address") String address);

    //我的朋友圈
    @FormUrlEncoded
    @POST("userHomepageSlip")
    Call<BaseData<FeedTimelineSlip>> userHomepageSlip(@Field("direction") String direction, @Field("limit") int limit,
                                                      @Field("user_id") String user_id, @Field("get_userinfo") int get_userinfo,
                                                      @Field("max_id") int max_id, @Field("min_id") int min_id,
                                                      @Field("comment_limit") int comment_limit, @Field("favour_limit") int favour_limit);

    //上滑获取朋友圈列表
    @FormUrlEncoded
    @POST("feedTimelineSlip")
    Call<BaseData<FeedTimelineSlip>> feedTimelineSlip(@Field("direction") String direction, @Field("max_id") int max_id,
                                                      @Field("min_id") int min_id, @Field("limit") int limit,
                                                      @Field("comment_limit") int comment_limit, @Field("favour_limit") int favour_limit);

    //删除朋友圈
    @FormUrlEncoded
    @POST("deleteFeed")
    Call<BaseData<DeleteFeed>> deleteFeed(@Field("feed_id") int feed_id);

    //点赞
    @FormUrlEncoded
    @POST("favourFeed")
    Call<BaseData<FavourFeed>> favourFeed(@Field("feed_id") int feed_id, @Field("place") String place);

    //取消点赞
    @FormUrlEncoded
    @POST("disfavourFeed")
    Call<BaseData<DisfavourFeed>> disfavourFeed(@Field("feed_id") int feed_id);

    //评论回复
    @FormUrlEncoded
    @POST("feedReply")
    Call<BaseData<FeedReply>> feedReply(@Field("feed_id") int feed_id, @Field("parent_id") int parent_id,
                                        @Field("content") String content, @Field("place") String place);

    //删除评论
    @FormUrlEncoded
    @POST("deleteFeedReply")
    Call<BaseData<DeleteFeedReply>> deleteFeedReply(@Field("reply_id") int reply_id, @Field("comment_limit") int comment_limit);

    //朋友圈点赞列表
    @FormUrlEncoded
    @POST("feedFavourList")
    Call<BaseData<FeedFavourList>> feedFavourList(@Field("feed_id") int feed_id, @Field("per_page") int per_page,
                                                  @Field("current_page") int current_page);

    //朋友圈详情
    @FormUrlEncoded
    @POST("detailFeed")
    Call<BaseData<DetailFeed>> detailFeed(@Field("feed_id") int feed_id, @Field("current_page") int current_page,
                                          @Field("ret_status") int ret_status, @Field("limit") int limit,
                                          @Field("comment_limit") int comment_limit, @Field("favour_limit") int favour_limit);

    //单条评论和回复赞
    @FormUrlEncoded
    @POST("commentReplyData")
    Call<BaseData<CommentReplyData>> commentReplyData(@Field("feed_id") int feed_id, @Field("per_comment_limit") int per_comment_limit,
                                                      @Field("comment_ids") List<Integer> comment_ids);

    //朋友圈红包
    @FormUrlEncoded
    @POST("circleRedPack")
    Call<BaseData<CircleRedPack>> circleRedPack(@Field("circle_count") int circle_count);

    //创建群聊
    @FormUrlEncoded
    @POST("createGroup")
    Call<BaseData<CreateGroup>> createGroup(@Field("name") String name, @Field("avatar_url") String avatar_url,
                                            @Field("type") String type, @Field("introduction") String introduction, @Field("group_list") String group_list);

    //群聊详情
    @FormUrlEncoded
    @POST("groupDetail")
    Call<BaseData<GroupDetail>> groupDetail(@Field("group_id") String group_id);

    //搜索群聊
    @FormUrlEncoded
    @POST("searchGroup")
    Call<BaseData<ArrayList<SearchGroup>>> searchGroup(@Field("search") String search);

    //群二维码内容
    @FormUrlEncoded
    @POST("qrcodeContent")
    Call<BaseData<QrCodeContent>> qrCodeContent(@Field("type") int type, @Field("group_id") String group_id);

    //我的邀请人详情
    @POST("myInvitationInfo")
    Call<BaseData<MyInvitationInfo>> myInvitationInfo();

    //我的邀请列表
    @FormUrlEncoded
    @POST("myInvitationList")
    Call<BaseData<MyInvitationList>> myInvitationList(@Field("current_page") int current_page, @Field("per_page") int per_page);

    //获取邀请码
    @POST("getCode")
    Call<BaseData<GetCode>> getCode();

    //邀请好友绑定
    @FormUrlEncoded
    @POST("bind_inviter")
    Call<BaseData<BindInviter>> bindInviter(@Field("code") String code);

    //邀请人信息
    @FormUrlEncoded
    @POST("inviter_info")
    Call<BaseData<InviterInfo>> inviterInfo(@Field("code") String code);

    //解绑
    @POST("userUnbinding")
    Call<BaseData> userUnbinding();

    //是否能解绑
    @POST("userCanUnbinding")
    Call<BaseData<UserCanUnbinding>> userCanUnbinding();

    //我的贡献
    @FormUrlEncoded
    @POST("myContribution")
    Call<BaseData<MyContribution>> myContribution(@Field("acquire_page") int acquire_page, @Field("acquire_page_size") int acquire_page_size,
                                                  @Field("conversion_page") int conversion_page, @Field("card_type") int card_type);

    //二维码扫描识别
    @FormUrlEncoded
    @POST("checkScan")
    Call<BaseData<CheckScan>> checkScan(@Field("content") String content);

    //校验验证码
    @FormUrlEncoded
    @POST("checkVerifyCode")
    Call<BaseData<CheckVerifyCode>> checkVerifyCode(@Field("mobile") String mobile, @Field("verify_code") String verify_code,
                                                    @Field("type") String type);

    //好友搜索(历史搜索)
    @FormUrlEncoded
    @POST("friendSearch")
    Call<BaseData<ArrayList<FriendSearch>>> friendSearch(@Field("search") String search);

    //标签搜索(历史搜索)
    @FormUrlEncoded
    @POST("labelSearch")
    Call<BaseData<ArrayList<LabelSearch>>> labelSearch(@Field("search") String search);

    //根据手机号搜索好友
    @FormUrlEncoded
    @POST("searchFriendsByPhone")
    Call<BaseData<ArrayList<SearchFriendsByPhone>>> searchFriendsByPhone(@Field("phone") String phone);

    //更新个性签名
    @FormUrlEncoded
    @POST("editPersonalizedSignature")
    Call<BaseData<UpdatePersonalizedSignature>> updatePersonalizedSignature(@Field("content") String content);

    //获取通讯录好友
    @FormUrlEncoded
    @POST("getClientPhones")
    Call<BaseData<GetClientPhones>> getClientPhones(@Field("phones") String phones);

    //群聊设置首部群成员查看详情
    @FormUrlEncoded
    @POST("groupMemberDetail")
    Call<BaseData<GroupMemberDetail>> groupMemberDetail(@Field("group_id") String group_id, @Field("group_member_id") String group_member_id);

    //群聊设置（修改群聊名称、群聊介绍）
    @FormUrlEncoded
    @POST("updateGroupProfile")
    Call<BaseData<UpdateGroupProfile>> updateGroupProfile(@FieldMap ArrayMap<String, Object> map);

    //群聊设置（减少群成员）
    @FormUrlEncoded
    @POST("reduceGroupMember")
    Call<BaseData<ReduceGroupMember>> reduceGroupMember(@Field("group_id") String group_id, @Field("be_reduced_uids") String be_reduced_uids);

    //用户投诉反馈列表
    @POST("feedbackList")
    Call<BaseData<FeedbackListBean>> feedbackList();

    //提交用户投诉反馈
    @FormUrlEncoded
    @POST("feedback")
    Call<BaseData<FeedbackInfo>> feedback(@FieldMap Map<String, Object> params);

    //设置用户投诉反馈信息已读
    @POST("setFeedbackIsRead")
    Call<BaseData> readFeedbackMsgDot();

    //获取用户投诉反馈反馈类型列表
    @POST("feedbackTypeList")
    Call<BaseData<LinkedHashMap<String, String>>> feedbackTypeList();

    //系统消息
    @FormUrlEncoded
    @POST("systemMessage")
    Call<BaseData<SystemMessage>> systemMessage(@Field("current_page") int current_page, @Field("per_page") int per_page);

    //系统消息一键已读
    @POST("clearSystemMessage")
    Call<BaseData<ClearSystemMessage>> clearSystemMessage();

    //系统消息单条已读
    @FormUrlEncoded
    @POST("readSystemMessage")
    Call<BaseData<ReadSystemMessage>> readSystemMessage(@Field("system_message_id") int system_message_id);

    //申请好友一键通过
    @POST("friendApplicationAllPass")
    Call<BaseData<FriendApplicationAllPass>> friendApplicationAllPass();

    //获取应用列表
    @POST("getAppList")
    Call<BaseData<GetAppList>> getAppList();

    //我的应用列表
    @FormUrlEncoded
    @POST("getUserAppList")
    Call<BaseData<GetUserAppList>> getUserAppList(@Field("key") String key);

    //应用点击
    @FormUrlEncoded
    @POST("clickApp")
    Call<BaseData<AppClickState>> click_app(@Field("app_id") String app_id);

    //用户是否拥有app权限
    @FormUrlEncoded
    @POST("getUserAuthorityState")
    Call<BaseData<GetUserAuthorityState>> getUserAuthorityState(@Field("app_id") String app_id, @Field("user_id") String user_id);

    //更新应用关注状态
    @FormUrlEncoded
    @POST("updateAppAttention")
    Call<BaseData> updateAppattention(@Field("app_id") String app_id, @Field("is_attention") int is_attention);

    //App获取授权码
    @FormUrlEncoded
    @POST("getAuthorizationCode")
    Call<BaseData<GetAuthorizationCode>> getAuthorizationCode(@Field("app_id") String app_id, @Field("redirect_uri") String redirect_uri, @Field("scope") String scope, @Field("state") String state);

    //------------------------------------视频 音频------------------------------------

    //音视频申请（视频 音频）开启
    @FormUrlEncoded
    @POST("mediaLicensing")
    Call<BaseData<MediaLicensing>> mediaLicensing(@FieldMap Map<String, Object> map);

    //音视频申请（视频 音频）加入
    @FormUrlEncoded
    @POST("mediaJoin")
    Call<BaseData<MediaLicensing>> mediaJoin(@Field("channel_id") String channel_id, @Field("user_ids") String user_ids);

    //音视频申请（视频 音频）取消
    @FormUrlEncoded
    @POST("mediaCancel")
    Call<BaseData<String>> mediaCancel(@Field("channel_id") String channel_id, @Field("type") String type);

    //音视频申请（视频 音频）关闭
    @FormUrlEncoded
    @POST("mediaClose")
    Call<BaseData<String>> mediaClose(@Field("close_user_id") String close_user_id, @Field("channel_id") String channel_id,
                                      @Field("type") String type);

    //音视频连接
    @FormUrlEncoded
    @POST("mediaConnect")
    Call<BaseData<String>> mediaConnect(@Field("channel_id") String channel_id, @Field("user_id") String user_id);

    //获取当前正在通话的频道号
    @FormUrlEncoded
    @POST("mediaIsAlready")
    Call<BaseData<Map<String, String>>> mediaIsAlready(@Field("group_id") String group_id);

    //邻里圈创建检查
    @POST("neighbourCheck")
    Call<BaseData<NeighbourCheck>> neighbourCheck();

    //更新用户信息
    @POST("userInfo")
    Call<BaseData<UserInfo>> userInfo();

    //签到任务
    @FormUrlEncoded
    @POST("listTask")
    Call<BaseData<ListTask>> listTask(@Field("current_page") int current_page, @Field("per_page") int per_page);

    //签到状态
    @POST("signin")
    Call<BaseData<SignIn>> signIn();

    //签到翻倍
    @FormUrlEncoded
    @POST("signinDoubling")
    Call<BaseData<String>> signInDoubling(@Field("code") String code);

    //签到状态详情
    @POST("signinDetail")
    Call<BaseData<SignInDetail>> signInDetail();

    //吱口令创建群聊
    @FormUrlEncoded
    @POST("neighbourCreate")
    Call<BaseData<NeighbourCreate>> neighbourCreate(@Field("longitude") double longitude, @Field("latitude") double latitude,
                                                    @Field("address") String address, @Field("introduction") String introduction,
                                                    @Field("group_list") String group_list, @Field("near_list") String nearbydata, @Field("avatar_url") String avatar_url);

    //吱口令创建群聊
    @FormUrlEncoded
    @POST("neighbourCreate")
    Call<BaseData<NeighbourCreate>> neighbourCreate(@Field("longitude") double longitude, @Field("latitude") double latitude,
                                                    @Field("address") String address, @Field("introduction") String introduction,
                                                    @Field("name") String name,@Field("group_list") String group_list, @Field("near_list") String nearbydata,
                                                    @Field("avatar_url") String avatar_url);

    //群聊转让
    @FormUrlEncoded
    @POST("groupTurnOwner")
    Call<BaseData<GroupTurnOwner>> groupTurnOwner(@Field("group_id") String group_id, @Field("to_turn_uid") String to_turn_uid);

    //邻里群检查是否重复加入
    @FormUrlEncoded
    @POST("userJoinDetail")
    Call<BaseData<UserJoinDetail>> userJoinDetail(@Field("group_id") String group_id);

    //申请加入群
    @FormUrlEncoded
    @POST("applyJoinGroup")
    Call<BaseData<ApplyJoinGroup>> applyJoinGroup(@Field("group_id") String group_id);

    //邀请附近人加入群聊
    @FormUrlEncoded
    @POST("inviteNearbyJoinGroup")
    Call<BaseData<InviteNearbyJoinGroup>> inviteNearbyJoinGroup(@Field("be_invite_user_id") String be_invite_user_id,
                                                                @Field("group_id") String group_id);

    //二维码加入群聊
    @FormUrlEncoded
    @POST("qrcodeJoinGroup")
    Call<BaseData<QrCodeJoinGroup>> qrCodeJoinGroup(@Field("group_id") String group_id, @Field("inviter_uid") String inviter_uid,
                                                    @Field("be_invited_uid") String be_invited_uid);

    //用户邻里群列表
    @FormUrlEncoded
    @POST("nearbyGroup")
    Call<BaseData<List<NearbyGroup>>> nearbyGroup(@Field("latitude") double latitude, @Field("longitude") double longitude);

    //是否可以修改群所处位置
    @FormUrlEncoded
    @POST("canChangeGroupLocation")
    Call<BaseData<CanChangeGroupLocation>> canChangeGroupLocation(@Field("group_id") String group_id);

    //清除群位置
    @POST("clearGroupLocation")
    Call<BaseData> clearGroupLocation();

    //用户退出群聊
    @FormUrlEncoded
    @POST("quitGroup")
    Call<BaseData<QuitGroup>> quitGroup(@Field("group_id") String group_id);

    //群主群聊管理审批用户加群
    @FormUrlEncoded
    @POST("applicationToGroupDetail")
    Call<BaseData<ApplicationToGroupDetail>> applicationToGroupDetail(@Field("group_application_id") String group_application_id);

    //吱口令用户申请加群列表，已处理，为处理，已过期
    @FormUrlEncoded
    @POST("applicationToGroupList")
    Call<BaseData<ArrayList<ApplicationToGroupList>>> applicationToGroupList(@Field("last_id") String last_id, @Field("limit") int limit);

    //用户被邀请或申请处理状态更改
    @FormUrlEncoded
    @POST("userJoinDetail")
    Call<BaseData<UserHandleGroupInvitation>> userHandleGroupInvitation(@Field("application_id") String application_id,
                                                                        @Field("status") int status, @Field("message") String message);

    //身份证信息识别并认证
    @FormUrlEncoded
    @POST("getIdcardInfoAndAuth")
    Call<BaseData<GetIdCardInfoAndAuth>> getIdCardInfoAndAuth(@Field("source") int source, @Field("image_array") String image_array,
                                                              @Field("card_type") int card_type);

    //查询实名信息
    @POST("getUserIdcardInfo")
    Call<BaseData<GetUserIdCardInfo>> getUserIdCardInfo();

    //实名信息上传（人工审核）
    @FormUrlEncoded
    @POST("manualAudit")
    Call<BaseData<ManualAudit>> manualAudit(@Field("status") int status, @Field("type") int type,
                                            @Field("image_array") String image_array);

    //群聊审核申请
    @FormUrlEncoded
    @POST("groupApplicationChange")
    Call<BaseData<GroupApplicationChange>> groupApplicationChange(@Field("group_application_id") String group_application_id,
                                                                  @Field("status") int status, @Field("message") String message);

    //用户被邀请或申请处理
    @FormUrlEncoded
    @POST("userJoinDetail")
    Call<BaseData<OwnerHandleGroupApply>> ownerHandleGroupApply(@Field("application_id") String application_id,
                                                                @Field("status") int status);

    //发现页配置
    @FormUrlEncoded
    @POST("discoveryConfig")
    Call<BaseData<DiscoveryConfig>> discoveryConfig(@Field("md5") String md5);

    //广告
    @FormUrlEncoded
    @POST("adConfig")
    Call<BaseData<AdConfig>> adConfig(@Field("md5") String md5);

    //撤回消息
    @FormUrlEncoded
    @POST("recallMessage")
    Call<BaseData<RecallMessage>> recallMessage(@Field("message_id") String message_id, @Field("conversation_type") String conversation_type, @Field("to") String to);

    //群里发红包 查看红包状态
    @FormUrlEncoded
    @POST("getRedPackStatus")
    Call<BaseData<RedpacketStateBean>> getRedpackStatus(@Field("red_pack_id") String red_pack_id);

    //群发红包
    @FormUrlEncoded
    @POST("createRedPack")
    Call<BaseData<SendRedpacketbean>> createRedpack(@Field("total_money") String total_money, @Field("number") String number,
                                                    @Field("group_id") String group_id, @Field("pay_password") String pay_password,
                                                    @Field("greeting") String greeting);


    //群聊红包待抢/零
    @FormUrlEncoded
    @POST("groupRedPackCheck")
    Call<BaseData<RedpacketStateBean>> groupRedpackCheck(@Field("group_id") String group_id);

    //红包消息抢
    @FormUrlEncoded
    @POST("receiveRedPack")
    Call<BaseData<RedpacketStateBean>> receivRedpack(@Field("red_pack_id") String red_pack_id, @Field("group_id") String group_id);

    //红包领取记录
    @FormUrlEncoded
    @POST("redPackGetLog")
    Call<BaseData<RedpacketDetailBean>> redpackGetlog(@Field("red_pack_id") String red_pack_id, @Field("last_id") String last_id);


    //我收到的红包总额
    @FormUrlEncoded
    @POST("myReceiveTotal")
    Call<BaseData<RedpacketRecordBean>> myReceiveTotal(@Field("type") String type, @Field("date") String date);

    //我的领取记录
    @FormUrlEncoded
    @POST("myReceiveDetailed")
    Call<BaseData<List<RedpacketItemBean>>> myReceiveDetailed(@Field("type") String type, @Field("date") String date, @Field("last_id") String last_id);


    //全民vip 查询绑定或注册抬猫语车
    @FormUrlEncoded
    @POST("isBindTai")
    Call<BaseData<IsBindTai>> isBindTai(@Field("code") String code, @Field("source") String source);

    //抬猫语车绑定发送验证码
    @FormUrlEncoded
    @POST("taiBindSendSms")
    Call<BaseData<TaiBindSendSms>> taiBindSendSms(@Field("mobile") String mobile);


    //抬猫语车绑定
    @FormUrlEncoded
    @POST("taiBind")
    Call<BaseData<TaiBind>> taiBind(@Field("code") String code);

    //绑定分享关系
    @FormUrlEncoded
    @POST("taiLoginBand")
    Call<BaseData<UserInfo>> taiLoginBand(@Field("mobile") String mobile, @Field("verify_code") String verify_code,
                                          @Field("code") String code, @Field("source") String source,
                                          @Field("device_name") String device_name, @Field("device_type") String device_type);

    //全民vip 跨境购业务通知方录入
    @FormUrlEncoded
    @POST("overseasOrSupInfo")
    Call<BaseData<OverseasOrSupInfo>> overseasOrSupInfo(@Field("image_array") String image_array, @Field("card_type") int card_type,
                                                        @Field("source") int source);

    //通用平台（app）的确认收款（白条消费）
    @FormUrlEncoded
    @POST("commonPlatformConsume")
    Call<BaseData> commonPlatformConsume(@Field("order_no") String order_no, @Field("pay_password") String pay_password);

    //创建或修改交易密码
    @FormUrlEncoded
    @POST("editPayPassword")
    Call<BaseData<RedPacketPwdSet>> createOrAlertRedPacketPayPwd(@Field("type") int type, @Field("old_password") String old_password,
                                                                 @Field("password") String password);

    //生成订单详情
    @FormUrlEncoded
    @POST("getOrderInfo")
    Call<BaseData<OrderBean>> getOrderInfo(@Field("order_no") String order_no);

    //我的资金明细
    @FormUrlEncoded
    @POST("userAssetsList")
    Call<BaseData<List<UserAssetsList>>> userAssetsList(@Field("last_id") int last_id, @Field("page_size") int page_size,
                                                        @Field("type") int type, @Field("be_date") int be_date);

    //我的资金汇总
    @FormUrlEncoded
    @POST("userAssetsTotal")
    Call<BaseData<UserAssetsTotal>> userAssetsTotal(@Field("change") int change);

    //我的资产倒计时
    @POST("userAssetsCountDown")
    Call<BaseData<UserAssetsCountdown>> userAssetsCountdown();

    //我的现金资产
    @POST("getAssets")
    Call<BaseData<GetAssets>> getAssets();

    //宝箱倒计时
    @POST("boxCountDown")
    Call<BaseData<TreasureBoxCountdownBean>> getTreasureBoxCountdown();

    //开宝箱
    @POST("boxOpen")
    Call<BaseData<TreasureGetRewardBean>> getTreasureGetReward();

    //宝箱完成视频广告的奖励
    @FormUrlEncoded
    @POST("boxOpenVideo")
    Call<BaseData<TreasureGetRewardBean>> getTreasureLookVideoGetReward(@Field("reward") int reward);

    //周倍返广告发放者查询所有限额
    @POST("festivalPackQuota")
    Call<BaseData<RedPacketActiveQuota>> festivalPackQuota();

    //周倍返用户查询限额
    @FormUrlEncoded
    @POST("festivalPackSendCheck")
    Call<BaseData<RedPacketActiveSendCheck>> festivalPackSendCheck(@Field("friend_user_ids") String friend_user_ids);

    //周倍返领取
    @FormUrlEncoded
    @POST("FestivalPackGet")
    Call<BaseData<RedpacketStateBean>> festivalPackGet(@Field("sendUserId") String sendUserId);

    //节日红包规则
    @POST("festivalRule")
    Call<BaseData<Map<String, String>>> festivalRule();

    //周倍返领取明细
    @FormUrlEncoded
    @POST("festivalPackSendLog")
    Call<BaseData<List<RedPacketActiveSendRecord>>> festivalPackSendLog(@Field("page") int page,
                                                                        @Field("page_size") int page_size);

    //节日红包明细(周倍返)
    @FormUrlEncoded
    @POST("festivalPackDetail")
    Call<BaseData<RedpacketDetailBean>> festivalPackDetails(@Field("send_user_id") String send_user_id, @Field("receive_user_id") String receive_user_id);

    //周倍返 发红包(单人红包)
    @FormUrlEncoded
    @POST("festivalPackSend")
    Call<BaseData<RedPacketActiveSend>> festivalPackSend(@Field("pack_value") int pack_value, @Field("greeting") String greeting, @Field("friend_user_id") String friend_user_id);

    //消息预编辑
    @FormUrlEncoded
    @POST("getAllTalkContentList")
    Call<BaseData<List<AdjectiveMsgBean>>> getAllTalkContentList(@Field("user_id") String user_id);

    //添加自定义表情
    @FormUrlEncoded
    @POST("userMemeAdd")
    Call<BaseData<UserMemeListBean>> userMemeAdd(@Field("url") String url, @Field("wide") int wide, @Field("high") int high,
                                                 @Field("pic_md5") String pic_md5);

    //删除自定义表情
    @FormUrlEncoded
    @POST("userMemeDel")
    Call<BaseData> userMemeDel(@Field("user_meme_id") String user_meme_id);

    //自定义表情移到最前
    @FormUrlEncoded
    @POST("userMemeFirstPlace")
    Call<BaseData> userMemeFirstPlace(@Field("user_meme_id") String user_meme_id);

    //自定义表情列表
    @POST("userMemeList")
    Call<BaseData<List<UserMemeListBean>>> userMemeList();

    //摇一摇
    @FormUrlEncoded
    @POST("shake")
    Call<BaseData<Shake>> shake(@Field("longitude") double longitude, @Field("latitude") double latitude, @Field("status") String status);

    @POST("shakeGetJackpot")
    Call<BaseData<ShakeGetJackpot>> shakeGetJackpot();

    /**
     * The Java name differs from the endpoint: this method calls emptySayHelloList, so searching
     * the code for the path will not find the method name, and searching for the name will not
     * find the path. It sends no fields. The payload is declared as a plain String, so the
     * converter in use must be able to read whatever the server puts under data as a String.
     */
    @POST("emptySayHelloList")
    Call<BaseData<String>> clearAllPeopleSayHelloList();

    /**
     * A parameterless POST whose data is decoded as a List of GetAllNearByPeopleSayHelloList. The
     * element class is known at runtime only because Retrofit reads the generic return type from
     * the method signature. Changing it to a raw List would leave the converter with no element
     * type to build. The shake-side list below has the same shape but uses its own path and
     * element class, so the two lists are fetched and decoded independently.
     */
    @POST("getAllNearByPeopleSayHelloList")
    Call<BaseData<List<GetAllNearByPeopleSayHelloList>>> getAllNearByPeopleSayHelloList();

    /**
     * Sends one greeting as four form fields. Unless a converter factory supplies its own string
     * converter, Retrofit turns each value into text with toString. For example, message_type 3
     * goes out as message_type=3, and a send_time of 1234567890123L goes out as
     * send_time=1234567890123, with no narrowing to int. The form body percent-encodes content, so
     * spaces and non-ASCII text reach the server intact. A null content or to is dropped from the
     * body rather than sent. The reply's data is read as a String-to-String map.
     */
    @FormUrlEncoded
    @POST("sayHello")
    Call<BaseData<Map<String, String>>> sayHello(@Field("content") String content, @Field("message_type") int message_type, @Field("send_time") long send_time
            , @Field("to") String to);

    /**
     * Posts a single code field to shakeGetReward and decodes data into ShakeGetReward. Because
     * code is the only field, a null value leaves the form body with no pairs at all, though the
     * POST is still sent. Reusing this method for a different reward path would need a new method,
     * because the path is fixed by the annotation and cannot be passed as an argument.
     */
    @FormUrlEncoded
    @POST("shakeGetReward")
    Call<BaseData<ShakeGetReward>> shakeGetReward(@Field("code") String code);

    /**
     * A parameterless POST to getAllShakeSayHelloList, decoded into a List of
     * GetAllShakeSayHelloList. It mirrors getAllNearByPeopleSayHelloList but is kept separate, so
     * changing either element class does not affect the other. clearAllPeopleSayHelloList above
     * posts to emptySayHelloList, whose name does not say which of these lists it covers.
     */
    @POST("getAllShakeSayHelloList")
    Call<BaseData<List<GetAllShakeSayHelloList>>> getAllShakeSayHelloList();

    /**
     * 附近人抑或者标签 用到的接口
     *
     * @param longitude
     * @param latitude
     * @param sex
     * @return
     */
    @FormUrlEncoded
    @POST("nearList")
    Call<BaseData<List<NearList>>> nearList(@Field("longitude") double longitude, @Field("latitude") double latitude, @Field("sex") int sex);

    /**
     * The Java name nearByUserInfo maps to the shorter path nearUserInfo. The field is named
     * friend_user_id, the same field name used by messageToNotDisturb and stickyChat. The data
     * part is decoded into NearByUserInfo. A null friend_user_id is omitted from the body, which
     * still goes out as an empty form.
     */
    @FormUrlEncoded
    @POST("nearUserInfo")
    Call<BaseData<NearByUserInfo>> nearByUserInfo(@Field("friend_user_id") String friend_user_id);

    /**
     * Sends only group_id and reads data as a List of GroupNearbyUser. Unlike nearList above, it
     * sends no coordinates or sex filter, so this call passes no location from the client.
     * Retrofit reads the List element type from the method signature, as with the other
     * list-returning methods.
     */
    @FormUrlEncoded
    @POST("groupNearbyUser")
    Call<BaseData<List<GroupNearbyUser>>> groupNearbyUser(@Field("group_id") String group_id);

    /**
     * Declared with the raw BaseData type and no fields, so it sends an empty POST, like
     * clearGroupLocation and userUnbinding. A raw return type gives the converter no payload class
     * to target. Callers therefore cannot rely on a typed data value from this call, and adding a
     * type argument later changes how the reply is decoded.
     */
    @POST("nearClean")
    Call<BaseData> nearClean();

    //我的团队信息
    @POST("myTeamInfo")
    Call<BaseData<Map<String, Object>>> myTeamInfo();
}
