// Stand-in for the fulldose ad wrapper's IInterstitialListener: events of a interstitial ad.
package com.liuguilin.fulldose.listener.interstitial;

import com.liuguilin.fulldose.action.ErrorAction;

public interface IInterstitialListener {
    void onError(ErrorAction error);

    void onAdClicked();

    void onAdDismiss();

    void onAdShow();

    void onRenderFail();

    void onRenderSuccess();
}
