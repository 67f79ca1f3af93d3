// Stand-in for the app server's chat actions beside the websocket relay: a friend chat's own
// settings (pin, mute), recall, red packets, files, stickers.
package stubserver;

public class Chats {

    private final StubServer server;

    Chats(StubServer server) {
        this.server = server;
        // Pin / mute one friend's chat: the settings live on the user's record of that friend,
        // which getFriendsList reports (is_top, top_at, message_to_not_disturb).
        server.action("stickyChat", call -> {
            Social.Friend friend = requireFriend(call.user.user_id, call.get("friend_user_id"));
            int status = call.getInt("status", 0) == 1 ? 1 : 0;
            synchronized (server.social) {
                friend.is_top = status;
                friend.sticky_chat = status;
                friend.top_at = status == 1 ? System.currentTimeMillis() / 1000 : 0;
            }
            return null;
        });
        server.action("messageToNotDisturb", call -> {
            Social.Friend friend = requireFriend(call.user.user_id, call.get("friend_user_id"));
            synchronized (server.social) {
                friend.message_to_not_disturb = call.getInt("status", 0) == 1 ? 1 : 0;
            }
            return null;
        });
    }

    private Social.Friend requireFriend(String owner, String friendId) throws StubServer.Fail {
        Social.Friend friend = server.social.friend(owner, friendId);
        if (friend == null) {
            throw new StubServer.Fail("对方不是你的好友");
        }
        return friend;
    }
}
