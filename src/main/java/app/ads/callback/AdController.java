package app.ads.callback;

import app.ads.state.AdState;

/**
 * 穿山甲广告的控制器，各回调通过它读写重新请求的次数
 * (bannerRestartCount、interstitialRestartCount、videoRestartCount、feedRestartCount，定义在 AdState)。
 */
public class AdController extends AdState {
}
