package com.quaterio.lib_network.interceptor;

import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.utils.CommonUtils;
import com.quaterio.lib_base.utils.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds to every API request the headers the websocket sends in its handshake: the login token
 * (empty before login), the device number and the agent text.
 */
public class HttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Im-Device-Number", nonNull(CommonUtils.getAndroidID()))
                .header("Im-Token", nonNull(SPUtils.getInstance().getString(BaseConstants.SP_TOKEN)))
                .header("Im-Agent", CommonUtils.getAppVersionName() + " Android")
                .build();
        return chain.proceed(request);
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
