// Stand-in for the fulldose ad wrapper's IInitSDKListener: the result of setting up the ad SDKs.
package com.liuguilin.fulldose.listener.other;

import com.liuguilin.fulldose.action.ErrorAction;

public interface IInitSDKListener {
    void onInitSuccess();

    void onInitFail(ErrorAction error);
}
