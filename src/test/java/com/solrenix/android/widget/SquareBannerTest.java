/*
 * Drives the square screen. The stub server is given two banner slides through a flag, then a user
 * signs in and opens the square. The test finds the BannerViewPager by type and taps a page. It
 * expects WebBrowserActivity to open with that slide's URL, calls the yaochat bridge in the
 * browser directly, and checks that no auth code is added. It then goes back, taps the circle tab,
 * and checks the page index and tab colours. text and find wrap AppHost.find and are also used by
 * LoadMoreTest.
 */
package com.solrenix.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.solrenix.android.R;
import com.solrenix.android.host.AppHost;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_find.circle.helper.SquareHelper;
import com.solrenix.android.ui.WebBrowserActivity;
import com.tencent.smtt.sdk.WebView;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

@Config(qualifiers = "w360dp-h780dp")
public class SquareBannerTest extends AppTest {

    /** The square shows the configured slides in its banner, a tap opens the slide's page, and the tabs switch pages. */
    @Test
    public void bannerShowsSlidesAndTabsSwitch() {
        // Each slide is a map holding a link url and an image url; the banner's data must end up
        // with these two entries.
        server.flags.put("square_ad_slides", List.of(
                Map.of("url", server.address() + "/pages/slide-one", "image", server.address() + "/oss/ad/one.png"),
                Map.of("url", server.address() + "/pages/slide-two", "image", server.address() + "/oss/ad/two.png")));
        account("13900000501", "secret1", "小banner");
        signIn("13900000501", "secret1");
        host.click(R.id.ll_square).run(500);

        BannerViewPager<?, ?> banner = find(SquareHelper.getInstance().getRootView(), BannerViewPager.class);
        assertNotNull("no banner on the square", banner);
        assertTrue(banner.isShown());
        assertEquals(2, banner.getData().size());
        // The first child of the pager is not taken to be slide one, so the URL check below picks
        // one or two from getCurrentItem.
        View page = find(banner, ViewPager.class).getChildAt(0);
        page.performClick();
        host.waitFor(WebBrowserActivity.class, 5000);
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("/pages/slide-" + (banner.getCurrentItem() == 0 ? "one" : "two")));
        // A page given by its address gets no authorization code through the bridge.
        server.shell.addApp("h5-slide", "幻灯", server.address() + "/pages/slide-one", "");
        int codes = server.shell.authCodes.size();
        // The bridge object is fetched through Robolectric's shadow of the android.webkit.WebView
        // held as the first child of the SDK WebView, so getCode runs without any page script.
        WebBrowserActivity.Yaochat bridge = (WebBrowserActivity.Yaochat) shadowOf(
                (android.webkit.WebView) ((WebView) host.view(R.id.mWebView)).getChildAt(0)).getJavascriptInterface("yaochat");
        bridge.getCode("h5-slide", "snsapi_userinfo", server.address() + "/pages/slide-one/back", "1");
        host.run(500);
        // authCodes is compared with its size before the call, not with zero, so codes issued by
        // earlier steps do not matter.
        assertEquals(codes, server.shell.authCodes.size());
        host.back().run(300);

        SlidingTabLayout tabs = host.view(R.id.mSlidingTabLayout);
        ViewPager pages = host.view(R.id.mSuperViewPager);
        assertEquals(0, pages.getCurrentItem());
        View tab = text(tabs, host.app().getString(R.string.text_circle_title));
        // The label found by text is a TextView inside the clickable tab, so this loop climbs
        // parents until it reaches the view with the click listener.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        host.run(300);
        assertEquals(1, pages.getCurrentItem());
        // The strip marks the chosen tab in the app colour and the other one in the plain text colour.
        int main = host.app().getResources().getColor(R.color.color_app_main);
        // The label is looked up again instead of reusing tab, because tab now points at the
        // clickable parent, not the TextView.
        assertEquals(main, text(tabs, host.app().getString(R.string.text_circle_title)).getCurrentTextColor());
        assertTrue(main != text(tabs, host.app().getString(R.string.text_square_title)).getCurrentTextColor());
        assertEquals(View.VISIBLE, host.view(R.id.mIvPushFeed).getVisibility());
    }

    /** The text view under root showing exactly this text. */
    static android.widget.TextView text(View root, String text) {
        // LoadMoreTest asserts null from this helper to show that a post is absent, so no match
        // gives null.
        return AppHost.find(root, text, true);
    }

    /**
     * The predicate accepts every candidate, so only the class decides which view is returned.
     */
    static <T extends View> T find(View root, Class<T> type) {
        return AppHost.find(root, type, view -> true);
    }
}
