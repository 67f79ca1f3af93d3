// Stand-in for the app server's groups: creating, members, notices, managing.
package stubserver;

public class Groups {

    private final StubServer server;

    Groups(StubServer server) {
        this.server = server;
    }
}
