// Stand-in for the app server's the "me" area: profile edits, settings, value records, invitations, real-name, feedback.
package stubserver;

public class Mine {

    private final StubServer server;

    Mine(StubServer server) {
        this.server = server;
    }
}
