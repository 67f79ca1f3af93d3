/*
 * Binds the chat screen's six view fields to their layout ids and clears them again. The
 * single-argument constructor binds against the window's decor view, and a missing or wrongly
 * typed view fails there instead of at first use.
 */
package com.solrenix.android.module_chat.ui.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class GroupChatActivity_ViewBinding implements Unbinder {
  private GroupChatActivity target;

  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupChatActivity_ViewBinding(GroupChatActivity target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.ll_call, "field 'llCall'", LinearLayout.class);
    target.ivCallType = Utils.findRequiredViewAsType(source, R.id.iv_call_type, "field 'ivCallType'", ImageView.class);
    target.tvCallMsg = Utils.findRequiredViewAsType(source, R.id.tv_call_msg, "field 'tvCallMsg'", TextView.class);
  }

  /**
   * Nulls the target first, so a second call throws instead of clearing again, and then nulls each
   * view field so the activity no longer holds its views.
   */
  @Override
  public void unbind() {
    GroupChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.llRootView = null;
    target.titleView = null;
    target.llCall = null;
    target.ivCallType = null;
    target.tvCallMsg = null;
  }
}
