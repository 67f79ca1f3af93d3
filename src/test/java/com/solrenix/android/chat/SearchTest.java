/*
 * Drives the search screen opened from the chat list, with the keyword 红. The first test mixes two
 * friends, a group and a non-friend whose name also contains the keyword. The friend list must
 * therefore filter on friendship, not only on the name. That test then opens the found group and
 * checks GroupChatActivity's static groupId. The second test has exactly two matching friends and
 * checks that only the first row shows the header.
 */
package com.solrenix.android.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.android.R;
import com.solrenix.android.host.AppTest;
import com.solrenix.android.module_chat.ui.SearchActivity;
import com.solrenix.android.module_chat.ui.group.GroupChatActivity;

import org.junit.Test;

import java.util.List;

import stubserver.Groups;
import stubserver.Store;

public class SearchTest extends AppTest {

    /** From the chat list's search box, a word finds a friend and a group (not a stranger); a found group opens. */
    @Test
    public void searchFindsFriendsAndGroups() throws Exception {
        Store.User a = account("13800000601", "secret1", "阿明");
        Store.User b = account("13800000602", "secret2", "小红");
        Store.User c = account("13800000603", "secret3", "小刚");
        // Matches the keyword but is never befriended, so it must not be listed.
        account("13800000604", "secret4", "红衣路人");
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        Groups.Group group = server.groups.create(a.user_id, "红楼读书会", "", "GRP_PRIVATE", "", List.of(b.user_id, c.user_id));
        signIn("13800000601", "secret1");
        host.run(1500);

        host.click(R.id.search);
        host.waitFor(SearchActivity.class, 5000);
        host.type(R.id.search_key, "红").run(1500);
        RecyclerView friends = host.view(R.id.friend_list);
        assertNotNull(Rows.find(friends, "小红"));
        assertNull("a stranger was found", Rows.find(friends, "红衣路人"));
        RecyclerView groups = host.view(R.id.group_list);
        Rows.tap(Rows.find(groups, "红楼读书会"));
        host.waitFor(GroupChatActivity.class, 5000);
        // The opened chat is identified by GroupChatActivity's static groupId field.
        assertEquals(group.group_id, GroupChatActivity.groupId);
    }

    /** A word that finds two friends shows the friends' header once, above the first of them. */
    @Test
    public void friendHeaderOnFirstRowOnly() throws Exception {
        Store.User a = account("13800000611", "secret1", "阿明");
        Store.User b = account("13800000612", "secret2", "小红");
        Store.User c = account("13800000613", "secret3", "红红");
        server.social.befriend(a.user_id, b.user_id);
        server.social.befriend(a.user_id, c.user_id);
        signIn("13800000611", "secret1");
        host.run(1500);

        host.click(R.id.search);
        host.waitFor(SearchActivity.class, 5000);
        host.type(R.id.search_key, "红").run(1500);
        RecyclerView friends = host.view(R.id.friend_list);
        // Layout creates the row views, so the child count below counts the results.
        Rows.layout(friends);
        // Both matching friends are laid out, and no other row.
        assertEquals(2, friends.getChildCount());
        assertEquals(View.VISIBLE, friends.getChildAt(0).findViewById(R.id.header).getVisibility());
        assertEquals(View.GONE, friends.getChildAt(1).findViewById(R.id.header).getVisibility());
    }
}
