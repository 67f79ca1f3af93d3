// Stand-in for the app server's the app shell's other actions (mini-apps, notices, edits, treasure box).
package stubserver;

public class Shell {

    private final StubServer server;

    Shell(StubServer server) {
        this.server = server;
    }
}
