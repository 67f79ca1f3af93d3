/*
 * Looks up the four views this screen binds by id and writes them into ContactAddFriendActivity's
 * fields, then nulls them again in unbind.
 */
package com.solrenix.android.module_chat.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.ClearEditText;
import com.quaterio.lib_base.view.SideBar;
import com.quaterio.lib_base.view.TitleView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.solrenix.android.R;

public class ContactAddFriendActivity_ViewBinding implements Unbinder {
  private ContactAddFriendActivity target;

  public ContactAddFriendActivity_ViewBinding(ContactAddFriendActivity target) {
    // Uses the window's decor view as the root, so the views must already be in the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ContactAddFriendActivity_ViewBinding(ContactAddFriendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the string
    // names the field in that error.
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'mTitleView'", TitleView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ClearEditText.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'mRecycler'", SwipeRecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
  }

  @Override
  public void unbind() {
    ContactAddFriendActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.search = null;
    target.mRecycler = null;
    target.sideBar = null;
  }
}
