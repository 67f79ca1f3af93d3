package com.quaterio.lib_network.bean.mine;

/**
 * content carries the raw text read from the QR code.
 */
public class QrCodeContent {
    /*{
            "action": "parseQrcode 二维码解析",
    "params": {
        "content": "二维码扫描识别内容"
    }
    }
    *
    * */

    public String content;
}
