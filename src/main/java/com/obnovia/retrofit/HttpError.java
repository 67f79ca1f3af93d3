package com.obnovia.retrofit;

/**
 * A failed request: msg is the text shown to the user; cause is the transport or parse error, if
 * any.
 */
public class HttpError extends RuntimeException {

    public String msg;

    public HttpError(String msg) {
        this(msg, null);
    }

    public HttpError(String msg, Throwable cause) {
        super(msg, cause);
        this.msg = msg;
    }

    @Override
    public String getMessage() {
        return msg;
    }

    @Override
    public String toString() {
        return "HttpError{msg='" + msg + "', cause=" + getCause() + "}";
    }
}
