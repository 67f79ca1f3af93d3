package com.obnovia.retrofit;

import retrofit2.Retrofit;

/**
 * Holds the process-wide Retrofit that services are created from; the app sets DEFAULT once
 * before the first create.
 */
public final class RetrofitFactory {

    public static Retrofit DEFAULT;

    private RetrofitFactory() {
    }

    public static <T> T create(Class<T> service) {
        return DEFAULT.create(service);
    }
}
