// Stand-in for the fulldose ad wrapper's IFullListener: events of a full-screen (splash) ad.
package com.liuguilin.fulldose.listener.full;

import com.liuguilin.fulldose.action.ErrorAction;

public interface IFullListener {
    void onTimeout();

    void onError(ErrorAction error);

    void onAdClicked();

    void onShow();

    void skip();

    void onAdTimeOver();
}
