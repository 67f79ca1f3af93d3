/*
 * Drives the friend-circle screens end to end against the stub server. Each test seeds accounts,
 * friendships, posts and replies through server.call, signs in through the UI, then taps through
 * the square, the circle, a post's detail, the user's own page and the notice list. It checks both
 * what the screens show and what the server holds afterwards. Rows are found with Screens lookups
 * by text inside the root views that CircleHelper and SquareHelper hand out. The host.run and
 * host.waitFor calls between steps give posts, uploads and polling time to land before anything is
 * asserted. Each test uses its own phone numbers, so its accounts stay apart from the others'.
 */
package com.solrenix.android.find;

import static com.solrenix.android.find.Screens.fields;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_find.circle.CircleInfoActivity;
import com.solrenix.android.module_find.circle.CircleNewNoticeActivity;
import com.solrenix.android.module_find.circle.CirclePushActivity;
import com.solrenix.android.module_find.circle.OtherCircleActivity;
import com.solrenix.android.module_find.common.SelectTypeActivity;
import com.solrenix.android.module_find.circle.helper.CircleHelper;
import com.solrenix.android.module_find.circle.helper.SquareHelper;
import com.solrenix.android.widget.LoadMoreTest;
import com.solrenix.android.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

import stubserver.Find;
import stubserver.Store;

/**
 * Every test here runs on a 360 by 780 dp screen, and that size also fixes the header size the
 * cover check compares against.
 */
@Config(qualifiers = "w360dp-h780dp")
public class CircleTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void postLikeAndCommentReachAFriend() throws Exception {
        Store.User me = account("13900000301", "secret1", "小林");
        Store.User friend = account("13900000302", "secret1", "老周");
        Store.User stranger = account("13900000303", "secret1", "路人");
        // Only the friend is befriended, so the stranger's post is the control: it must stay out
        // of the circle but still show in the square.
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

        // The push screen's title menu sends the typed text, and the app returns to MainActivity
        // once the post is done.
        host.click(R.id.mIvPushFeed);
        host.waitFor(CirclePushActivity.class, 5000);
        host.type(R.id.et_push_content, "今天天气不错").click(R.id.iv_title_menu);
        host.waitFor(MainActivity.class, 5000);
        host.run(1000);
        // The pull-down refreshes the circle so the new post gets a row that Screens.row can find.
        Screens.pullDown(host, circle.findViewById(R.id.srl_layout));

        View mine = Screens.row(circle, "今天天气不错");
        // The like is tapped first, then the reply icon opens the input; run(300) gives the input
        // time to show before the text is typed.
        mine.findViewById(R.id.tv_like_size).performClick();
        host.run(500);
        mine.findViewById(R.id.tv_reply_size).performClick();
        host.run(300).type(R.id.input, "自己顶一下").click(R.id.send).run(500);

