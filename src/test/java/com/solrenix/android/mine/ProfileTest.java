package com.solrenix.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrenix.android.R;
import com.solrenix.android.edit.EditSexActivity;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_mine.ui.UpdateSomeUserInfoActivity;
import com.solrenix.android.module_mine.ui.UserCenterActivity;
import com.solrenix.android.module_mine.ui.UserInfoActivity;
import com.solrenix.android.module_mine.view.MineItemView;

import org.junit.Test;

import stubserver.Store;

public class ProfileTest extends AppTest {

    @Test
    public void meTabShowsUserAndProfileEditsAreSaved() {
        Store.User user = account("13800000101", "secret1", "小红");
        signIn("13800000101", "secret1");
        host.click(R.id.ll_mine).run(1000);
        assertEquals("小红", host.text(R.id.tv_nickname));
        assertTrue(host.text(R.id.tv_user_id).contains(user.username));

        host.click(R.id.ll_user_info).waitFor(UserCenterActivity.class, 5000);
        host.click(R.id.info).waitFor(UserInfoActivity.class, 5000);
        host.click(R.id.item_nick).waitFor(UpdateSomeUserInfoActivity.class, 5000);
        host.type(R.id.cetNickName, "小蓝").click(R.id.iv_title_menu).run(1000).click(R.id.btn_alert_ok);
        host.waitFor(UserInfoActivity.class, 5000);
        assertEquals("小蓝", user.nickname);
        assertEquals("小蓝", row(R.id.item_nick));

        host.click(R.id.item_sign).waitFor(UpdateSomeUserInfoActivity.class, 5000);
        host.type(R.id.cetNickName, "天天向上").click(R.id.iv_title_menu).run(1000).click(R.id.btn_alert_ok);
        host.waitFor(UserInfoActivity.class, 5000);
        assertEquals("天天向上", user.personalized_signature);
        assertEquals("天天向上", row(R.id.item_sign));

        host.click(R.id.item_sex).waitFor(EditSexActivity.class, 5000);
        host.click(R.id.rl_boy).click(R.id.iv_title_menu);
        host.waitFor(UserInfoActivity.class, 5000);
        host.run(1000);
        assertEquals("MALE", user.gender);
        assertEquals("男", row(R.id.item_sex));

        host.back();
        host.back();
        host.run(500);
        assertEquals("小蓝", host.text(R.id.tv_nickname));
    }

    private String row(int id) {
        return ((MineItemView) host.view(id)).getRightTextView().getText().toString();
    }
}
