// Stand-in for the fulldose ad wrapper's ErrorAction: an ad error's code and message.
package com.liuguilin.fulldose.action;

public class ErrorAction {

    private final int code;
    private final String message;

    public ErrorAction(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ErrorAction{code=" + code + ", message='" + message + "'}";
    }
}
