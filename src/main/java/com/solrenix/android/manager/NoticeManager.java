/*
 * Keeps system announcements that arrive as JSON, shows them while the current time lies inside
 * their start/end window, and limits repeats for once-a-day and three-times-a-day ones. Each
 * announcement is parsed and window-checked by fixSystemNotice, which reports through
 * OnTimeFixListener. saveNotice shows a fresh announcement at once, while checkNotice drops stored
 * ones outside their window and reposts the rest by frequency. Stored entries live in mList as
 * JSON strings carrying a yyyyMMdd date and a shown count, mirrored into SPUtils under a per-user
 * key after each change. Showing an announcement means posting a MessageEvent through
 * EventManager.
 */
package com.solrenix.android.manager;

import com.quaterio.lib_base.bean.SystemAnnouncementSend;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import com.quaterio.lib_base.entity.BaseConstants;

/**
 * 系统公告管理：只处理在展示时间段内的公告。
 * <p>
 * 每天一次、每天三次的公告会保存到本地：日期，通知次数，通知内容
 */
public class NoticeManager {

    private static final String TAG = "NoticeManager";

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final String RECORD_FORMAT = "yyyyMMdd";

    private List<String> mList = new ArrayList<>();

    private SimpleDateFormat mDateFormat = new SimpleDateFormat(TIME_FORMAT, Locale.CHINA);

    private SimpleDateFormat mRecordFormat = new SimpleDateFormat(RECORD_FORMAT, Locale.CHINA);

    private static volatile NoticeManager mInstance;

    /**
     * Built once when the singleton is created, so the key uses whatever user id SPUtils holds at
     * that moment; a later change of user does not change it.
     */
    private String NoticeKey = "notice" + SPUtils.getInstance().getString("sp_user_id");

    /**
     * Loads the persisted list so that entries saved in an earlier run are checked again by
     * checkNotice.
     */
    private NoticeManager() {
        List<String> list = SPUtils.getInstance().getStringList(NoticeKey);
        mList.addAll(list);
        L.i(TAG, "读取：" + mList.size());
    }

    public static NoticeManager getInstance() {
        // Double-checked locking; mInstance is volatile so a thread outside the lock never sees a
        // half-built instance.
        if (mInstance == null) {
            synchronized (NoticeManager.class) {
                if (mInstance == null)
                    mInstance = new NoticeManager();
            }
        }
        return mInstance;
    }

    /**
     * 保存服务端发送的消息
     */
    public void saveNotice(String json) {
        L.i(TAG, "saveNotice json:" + json);
        // Only an announcement inside its window is shown and stored; an overdue one, or one whose
        // JSON, payload or times fail to parse, is dropped without being stored.
        fixSystemNotice(json, new OnTimeFixListener() {
            @Override
            public void onNormal(String json, SystemAnnouncementSend send) {
                // 展示通知
                showNotice(send);
            }

            @Override
            public void onOverdue(String json, SystemAnnouncementSend send) {

            }
        });
    }

    /**
     * 检查是否有通知，有即弹出提示
     */
    public void checkNotice() {

        if (mList.size() <= 0) {
            L.i(TAG, "暂无公告");
            return;
        }

        Iterator<String> it = mList.iterator();
        while (it.hasNext()) {
            String model = it.next();
            // fixSystemNotice calls the listener synchronously, so it.remove() acts on the element
            // it.next() just returned; entries that fail to parse get no callback and stay in the
            // list.
            fixSystemNotice(model, new OnTimeFixListener() {
                @Override
                public void onNormal(String json, SystemAnnouncementSend send) {
                    L.i(TAG, "正常公告");
                }

                @Override
                public void onOverdue(String json, SystemAnnouncementSend send) {
                    L.e(TAG, "公告过期：" + json);
                    it.remove();
                }
            });
        }
        // Persists the removals before the repost pass, which then sees only entries inside their
        // window.
        saveList();

        for (int i = 0; i < mList.size(); i++) {
            String json = mList.get(i);
            SystemAnnouncementSend send = GsonUtils.getInstance().getGson().fromJson(json, SystemAnnouncementSend.class);
            L.i(TAG, "正常范围内 ====>" + json);
            // Each entry is parsed again from its stored string; showNotice never stores frequency
            // 1 entries, and any other value falls through without posting.
            switch (send.payload.frequency) {
                case 2:
                    L.i(TAG, "检测到每天一次的公告");
                    L.i(TAG, "==========>" + send.payload.date + ":" + send.payload.number);
                    // On a new day the count restarts: post and store number 1. On the same day
                    // only an entry whose count is still 0 is posted, so it appears once per day.
                    if (!send.payload.date.equals(getToday())) {
                        /**不是今天，则直接弹*/
                        postNotice(send.payload);
                        updateNotice(i, 1, send);
                    } else {
                        /**是今天，则判断提示次数，如果第一次，就直接弹出，第一次以后，就不再提示*/
                        if (send.payload.number == 0) {
                            /*弹出通知*/
                            postNotice(send.payload);
                            updateNotice(i, 1, send);
                        }
                    }
                    break;
                case 3:
                    L.i(TAG, "检测到每天三次的公告");
                    L.i(TAG, "==========>" + send.payload.date + ":" + send.payload.number);
                    // Same day: posts while the count is below 3 and stores the incremented count,
                    // e.g. a stored 2 posts and becomes 3, after which checks that day skip it; on
                    // another day it posts and resets the count to 1.
                    if (send.payload.date.equals(getToday())) {
                        L.i(TAG, "是今天");
                        if (send.payload.number < 3) {
                            L.i(TAG, "小于三天");
                            postNotice(send.payload);
                            // 修改内存
                            send.payload.number++;
                            updateNotice(i, send.payload.number, send);
                        }
                    } else {
                        L.i(TAG, "不是今天,则直接弹");
                        postNotice(send.payload);
                        updateNotice(i, 1, send);
                    }
                    break;
            }
        }
        // Second save persists the dates and counts rewritten by updateNotice.
        saveList();
    }

