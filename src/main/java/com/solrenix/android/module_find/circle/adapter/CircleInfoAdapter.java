/*
 * Adapter for the reply list on the 圈子 details page. It binds each DetailFeed.CommentsBean to
 * layout_info_reply_item and sends every user action to an OnCircleInfoListener. A tap on another
 * user's reply builds a ReplyLocalBean and passes it to feedReply. A long press opens a
 * PopWindowManager menu: copy puts the text on the clipboard, delete calls deleteReply, and the
 * delete entry is shown only for the current user's own replies. While the menu is open the
 * listener is told to stop the list scrolling, and dismiss turns scrolling back on.
 */
package com.solrenix.android.module_find.circle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.quaterio.lib_base.base.adapter.CommonAdapter;
import com.quaterio.lib_base.base.adapter.CommonViewHolder;
import com.quaterio.lib_base.helper.ClipHelper;
import com.quaterio.lib_base.helper.GlideHelper;
import com.quaterio.lib_base.utils.TimeUtils;
import com.quaterio.lib_network.bean.find.circle.DetailFeed;
import com.solrenix.android.R;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.module_contact.common.UserDetailsActivity;
import com.solrenix.android.module_find.circle.bean.ReplyLocalBean;
import com.solrenix.android.view.expand_textview.ExpandableTextView;
import com.solrenix.android.view.expand_textview.LinkType;
import com.solrenix.android.window.PopWindowManager;
import com.solrenix.android.window.impl.OnPopCircleClickListener;

import java.util.List;

/*****************************
 * @runInfo: 圈子详情：回复列表数据
 ******************************/
public class CircleInfoAdapter extends CommonAdapter<DetailFeed.CommentsBean> {

