/*
 * ButterKnife binding for CreateGroupActivity. The constructor looks up each required view under
 * the source view and casts it into the activity's field. For the five clickable views it also
 * keeps the view and installs a DebouncingOnClickListener that forwards to onViewClicked. unbind
 * clears the target, every bound field and every listener, and may run only once.
 */
package com.solrenix.android.module_chat.ui.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.android.R;

/**
 * Binds the activity's views and routes every clickable one to onViewClicked. unbind reverses all
 * of it.
 */
public class CreateGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private CreateGroupActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view later.
   */
  private View headClickView;
  private View groupNameClickView;
  private View groupInfoClickView;
  private View addPeopleClickView;
  private View createGroupClickView;

  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the description string
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    headClickView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not open two
    // screens or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_name, "field 'groupName' and method 'onViewClicked'");
    target.groupName = Utils.castView(view, R.id.group_name, "field 'groupName'", TextView.class);
    groupNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_info, "field 'groupInfo' and method 'onViewClicked'");
    target.groupInfo = Utils.castView(view, R.id.group_info, "field 'groupInfo'", TextView.class);
    groupInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // peopleCount and peopleList take no clicks, so they are only looked up and cast, with no
    // stored click view.
    target.peopleCount = Utils.findRequiredViewAsType(source, R.id.people_count, "field 'peopleCount'", TextView.class);
    target.peopleList = Utils.findRequiredViewAsType(source, R.id.people_list, "field 'peopleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_people, "field 'addPeople' and method 'onViewClicked'");
    target.addPeople = Utils.castView(view, R.id.add_people, "field 'addPeople'", TextView.class);
    addPeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_group, "field 'createGroup' and method 'onViewClicked'");
    target.createGroup = Utils.castView(view, R.id.create_group, "field 'createGroup'", TextView.class);
    createGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupActivity target = this.target;
    // Throws on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views after unbind.
    target.head = null;
    target.groupName = null;
    target.groupInfo = null;
    target.peopleCount = null;
    target.peopleList = null;
    target.addPeople = null;
    target.createGroup = null;

    // Listeners are removed because their anonymous classes hold a reference to target.
    headClickView.setOnClickListener(null);
    headClickView = null;
    groupNameClickView.setOnClickListener(null);
    groupNameClickView = null;
    groupInfoClickView.setOnClickListener(null);
    groupInfoClickView = null;
    addPeopleClickView.setOnClickListener(null);
    addPeopleClickView = null;
    createGroupClickView.setOnClickListener(null);
    createGroupClickView = null;
  }
}
