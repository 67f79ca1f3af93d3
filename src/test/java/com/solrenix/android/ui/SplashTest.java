package com.solrenix.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.quaterio.lib_base.utils.SPUtils;
import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;

import org.junit.Test;

public class SplashTest extends AppTest {

    /** The splash stores the server's config, and its ad flag sends it through the splash ad to login. */
    @Test
    public void configShowsSplashAdThenLogin() {
        server.flags.put("hidden_ad", 0);
        try {
            FullAdActivity ad = host.launch().waitFor(FullAdActivity.class, 5000);
            assertTrue(SPUtils.getInstance().getBoolean("sp_hide_ad", false));
            assertEquals(server.address() + "/pages/agreement", SPUtils.getInstance().getString("sp_agreement_url"));
            assertEquals(server.address() + "/pages/oc_service", SPUtils.getInstance().getString("sp_service_url"));
            assertTrue(((FrameLayout) ad.findViewById(R.id.adsRl)).getChildCount() > 0);
            host.waitFor(LoginActivity.class, 10000);
        } finally {
            server.flags.put("hidden_ad", 1);
        }
    }

    /** The splash loses and regains focus (notification shade) during its delay: login opens once. */
    @Test
    public void focusRegainedOpensLoginOnce() {
        SplashActivity splash = (SplashActivity) host.launch().top();
        splash.onWindowFocusChanged(false);
        splash.onWindowFocusChanged(true);
        host.waitFor(LoginActivity.class, 5000);
        host.run(2500).back();
        assertNull(host.top());
    }
}
