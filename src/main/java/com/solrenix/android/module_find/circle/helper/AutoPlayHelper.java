/*
 * Starts at most one inline video in a RecyclerView, and only on Wi-Fi. It scans the layout
 * manager's first `first` attached children from the top, looking for a video_view player. The
 * first player that is fully visible is started if it is not already playing, and the scan stops
 * there. Each partly visible player found before it is released.
 */
package com.solrenix.android.module_find.circle.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaterio.lib_base.manager.NetManager;
import com.quaterio.lib_media.video.IjkVideoLayout;
import com.solrenix.android.R;

import java.util.Objects;

/**
 * 自动播放控制逻辑
 */
public class AutoPlayHelper {

    public static void autoPlay(RecyclerView recyclerView, int first) {
        if (!NetManager.getInstance().isWifi()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // i indexes attached child views, not adapter positions, so first counts rows currently
        // laid out.
        for (int i = 0; i < first; i++) {
            if (null == layoutManager) {
                continue;
            }
            if (null == layoutManager.getChildAt(i)) {
                continue;
            }
            View child = layoutManager.getChildAt(i);
            Objects.requireNonNull(child);
            if (null != child.findViewById(R.id.video_view)) {
                IjkVideoLayout videoView = child.findViewById(R.id.video_view);
                Rect visible = new Rect();
                videoView.getLocalVisibleRect(visible);
                int videoHeight = videoView.getHeight();

                // Fully visible means the local visible rect spans the whole view height; for
                // example, 0..400 on a 400px video passes, while a clipped top gives top > 0 and
                // fails.
                if (visible.top == 0 && visible.bottom == videoHeight) {
                    if (!videoView.isPlaying()) {
                        videoView.release();
                        videoView.start();
                    }
                    break;
                } else {
                    videoView.release();
                }
            }
        }
    }

}
