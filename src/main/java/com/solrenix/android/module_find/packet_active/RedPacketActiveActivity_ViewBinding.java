/*
 * Binds the red packet activity's views and click handlers to the activity instance, and later
 * releases them. The constructor looks up each view by id under the given root and stores typed
 * references in the activity's fields. It gives seven views a debouncing click listener, and every
 * one of them forwards to the activity's single onViewClick method with the clicked view. The
 * views with listeners are also kept in this object's own fields, so unbind can detach those
 * listeners after nulling the activity's fields; unbind may be called only once.
 */
package com.solrenix.android.module_find.packet_active;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.android.R;

public class RedPacketActiveActivity_ViewBinding implements Unbinder {

    /**
     * Holds the bound activity until unbind and is null afterward, which is how a second unbind
     * call is detected.
     */
    private RedPacketActiveActivity target;

    /**
     * Each of these fields keeps one view that was given a click listener. Three of them (back,
     * rules, invite) have no field on the activity, and unbind still needs them to remove the
     * listeners.
     */
    private View view7f0901e1;
    private View view7f090209;
    private View view7f0902ad;
    private View view7f0905f1;
    private View view7f0905ee;
    private View view7f0905e6;
    private View view7f0905ed;

    public RedPacketActiveActivity_ViewBinding(RedPacketActiveActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's content
        // can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    public RedPacketActiveActivity_ViewBinding(final RedPacketActiveActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, across its lookup, its cast and its listener setup.
        View view;
        // 标题部分控件
        target.llTitleView = Utils.findRequiredViewAsType(source, R.id.llTitleView, "field 'llTitleView'", LinearLayout.class);
        // 红包总额
        target.tvRedPacketValue = Utils.findRequiredViewAsType(source, R.id.tvRedPacketValue, "field 'tvRedPacketValue'", TextView.class);
        // 祝福语重新加载按钮
        view = Utils.findRequiredView(source, R.id.tvReload, "field 'tvReload' and method 'onViewClick'");
        // The view is first looked up without a type, so the same object can be cast into the
        // activity's field and also given a listener. A missing view, or one of the wrong type,
        // fails with an exception that quotes the description string.
        target.tvReload = Utils.castView(view, R.id.tvReload, "field 'tvReload'", TextView.class);
        view7f0905e6 = view;
        // The debouncing listener drops a click that comes too soon after one already being
        // handled, so a quick double tap does not run onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same method, so onViewClick has to tell the buttons
                // apart by the view it receives.
                target.onViewClick(p0);
            }
        });
        // 内容部分控件
        // 祝福语
        target.etGreetingsContent = Utils.findRequiredViewAsType(source, R.id.etGreetingsContent, "field 'etGreetingsContent'", AppCompatEditText.class);
        // 未配置亲友
        target.llNoFriendSet = Utils.findRequiredViewAsType(source, R.id.llNoFriendSet, "field 'llNoFriendSet'", LinearLayout.class);
        // 选择亲友
        view = Utils.findRequiredView(source, R.id.tvSelectFriend, "field 'tvSelectFriend' and method 'onViewClick'");
        target.tvSelectFriend = Utils.castView(view, R.id.tvSelectFriend, "field 'tvSelectFriend'", TextView.class);
        view7f0905ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // 配置的亲友
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // 确认配置按钮
        view = Utils.findRequiredView(source, R.id.llSendContainer, "field 'llSendContainer' and method 'onViewClick'");
        target.llSendContainer = Utils.castView(view, R.id.llSendContainer, "field 'llSendContainer'", LinearLayout.class);
        view7f0902ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // 剩余数量
        target.tvSurplusValue = Utils.findRequiredViewAsType(source, R.id.tvSurplusValue, "field 'tvSurplusValue'", TextView.class);
        // 发送记录
        view = Utils.findRequiredView(source, R.id.tvSendRecord, "field 'tvSendRecord' and method 'onViewClick'");
        target.tvSendRecord = Utils.castView(view, R.id.tvSendRecord, "field 'tvSendRecord'", TextView.class);
        view7f0905f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // 内容背景
        target.ivContentBg = Utils.findRequiredViewAsType(source, R.id.ivContentBg, "field 'ivContentBg'", AppCompatImageView.class);
        // 返回
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClick'");
        // The back, rules and invite views are looked up only for their clicks. The activity gets
        // no field for them, so this reference is the only one kept.
        view7f0901e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // 规则
        view = Utils.findRequiredView(source, R.id.tvRules, "method 'onViewClick'");
        view7f0905ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // 邀请亲友
        view = Utils.findRequiredView(source, R.id.ivShareFriend, "method 'onViewClick'");
        view7f090209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RedPacketActiveActivity target = this.target;
        // The reference is cleared before any other step, so a repeated unbind fails at once
        // instead of touching views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its hold on the view tree; any code that reads them
        // after unbind gets null.
        target.llTitleView = null;
        target.tvRedPacketValue = null;
        target.tvReload = null;
        target.etGreetingsContent = null;
        target.llNoFriendSet = null;
        target.tvSelectFriend = null;
        target.recyclerView = null;
        target.llSendContainer = null;
        target.tvSurplusValue = null;
        target.tvSendRecord = null;
        target.ivContentBg = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener.
        view7f0905e6.setOnClickListener(null);
        view7f0905e6 = null;
        view7f0905ee.setOnClickListener(null);
        view7f0905ee = null;
        view7f0902ad.setOnClickListener(null);
        view7f0902ad = null;
        view7f0905f1.setOnClickListener(null);
        view7f0905f1 = null;
        view7f0901e1.setOnClickListener(null);
        view7f0901e1 = null;
        view7f0905ed.setOnClickListener(null);
        view7f0905ed = null;
        view7f090209.setOnClickListener(null);
        view7f090209 = null;
    }
}
