/*
 * Read-only sign-in state. has_signin is an int flag rather than a boolean, and rules is null, not
 * empty, when absent.
 */
package com.quaterio.lib_network.bean.mine.task;

import java.util.List;

/**
 * 签到详情：has_signin 今日是否已签，count 连续签到天数，rules 每天奖励
 */
public class SignInDetail {
    private int has_signin;
    private int count;
    private List<Integer> rules;

    public int getHas_signin() {
        return has_signin;
    }

    public int getCount() {
        return count;
    }

    public List<Integer> getRules() {
        return rules;
    }
}
