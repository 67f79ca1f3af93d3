/*
 * Keeps a most-recent-first list of saved phone and password entries, stored as JSON under the key
 * SP_PHONE_CODE, capped at five entries.
 */
package com.solrenix.android.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_network.bean.login.SaveLoginBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 记录登录信息工具类（最多保存5个手机号码）
 */
public class LoginUtils {

    //获取登录信息
    public static List<SaveLoginBean> getLoginBean() {
        // Gson returns null for an empty or absent string, so callers can get null instead of an
        // empty list.
        String phoneList = SPUtils.getInstance().getString("SP_PHONE_CODE");
        List<SaveLoginBean> phoneBeans = GsonUtils.getGson().fromJson(phoneList, new TypeToken<List<SaveLoginBean>>() {
        }.getType());
        return phoneBeans;
    }

    //保存登录信息
    public static void saveLoginBean(String phone, String pwd) {
        // A re-saved phone moves to the front. [p1..p5] plus p6 becomes [p6,p1,p2,p3,p4], and
        // saving p3 gives [p3,p1,p2,p4,p5].
        List<SaveLoginBean> loginBeans = getLoginBean();
        List<SaveLoginBean> list = new ArrayList<>();
        SaveLoginBean saveLoginBean = new SaveLoginBean();
        saveLoginBean.phone = phone;
        saveLoginBean.pwd = pwd;
        list.add(saveLoginBean);
        L.e("saveLoginBean====" + phone);
        if (loginBeans != null) {
            for (SaveLoginBean bean : loginBeans) {
                if (bean.phone.equals(phone)) {
                    loginBeans.remove(bean);
                    // The break is needed because removing during the for-each would otherwise
                    // make the next iteration throw ConcurrentModificationException.
                    break;
                }
            }
            // Removing index 4 drops the oldest entry of a full list before the new one is
            // inserted at the front.
            if (loginBeans.size() == 5) {
                loginBeans.remove(4);
            }
            loginBeans.addAll(0, list);
            SPUtils.getInstance().putString("SP_PHONE_CODE", com.blankj.utilcode.util.GsonUtils.toJson(loginBeans));
        } else {
            SPUtils.getInstance().putString("SP_PHONE_CODE", com.blankj.utilcode.util.GsonUtils.toJson(list));
        }
    }
}
