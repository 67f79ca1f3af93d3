package com.solrenix.android.module_find.common;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_network.bean.find.shake.Shake;
import com.solrenix.android.module_find.circle.bean.CircleMsgBean;
import com.solrenix.android.module_find.nearby.bean.NearByHi;
import com.solrenix.android.module_find.shake.bean.ShakeHi;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide cache of circle messages, shake records and greetings, mirrored to SPUtils as JSON
 * lists under per-user keys. Every change rewrites the whole list for its key.
 */
public class FindSystemMsgHelper {

    //存储key
    private static String SP_CIRCLE_KEY;
    private static String SP_NEARBY_HI_KEY;
    private static String SP_SHAKE_HI_KEY;
    private static String SP_SHAKE_KEY;
    //本地数据
    private List<CircleMsgBean> mMsgList = new ArrayList<>();
    private List<Shake> mShakeList = new ArrayList<>();
    private List<ShakeHi> mShakeHiList = new ArrayList<>();
    private List<NearByHi> mNearByHiList = new ArrayList<>();

    private static volatile FindSystemMsgHelper mInstance;
    /**
     * Order matters here. Keys are built first because the loaders read with them, and analyzeType
     * must follow getCircleData so the unread counters are rebuilt from the stored messages. The
     * counter fields are already zero at this point, since field initializers run before the
     * constructor body.
     */
    private FindSystemMsgHelper() {
        String user_id = SPUtils.getInstance().getString("sp_user_id");
        // For user id 42 the keys are "42:circle", "42:shake", "42:shake_hi" and "42:nearby_hi".
        // They are fixed once, when the single instance is built.
        SP_CIRCLE_KEY = user_id + ":circle";
        SP_SHAKE_KEY = user_id + ":shake";
        SP_SHAKE_HI_KEY = user_id + ":shake_hi";
        SP_NEARBY_HI_KEY = user_id + ":nearby_hi";
        getCircleData();
        analyzeType();
        getShakeData();
        getShakeHiData();
        getNearbyHiData();
    }
    public static FindSystemMsgHelper getInstance() {
        if (mInstance == null) {
            synchronized (FindSystemMsgHelper.class) {
                if (mInstance == null) {
                    mInstance = new FindSystemMsgHelper();
                }
            }
        }
        return mInstance;
    }
    //朋友圈 消息
    public void syncCircleMsg(String msg) {
        // The message is stored before it is counted, so on the next start analyzeType replays it
        // and gives the same counts.
        CircleMsgBean beans = GsonUtils.getInstance().getGson().fromJson(msg, CircleMsgBean.class);
        mMsgList.add(beans);
        setCircleData();
        analyzeNewMsg(beans);
    }

    //分析消息 点赞/回复/评论/广场/朋友圈
    private void analyzeNewMsg(CircleMsgBean beans) {
        switch (beans.getAction()) {
            case "sysMsgFavourFeed"://点赞
                switch (beans.getPayload().getPlace()) {
                    case "square"://广场
                        L.i("广场点赞");
                        likeMsgSizeSquare++;
                        break;
                    case "timeline"://朋友圈
                        L.i("朋友圈点赞");
                        likeMsgSizeCircle++;
                        break;
                }
                break;
            case "sysMsgReplyFeed"://回复
                switch (beans.getPayload().getPlace()) {
                    case "square"://广场
                        L.i("广场回复");
                        replyToMsgSizeSquare++;
                        break;
                    case "timeline"://朋友圈
                        L.i("朋友圈回复");
                        replyToMsgSizeCircle++;
                        break;
                }
                break;
            case "sysMsgCommentFeed"://评论
                switch (beans.getPayload().getPlace()) {
                    case "square"://广场
                        L.i("广场评论");
                        replyMsgSizeSquare++;
                        break;
                    case "timeline"://朋友圈
                        L.i("朋友圈评论");
                        replyMsgSizeCircle++;
                        break;
                }
                break;
        }
    }

    //摇一摇 最近摇动记录
    public void analyzeShakeHistory(Shake shakes) {
        if (mShakeList.size() == 0){
            mShakeList.add(shakes);
            setShakeData();
            return;
        }
        for (int i = 0; i < mShakeList.size(); i++) {
            if (mShakeList.get(i).getUser_id().equals(shakes.getUser_id())) {//存在则替换
                L.i("==>存在,则替换");
                mShakeList.set(i, shakes);
                setShakeData();
                return;
            }
        }
        mShakeList.add(shakes);
        setShakeData();
        L.i("==>不存在");
    }

    //摇一摇 招呼
    public void syncShakeHi(String hi) {
        ShakeHi shakeHi = GsonUtils.getInstance().getGson().fromJson(hi,ShakeHi.class);
        mShakeHiList.add(shakeHi);

        L.i("摇一摇数据： "+ mShakeHiList.size());
        setShakeHiData();
    }

    //附近打招呼 历史记录
    public void syncNearbyHi(String hi) {
        NearByHi nearByHi = GsonUtils.getInstance().getGson().fromJson(hi,NearByHi.class);
        mNearByHiList.add(nearByHi);
        setNearbyHiData();
    }

    private void analyzeType() {
        for (int i = 0; i < mMsgList.size(); i++) {
            analyzeNewMsg(mMsgList.get(i));
        }
    }

    //点赞/回复/评论 数量
    private int likeMsgSizeCircle = 0;//点赞
    private int likeMsgSizeSquare = 0;
    private int replyMsgSizeCircle = 0;//评论
    private int replyMsgSizeSquare = 0;
    private int replyToMsgSizeCircle = 0;//回复
    private int replyToMsgSizeSquare = 0;

