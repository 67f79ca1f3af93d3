// Stand-in for the app server's friends, friend requests, contacts, labels and the blacklist.
package stubserver;

public class Social {

    private final StubServer server;

    Social(StubServer server) {
        this.server = server;
    }
}
