/*
 * Builds a dialog from a layout and sends clicks on chosen child views to one listener. The
 * Builder collects the layout, theme, gravity, size, cancelability and two id lists. create()
 * passes them to a private constructor, which looks up each needed view once, caches it by id and
 * attaches the dialog itself as click listener to the chosen views. onClick then hands the dialog,
 * the clicked view and its id to OnCustomDialogViewClickListener. Showing and hiding go through
 * DialogManager, and cached views are read back by id or by index.
 */
package com.quaterio.lib_base.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

import com.quaterio.lib_base.R;

public class CustomDialogView extends DialogView implements View.OnClickListener {


    /**
     * Receives every forwarded child click. It is null when the public constructor is used or the
     * Builder got no listener, and then onClick does nothing.
     */
    private OnCustomDialogViewClickListener mListener;

    /**
     * Maps view id to view and is filled only in the private constructor. SparseArray keeps its
     * keys sorted, so position order follows ascending id, not the order the ids were given.
     */
    private SparseArray<View> needViews = new SparseArray<>();
    
    /**
     * Sets up no listener, cached views or click wiring, so getView on such a dialog always falls
     * back to findViewById.
     */
    public CustomDialogView(Context context, @LayoutRes int layoutResId, @StyleRes int themeStyleId, int gravity, int dialogWidth, int dialogHeight) {
        super(context, layoutResId, themeStyleId, gravity, dialogWidth, dialogHeight);
    }

    /**
     * One flag sets both back-key and outside-touch cancelling. Views are looked up once, right
     * after the super constructor, and later reads use the cache.
     */
    private CustomDialogView(Context context, int layoutResId, int themeStyleId, int gravity, int dialogWidth, int dialogHeight, int[] needViewIds, int[] clickViewIds, boolean isCancelable, OnCustomDialogViewClickListener listener) {
        this(context, layoutResId, themeStyleId, gravity, dialogWidth, dialogHeight);
        mListener = listener;
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isCancelable);
        if (needViewIds != null && needViewIds.length > 0) {
            for (int needViewId : needViewIds) {
                needViews.put(needViewId, findViewById(needViewId));
            }
        }
        // Without explicit click ids, every needed view gets the click listener
        if (clickViewIds == null) {
            if (needViewIds != null && needViewIds.length > 0) {
                for (int viewId : needViewIds) {
                    needViews.get(viewId).setOnClickListener(this);
                }
            }
        } else {
            // An empty array, which setViewClickIds() with no arguments produces, wires no clicks
            // at all, unlike null. Ids that are not among the needed views find no cached view and
            // are skipped.
            if (clickViewIds.length > 0) {
                for (int viewId : clickViewIds) {
                    View clickTmp = needViews.get(viewId);
                    if (clickTmp != null) {
                        clickTmp.setOnClickListener(this);
                    }
                }
            }
        }
    }

    @SuppressWarnings("all")
    public <V extends View> V getView(@IdRes int needViewId) {
        // A cached view is returned first; an id never passed to setNeedViewIds gets a fresh
        // findViewById on each call.
        View needView = needViews.get(needViewId);
        if (needView == null) {
            try {
                return findViewById(needViewId);
            } catch (Exception e) {
                throw new NullPointerException("not found (" + needViewId + ") from this dialog view");
            }
        }
        // This cast is unchecked, so V must match the view's real class or the caller gets a
        // ClassCastException at the assignment.
        return (V) needView;
    }

    @SuppressWarnings("all")
    public <V extends View> V getViewInIndex(int i) {
        // The index is a position in the id-sorted cache, from 0 to size minus 1. Example: ids 30
        // and 10 passed in that order give index 0 for id 10 and index 1 for id 30.
        int needViewSize = needViews.size();
        if (i < 0 || i >= needViewSize) {
            throw new ArrayIndexOutOfBoundsException(i);
        }
        return (V) needViews.valueAt(i);
    }

    public void showDialog() {
        DialogManager.getInstance().show(this);
    }

    public void hideDialog(boolean isNeedDelay) {
        // true calls Dialog.cancel(), which also fires any cancel listener; false leaves the
        // hiding to DialogManager.
        if (isNeedDelay) {
            cancel();
        } else {
            DialogManager.getInstance().hide(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // The dialog is passed too, so the listener can hide it or read other cached views
            // through getView.
            mListener.onChildViewClick(this, v, v.getId());
        }
    }

    /**
     * Defaults are centered, full width, wrap-content height and cancelable. Each create() call
     * builds a new dialog from the current settings.
     */
    public static class Builder {
        private Context context;

        @LayoutRes
        private int layoutResId;
        @StyleRes
        private int themeStyleId;

        private OnCustomDialogViewClickListener listener;
        private int gravity = Gravity.CENTER;
        private int dialogWidth = WindowManager.LayoutParams.MATCH_PARENT;
        private int dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT;
        private boolean isCancelable = true;

        private int[] needViewIds;
        private int[] clickViewIds;

        public Builder(Context context, int layoutResId, int themeStyleId) {
            this.context = context;
            this.layoutResId = layoutResId;
            this.themeStyleId = themeStyleId;
        }

        public Builder(Context context, int layoutResId) {
            this(context, layoutResId, R.style.Theme_Dialog);
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCanCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setDialogWidth(int dialogWidth) {
            this.dialogWidth = dialogWidth;
            return this;
        }

        public Builder setDialogHeight(int dialogHeight) {
            this.dialogHeight = dialogHeight;
            return this;
        }

        public Builder setDialogSize(int dialogWidth, int dialogHeight) {
            this.dialogWidth = dialogWidth;
            this.dialogHeight = dialogHeight;
            return this;
        }

        public Builder setNeedViewIds(int... needViewIds) {
            this.needViewIds = needViewIds;
            return this;
        }

        /**
         * Left unset (null), every needed view becomes clickable; once set, only ids that were
         * also passed to setNeedViewIds get clicks.
         */
        public Builder setViewClickIds(int... clickViewIds) {
            this.clickViewIds = clickViewIds;
            return this;
        }

        public Builder setCustomDialogViewListener(OnCustomDialogViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public CustomDialogView create() {
            return new CustomDialogView(context, layoutResId, themeStyleId, gravity, dialogWidth, dialogHeight, needViewIds, clickViewIds, isCancelable, listener);
        }
    }

    public interface OnCustomDialogViewClickListener {
        void onChildViewClick(CustomDialogView view, View childView, int childId);
    }


}