    public CircleInfoAdapter(Context context, List<DetailFeed.CommentsBean> list,OnCircleInfoListener listener) {
        super(list, new OnBindDataListener<DetailFeed.CommentsBean>() {
            @Override
            public void onBindViewHolder(DetailFeed.CommentsBean cb, CommonViewHolder holder, int type, final int position) {
                // Only the row at position 0 shows the leading icon; every later row keeps its
                // space with INVISIBLE so the text stays aligned.
                holder.getView(R.id.iv_icon).setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
                GlideHelper.loadRoundUrl(context, cb.user.avatar, 6, 27, 27, (ImageView) holder.getView(R.id.iv_user_head));
                holder.getView(R.id.iv_user_head).setOnClickListener(p -> UserDetailsActivity.startActivity(context, cb.user.user_id));
                holder.setText(R.id.tv_user_name, cb.user.nickname);
                holder.getView(R.id.tv_user_name).setOnClickListener(p -> UserDetailsActivity.startActivity(context, cb.user.user_id));
                holder.setText(R.id.tv_time, TimeUtils.getInstance().circleListTime(context, cb.created_at));
                ExpandableTextView ev_content = (ExpandableTextView) holder.getView(R.id.tv_content);
                // A reply with no reply_to target shows its plain content, and only link taps are
                // forwarded; any other link type is ignored.
                if (cb.reply_to == null) {
                    ev_content.setNeedSelf(true);
                    ev_content.setIsReply(true);
                    ev_content.setNeedAnimation(true);
                    ev_content.setNeedExpend(false);//设置是否显示关闭按钮
                    ev_content.setNeedLink(false);
                    ev_content.setNeedContract(false);
                    ev_content.setLinkClickListener((type1, str, userId) -> {
                        if (type1 == LinkType.LINK_TYPE) {//点击链接
                            listener.clickLinkAddress(str);
                        }
                    });
                    ev_content.setContent(cb.content);
                } else {
                    ev_content.setNeedSelf(true);
                    ev_content.setIsReply(true);
                    ev_content.setNeedAnimation(true);
                    ev_content.setNeedExpend(false);//设置是否显示关闭按钮
                    ev_content.setNeedLink(false);
                    ev_content.setNeedContract(false);
                    ev_content.setContent("回复[" + cb.reply_to.nickname + "](" + cb.reply_to.user_id + "):" + cb.content);
                    // Here every non-link tap is treated as a tap on a user and sends the userId
                    // from the listener callback to clickReplyUserPhoto.
                    ev_content.setLinkClickListener((type1, str, userId) -> {
                        if (type1 == LinkType.LINK_TYPE) {//点击链接
                            listener.clickLinkAddress(str);
                        } else {//点击用户
                            listener.clickReplyUserPhoto(userId);
                        }
                    });
                }
                // The divider is hidden only when the adapter position equals list.size(); e.g.
                // with 5 replies, the row at adapter position 5 has no line.
                holder.setVisibility(R.id.view_line, holder.getAdapterPosition() == list.size() ? View.GONE : View.VISIBLE);
                // 点击他人的回复时发起回复，自己的回复不处理
                holder.itemView.setOnClickListener(v -> {
                    // Tapping your own reply does nothing; AppConstant.getUser() must return a
                    // non-null user here or this line throws.
                    if (cb.user.user_id.equals(AppConstant.getUser().user_id)) {
                        return;
                    }
                    ReplyLocalBean bean = new ReplyLocalBean();
                    bean.feed_id = cb.feed_id;
                    // The tapped reply's id becomes the parent of the new reply, and its author
                    // becomes the reply target.
                    bean.parent_id = cb.reply_id;
                    bean.position = getPosition(holder);
                    bean.replyToName = cb.user.nickname;
                    bean.replyToUserId = cb.user.user_id;
                    bean.replyToAvatar = cb.user.avatar;
                    listener.feedReply(bean);
                });
                holder.itemView.setOnLongClickListener(v -> {
                    // Scrolling is disabled before the popup is shown; the dismiss callback below
                    // is what turns it back on.
                    listener.scrollChange(true);
                    // The row is tinted while the menu is open, and dismiss restores the click
                    // selector drawable.
                    v.setBackgroundColor(context.getResources().getColor(R.color.color_line));
                    PopWindowManager manager = new PopWindowManager(context);
                    manager.initReplyWindow(new OnPopCircleClickListener() {
                        @Override
                        public void copy() {
                            manager.hide();
                            ClipHelper.getInstance().copyText(context, cb.content);
                            Toast.makeText(context, context.getString(R.string.text_toast_copy_clip), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void delete() {
                            manager.hide();
                            // The index is taken at click time from the holder, not from the bound
                            // position, so it still matches if rows moved after binding.
                            listener.deleteReply(cb.reply_id, getPosition(holder));
                        }

                        @Override
                        public void dismiss() {
                            listener.scrollChange(false);
                            v.setBackgroundResource(R.drawable.selector_circle_info_item_click);
                        }
                    });
                    // The delete entry is offered only when the reply's author is the logged-in
                    // user.
                    manager.isShowDelete(cb.user.user_id.equals(AppConstant.getUser().user_id));
                    manager.showUp(holder.itemView);
                    // Returning true consumes the long press so the click listener does not also
                    // start a reply.
                    return true;
                });
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.layout_info_reply_item;
            }

            // Subtracts one from the adapter position, e.g. adapter position 3 gives 2, and
            // returns -1 when the holder has no position (NO_POSITION).
            final int getPosition(CommonViewHolder holder) {
                int position = holder.getAdapterPosition() - 1;
                return position;
            }
        });
    }

    /**
     * Callbacks through which the adapter hands all reply actions to its host.
     */
    public interface OnCircleInfoListener {
        /**
         * 点击链接地址
         */
        void clickLinkAddress(String str);

        /**
         * 点击回复：用户头像及名称
         */
        void clickReplyUserPhoto(String userId);

        /**
         * 删除回复
         */
        void deleteReply(int replyId, int position);

        /**
         * 回复评论
         */
        void feedReply(ReplyLocalBean replyLocalBean);

        /**
         * 弹框是否打开：
         * true：禁止列表滚动
         * false：可滚动
         */
        void scrollChange(boolean isOpen);
    }


}
