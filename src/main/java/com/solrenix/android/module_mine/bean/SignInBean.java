package com.solrenix.android.module_mine.bean;

/**
 * One day of the seven-day sign-in strip in the task center.
 * signState: 0 can sign in today, 1 signed in, 2 not available.
 */
public class SignInBean {

    private int value;
    private int type;
    private boolean signIn;
    private int signState;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSignIn(boolean signIn) {
        this.signIn = signIn;
    }

    public int getSignState() {
        return signState;
    }

    public void setSignState(int signState) {
        this.signState = signState;
    }
}
