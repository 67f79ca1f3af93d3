/*
 * Binds seven views of a chat input layout, found in a source view, to the matching fields of a
 * MessageFragment, and clears those fields again in unbind. The constructor does all the lookups
 * at once, and unbind may run only once, because a second call finds the target already cleared
 * and throws.
 */
package com.solrenix.android.module_chat.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.helper.chat_input.RecordButton;
import com.solrenix.android.module_chat.ui.helper.chat_input.SendDeleteEventEditText;

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept so unbind can clear its fields; null once unbind has run, which marks
   * the bindings as cleared.
   */
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name is
    // used in the exception thrown when the view is absent.
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", SendDeleteEventEditText.class);
    target.emojiInput = Utils.findRequiredViewAsType(source, R.id.emoji_input, "field 'emojiInput'", ImageView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
    target.recordButton = Utils.findRequiredViewAsType(source, R.id.bt_audio, "field 'recordButton'", RecordButton.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.llMessageView = Utils.findRequiredViewAsType(source, R.id.ll_message_view, "field 'llMessageView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields are cleared, so any later unbind call hits the
    // check above and throws.
    this.target = null;

    target.input = null;
    target.emojiInput = null;
    target.picture = null;
    target.send = null;
    target.recordButton = null;
    target.ivVoice = null;
    target.llMessageView = null;
  }
}
