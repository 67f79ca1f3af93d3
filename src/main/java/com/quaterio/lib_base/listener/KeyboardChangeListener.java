/*
 * Registers itself on the activity's android.R.id.content view at construction and, on each layout
 * pass, reports keyboard state to the callback set through setOnKeyBoardListener. The first
 * nonzero height becomes the baseline. Later heights at or above it raise the baseline, and lower
 * heights report the gap as the keyboard height. destroy unregisters the listener and clears the
 * view reference.
 */
package com.quaterio.lib_base.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;

/**
 * Detects the keyboard by comparing the content view's height with the largest nonzero height it
 * has measured. Any shrink from that height counts as showing.
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private static final String TAG = "KeyboardChangeListener";
    private OnKeyBoardListener listener;
    /**
     * Last nonzero height seen; 0 means no layout has been measured yet, which triggers the
     * baseline setup.
     */
    private int mPreHeight;
    private View mContentView;
    /**
     * Keyboard-free reference height, raised whenever a taller layout is measured.
     */
    private int mOriginHeight;

    public KeyboardChangeListener(Activity activity) {
        Objects.requireNonNull(activity, "activity is null");
        mContentView = findContentView(activity);
        // If the content view is not found, no observer is registered and no callback ever fires.
        if (mContentView != null) {
            addContentTreeObserver();
        }
    }

    private View findContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private void addContentTreeObserver() {
        ViewTreeObserver viewTreeObserver = mContentView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        int measuredHeight = mContentView.getHeight();
        // A zero height occurs before the view is laid out; skipping it keeps 0 free to mean that
        // no baseline exists yet.
        if (measuredHeight == 0) {
            return;
        }
        boolean hasChange = false;

        if (mPreHeight == 0) {
            mPreHeight = measuredHeight;
            mOriginHeight = measuredHeight;
            hasChange = true;
        } else {
            // Only height changes are reported, so repeated layouts at the same height stay
            // silent.
            if (mPreHeight != measuredHeight) {
                mPreHeight = measuredHeight;
                hasChange = true;
            }
        }
        if (hasChange) {
            boolean isShow;
            int keyboardHeight;
            isShow = false;
            // Example: with a baseline of 1800, a height of 1100 gives isShow true and
            // keyboardHeight 700; a later 1800 reports hidden with 0.
            if (measuredHeight >= mOriginHeight) {
                mOriginHeight = measuredHeight;
                keyboardHeight = 0;
            } else {
                isShow = true;
                keyboardHeight = mOriginHeight - measuredHeight;
            }
            if (listener != null) {
                // The third argument is the baseline height, not the current one.
                listener.onKeyboardChange(isShow, keyboardHeight, mOriginHeight);
            }
        }
    }

    public void setOnKeyBoardListener(OnKeyBoardListener listener) {
        this.listener = listener;
    }

    /**
     * A second call does nothing, because the view reference is cleared.
     */
    public void destroy() {
        if (mContentView != null) {
            ViewTreeObserver viewTreeObserver = mContentView.getViewTreeObserver();
            viewTreeObserver.removeOnGlobalLayoutListener(this);
            mContentView = null;
        }
    }

    public interface OnKeyBoardListener {

        void onKeyboardChange(boolean isShow, int keyboardHeight, int windowHeight);
    }
}
