/*
 * Connects UserDetailsActivity's view fields to its layout and routes taps on ten views to the
 * activity's single onViewClicked method, which tells them apart by the clicked view. The
 * constructor looks up each view, checks its type and stores it in the activity. For clickable
 * views it also keeps its own reference, so unbind can remove the listener later. unbind clears
 * every activity field and every listener, after which this binding cannot be used again.
 */
package com.solrenix.android.module_contact.common;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaterio.lib_base.view.MultiStateView;
import com.quaterio.lib_base.view.TitleView;
import com.solrenix.android.R;

public class UserDetailsActivity_ViewBinding implements Unbinder {
    private UserDetailsActivity target;

    /**
     * References to each clickable view are kept here because two of them, ll_more_info and
     * ll_send_video_call, have no field in the activity, and unbind needs all ten to detach their
     * listeners.
     */
    private View ivHeadView;
    private View llFriendMarkView;
    private View llFriendCircleView;
    private View llPassMarkView;
    private View addFriendView;
    private View llSendMessageView;
    private View llMeCircleView;
    private View passView;
    private View llMoreInfoView;
    private View llSendVideoCallView;

    public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
        this.target = target;

        // Reused holder for each clickable view while it is cast and given a listener.
        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so changing the view type in the
        // layout requires changing the field type too.
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        ivHeadView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are bound without a listener through findRequiredViewAsType, which
        // does the lookup and the type check in one call.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.llIsFriend = Utils.findRequiredViewAsType(source, R.id.ll_is_friend, "field 'llIsFriend'", LinearLayout.class);
        target.llAddFriend = Utils.findRequiredViewAsType(source, R.id.ll_add_friend, "field 'llAddFriend'", LinearLayout.class);
        target.llIsMe = Utils.findRequiredViewAsType(source, R.id.ll_is_me, "field 'llIsMe'", LinearLayout.class);
        target.llPassFriend = Utils.findRequiredViewAsType(source, R.id.ll_pass_friend, "field 'llPassFriend'", LinearLayout.class);
        target.tvMarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_mark_title, "field 'tvMarkTitle'", TextView.class);
        target.friendMark = Utils.findRequiredViewAsType(source, R.id.friend_mark, "field 'friendMark'", TextView.class);
        // Each clickable view repeats the same steps: look it up, cast it into the activity field,
        // remember it locally, then attach a listener that forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_friend_mark, "field 'llFriendMark' and method 'onViewClicked'");
        target.llFriendMark = Utils.castView(view, R.id.ll_friend_mark, "field 'llFriendMark'", LinearLayout.class);
        llFriendMarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tvPhoneText'", TextView.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_friend_circle, "field 'llFriendCircle' and method 'onViewClicked'");
        // llFriendCircle is cast to RelativeLayout, unlike the LinearLayout rows above, and must
        // match the element type in the layout.
        target.llFriendCircle = Utils.castView(view, R.id.ll_friend_circle, "field 'llFriendCircle'", RelativeLayout.class);
        llFriendCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_message, "field 'llSendMessage' and method 'onViewClicked'");
        target.llSendMessage = Utils.castView(view, R.id.ll_send_message, "field 'llSendMessage'", LinearLayout.class);
        llSendMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_friend, "field 'addFriend' and method 'onViewClicked'");
        target.addFriend = Utils.castView(view, R.id.add_friend, "field 'addFriend'", LinearLayout.class);
        addFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
        target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_pass_mark, "field 'llPassMark' and method 'onViewClicked'");
        target.llPassMark = Utils.castView(view, R.id.ll_pass_mark, "field 'llPassMark'", LinearLayout.class);
        llPassMarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pass, "field 'pass' and method 'onViewClicked'");
        // pass is a TextView, not a container, yet it shares the same click handler as the rows.
        target.pass = Utils.castView(view, R.id.pass, "field 'pass'", TextView.class);
        passView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_me_circle, "field 'llMeCircle' and method 'onViewClicked'");
        target.llMeCircle = Utils.castView(view, R.id.ll_me_circle, "field 'llMeCircle'", RelativeLayout.class);
        llMeCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // titleView, male, tvBlackHint, mu and guard are bound for display only and get no
        // listener here.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.male = Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", CheckedTextView.class);
        target.tvBlackHint = Utils.findRequiredViewAsType(source, R.id.tvBlackHint, "field 'tvBlackHint'", TextView.class);
        target.mu = Utils.findRequiredViewAsType(source, R.id.mu, "field 'mu'", MultiStateView.class);
        target.guard = Utils.findRequiredViewAsType(source, R.id.guard, "field 'guard'", ImageView.class);
        // This view has no field in the activity. It is only looked up, kept in llMoreInfoView and
        // given the shared click handler. No cast is done, so any view type is accepted.
        view = Utils.findRequiredView(source, R.id.ll_more_info, "method 'onViewClicked'");
        llMoreInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as ll_more_info: a listener only, with no activity field.
        view = Utils.findRequiredView(source, R.id.ll_send_video_call, "method 'onViewClicked'");
        llSendVideoCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserDetailsActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast with an exception instead of
        // clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that reads these fields gets null, so calls made after
        // unbind must allow for that.
        target.ivHead = null;
        target.tvName = null;
        target.tvNickname = null;
        target.tvUserId = null;
        target.tvCity = null;
        target.llIsFriend = null;
        target.llAddFriend = null;
        target.llIsMe = null;
        target.llPassFriend = null;
        target.tvMarkTitle = null;
        target.friendMark = null;
        target.llFriendMark = null;
        target.tvPhoneText = null;
        target.llPhone = null;
        target.llFriendCircle = null;
        target.llSendMessage = null;
        target.addFriend = null;
        target.info = null;
        target.mark = null;
        target.llPassMark = null;
        target.tvPhone = null;
        target.pass = null;
        target.llMeCircle = null;
        target.titleView = null;
        target.male = null;
        target.tvBlackHint = null;
        target.mu = null;
        target.guard = null;

        // Listeners are removed from the locally kept views, including the two without activity
        // fields, so no tap can reach onViewClicked after unbind. Each reference is then dropped.
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        llFriendMarkView.setOnClickListener(null);
        llFriendMarkView = null;
        llFriendCircleView.setOnClickListener(null);
        llFriendCircleView = null;
        llSendMessageView.setOnClickListener(null);
        llSendMessageView = null;
        addFriendView.setOnClickListener(null);
        addFriendView = null;
        llPassMarkView.setOnClickListener(null);
        llPassMarkView = null;
        passView.setOnClickListener(null);
        passView = null;
        llMeCircleView.setOnClickListener(null);
        llMeCircleView = null;
        llMoreInfoView.setOnClickListener(null);
        llMoreInfoView = null;
        llSendVideoCallView.setOnClickListener(null);
        llSendVideoCallView = null;
    }
}
