// Stand-in for SmartRefreshLayout 1.x ClassicsHeader: a text header showing the refresh state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * This stub draws only the title line; the library's ClassicsHeader also shows an arrow, a
 * progress icon and a last-update line.
 */
public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";

    protected boolean mEnableLastTime = true;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText(REFRESH_HEADER_PULLING);
    }

    /** The stand-in shows no last-update line; the flag is only kept. */
    public ClassicsHeader setEnableLastTime(boolean enable) {
        mEnableLastTime = enable;
        return this;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mTitleText.setText(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED);
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(REFRESH_HEADER_PULLING);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                break;
            case Loading:
                mTitleText.setText(REFRESH_HEADER_LOADING);
                break;
            default:
                break;
        }
    }
}
