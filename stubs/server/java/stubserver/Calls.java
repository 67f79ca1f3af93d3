// Stand-in for the app server's voice and video calls: signalling and RTC licences.
package stubserver;

public class Calls {

    private final StubServer server;

    Calls(StubServer server) {
        this.server = server;
    }
}
