// Stand-in for the fulldose ad wrapper's FullDoseManager (SDK set-up and rewarded video over the
// CSJ/Pangle and YLH/GDT SDKs). Set-up only checks that a server config is a JSON object; the
// rewarded video is the stand-in TTRewardVideoAd (a grey "广告" box that "plays" briefly and then
// reports its reward), with its events handed to the caller's IVideoListener.
package com.liuguilin.fulldose;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.liuguilin.fulldose.action.ErrorAction;
import com.liuguilin.fulldose.listener.other.IInitSDKListener;
import com.liuguilin.fulldose.listener.video.IVideoListener;
import com.liuguilin.fulldose.model.InitModel;

import org.json.JSONException;
import org.json.JSONObject;

public class FullDoseManager {

    private static final FullDoseManager INSTANCE = new FullDoseManager();

    private FullDoseManager() {
    }

    public static FullDoseManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String json, IInitSDKListener listener) {
        try {
            new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            listener.onInitFail(new ErrorAction(-1, "bad ad config: " + e.getMessage()));
            return;
        }
        listener.onInitSuccess();
    }

    public void init(Context context, InitModel model, IInitSDKListener listener) {
        listener.onInitSuccess();
    }

    public void restore(Context context) {
    }

    /** channel is the reward's name and type its amount; userId would go to the ad server. */
    public void videoAd(Activity activity, String channel, int type, String userId, IVideoListener listener) {
        TTRewardVideoAd ad = new TTRewardVideoAd(channel, type);
        listener.onRewardVideoCached();
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                listener.onAdVideoBarClick();
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete();
            }

            @Override
            public void onVideoError() {
                listener.onVideoError();
            }

            @Override
            public void onRewardVerify(boolean verified, int amount, String name) {
                listener.onRewardVerify(verified, amount, name);
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }
        });
        ad.showRewardVideoAd(activity);
    }
}
