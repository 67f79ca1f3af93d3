package com.obnovia.retrofit;

/**
 * Service-method return type made by CallAdapterFactory. Callbacks run on the main thread.
 */
public interface Call<T> {

    void enqueue(DefaultCallback<T> callback);

    /**
     * Cancels the call when the provider's owner is destroyed.
     */
    Call<T> bindUntilDestroy(LifecycleProvider provider);

    boolean isCanceled();

    void cancel();
}
