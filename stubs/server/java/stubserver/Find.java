// Stand-in for the app server's discover: nearby people and groups, shake, circles (feeds), square.
package stubserver;

public class Find {

    private final StubServer server;

    Find(StubServer server) {
        this.server = server;
    }
}
