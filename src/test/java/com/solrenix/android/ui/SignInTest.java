package com.solrenix.android.ui;

import static org.junit.Assert.assertEquals;

import com.quaterio.lib_base.utils.SPUtils;
import com.solrenix.android.host.AppTest;

import org.junit.Test;

import stubserver.Store;

public class SignInTest extends AppTest {

    @Test
    public void passwordSignInReachesMain() {
        Store.User user = account("13800000001", "secret1", "小明");
        signIn("13800000001", "secret1");
        assertEquals(user.user_id, SPUtils.getInstance().getString("sp_user_id"));
    }
}
