// Stand-in for the fulldose ad wrapper's IFeedListener: events of a feed ad.
package com.liuguilin.fulldose.listener.feed;

import com.liuguilin.fulldose.action.ErrorAction;

public interface IFeedListener {
    void onError(ErrorAction error);

    void onAdClicked();

    void onAdDismiss();

    void onAdShow();

    void onRenderFail();

    void onRenderSuccess();
}
