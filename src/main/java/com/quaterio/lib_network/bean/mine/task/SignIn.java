/*
 * Holds a sign-in result: assets granted, a doubling flag read from sign_doubling and a result
 * code such as SignSuccess, all private behind getters and setters.
 */
package com.quaterio.lib_network.bean.mine.task;

import com.google.gson.annotations.SerializedName;

/**
 * 签到
 */
public class SignIn {

    /**
     * assets : 2
     * sign_doubling : 0
     * code : SignSuccess
     *
     */

    private int assets;
    /**
     * Gson fills this private field directly through the annotation, not through the setter.
     */
    @SerializedName("sign_doubling")
    private int signDoubling;
    private String code;


    public int getAssets() {
        return assets;
    }

    public void setAssets(int assets) {
        this.assets = assets;
    }

    public int getSignDoubling() {
        return signDoubling;
    }

    public void setSignDoubling(int signDoubling) {
        this.signDoubling = signDoubling;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