        // The friend's timeline holds the post with its like and comment.
        Map<String, Object> timeline = (Map<String, Object>) server.call(friend, "feedTimelineSlip", fields("direction", "", "limit", "20"));
        // get(0) expects the friend's timeline to list the post just sent first; favour_count 1 is
        // the single like tapped above, and its first comment is the one typed into the reply box.
        Map<String, Object> post = ((List<Map<String, Object>>) timeline.get("data")).get(0);
        assertEquals("今天天气不错", post.get("content"));
        assertEquals(1, post.get("favour_count"));
        assertEquals("自己顶一下", ((List<Map<String, Object>>) post.get("comments")).get(0).get("content"));
        // The same comment also has to show inside the post's row on my own screen.
        assertTrue(Screens.texts(mine).contains("自己顶一下"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void morePostCommentsOpenTheDetail() throws Exception {
        Store.User me = account("13900000311", "secret1", "小林");
        Store.User friend = account("13900000312", "secret1", "老周");
        server.social.befriend(me.user_id, friend.user_id);
        // addFeed returns the new post's feed_id, and each of the five replies is attached to it
        // with parent_id 0.
        Map<String, Object> added = (Map<String, Object>) server.call(friend, "addFeed", fields("type", "1", "content", "新买的相机", "extend", "[]"));
        String feedId = String.valueOf(added.get("feed_id"));
        for (int i = 1; i <= 5; i++) {
            server.call(friend, "feedReply", fields("feed_id", feedId, "content", "第" + i + "条评论", "parent_id", "0"));
        }

        signIn("13900000311", "secret1");
        host.click(R.id.ll_square).run(500);
        Screens.clickText(host, "朋友圈");
        View circle = CircleHelper.getInstance().getRootView();
        // The list shows three comments and 查看更多评论, which opens the post's detail with all five.
        // Its first load fails; pulling loads it.
        server.intercept(r -> r.getPath().endsWith("/detailFeed") ? new MockResponse().setResponseCode(500) : null);
        // With the interceptor on, the detail screen's first detailFeed request gets a 500.
        Screens.row(circle, "新买的相机").findViewById(R.id.tv_read_more).performClick();
        host.waitFor(CircleInfoActivity.class, 5000);
        host.run(1000);
        // The interceptor is cleared before the pull, so the refresh reaches the stub server and
        // loads all five comments.
        server.intercept(null);
        Screens.pullDown(host, host.view(R.id.srl_layout));
        // The decor view's joined texts cover the whole detail window, so comments anywhere on the
        // screen count; the string is also the assertion message on failure.
        String shown = Screens.texts(host.top().getWindow().getDecorView());
        for (int i = 1; i <= 5; i++) {
            assertTrue(shown, shown.contains("第" + i + "条评论"));
        }
        assertEquals("5", host.text(R.id.tv_reply_size));
        // A failed load-more ends, and the next one asks for the same page.
        List<String> pages = new ArrayList<>();
        // Records current_page from each detailFeed body and fails only the first such request;
        // the body is cloned because readUtf8 drains an okio Buffer, and a clone leaves the
        // recorded body as it was.
        server.intercept(r -> {
            if (!r.getPath().endsWith("/detailFeed")) {
                return null;
            }
            Matcher page = Pattern.compile("current_page=(\\d+)").matcher(r.getBody().clone().readUtf8());
            // A body without current_page is recorded as an empty string, which then fails the
            // list check below.
            pages.add(page.find() ? page.group(1) : "");
            return pages.size() == 1 ? new MockResponse().setResponseCode(500) : null;
        });
        try {
            SmartRefreshLayout refresh = host.view(R.id.srl_layout);
            LoadMoreTest.pullUp(host, refresh);
            // After the failed page the layout is back in RefreshState.None rather than stuck
            // loading, so the second pull-up can start a new load.
            assertEquals(RefreshState.None, refresh.getState());
            LoadMoreTest.pullUp(host, refresh);
        } finally {
            server.intercept(null);
        }
        // Both requests asked for page 2: the failed page was not counted as loaded, so the retry
        // repeats it instead of moving on to page 3.
        assertEquals(List.of("2", "2"), pages);
        // Asking for page 1 with limit 10 directly still returns all five comments, so the failed
        // loads changed nothing on the server.
        Map<String, Object> detail = (Map<String, Object>) server.call(me, "detailFeed", fields("feed_id", feedId, "current_page", "1", "limit", "10"));
        assertEquals(5, ((List<?>) detail.get("comments")).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void ownMomentsPageShowsOwnPostsAndTakesANewCover() throws Exception {
        Store.User me = account("13900000321", "secret1", "小林");
        Store.User friend = account("13900000322", "secret1", "老周");
        server.social.befriend(me.user_id, friend.user_id);
        // Both users post, and only my own post may show on my personal page.
        server.call(me, "addFeed", fields("type", "1", "content", "我的第一条动态", "extend", "[]"));
        server.call(friend, "addFeed", fields("type", "1", "content", "老周的动态", "extend", "[]"));

        signIn("13900000321", "secret1");
        host.click(R.id.ll_square).run(500);
        Screens.clickText(host, "朋友圈");
        // Tapping the circle's own photo opens OtherCircleActivity for the signed-in user.
        CircleHelper.getInstance().getRootView().findViewById(R.id.iv_circle_photo).performClick();
        host.waitFor(OtherCircleActivity.class, 5000);
        host.run(1000);
        View page = host.top().getWindow().getDecorView();
        assertTrue(Screens.find(page, "我的第一条动态") != null);
        assertTrue(Screens.find(page, "老周的动态") == null);

        // 更换相册封面: the album's picture, cropped, is uploaded and becomes the cover.
        host.click(R.id.iv_circle_bg);
        // The dialog's option leads to SelectTypeActivity, where Device.pickAndCrop picks a
        // generated picture named cover from the album and crops it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_update_bg).performClick();
        host.waitFor(SelectTypeActivity.class, 5000);
        com.solrenix.android.ui.Device.pickAndCrop(host, R.id.ll_to_album, com.solrenix.android.ui.Device.picture("cover", 0x3366CC));
        host.waitFor(OtherCircleActivity.class, 5000);
        // run(3000) covers the upload and the image load before the header is read.
        host.run(3000);
        // The header shows the new cover: the served picture, fitted by Glide to the header's size
        // (the layout's own picture and the placeholder keep their sizes).
        android.widget.ImageView header = host.view(R.id.iv_circle_bg);
        android.graphics.drawable.Drawable shown = header.getDrawable();
        assertTrue(String.valueOf(shown), shown instanceof android.graphics.drawable.BitmapDrawable);
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) shown).getBitmap();
        // Width and height are compared as one WxH string, so a failure shows both sizes; a match
        // on both is what tells the served cover apart from the other drawables.
        assertEquals(header.getWidth() + "x" + header.getHeight(), bitmap.getWidth() + "x" + bitmap.getHeight());
        String cover = server.find.covers.get(me.user_id);
        // The stored cover URL must point at the local stub server, and the friend's homepage call
        // must hand back that same URL as feed_cover.
        assertTrue(String.valueOf(cover), cover != null && cover.startsWith("http://127.0.0.1"));
        Map<String, Object> home = (Map<String, Object>) server.call(friend, "userHomepageSlip", fields("user_id", me.user_id, "limit", "5"));
        assertEquals(cover, ((Map<String, Object>) home.get("userinfo")).get("feed_cover"));
    }

    @Test
    public void likeAndCommentNoticesListOpenAndClear() throws Exception {
        Store.User me = account("13900000331", "secret1", "小林");
        Store.User friend = account("13900000332", "secret1", "老周");
        server.social.befriend(me.user_id, friend.user_id);
        server.call(me, "addFeed", fields("type", "1", "content", "晒晒晚饭", "extend", "[]"));

        signIn("13900000331", "secret1");
        host.click(R.id.ll_square).run(500);
        Screens.clickText(host, "朋友圈");
        // The last stored feed is the post this test just added, so its id is where the friend's
        // like and reply go.
        String feedId = String.valueOf(server.find.feeds.get(server.find.feeds.size() - 1).id);
        server.call(friend, "favourFeed", fields("feed_id", feedId, "place", "timeline"));
        server.call(friend, "feedReply", fields("feed_id", feedId, "content", "看着真香", "parent_id", "0", "place", "timeline"));
        // run(1500) gives the open circle time to pick up the two new notices before the banner is
        // checked.
        host.run(1500);
        View circle = CircleHelper.getInstance().getRootView();
        // The banner counts them (screens of this class's earlier tests may count them again).
        assertTrue(circle.findViewById(R.id.ll_new_circle).isShown());
        assertTrue(Screens.text(circle, R.id.tv_new_circle_num).endsWith("条新消息"));

        circle.findViewById(R.id.ll_new_circle).performClick();
        host.waitFor(CircleNewNoticeActivity.class, 5000);
        host.run(1000);
        // The notice rows are found by the app's own strings for a like and for a comment.
        View liked = Screens.row(host, host.app().getString(R.string.text_notice_like_you));
        View commented = Screens.row(host, host.app().getString(R.string.text_notice_commit_you));
        assertEquals("晒晒晚饭", Screens.text(liked, R.id.tv_notice_text));
        assertEquals("老周", Screens.text(commented, R.id.tv_notice_nickname));

        // A tap marks the notice read and opens the post.
        commented.performClick();
        host.waitFor(CircleInfoActivity.class, 5000);
        host.run(500);
        // The comment came after the like, so it is the last notice stored; it has type 1 and is
        // marked read once its row is tapped.
        Find.Notice comment = server.find.notices.get(server.find.notices.size() - 1);
        assertEquals(1, comment.type);
        assertTrue(comment.read);
        host.back().waitFor(CircleNewNoticeActivity.class, 5000);

        // The title menu clears the list after the dialog's right button confirms; then the post's
        // text is gone from the screen and the server holds no notice addressed to me.
        host.click(R.id.tv_title_menu);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        host.run(1000);
        assertTrue(Screens.find(host.top().getWindow().getDecorView(), "晒晒晚饭") == null);
        for (Find.Notice notice : server.find.notices) {
            assertTrue(!notice.to.equals(me.user_id));
        }
    }
}
