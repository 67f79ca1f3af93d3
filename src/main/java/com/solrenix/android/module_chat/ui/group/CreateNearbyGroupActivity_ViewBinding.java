/*
 * Connects CreateNearbyGroupActivity's fields to the views of its layout and routes clicks on
 * seven of those views to its onViewClicked. The constructor looks up each view under the source
 * view and assigns it to the matching field. For the clickable views it also keeps a reference and
 * attaches a listener that filters rapid repeated clicks. unbind reverses this: it nulls the
 * activity's view fields, detaches every listener and drops the stored references. unbind may be
 * called only once.
 */
package com.solrenix.android.module_chat.ui.group;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrenix.android.R;

public class CreateNearbyGroupActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private CreateNearbyGroupActivity target;

  /**
   * These references to the clickable views exist so that unbind can remove the listeners attached
   * to them.
   */
  private View headClickView;
  private View groupNameClickView;
  private View groupInfoClickView;
  private View addPeopleClickView;
  private View addNearybyPeopleClickView;
  private View createGroupClickView;
  private View locationClickView;

  /**
   * The window's decor view is used as the root, so every id is searched across the activity's
   * whole view tree.
   */
  public CreateNearbyGroupActivity_ViewBinding(CreateNearbyGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateNearbyGroupActivity_ViewBinding(final CreateNearbyGroupActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent. A
    // layout that lacks one of these views therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewClicked'");
    target.head = Utils.castView(view, R.id.head, "field 'head'", ImageView.class);
    headClickView = view;
    // Each listener forwards the clicked view, so onViewClicked can switch on its id.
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
    // Views that take no clicks are only looked up and cast, with no listener or stored reference.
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
    target.nearybyPeopleCount = Utils.findRequiredViewAsType(source, R.id.nearyby_people_count, "field 'nearybyPeopleCount'", TextView.class);
    target.nearybyPeopleList = Utils.findRequiredViewAsType(source, R.id.nearyby_people_list, "field 'nearybyPeopleList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_nearyby_people, "field 'addNearybyPeople' and method 'onViewClicked'");
    target.addNearybyPeople = Utils.castView(view, R.id.add_nearyby_people, "field 'addNearybyPeople'", TextView.class);
    addNearybyPeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.permission = Utils.findRequiredViewAsType(source, R.id.permission, "field 'permission'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.create_group, "field 'createGroup' and method 'onViewClicked'");
    target.createGroup = Utils.castView(view, R.id.create_group, "field 'createGroup'", TextView.class);
    createGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", TextView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateNearbyGroupActivity target = this.target;
    // A second call throws instead of running over fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.groupName = null;
    target.groupInfo = null;
    target.peopleCount = null;
    target.peopleList = null;
    target.addPeople = null;
    target.nearybyPeopleCount = null;
    target.nearybyPeopleList = null;
    target.addNearybyPeople = null;
    target.permission = null;
    target.createGroup = null;
    target.location = null;

    // Listeners are removed from the views themselves, so they no longer reach the activity after
    // unbinding.
    headClickView.setOnClickListener(null);
    headClickView = null;
    groupNameClickView.setOnClickListener(null);
    groupNameClickView = null;
    groupInfoClickView.setOnClickListener(null);
    groupInfoClickView = null;
    addPeopleClickView.setOnClickListener(null);
    addPeopleClickView = null;
    addNearybyPeopleClickView.setOnClickListener(null);
    addNearybyPeopleClickView = null;
    createGroupClickView.setOnClickListener(null);
    createGroupClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
  }
}
