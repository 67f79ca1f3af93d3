// Stand-in for the fulldose ad wrapper's IVideoListener: events of a rewarded video ad.
package com.liuguilin.fulldose.listener.video;

import com.liuguilin.fulldose.action.ErrorAction;

public interface IVideoListener {
    void onError(ErrorAction error);

    void onRewardVideoCached();

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean verified, int amount, String name);

    void onSkippedVideo();
}
