/*
 * Connects MyInviteActivity to its layout through ButterKnife. The constructor fills the
 * activity's eight view fields and sends clicks on the two empty-state buttons to onViewClicked.
 * unbind clears those fields and both listeners, and may run only once.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.solrenix.android.R;

public class MyInviteActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings are already cleared.
     */
    private MyInviteActivity target;

    /**
     * Kept only so unbind can remove the button listeners.
     */
    private View viewGoInvite;

    private View viewGoRealName;

    public MyInviteActivity_ViewBinding(MyInviteActivity target) {
        // The decor view is the search root, so any view in the activity's content can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.rvInviteList = Utils.findRequiredViewAsType(source, R.id.rv_invite_list, "field 'rvInviteList'", RecyclerView.class);
        target.cfFooter = Utils.findRequiredViewAsType(source, R.id.cf_footer, "field 'cfFooter'", ClassicsFooter.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
        target.tvInviteTips = Utils.findRequiredViewAsType(source, R.id.tv_invite_tips, "field 'tvInviteTips'", TextView.class);
        // Each button is looked up once; castView checks its type for the field, and the same view
        // then receives the click listener.
        view = Utils.findRequiredView(source, R.id.btn_go_invite, "field 'btnGoInvite' and method 'onViewClicked'");
        target.btnGoInvite = Utils.castView(view, R.id.btn_go_invite, "field 'btnGoInvite'", Button.class);
        viewGoInvite = view;
        // Both buttons call onViewClicked, which tells them apart by view id; the debouncing
        // listener drops a click that follows another too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go_real_name, "field 'btnGoRealName' and method 'onViewClicked'");
        target.btnGoRealName = Utils.castView(view, R.id.btn_go_real_name, "field 'btnGoRealName'", Button.class);
        viewGoRealName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like every lookup here, this throws if the id is missing or the view has another type.
        target.llNoInviteLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_invite_layout, "field 'llNoInviteLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyInviteActivity target = this.target;
        // A second call throws rather than touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.rvInviteList = null;
        target.cfFooter = null;
        target.srlLayout = null;
        target.tvInviteTips = null;
        target.btnGoInvite = null;
        target.btnGoRealName = null;
        target.llNoInviteLayout = null;

        // Removing the listeners drops the references they hold to the activity.
        viewGoInvite.setOnClickListener(null);
        viewGoInvite = null;
        viewGoRealName.setOnClickListener(null);
        viewGoRealName = null;
    }
}
