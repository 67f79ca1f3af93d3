/*
 * Wraps DefaultCallback with three outcomes for subclasses. onSuccess runs only when the body's
 * code equals CODE_REQUEST_SUCCESS. onError(message, code) runs for any other code except the two
 * token codes. onFail runs for transport errors. Unlike OnHttpCallBack, an unknown code is treated
 * as an error, not a success. A non-null Activity passed to the constructor turns on a loading
 * dialog, shown in onStart and hidden in onCompleted.
 */
package com.quaterio.lib_network.callback;

import android.app.Activity;
import android.os.Bundle;

import com.quaterio.lib_base.dialog.LoadingDialog;
import com.quaterio.lib_base.event.EventManager;
import com.quaterio.lib_base.event.MessageEvent;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_network.R;
import com.quaterio.lib_network.bean.base.BaseData;
import com.quaterio.lib_network.manager.HttpManager;
import com.obnovia.retrofit.Call;
import com.obnovia.retrofit.DefaultCallback;
import com.obnovia.retrofit.HttpError;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_network.http.HttpErrorCode;

public abstract class OnHttpFailCallBack<T> extends DefaultCallback<T> {

    private static final String TAG = HttpManager.class.getSimpleName();
    private LoadingDialog mLoadingDialog;

    protected OnHttpFailCallBack() {
        super();
    }

    protected OnHttpFailCallBack(Activity activity) {
        if (activity != null) {
            mLoadingDialog = new LoadingDialog(activity, R.style.ThemeNoTranslucentDialog);
        }
    }

    @Override
    public void onStart(Call<T> call) {
        if (mLoadingDialog != null) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void onError(Call<T> call, HttpError error) {
        L.e(TAG, "==================onError======================" + error.toString());
        // A cancelled call skips both onFail and the HTTP-fail event.
        if (!call.isCanceled()) {
            onFail(error);
            EventManager.post(BaseConstants.TYPE_HTTP_FAIL, error.msg);
        }
    }

    @Override
    public void onSuccess(Call<T> call, T data) {
        // T must extend BaseData, or this cast throws ClassCastException.
        BaseData baseData = (BaseData) data;
        if (baseData.code == HttpErrorCode.CODE_REQUEST_SUCCESS) {
            onSuccess(data, baseData.code);
        } else if (baseData.code == HttpErrorCode.CODE_TOKEN_INVALID || baseData.code == HttpErrorCode.CODE_TOKEN_OVERDUE) {
            // Token codes only post the event; no abstract callback runs.
            EventManager.post(BaseConstants.TYPE_TOKEN_INVALID);
        } else {
            // This branch catches every code that is neither success nor a token code, including
            // the request-fail code. The message and action from the body are also forwarded in
            // the HTTP-error event bundle.
            onError(baseData.message, baseData.code);
            MessageEvent messageEvent = new MessageEvent(BaseConstants.TYPE_HTTP_ERROR);
            Bundle data1 = new Bundle();
            data1.putString("action", baseData.action);
            data1.putString("message", baseData.message);
            messageEvent.setBundle(data1);
            EventManager.post(messageEvent);
        }
    }

    @Override
    public void onCompleted(Call<T> call, Throwable error) {
        // The dialog is hidden regardless of whether an error is passed.
        super.onCompleted(call, error);
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
    }

    public abstract void onSuccess(T data, int code);

    public abstract void onError(String message, int code);

    public abstract void onFail(HttpError e);
}
