// Stand-in for AndroidVideoCache's HttpProxyCacheServer: no local caching proxy is run, so every URL is
// played from where it is.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
