package com.solrenix.android.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.quaterio.lib_base.manager.ExecutorManager;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.bean.contact.GetClientPhones;
import com.quaterio.lib_network.callback.OnHttpCallBack;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.HttpError;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 上传通讯录：读取手机联系人（需已授予 READ_CONTACTS），把 {"name":联系人名,"phone":号码} 列表发给 getClientPhones。
 * 服务端随后通过 websocket(getClientPhones) 推送其中已注册的用户，由 MainActivity 存入"通讯录好友"。
 * 发送完成后服务自行结束。
 */
public class UploadContactService extends Service {

    private static final String TAG = "UploadContactService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ExecutorManager.getInstance().executeSingle(() -> {
            List<String> phones = readContacts();
            L.i(TAG, "通讯录号码数：" + phones.size());
            if (phones.isEmpty()) {
                stopSelf(startId);
                return;
            }
            HttpManager.getInstance().getClientPhones(phones, new OnHttpCallBack<BaseData<GetClientPhones>>() {
                @Override
                public void onSuccess(BaseData<GetClientPhones> data, int code) {
                    stopSelf(startId);
                }

                @Override
                public void onFail(HttpError error) {
                    stopSelf(startId);
                }
            });
        });
        return START_NOT_STICKY;
    }

    /**
     * 读取联系人，同一号码只保留一次
     */
    private List<String> readContacts() {
        Map<String, String> contacts = new LinkedHashMap<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    String phone = formatPhone(cursor.getString(1));
                    if (!TextUtils.isEmpty(phone) && !contacts.containsKey(phone)) {
                        contacts.put(phone, name == null ? "" : name);
                    }
                }
            }
        } catch (SecurityException e) {
            // 没有通讯录权限
            L.e(TAG, "读取通讯录失败:" + e);
        }
        List<String> phones = new ArrayList<>();
        for (Map.Entry<String, String> entry : contacts.entrySet()) {
            try {
                JSONObject object = new JSONObject();
                object.put("name", entry.getValue());
                object.put("phone", entry.getKey());
                phones.add(object.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return phones;
    }

    /**
     * 去掉空格、横线和 +86 前缀，例如 "+86 138-0013-8000" 变为 "13800138000"
     */
    private String formatPhone(String phone) {
        if (phone == null) {
            return null;
        }
        String number = phone.replaceAll("[\\s\\-()]", "");
        if (number.startsWith("+86")) {
            number = number.substring(3);
        } else if (number.startsWith("0086")) {
            number = number.substring(4);
        }
        return number;
    }
}