    //获取朋友圈 未读消息数量
    public int getCircleUnSize() {
        return likeMsgSizeCircle + replyMsgSizeCircle + replyToMsgSizeCircle;
    }

    //获取广场 未读消息数量
    public int getSquareSize() {
        return likeMsgSizeSquare + replyMsgSizeSquare + replyToMsgSizeSquare;
    }
    //获取摇一摇 最近摇动记录
    public List<Shake> getShakeList() {
        // Returns the internal list itself. Edits by callers change this cache but are not written
        // to storage until the next sync.
        return mShakeList;
    }

    //获取摇一摇招呼 最后一张图
    public String getShakeHiLastPhoto() {
        // The last added greeting is the newest one. Returns an empty string when there is none.
        if (mShakeHiList.size() >0){
            return mShakeHiList.get(mShakeHiList.size()-1).getPayload().getAvatar();
        }
        return "";
    }
    //获取摇一摇 招呼 历史数据
    public List<ShakeHi> getShakeHiList() {
        return mShakeHiList;
    }

    public List<NearByHi> getNearByList() {
        return mNearByHiList;
    }

    //获取朋友圈 最后一个头像数据
    public String getCircleEndPhoto() {
        // Scans the whole list and keeps the last match, which is the newest timeline message. For
        // places [timeline, square, timeline] it picks index 2. Returns an empty string when
        // nothing matches.
        if (mMsgList.size() > 0) {
            int index = -1;
            for (int i = 0; i < mMsgList.size(); i++) {
                if (mMsgList.get(i).getPayload().getPlace().equals("timeline")) {
                    index = i;
                }
            }
            if (index != -1){
                return mMsgList.get(index).getPayload().getUser().getAvatar();
            }
        }
        return "";
    }

    //获取广场 最后一个头像数据
    public String getSquareEndPhoto() {
        if (mMsgList.size() > 0) {
            int index = -1;
            for (int i = 0; i < mMsgList.size(); i++) {
                if (mMsgList.get(i).getPayload().getPlace().equals("square")) {
                    index = i;
                }
            }
            if (index != -1) {
                return mMsgList.get(index).getPayload().getUser().getAvatar();
            }
        }
        return "";
    }

    //存储众趣信息
    private void setCircleData() {
        SPUtils.getInstance().putString(SP_CIRCLE_KEY,GsonUtils.getInstance().getGson().toJson(mMsgList));
    }
    //存储摇一摇 信息
    private void setShakeData() {
        SPUtils.getInstance().putString(SP_SHAKE_KEY,GsonUtils.getInstance().getGson().toJson(mShakeList));
    }
    //存储摇一摇 招呼信息 历史记录
    private void setShakeHiData() {
        SPUtils.getInstance().putString(SP_SHAKE_HI_KEY,GsonUtils.getInstance().getGson().toJson(mShakeHiList));
    }
    //存储附近打招呼
    private void setNearbyHiData() {
        SPUtils.getInstance().putString(SP_NEARBY_HI_KEY,GsonUtils.getInstance().getGson().toJson(mNearByHiList));
    }

    private void getCircleData() {
        String data = SPUtils.getInstance().getString(SP_CIRCLE_KEY);
        // Nothing stored (null or empty) leaves the list empty. Otherwise the stored entries are
        // appended.
        if (!TextUtils.isEmpty(data)){
            Type type = new TypeToken<List<CircleMsgBean>>(){}.getType();
            mMsgList.addAll(GsonUtils.getInstance().getGson().fromJson(data,type));
        }
    }

    private void getShakeData() {
        String data = SPUtils.getInstance().getString(SP_SHAKE_KEY);
        if (!TextUtils.isEmpty(data)){
            Type type = new TypeToken<List<Shake>>(){}.getType();
            mShakeList.addAll(GsonUtils.getInstance().getGson().fromJson(data,type));
        }
    }

    private void getShakeHiData() {
        String data = SPUtils.getInstance().getString(SP_SHAKE_HI_KEY);
        if (!TextUtils.isEmpty(data)){
            Type type = new TypeToken<List<ShakeHi>>(){}.getType();
            mShakeHiList.addAll(GsonUtils.getInstance().getGson().fromJson(data,type));
        }
    }

    private void getNearbyHiData() {
        String data = SPUtils.getInstance().getString(SP_NEARBY_HI_KEY);
        if (!TextUtils.isEmpty(data)){
            Type type = new TypeToken<List<NearByHi>>(){}.getType();
            mNearByHiList.addAll(GsonUtils.getInstance().getGson().fromJson(data,type));
        }
    }

    //清空 朋友圈数据
    public void clearData() {
        // Counters, list and stored key are cleared together, so the unread totals stay zero after
        // the next load as well.
        likeMsgSizeCircle = 0;
        likeMsgSizeSquare = 0;
        replyMsgSizeCircle = 0;
        replyMsgSizeSquare = 0;
        replyToMsgSizeCircle = 0;
        replyToMsgSizeSquare = 0;
        mMsgList.clear();
        SPUtils.getInstance().deleteKey(SP_CIRCLE_KEY);
    }

    //清空 摇一摇 历史数据
    public void clearShakeData() {
        mShakeList.clear();
        SPUtils.getInstance().deleteKey(SP_SHAKE_KEY);
    }

    //清空 摇一摇 招呼 历史数据
    public void clearShakeHiData() {
        mShakeHiList.clear();
        SPUtils.getInstance().deleteKey(SP_SHAKE_HI_KEY);
    }

    //清空 附近打招呼 历史数据
    public void clearNearbyHiData() {
        mNearByHiList.clear();
        SPUtils.getInstance().deleteKey(SP_NEARBY_HI_KEY);
    }
}
