package com.solrenix.android.host;

import com.blankj.utilcode.util.NetworkUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * The device's answer to utilcode's network probe. NetworkUtils.isAvailableByPing runs "ping" in
 * a shell; under Robolectric that shell is this machine's, which may have neither ping nor a way
 * out. The device's network here is the loopback to the replacement server, so the probe answers
 * whether that server can be reached.
 */
@Implements(NetworkUtils.class)
public class DeviceNetwork {

    @Implementation
    protected static boolean isAvailableByPing(String ip) {
        URI server = URI.create(System.getProperty("app.server", "http://127.0.0.1:1"));
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(server.getHost(), server.getPort()), 1000);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
