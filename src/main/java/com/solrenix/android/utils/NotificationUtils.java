package com.solrenix.android.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.solrenix.android.R;

/**
 * 系统通知：聊天/来电消息通知 与 IMCoreService 的前台服务通知。
 * 先用 setPriority / setDefaults / setContentIntent 设置好，再 sendNotification(id, ...)；
 * 同一 id 的通知会被替换，clearOneNotification(id) 取消它。
 */
public class NotificationUtils extends ContextWrapper {

    //消息通知渠道
    private static final String CHANNEL_MESSAGE_ID = "channel_message";
    //消息通知渠道（无提示音）：渠道的提示音创建后不能再改
    private static final String CHANNEL_MESSAGE_SILENT_ID = "channel_message_silent";
    //后台服务渠道
    private static final String CHANNEL_SERVICE_ID = "channel_service";

    private volatile static NotificationUtils mInstance;

    private final NotificationManager mManager;

    private int priority = NotificationCompat.PRIORITY_DEFAULT;
    private int defaults = 0;
    private PendingIntent contentIntent;

    public NotificationUtils(Context context) {
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationUtils getInstance(Context context) {
        if (mInstance == null) {
            synchronized (NotificationUtils.class) {
                if (mInstance == null) {
                    mInstance = new NotificationUtils(context);
                }
            }
        }
        return mInstance;
    }

    public NotificationUtils setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public NotificationUtils setDefaults(int defaults) {
        this.defaults = defaults;
        return this;
    }

    public NotificationUtils setContentIntent(PendingIntent contentIntent) {
        this.contentIntent = contentIntent;
        return this;
    }

    /**
     * 发送通知，icon 为通知小图标
     */
    public void sendNotification(int id, String title, String content, int icon) {
        NotificationCompat.Builder builder = getMessageBuilder(title, content);
        builder.setSmallIcon(icon);
        mManager.notify(id, builder.build());
    }

    /**
     * 发送通知，头像作为大图标
     */
    public void sendNotification(int id, String title, String content, Bitmap largeIcon) {
        NotificationCompat.Builder builder = getMessageBuilder(title, content);
        builder.setSmallIcon(R.mipmap.logo);
        builder.setLargeIcon(largeIcon);
        mManager.notify(id, builder.build());
    }

    /**
     * 前台服务通知（API 26 及以上后台服务需要一个可见通知）
     */
    public Notification createBindService(Context context) {
        createChannel(CHANNEL_SERVICE_ID, getString(R.string.text_notify_channel_service), NotificationManager.IMPORTANCE_LOW);
        return new NotificationCompat.Builder(context, CHANNEL_SERVICE_ID)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.text_notify_service_content))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setOngoing(true)
                .build();
    }

    //清除全部通知
    public void clearNotification() {
        mManager.cancelAll();
    }

    //清除一条通知
    public void clearOneNotification(int id) {
        mManager.cancel(id);
    }

    private NotificationCompat.Builder getMessageBuilder(String title, String content) {
        String channelId = (defaults & Notification.DEFAULT_SOUND) != 0 ? CHANNEL_MESSAGE_ID : CHANNEL_MESSAGE_SILENT_ID;
        createChannel(channelId, getString(R.string.text_notify_channel_message), NotificationManager.IMPORTANCE_HIGH);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setPriority(priority)
                .setDefaults(defaults)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        return builder;
    }

    private void createChannel(String channelId, String name, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            if (CHANNEL_MESSAGE_SILENT_ID.equals(channelId)) {
                channel.setSound(null, null);
            }
            mManager.createNotificationChannel(channel);
        }
    }
}
