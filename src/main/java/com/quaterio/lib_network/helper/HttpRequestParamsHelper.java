/*
 * Builds request parameters with fixed key names, returning maps or JSON text. The feedback map
 * adds the app version name, the device model and a fixed source label. The authentication builder
 * turns only the non-empty image fields of an ID-card bean into a JSON string using the shared
 * Gson. The media map wraps the varargs user ids in a list.
 */
package com.quaterio.lib_network.helper;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.quaterio.lib_base.utils.GsonUtils;
import com.quaterio.lib_network.bean.mine.OverseasOrSupInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class HttpRequestParamsHelper {

    public static Map<String, Object> containerFeedbackParams(String content, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("text", content);
        params.put("source", "官方Android");
        // This key is filled with the version name string from AppUtils.
        params.put("version_code", AppUtils.getAppVersionName());
        params.put("phone_type", DeviceUtils.getModel());
        params.put("type", type);
        return params;
    }


    public static String containerAuthenticationParams(OverseasOrSupInfo.IDCardBean idListBean) {
        // Empty or null fields are left out, so the JSON holds zero to five keys. For example,
        // setting only front and back gives two keys.
        Map<String, Object> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(idListBean.getFront())) {
            params.put("front", idListBean.getFront());
        }
        if (!TextUtils.isEmpty(idListBean.getBack())) {
            params.put("back", idListBean.getBack());
        }
        if (!TextUtils.isEmpty(idListBean.getThird())) {
            params.put("third", idListBean.getThird());
        }
        if (!TextUtils.isEmpty(idListBean.getFourth())) {
            params.put("fourth", idListBean.getFourth());
        }
        if (!TextUtils.isEmpty(idListBean.getFifth())) {
            params.put("fifth", idListBean.getFifth());
        }
        return GsonUtils.getInstance().getGson().toJson(params);
    }

    public static Map<String, Object> containerMediaLicensing(int scheme, String conversationType, String mediaType, String groupId, String... answerUserIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("scheme", scheme);
        params.put("conversation_type", conversationType);
        params.put("media_type", mediaType);
        params.put("group_id", groupId);
        // Arrays.asList wraps the varargs array; passing no ids yields an empty list.
        params.put("answer_user_ids", Arrays.asList(answerUserIds));
        return params;
    }

}
