/*
 * Binds the views of a call screen activity to its fields, and later clears them. The constructors
 * look up each id in a root view, cast the result to the field's type and write it straight into
 * the activity's fields. So those fields must be reachable from this package, and the layout must
 * hold every id. unbind undoes this by nulling the same fields, and it may run only once per
 * binding object. The stored target is the only state shared between binding and unbinding.
 */
package com.quaterio.lib_media.communicate;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaterio.lib_media.R;

/**
 * Holds the activity until unbind runs; null after that marks the binding as cleared.
 */
public class MediaCommunicateActivity_ViewBinding implements Unbinder {
  private MediaCommunicateActivity target;

  /**
   * Searches from the window's decor view, so the activity's content must already be set, because
   * every lookup happens inside this call.
   */
  public MediaCommunicateActivity_ViewBinding(MediaCommunicateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent under source, or the view found is not of the
   * given class, the call throws rather than leaving the field null. The quoted field name only
   * feeds that error message. The class passed to each lookup must match the view type in the
   * layout, for example Group or CheckedTextView.
   */
  public MediaCommunicateActivity_ViewBinding(MediaCommunicateActivity target, View source) {
    this.target = target;

    target.llSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.llSurfaceContainer, "field 'llSurfaceContainer'", LinearLayout.class);
    target.llRemoteSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.llRemoteSurfaceContainer, "field 'llRemoteSurfaceContainer'", LinearLayout.class);
    target.ivWaitMask = Utils.findRequiredViewAsType(source, R.id.ivWaitMask, "field 'ivWaitMask'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvCallHint = Utils.findRequiredViewAsType(source, R.id.tvCallHint, "field 'tvCallHint'", TextView.class);
    target.ivZoom = Utils.findRequiredViewAsType(source, R.id.ivZoom, "field 'ivZoom'", ImageView.class);
    target.tvHangUp = Utils.findRequiredViewAsType(source, R.id.tvHangUp, "field 'tvHangUp'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    target.tvForbiddenSound = Utils.findRequiredViewAsType(source, R.id.tvForbiddenSound, "field 'tvForbiddenSound'", CheckedTextView.class);
    target.tvHangUpInCall = Utils.findRequiredViewAsType(source, R.id.tvHangUpInCall, "field 'tvHangUpInCall'", TextView.class);
    target.tvSwitchCamera = Utils.findRequiredViewAsType(source, R.id.tvSwitchCamera, "field 'tvSwitchCamera'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.ivFriendHead = Utils.findRequiredViewAsType(source, R.id.ivFriendHead, "field 'ivFriendHead'", ImageView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tvFriendName, "field 'tvFriendName'", TextView.class);
    target.tvCallVoiceHint = Utils.findRequiredViewAsType(source, R.id.tvCallVoiceHint, "field 'tvCallVoiceHint'", TextView.class);
    target.tvHandsFree = Utils.findRequiredViewAsType(source, R.id.tvHandsFree, "field 'tvHandsFree'", CheckedTextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.groupInviteWait = Utils.findRequiredViewAsType(source, R.id.groupInviteWait, "field 'groupInviteWait'", Group.class);
    target.groupVoiceInviteWait = Utils.findRequiredViewAsType(source, R.id.groupVoiceInviteWait, "field 'groupVoiceInviteWait'", Group.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy so the field can be cleared before the activity's fields are touched.
    MediaCommunicateActivity target = this.target;
    // A second call finds null here and throws, so each binding must be paired with exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; code that reads these
    // fields after unbind gets null.
    target.llSurfaceContainer = null;
    target.llRemoteSurfaceContainer = null;
    target.ivWaitMask = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvCallHint = null;
    target.ivZoom = null;
    target.tvHangUp = null;
    target.tvAnswer = null;
    target.tvForbiddenSound = null;
    target.tvHangUpInCall = null;
    target.tvSwitchCamera = null;
    target.tvStatus = null;
    target.ivFriendHead = null;
    target.tvFriendName = null;
    target.tvCallVoiceHint = null;
    target.tvHandsFree = null;
    target.tvTimer = null;
    target.groupInviteWait = null;
    target.groupVoiceInviteWait = null;
  }
}
