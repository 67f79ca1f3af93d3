/*
 * Supplies Retrofit converters built on one Gson instance. Request bodies are written by
 * NewGsonRequestBodyConverter. Responses are parsed by NewGsonResponseBodyConverter, which falls
 * back to a fixed base class when the declared type fails to parse. The one-argument create uses
 * the shared Gson from GsonUtils. The base class is stored once and handed to every response
 * converter.
 */
package com.quaterio.lib_network.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.quaterio.lib_base.utils.GsonUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class NewGsonConverterFactory  extends Converter.Factory {

    private final Gson gson;

    private final Class baseClazz;

    public static NewGsonConverterFactory create(Class clazz) {
        return create(GsonUtils.getInstance().getGson(), clazz);
    }

    public static NewGsonConverterFactory create(Gson gson, Class clazz) {
        // A null Gson fails here at setup rather than at the first request; clazz is stored
        // without a check.
        Objects.requireNonNull(gson, "gson == null");
        return new NewGsonConverterFactory(gson, clazz);
    }

    private NewGsonConverterFactory(Gson gson, Class clazz) {
        this.gson = gson;
        baseClazz =clazz;
    }

    /**
     * 用于将响应体转换成自定义响应类型，解析失败时按基础类型解析
     * */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter matches the method's declared return type, while baseClazz is shared by all
        // response converters from this factory.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new NewGsonResponseBodyConverter<>(gson, adapter,baseClazz);
    }

    /**
     * 用于将请求参数转换成http请求体
     * */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new NewGsonRequestBodyConverter<>(gson, adapter);
    }
}
