// Stand-in for the Tencent X5 (TBS) web SDK's SslError: the certificate error passed to
// WebViewClient.onReceivedSslError (made from android.webkit's android.net.http.SslError).
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
