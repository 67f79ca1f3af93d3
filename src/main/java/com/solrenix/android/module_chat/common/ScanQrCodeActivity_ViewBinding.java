/*
 * Binds the scan screen's views into ScanQrCodeActivity's fields and sends clicks on the qr_code,
 * picture and ll_light views to the activity's single onViewClicked handler. The two-argument
 * constructor does all lookups against a given root view. The one-argument form uses the activity
 * window's decor view, so it needs the content layout to be in place already. The three clickable
 * views are kept in fields so unbind can detach their listeners later. unbind nulls every bound
 * field and works once; a second call throws IllegalStateException.
 */
package com.solrenix.android.module_chat.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bertsir.zbar.CameraPreview;
import cn.bertsir.zbar.view.ScanView;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class ScanQrCodeActivity_ViewBinding implements Unbinder {
    private ScanQrCodeActivity target;

    /**
     * Held only so unbind can remove the click listener from the qr_code view; the other two
     * fields do the same for picture and ll_light.
     */
    private View view8f2;
    private View view8dc;
    private View viewba5;

    @UiThread
    public ScanQrCodeActivity_ViewBinding(ScanQrCodeActivity target) {
        // The decor view is the window's root, so every id in the content layout can be reached
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanQrCodeActivity_ViewBinding(final ScanQrCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is absent, so a layout missing
        // any of these ids breaks at construction instead of later at first use.
        view = Utils.findRequiredView(source, R.id.qr_code, "field 'qrCode' and method 'onViewClicked'");
        target.qrCode = Utils.castView(view, R.id.qr_code, "field 'qrCode'", TextView.class);
        view8f2 = view;
        // The listener passes the clicked view through, so the shared onViewClicked receives the
        // view that fired and can tell the three sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onViewClicked'");
        target.picture = Utils.castView(view, R.id.picture, "field 'picture'", TextView.class);
        view8dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views are bound as fields only and get no listener.
        target.iv_light_img = Utils.findRequiredViewAsType(source, R.id.iv_light_img, "field 'iv_light_img'", ImageView.class);
        target.tv_light_status = Utils.findRequiredViewAsType(source, R.id.tv_light_status, "field 'tv_light_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_light, "field 'll_light' and method 'onViewClicked'");
        target.ll_light = Utils.castView(view, R.id.ll_light, "field 'll_light'", LinearLayout.class);
        viewba5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'llError'", LinearLayout.class);
        target.tvQrError = Utils.findRequiredViewAsType(source, R.id.tv_qr_error, "field 'tvQrError'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.mCameraPreview = Utils.findRequiredViewAsType(source, R.id.mCameraPreview, "field 'mCameraPreview'", CameraPreview.class);
        target.mScanView = Utils.findRequiredViewAsType(source, R.id.mScanView, "field 'mScanView'", ScanView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and then cleared before anything else, so a repeated unbind reaches
        // the null check and throws instead of running twice.
        ScanQrCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qrCode = null;
        target.picture = null;
        target.iv_light_img = null;
        target.tv_light_status = null;
        target.ll_light = null;
        target.llError = null;
        target.tvQrError = null;
        target.mTitleView = null;
        target.mCameraPreview = null;
        target.mScanView = null;

        // The anonymous listeners reference the activity, so they are detached before the view
        // references are dropped.
        view8f2.setOnClickListener(null);
        view8f2 = null;
        view8dc.setOnClickListener(null);
        view8dc = null;
        viewba5.setOnClickListener(null);
        viewba5 = null;
    }
}
