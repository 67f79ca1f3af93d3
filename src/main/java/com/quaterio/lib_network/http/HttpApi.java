/*
 * Chooses the base HTTP and WebSocket addresses from an integer saved through SPUtils under the
 * key "SERVER". Both private methods read that key with default 0 and use matching switches, so
 * one stored value yields a pair from the same environment.
 */
package com.quaterio.lib_network.http;

import com.quaterio.lib_base.utils.SPUtils;

public class HttpApi {
    public static final String SERVER = "SERVER";
    public static String DEBUG_API = "http://dev.app.example/im/v1";
    public static String DEBUG_WS = "ws://dev.app.example:8282";


    public static String WS_ADDRESS;
    public static String API_ADDRESS;

    public static String RELEASE_API = "https://im-api-1.app.example/im/v1";
    public static String RELEASE_WS = "ws://im-ws-1.app.example:80";


    public static String SERVER_RELEASE_API = "https://web-api-1.app.example/im/v1";
    public static String SERVER_RELEASE_WS = "ws://ws-1.app.example:80";

    public static String OTHER_API = "http://web-api.test.app.example/im/v1";
    public static String OTHER_WS = "ws://web-api.test.app.example:8282";


    public static String JAVA_API = "http://203.0.113.10/im/v1";
    public static String JAVA_WS = "ws://test.corp.example:8282";

    private static String API_ADDRESS() {
        // The preference is read on every call, so a changed value applies to the next call; for
        // example, 2 gives SERVER_RELEASE_API, while 0, 4 or an absent key fall back to DEBUG_API.
        int i = SPUtils.getInstance().getInt(SERVER, 0);
        switch (i) {
            case 1:
                return OTHER_API;
            case 2:
                return SERVER_RELEASE_API;
            case 3:
                return RELEASE_API;
            default:
                return DEBUG_API;
        }
    }

    private static String WS_ADDRESS() {
        int i = SPUtils.getInstance().getInt(SERVER, 0);
        switch (i) {
            case 1:
                return OTHER_WS;
            case 2:
                return SERVER_RELEASE_WS;
            case 3:
                return RELEASE_WS;
            default:
                return DEBUG_WS;
        }
    }
}
