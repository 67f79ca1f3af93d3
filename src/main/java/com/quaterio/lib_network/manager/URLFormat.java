package com.quaterio.lib_network.manager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL-decodes response text: %XX sequences become their UTF-8 characters, while '+' and a '%'
 * not followed by two hex digits are kept as they are.
 */
public class URLFormat {

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        String escaped = text.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B");
        try {
            return URLDecoder.decode(escaped, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }
}
