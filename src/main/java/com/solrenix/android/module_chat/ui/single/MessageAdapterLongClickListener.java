/*
 * Forwards a long press on a message row to MessageAdapter.handleMessageLongClick. It passes the
 * listener, layout, view holder, message type and chat row captured in the constructor, plus the
 * pressed view.
 */
package com.solrenix.android.module_chat.ui.single;

import android.view.View;
import android.widget.LinearLayout;

import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.solrenix.android.entity.MsgTypeEnum;

/* Long-click listener that forwards its captured values to MessageAdapter. */
public final class MessageAdapterLongClickListener
  implements View.OnLongClickListener
{
  public final MessageAdapter.ItemViewClickListener listener;
  public final LinearLayout layout;
  public final CommonViewHolder holder;
  public final MsgTypeEnum messageType;
  public final ChatDetailsData data;

  public MessageAdapterLongClickListener
    ( MessageAdapter.ItemViewClickListener listenerTMP
    , LinearLayout layoutTMP
    , CommonViewHolder holderTMP
    , MsgTypeEnum messageTypeTMP
    , ChatDetailsData dataTMP
    )
  {
    this.listener = listenerTMP;
    this.layout = layoutTMP;
    this.holder = holderTMP;
    this.messageType = messageTypeTMP;
    this.data = dataTMP;
  }

  @Override
  public final boolean onLongClick(View view)
  {
    // The adapter's boolean becomes the long-click result. Under View.OnLongClickListener, true
    // marks the press as consumed, so no ordinary click fires after it.
    return MessageAdapter.handleMessageLongClick
      (this.listener, this.layout, this.holder, this.messageType, this.data, view);
  }
}
