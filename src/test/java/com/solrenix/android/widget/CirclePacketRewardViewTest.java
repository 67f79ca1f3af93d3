package com.solrenix.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.quaterio.lib_base.view.CirclePacketRewardView;
import com.solrenix.android.host.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The reward ring of the circle: it fits its parent, counts each turn once, and stops with its window. */
public class CirclePacketRewardViewTest extends AppTest {

    @Test
    public void ringFitsTheSmallerSideAndCountsEachTurnOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        CirclePacketRewardView ring = new CirclePacketRewardView(activity);
        parent.addView(ring);

        ring.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.AT_MOST));
        assertEquals(120, ring.getMeasuredWidth());
        assertEquals(120, ring.getMeasuredHeight());

        List<Integer> turns = new ArrayList<>();
        ring.setOnProgressChangeListener(new CirclePacketRewardView.OnProgressChangeListener() {
            @Override
            public void onProgressCircle(int progress, int turnsNum, int bigTurnsNum) {
            }

            @Override
            public void onEndWholeCircle(int turnsNum) {
                turns.add(turnsNum);
            }
        });
        ring.setProgressEachTime(2, 1, 6);
        // Two starts close together run one animator.
        ring.startAnim();
        ring.startAnim();
        host.run(3000);
        assertEquals(List.of(1), turns);

        // Taken off the screen before its delayed start, the ring starts nothing.
        ring.startAnim();
        parent.removeView(ring);
        host.run(3000);
        assertEquals(List.of(1), turns);
        assertTrue(ring.isEndAnim());
    }
}
