package com.obnovia.retrofit;

/**
 * Callback of a Call; every method runs on the main thread. onStart comes first, then onSuccess
 * or onError, then onCompleted (error is null after a success). A cancelled call gets onError with
 * isCanceled() true.
 */
public abstract class DefaultCallback<T> {

    public void onStart(Call<T> call) {
    }

    public abstract void onError(Call<T> call, HttpError error);

    public abstract void onSuccess(Call<T> call, T data);

    public void onCompleted(Call<T> call, Throwable error) {
    }
}
