/*
 * WebSocket client for the RFC 6455 protocol whose callbacks only write log lines through L.e.
 */
package com.quaterio.lib_base.socket;

import com.quaterio.lib_base.utils.L;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

public class JWebSocketClient extends WebSocketClient {
    public JWebSocketClient(URI uri) {
        // Fixes the handshake to Draft_6455 instead of leaving the draft choice to the library.
        super(uri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        L.e("JWebSocketClient onOpen");
    }

    @Override
    public void onMessage(String message) {
        // The received text is neither logged nor passed on; only a fixed line is written.
        L.e("JWebSocketClient message");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        L.e("JWebSocketClient onClose:" + reason);
    }

    @Override
    public void onError(Exception ex) {
        L.e("JWebSocketClient onError:" + ex.getMessage());

    }
}
