/*
 * Builds a floating window that shows a circular reward-packet progress view. The view is
 * configured from a CircleRedPick read as JSON from shared preferences under sp_circle_red_packet,
 * with fallback defaults when that entry is empty or fails to parse. setScreenSize passes the
 * inherited window the size of a container once that container has been laid out with a non-zero
 * size.
 */
package com.solrenix.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_base.utils.SPUtils;
import com.quaterio.lib_base.view.CirclePacketRewardView;
import com.quaterio.lib_base.view.FloatWindowView;
import com.quaterio.lib_network.bean.config.Config;
import com.solrenix.android.R;

import java.util.ArrayList;

public class CirCleRewardFloatWindowView extends FloatWindowView {

    public CirclePacketRewardView mCrvPacket;
    public TextView mTvCurrentNoun;

    public CirCleRewardFloatWindowView(Context context) {
        super(context, R.layout.layout_circle_reward_float_window_view);
        mCrvPacket = findViewById(R.id.crvPacket);
        mTvCurrentNoun = findViewById(R.id.tvCurrentNoun);
        // An empty stored string keeps the defaults set below. A parse exception is printed and
        // also keeps them.
        String sp_circle_red_packet = SPUtils.getInstance().getString("sp_circle_red_packet", "");
        Config.CircleRedPick redPick = new Config.CircleRedPick();
        redPick.per_circle_seconds = 48;
        redPick.assets = new ArrayList<>(6);
        L.i("redPick.assets.size ->" + redPick.assets.size());
        if (!TextUtils.isEmpty(sp_circle_red_packet)) {
            try {
                redPick = GsonUtils.fromJson(sp_circle_red_packet, Config.CircleRedPick.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Passes the full circle time, a quarter of it and the last asset index. With the defaults
        // that is 48, 12 and -1, because the default assets list starts empty.
        mCrvPacket.setProgressEachTime(redPick.per_circle_seconds,redPick.per_circle_seconds/4,redPick.assets.size()-1);
        initListener();
    }

    @Override
    public boolean isOpenSemiHiddenWd() {
        return false;
    }

    private void initListener() {
    }

    /**
     * Registers a global-layout listener that reads the container's width and height. A pass where
     * both are 0 is skipped and the listener stays registered. The first pass with any non-zero
     * side forwards the size to the base class, then removes this listener, so the resize happens
     * once.
     */
    public void setScreenSize(ViewGroup viewGroup){
        viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.i("TAG", "onNotNull: screenWidth ->" + viewGroup.getWidth() + ", screenHeight ->" + viewGroup.getHeight());
                if(viewGroup.getWidth() == 0 && viewGroup.getHeight() == 0){
                    return;
                }
                setScreenSize(new int[]{viewGroup.getWidth(),viewGroup.getHeight()});
                viewGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
