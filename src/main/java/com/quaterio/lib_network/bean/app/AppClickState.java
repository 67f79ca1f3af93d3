/*
 * Holds one app's fields, as in GetAppList entries, plus an int state.
 */
package com.quaterio.lib_network.bean.app;

public class AppClickState {
    public String app_id;
    public String name;
    public String logo;
    public String home_url;
    public int scheme_id;
    public String introduction;
    public int state;
}
