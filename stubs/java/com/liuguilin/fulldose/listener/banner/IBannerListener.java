// Stand-in for the fulldose ad wrapper's IBannerListener: events of a banner ad.
package com.liuguilin.fulldose.listener.banner;

import com.liuguilin.fulldose.action.ErrorAction;

public interface IBannerListener {
    void onError(ErrorAction error);

    void onAdClicked();

    void onAdDismiss();

    void onAdShow();

    void onRenderFail();

    void onRenderSuccess();
}
