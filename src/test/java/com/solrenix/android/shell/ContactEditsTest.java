package com.solrenix.android.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.solrenix.android.MainActivity;
import com.solrenix.android.R;
import com.solrenix.android.edit.EditGroupDescActivity;
import com.solrenix.android.edit.EditGroupNameActivity;
import com.solrenix.android.edit.EditHiActivity;
import com.solrenix.android.edit.EditRemarkActivity;
import com.solrenix.android.entity.AppConstant;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.group.CreateGroupActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import stubserver.Store;

/** The edit screens other areas open, each started with the intent its caller builds. */
public class ContactEditsTest extends AppTest {

    @Test
    public void helloRemarkAndGroupTextsComeBackToTheirCallers() {
        Store.User user = account("13800000106", "secret1", "编辑");
        Store.User other = account("13800000107", "secret1", "老王");
        server.social.befriend(user.user_id, other.user_id);
        MainActivity main = signIn("13800000106", "secret1");
        host.run(500);

        EditHiActivity.launcherActivity(main, 0, other.user_id);
        ShadowActivity hello = shadowOf(host.waitFor(EditHiActivity.class, 3000));
        host.type(R.id.edInput, " 你好 ").click(R.id.iv_title_menu).waitFor(MainActivity.class, 3000);
        assertEquals(9905, hello.getResultCode());
        assertEquals("你好", hello.getResultIntent().getStringExtra(AppConstant.EXTRA_INTENT_CONTENT));

        EditRemarkActivity.startActivityForResult(main, other.user_id, "", new ArrayList<>());
        ShadowActivity remark = shadowOf(host.waitFor(EditRemarkActivity.class, 3000));
        host.type(R.id.remark, "隔壁\n老王").click(R.id.iv_title_menu).waitFor(MainActivity.class, 3000);
        assertEquals(Activity.RESULT_OK, remark.getResultCode());
        assertEquals("隔壁老王", server.social.friend(user.user_id, other.user_id).memo_name);

        Bundle name = new Bundle();
        name.putString(CreateGroupActivity.EDIT_GROUP_NAME_EXT, "旧群名");
        ActivityUtils.startActivityForResult(name, main, EditGroupNameActivity.class, 100);
        ShadowActivity groupName = shadowOf(host.waitFor(EditGroupNameActivity.class, 3000));
        assertEquals("旧群名", host.text(R.id.edit_group_name));
        host.type(R.id.edit_group_name, "新群名").click(R.id.iv_title_menu).waitFor(MainActivity.class, 3000);
        assertEquals("新群名", groupName.getResultIntent().getStringExtra(CreateGroupActivity.EDIT_GROUP_NAME_EXT));

        Bundle desc = new Bundle();
        desc.putString(CreateGroupActivity.EDIT_GROUP_INFO_EXT, "");
        ActivityUtils.startActivityForResult(desc, main, EditGroupDescActivity.class, 200);
        ShadowActivity groupDesc = shadowOf(host.waitFor(EditGroupDescActivity.class, 3000));
        host.type(R.id.edit_group_info, "周末爬山").click(R.id.iv_title_menu).waitFor(MainActivity.class, 3000);
        assertEquals("周末爬山", groupDesc.getResultIntent().getStringExtra(CreateGroupActivity.EDIT_GROUP_INFO_EXT));
    }
}
