/*
 * Binds views from a CircleInfoActivity layout to the activity's fields by id and sends taps on
 * the send button to onClickView. The root is either a given view or the activity's decor view.
 * unbind undoes this by clearing every bound field and removing the send listener. After one
 * unbind, a second call throws because the target is already gone.
 */
package com.solrenix.android.module_find.circle;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.helper.chat_input.SendDeleteEventEditText;

public class CircleInfoActivity_ViewBinding implements Unbinder {
  private CircleInfoActivity target;

  /**
   * The send view is kept here only so unbind can remove its click listener after the activity
   * field has been cleared.
   */
  private View sendView;

  public CircleInfoActivity_ViewBinding(CircleInfoActivity target) {
    // The decor view is used as the search root, so every id below must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public CircleInfoActivity_ViewBinding(final CircleInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent or the view has another type,
    // and the string names the field in that error.
    target.chHeader = Utils.findRequiredViewAsType(source, R.id.ch_header, "field 'chHeader'", ClassicsHeader.class);
    target.cfFooter = Utils.findRequiredViewAsType(source, R.id.cf_footer, "field 'cfFooter'", ClassicsFooter.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.mTitleView, "field 'mTitleView'", TitleView.class);
    target.mCircleInfoView = Utils.findRequiredViewAsType(source, R.id.mCircleInfoView, "field 'mCircleInfoView'", SwipeRecyclerView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", SendDeleteEventEditText.class);
    target.emoJiInput = Utils.findRequiredViewAsType(source, R.id.emoji_input, "field 'emoJiInput'", ImageView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    // The send view is first found as a plain View and then cast. This lets the same instance fill
    // the field, get the listener and be kept in sendView.
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClickView'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", Button.class);
    sendView = view;
    // A debouncing listener keeps rapid repeat taps from each calling onClickView, so one tap
    // sends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CircleInfoActivity target = this.target;
    // Clearing target first makes unbind one-shot: a second call finds null and throws instead of
    // running on stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chHeader = null;
    target.cfFooter = null;
    target.srlLayout = null;
    target.mTitleView = null;
    target.mCircleInfoView = null;
    target.input = null;
    target.emoJiInput = null;
    target.picture = null;
    target.send = null;
    target.llRootView = null;
    target.content = null;

    // The listener is removed so the view no longer holds a reference to the activity through the
    // anonymous listener.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
