// Stand-in for the app server's chat actions beside the websocket relay: recall, red packets, files, stickers.
package stubserver;

public class Chats {

    private final StubServer server;

    Chats(StubServer server) {
        this.server = server;
    }
}
