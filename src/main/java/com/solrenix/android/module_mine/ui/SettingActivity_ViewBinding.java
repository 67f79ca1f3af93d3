/*
 * Binds views in SettingActivity's layout to the activity's fields and routes clicks from seven of
 * those views to the activity's onViewClick. The constructor finds each view by id under a root
 * view. It casts the views that back a field to the declared widget type, and keeps a private
 * reference to each clickable view so unbind can later detach its listener. unbind clears the
 * activity's fields and every listener, and can succeed only once.
 */
package com.solrenix.android.module_mine.ui;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.android.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View chatVoiceView;

  private View tipsVoiceView;

  private View cleanCacheView;

  private View logoutView;

  /**
   * The black list, about us and universal views have no field on the activity, so these private
   * references are the only handles unbind has for removing their listeners.
   */
  private View tvBlackListView;

  private View tvAboutUsView;

  private View tvUniversalView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so this must run after the layout is set;
    // findRequiredView throws when an id is not found rather than returning null.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has another type.
    view = Utils.findRequiredView(source, R.id.chat_voice, "field 'chatVoice' and method 'onViewClick'");
    target.chatVoice = Utils.castView(view, R.id.chat_voice, "field 'chatVoice'", CheckedTextView.class);
    chatVoiceView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap reaches onViewClick once. The clicked view is passed through
    // so onViewClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_voice, "field 'tipsVoice' and method 'onViewClick'");
    target.tipsVoice = Utils.castView(view, R.id.tips_voice, "field 'tipsVoice'", CheckedTextView.class);
    tipsVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // cache has no click handler, so no view reference is kept for it.
    target.cache = Utils.findRequiredViewAsType(source, R.id.cache, "field 'cache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clean_cache, "field 'cleanCache' and method 'onViewClick'");
    target.cleanCache = Utils.castView(view, R.id.clean_cache, "field 'cleanCache'", LinearLayout.class);
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClick'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBlackList, "method 'onViewClick'");
    tvBlackListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAboutUs, "method 'onViewClick'");
    tvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvUniversal, "method 'onViewClick'");
    tvUniversalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind fails here instead
    // of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatVoice = null;
    target.tipsVoice = null;
    target.cache = null;
    target.cleanCache = null;
    target.logout = null;

    // Listeners are removed through the saved views because the target's fields were already set
    // to null above.
    chatVoiceView.setOnClickListener(null);
    chatVoiceView = null;
    tipsVoiceView.setOnClickListener(null);
    tipsVoiceView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    tvBlackListView.setOnClickListener(null);
    tvBlackListView = null;
    tvAboutUsView.setOnClickListener(null);
    tvAboutUsView = null;
    tvUniversalView.setOnClickListener(null);
    tvUniversalView = null;
  }
}