    /**
     * 合理时间段内的通知才操作
     */
    private void fixSystemNotice(String json, OnTimeFixListener listener) {
        L.i(TAG, "开始处理系统公告");
        // 解析实体
        SystemAnnouncementSend send = GsonUtils.getInstance().getGson().fromJson(json, SystemAnnouncementSend.class);
        // Any early return here means neither callback runs.
        if (send == null)
            return;
        L.i(TAG, "开始处理系统公告 解析实体成功");
        // 解析数据集
        SystemAnnouncementSend.PayloadBean payload = send.payload;
        if (payload == null)
            return;
        L.i(TAG, "开始处理系统公告 解析数据集成功");

        // 处理时间
        long startTime = 0, endTime = 0, currentTime = 0;

        String date1 = payload.start_time;
        Date startDate = null;
        try {
            startDate = mDateFormat.parse(date1);
        } catch (ParseException e) {
            L.e(TAG, "解析开始时间失败：" + e.toString());
        }

        String date2 = payload.end_time;
        Date endDate = null;
        try {
            endDate = mDateFormat.parse(date2);
        } catch (ParseException e) {
            L.e(TAG, "解析结束时间失败：" + e.toString());
        }

        // Times are read with mDateFormat (yyyy-MM-dd HH:mm:ss) in the device's default time zone;
        // a parse failure leaves the Date null and ends the check.
        if (startDate == null || endDate == null) {
            L.e(TAG, "时间分析失败：对象为空");
            return;
        }

        // 解析成功
        startTime = startDate.getTime();
        endTime = endDate.getTime();
        currentTime = System.currentTimeMillis();
        L.i(TAG, "startTime:" + startTime);
        L.i(TAG, "endTime:" + endTime);
        L.i(TAG, "currentTime:" + currentTime);

        if (startTime == 0 || endTime == 0 || currentTime == 0) {
            L.e(TAG, "时间分析失败：时间为零");
            return;
        }

        // 判断是否在合理范围内
        if (currentTime >= startTime && currentTime <= endTime) {
            // Both ends of the window are inclusive, so a notice whose end_time equals the current
            // millisecond still counts as normal.
            L.i(TAG, "公告属于合理展示范围");
            listener.onNormal(json, send);
        } else {
            listener.onOverdue(json, send);
            L.e(TAG, "公告已过期");
        }
    }

    /**
     * Posts the announcement, then stores frequency 2 and 3 ones with today's date and the
     * payload's count plus one so checkNotice can limit repeats; frequency 1 is shown once and not
     * kept.
     */
    private void showNotice(SystemAnnouncementSend send) {
        L.i(TAG, "弹出公告");
        postNotice(send.payload);
        // 保存
        switch (send.payload.frequency) {
            case 1:
                break;
            case 2:
                send.payload.date = getToday();
                send.payload.number++;
                mList.add(GsonUtils.getInstance().getGson().toJson(send));
                saveList();
                break;
            case 3:
                send.payload.date = getToday();
                send.payload.number++;
                mList.add(GsonUtils.getInstance().getGson().toJson(send));
                saveList();
                break;
        }
    }

    /**
     * 提示
     */
    private void postNotice(SystemAnnouncementSend.PayloadBean announcementSend) {
        MessageEvent event = new MessageEvent(BaseConstants.TYPE_SHOW_NOTICE);
        event.announcementSend = announcementSend;
        EventManager.post(event);
    }

    /**
     * 获取今天的日期的文本表示
     */
    private String getToday() {
        // Uses mRecordFormat (yyyyMMdd), the same form as the stored date that checkNotice
        // compares against.
        return mRecordFormat.format(new Date());
    }

    /**
     * 保存列表到本地
     */
    private void saveList() {
        L.i(TAG, "保存：" + mList.size());
        SPUtils.getInstance().putStringList(NoticeKey, mList);
    }

    /**
     * Rewrites slot i in place so indexes stay valid during the loop; it changes memory only, and
     * the caller's saveList persists it.
     */
    private void updateNotice(int i, int number, SystemAnnouncementSend send) {
        send.payload.date = getToday();
        send.payload.number = number;
        mList.set(i, GsonUtils.getInstance().getGson().toJson(send));
    }

    public interface OnTimeFixListener {

        void onNormal(String json, SystemAnnouncementSend send);

        void onOverdue(String json, SystemAnnouncementSend send);

    }

}
