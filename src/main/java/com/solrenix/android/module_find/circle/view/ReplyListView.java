/*
 * Renders the first three comments of a feed item as a vertical stack of inflated rows, rebuilding
 * every row whenever setData supplies a list. Each row's text is built from user links plus
 * emoji-converted content. Row clicks, long clicks and link taps go to whichever listeners are set
 * when the event fires, because the lambdas read the listener fields then. Listeners may therefore
 * be set before or after setData.
 */
package com.solrenix.android.module_find.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.quaterio.lib_base.utils.L;
import com.quaterio.lib_network.bean.find.circle.FeedTimelineSlip;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.helper.chat_input.FaceMaster;
import com.solrenix.android.view.expand_textview.ExpandableTextView;
import com.solrenix.android.view.expand_textview.LinkType;

import java.util.List;

public class ReplyListView extends LinearLayout {
    /**
     * Kept by reference from setData; rows read it only while notifyDataSetChanged builds them.
     */
    private List<FeedTimelineSlip.DataBean.CommentsBean> mList;

    public interface OnItemClickListener {
        void onItemClick(View view, int p);
    }

    public interface OnItemLongClickListener {
        void onLongItemClick(View view, int p);
    }

    public interface OnUserItemClickListener {
        void onUserClick(String publicUserId, String userId);

        void onLinkReply(String publicUserId);
    }


    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnUserItemClickListener mOnUserItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnUserItemClickListener(OnUserItemClickListener listener) {
        mOnUserItemClickListener = listener;
    }

    public ReplyListView(Context context) {
        super(context);
        init();
    }

    public ReplyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReplyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * All three constructors call this, so rows stack vertically however the view is created.
     */
    private void init() {
        setOrientation(VERTICAL);
    }

    public void setData(List<FeedTimelineSlip.DataBean.CommentsBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Discards and rebuilds every row on each call; a null or empty list leaves the view with no
     * children.
     */
    private void notifyDataSetChanged() {
        removeAllViews();

        if (mList == null || mList.size() == 0) {
            return;
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Caps the row count at three, e.g. a list of 5 builds rows 0 to 2 and ignores the rest.
        int size = Math.min(mList.size(), 3);
        for (int i = 0; i < size; i++) {
            View itemView = getView(i);
            // Copies the loop index because the lambdas below need an effectively final variable.
            int finalI = i;
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(itemView, finalI);
                }
            });
            // Returns true only when a listener took the long press; otherwise the press is
            // reported as unhandled.
            itemView.setOnLongClickListener(v -> {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onLongItemClick(itemView, finalI);
                    return true;
                }
                return false;
            });

            // Inserting at index i matches plain appending, since all children were removed first.
            addView(itemView, i, params);
        }
    }


    /**
     * Inflates a new row on every call with no reuse; position indexes mList directly, so it must
     * be below the list size.
     */
    private View getView(int position) {
        View itemView = View.inflate(getContext(), R.layout.layout_item_comment, null);
        ExpandableTextView replyView = itemView.findViewById(R.id.tv_reply_view);
        replyView.setNeedSelf(true);
        replyView.setNeedAnimation(true);
        replyView.setNeedExpend(false);
        replyView.setNeedContract(false);
        replyView.setNeedLink(false);
        replyView.setIsReply(true);
        FeedTimelineSlip.DataBean.CommentsBean commentsBean = mList.get(position);

        // Users are written as "[nickname](user_id)" so the text view can turn them into links
        if (commentsBean.reply_to == null) {
            // Without a reply target the text is one user link, then the content: nickname A and
            // id 1 give "[A](1):" followed by the emoji-converted content.
            replyView.setContent("[" + commentsBean.user.nickname + "]" + "(" + commentsBean.user.user_id + "):" + FaceMaster.getInstace(replyView).matchFaceToMessage(commentsBean.content));
        } else {
            // With a reply target a second link follows the 回复 separator, giving "[A](1)回复[B](2):"
            // followed by the content.
            replyView.setContent("[" + commentsBean.user.nickname + "]" + "(" + commentsBean.user.user_id + ")回复" + "[" + commentsBean.reply_to.nickname + "]" + "(" + commentsBean.reply_to.user_id + "):" + FaceMaster.getInstace(replyView).matchFaceToMessage(commentsBean.content));
        }

        // LINK_TYPE taps go to onLinkReply with the tapped content; any other link type goes to
        // onUserClick with both strings. With no user listener set, the tap is only logged.
        replyView.setLinkClickListener((linkType, content, selfContent) -> {
            L.i("content:" + content + "selfContent" + selfContent);
            if (mOnUserItemClickListener != null) {
                if (linkType == LinkType.LINK_TYPE) {
                    mOnUserItemClickListener.onLinkReply(content);
                } else {
                    mOnUserItemClickListener.onUserClick(content, selfContent);
                }
            }
        });
        return itemView;
    }

}
