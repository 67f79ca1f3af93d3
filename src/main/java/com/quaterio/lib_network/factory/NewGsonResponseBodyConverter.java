/*
 * Turns a response body into T. The raw string first goes through URLFormat.decode and is then
 * parsed with the adapter for T.
 */
package com.quaterio.lib_network.factory;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.quaterio.lib_network.manager.URLFormat;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final  class NewGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    private final Class baseBeanClazz;


    NewGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter, Class baseBeanClazz) {
        this.gson = gson;
        this.adapter = adapter;
        this.baseBeanClazz=baseBeanClazz;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = null;
        try {
            response = URLFormat.decode(value.string());
            return adapter.fromJson(response);
        }catch (JsonSyntaxException e) {
            try {
                return (T) gson.fromJson(response, baseBeanClazz);
            }catch (JsonSyntaxException | ClassCastException exception){
                throw e;
            }
        } finally {
            // The body is closed on every path, including the fallback and the rethrow.
            value.close();
        }
    }
}
