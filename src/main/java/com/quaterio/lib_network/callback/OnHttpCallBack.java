/*
 * Adapts DefaultCallback so subclasses implement only onSuccess(data, code) and onFail. Given a
 * non-null Activity, it shows a loading dialog in onStart and hides it in onCompleted; without
 * one, no dialog is shown. Each success body is cast to BaseData and routed by its code. A
 * request-fail code goes to onFail plus an HTTP-error event carrying action and message. Token
 * codes post a token-invalid event. Every other code reaches onSuccess. Transport errors call
 * onFail and post an HTTP-fail event unless the call was cancelled.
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

public abstract class OnHttpCallBack<T> extends DefaultCallback<T> {

    /**
     * The tag comes from HttpManager's class name, so these logs appear under that tag.
     */
    private static final String TAG = HttpManager.class.getSimpleName();
    private LoadingDialog mLoadingDialog;

    protected OnHttpCallBack() {
        super();
    }

    protected OnHttpCallBack(Activity activity) {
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
        // A cancelled call is dropped silently, with no onFail and no event.
        if (!call.isCanceled()) {
            onFail(error);
            EventManager.post(BaseConstants.TYPE_HTTP_FAIL, error.msg);
        }
    }

    @Override
    public void onSuccess(Call<T> call, T data) {
        L.i(TAG, "==================onSuccess======================");
        // Every T used with this callback must extend BaseData, or this cast throws
        // ClassCastException.
        BaseData baseData = (BaseData) data;
        if (baseData.code == HttpErrorCode.CODE_REQUEST_FAIL) {
            onFail(new HttpError(baseData.message));
            MessageEvent messageEvent = new MessageEvent(BaseConstants.TYPE_HTTP_ERROR);
            Bundle data1 = new Bundle();
            data1.putString("action", baseData.action);
            data1.putString("message", baseData.message);
            messageEvent.setBundle(data1);
            EventManager.post(messageEvent);
        } else if (baseData.code == HttpErrorCode.CODE_TOKEN_INVALID || baseData.code == HttpErrorCode.CODE_TOKEN_OVERDUE) {
            // Neither abstract method runs for token codes, so subclasses get no callback here.
            EventManager.post(BaseConstants.TYPE_TOKEN_INVALID);
        } else {
            onSuccess(data, baseData.code);
        }
    }

    @Override
    public void onCompleted(Call<T> call, Throwable error) {
        // The dialog is hidden whatever the error argument holds.
        super.onCompleted(call, error);
        if (mLoadingDialog != null) {
            mLoadingDialog.hide();
        }
    }

    public abstract void onSuccess(T data, int code);

    public abstract void onFail(HttpError e);
}
