/*
 * Binds MainActivity's layout views into its fields and wires the five bottom-bar tab containers
 * to its click handler, then undoes all of this on unbind. The constructor looks up each view by
 * id in a source view, casts it to the field's declared type and assigns it to the target
 * activity. Each tab container (chat, contact, square, find, mine) gets a debounced listener that
 * forwards to target.OnViewClick. The binding keeps the target and the five containers so that
 * unbind() can null the fields and detach the listeners. unbind() may be called only once per
 * binding.
 */
package com.solrenix.android;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.mask.UserGuideView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The five container views are kept only so unbind() can remove their click listeners; the
     * activity's own fields are nulled before those listeners are cleared.
     */
    private View llChatView;
    private View llContactView;
    private View llFindView;
    private View llMineView;
    private View llSquareView;
    /**
     * Non-null from construction until unbind(); a null value is how unbind() recognises that the
     * bindings are already cleared.
     */
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so ids are found anywhere in the
        // activity's window; the content view must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);

        target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'ivChat'", ImageView.class);
        target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
        // Looked up as a plain View first and cast afterwards, because the same instance is both
        // stored in target.llChat and kept in llChatView for unbind(); the description names the
        // field and the method so a lookup failure reports both.
        View view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'OnViewClick'");
        target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
        this.llChatView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // a tab reaches OnViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five tabs call the same OnViewClick with the clicked container, so the
                // activity must tell them apart by the view's id.
                target.OnViewClick(v);
            }
        });

        target.ivContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'ivContact'", ImageView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_contact, "field 'llContact' and method 'OnViewClick'");
        target.llContact = Utils.castView(view2, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
        this.llContactView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });

        target.ivSquare = Utils.findRequiredViewAsType(source, R.id.iv_square, "field 'ivSquare'", ImageView.class);
        target.tvSquare = Utils.findRequiredViewAsType(source, R.id.tv_square, "field 'tvSquare'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_square, "field 'llSquare' and method 'OnViewClick'");
        target.llSquare = Utils.castView(view3, R.id.ll_square, "field 'llSquare'", LinearLayout.class);
        this.llSquareView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });

        target.ivFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'ivFind'", ImageView.class);
        target.tvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.ll_find, "field 'llFind' and method 'OnViewClick'");
        target.llFind = Utils.castView(view4, R.id.ll_find, "field 'llFind'", LinearLayout.class);
        this.llFindView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });

        // ivFindPoint is bound without a listener; it is an image beside the find tab and takes no
        // clicks here.
        target.ivFindPoint = Utils.findRequiredViewAsType(source, R.id.ivFindPoint, "field 'ivFindPoint'", ImageView.class);
        target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
        target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.ll_mine, "field 'llMine' and method 'OnViewClick'");
        target.llMine = Utils.castView(view5, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
        this.llMineView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });

        target.guideView = Utils.findRequiredViewAsType(source, R.id.guideView, "field 'guideView'", UserGuideView.class);
        target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
        // Bound without a type check because the field receives a plain View, so any view type in
        // the layout is accepted for this id.
        target.include_bottom_bar = Utils.findRequiredView(source, R.id.include_bottom_bar, "field 'include_bottom_bar'");
        target.tvChatNum = Utils.findRequiredViewAsType(source, R.id.tv_chat_num, "field 'tvChatNum'", TextView.class);
        target.tvContactNum = Utils.findRequiredViewAsType(source, R.id.tv_contact_num, "field 'tvContactNum'", TextView.class);
        target.iv_contact_more = Utils.findRequiredViewAsType(source, R.id.iv_contact_more, "field 'iv_contact_more'", ImageView.class);
        target.iv_chat_more = Utils.findRequiredViewAsType(source, R.id.iv_chat_more, "field 'iv_chat_more'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local so the field can be cleared at once while the fields are
        // still nulled through the local reference.
        MainActivity target = this.target;
        if (target != null) {
            // Clearing the field first means any later call finds it null and throws instead of
            // unbinding twice.
            this.target = null;
            target.rootView = null;
            target.ivChat = null;
            target.tvChat = null;
            target.llChat = null;
            target.ivContact = null;
            target.tvContact = null;
            target.llContact = null;
            target.ivSquare = null;
            target.tvSquare = null;
            target.llSquare = null;
            target.ivFind = null;
            target.tvFind = null;
            target.llFind = null;
            target.ivFindPoint = null;
            target.ivMine = null;
            target.tvMine = null;
            target.llMine = null;
            target.guideView = null;
            target.fl_layout = null;
            target.include_bottom_bar = null;
            target.tvChatNum = null;
            target.tvContactNum = null;
            target.iv_contact_more = null;
            target.iv_chat_more = null;
            // Removing each listener drops the anonymous class that refers to the activity, so the
            // views no longer keep the activity reachable after unbinding.
            this.llChatView.setOnClickListener(null);
            this.llChatView = null;
            this.llContactView.setOnClickListener(null);
            this.llContactView = null;
            this.llSquareView.setOnClickListener(null);
            this.llSquareView = null;
            this.llFindView.setOnClickListener(null);
            this.llFindView = null;
            this.llMineView.setOnClickListener(null);
            this.llMineView = null;
            return;
        }
        // Reached only when target is already null, that is on a second unbind() call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
