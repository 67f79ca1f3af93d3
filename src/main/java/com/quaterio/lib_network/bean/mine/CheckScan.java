/*
 * Pairs an action name with nested params holding group and user ids.
 */
package com.quaterio.lib_network.bean.mine;

public class CheckScan {
    public String action;
    public Params params;

    public static class Params {
        public String group_id;
        public String user_id;
    }
}
