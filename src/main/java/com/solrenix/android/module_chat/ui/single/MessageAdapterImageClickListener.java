/*
 * Forwards a tap on an image message to MessageAdapter.handleImageClick. It passes the listener,
 * file details, chat row, content and image view captured in the constructor, plus the tapped
 * view. Unlike the file listener, it carries no message type or context.
 */
package com.solrenix.android.module_chat.ui.single;

import android.view.View;
import android.widget.ImageView;

import com.quaterio.lib_base.socket.bean.ContentBean;
import com.quaterio.lib_db.data.ChatDetailsData;

/* Click listener that forwards its captured values to MessageAdapter. */
public final class MessageAdapterImageClickListener
  implements View.OnClickListener
{
  public final MessageAdapter.ItemViewClickListener listener;
  public final ContentBean.FileBean fileBean;
  public final ChatDetailsData data;
  public final ContentBean contentBean;
  public final ImageView imageView;

  public MessageAdapterImageClickListener
    ( MessageAdapter.ItemViewClickListener listenerTMP
    , ContentBean.FileBean fileBeanTMP
    , ChatDetailsData dataTMP
    , ContentBean contentBeanTMP
    , ImageView imageViewTMP
    )
  {
    this.listener = listenerTMP;
    this.fileBean = fileBeanTMP;
    this.data = dataTMP;
    this.contentBean = contentBeanTMP;
    this.imageView = imageViewTMP;
  }

  @Override
  public final void onClick(View view)
  {
    // Arguments follow field order, with the tapped view appended last.
    MessageAdapter.handleImageClick
      (this.listener, this.fileBean, this.data, this.contentBean, this.imageView, view);
  }
}
