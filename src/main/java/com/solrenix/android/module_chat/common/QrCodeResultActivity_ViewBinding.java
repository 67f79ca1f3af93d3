/*
 * Connects QrCodeResultActivity's two annotated view fields to views in its layout and clears them
 * again later. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when an id is absent or the view has the wrong type. unbind may run
 * only once; a second call throws IllegalStateException because target is already null.
 */
package com.solrenix.android.module_chat.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class QrCodeResultActivity_ViewBinding  implements Unbinder {
    private QrCodeResultActivity target;

    public QrCodeResultActivity_ViewBinding(QrCodeResultActivity target) {
        // Uses the whole window content as the search root, so both ids must exist in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public QrCodeResultActivity_ViewBinding(QrCodeResultActivity target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
        target.tvInput= Utils.findRequiredViewAsType(source,R.id.tvInput, "field 'tvInput'", TextView.class);
    }

    @Override
    public void unbind() {
        QrCodeResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clears target before the fields, so any later unbind call hits the null check above.
        this.target = null;
        target.mTitleView = null;
        target.tvInput = null;


    }

}
