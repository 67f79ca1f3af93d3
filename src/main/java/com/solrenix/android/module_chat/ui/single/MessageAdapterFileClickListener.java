/*
 * Forwards a tap on a file message to MessageAdapter.handleFileClick. It passes the item listener,
 * file details, message type, chat row, content, image view and context captured at construction,
 * plus the tapped view. All values are fixed when the listener is built, so a row showing
 * different data needs a new listener.
 */
package com.solrenix.android.module_chat.ui.single;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_db.data.ChatDetailsData;
import com.solrenix.android.entity.MsgTypeEnum;

/* Click listener that forwards its captured values to MessageAdapter. */
public final class MessageAdapterFileClickListener
  implements View.OnClickListener
{
  public final MessageAdapter.ItemViewClickListener listener;
  public final ContentBean.FileBean fileBean;
  public final MsgTypeEnum messageType;
  public final ChatDetailsData data;
  public final ContentBean contentBean;
  public final ImageView imageView;
  public final Context context;

  public MessageAdapterFileClickListener
    ( MessageAdapter.ItemViewClickListener listenerTMP
    , ContentBean.FileBean fileBeanTMP
    , MsgTypeEnum messageTypeTMP
    , ChatDetailsData dataTMP
    , ContentBean contentBeanTMP
    , ImageView imageViewTMP
    , Context contextTMP
    )
  {
    this.listener = listenerTMP;
    this.fileBean = fileBeanTMP;
    this.messageType = messageTypeTMP;
    this.data = dataTMP;
    this.contentBean = contentBeanTMP;
    this.imageView = imageViewTMP;
    this.context = contextTMP;
  }

  @Override
  public final void onClick(View view)
  {
    // The tapped view goes last; the other seven arguments keep the constructor's order.
    MessageAdapter.handleFileClick
      (this.listener, this.fileBean, this.messageType, this.data, this.contentBean, this.imageView, this.context, view);
  }
}
