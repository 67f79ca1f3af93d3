package com.solrenix.android.find;

import static com.solrenix.android.find.Screens.fields;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_find.circle.CirclePushActivity;
import com.solrenix.android.module_find.circle.helper.CircleHelper;
import com.solrenix.android.module_find.circle.helper.SquareHelper;
import com.solrenix.android.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import stubserver.Store;

@Config(qualifiers = "w360dp-h780dp")
public class CircleTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void postLikeAndCommentReachAFriend() throws Exception {
        Store.User me = account("13900000301", "secret1", "小林");
        Store.User friend = account("13900000302", "secret1", "老周");
        Store.User stranger = account("13900000303", "secret1", "路人");
        server.social.befriend(me.user_id, friend.user_id);
        server.call(friend, "addFeed", fields("type", "1", "content", "周末去爬山", "extend", "[]"));
        server.call(stranger, "addFeed", fields("type", "1", "content", "路人的动态", "extend", "[]"));

        signIn("13900000301", "secret1");
        host.click(R.id.ll_square).run(500);
        Screens.clickText(host, "朋友圈");
        View circle = CircleHelper.getInstance().getRootView();
        assertTrue(Screens.find(circle, "周末去爬山") != null);
        assertTrue(Screens.find(circle, "路人的动态") == null);
        // Everyone's posts show in the square.
        assertTrue(Screens.find(SquareHelper.getInstance().getRootView(), "路人的动态") != null);

        host.click(R.id.mIvPushFeed);
        host.waitFor(CirclePushActivity.class, 5000);
        host.type(R.id.et_push_content, "今天天气不错").click(R.id.iv_title_menu);
        host.waitFor(MainActivity.class, 5000);
        host.run(1000);
        Screens.pullDown(host, circle.findViewById(R.id.srl_layout));

        View mine = Screens.row(circle, "今天天气不错");
        mine.findViewById(R.id.tv_like_size).performClick();
        host.run(500);
        mine.findViewById(R.id.tv_reply_size).performClick();
        host.run(300).type(R.id.input, "自己顶一下").click(R.id.send).run(500);

        // The friend's timeline holds the post with its like and comment.
        Map<String, Object> timeline = (Map<String, Object>) server.call(friend, "feedTimelineSlip", fields("direction", "", "limit", "20"));
        Map<String, Object> post = ((List<Map<String, Object>>) timeline.get("data")).get(0);
        assertEquals("今天天气不错", post.get("content"));
        assertEquals(1, post.get("favour_count"));
        assertEquals("自己顶一下", ((List<Map<String, Object>>) post.get("comments")).get(0).get("content"));
        assertTrue(Screens.texts(mine).contains("自己顶一下"));
    }
}
