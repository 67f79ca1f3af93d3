/*
 * Holds a list of app entries, each with id, name, logo, home URL, scheme id and introduction.
 */
package com.quaterio.lib_network.bean.app;

import java.util.List;

public class GetAppList {
    public List<ListBean> list;

    public static class ListBean {
        public String app_id;
        public String name;
        public String logo;
        public String home_url;
        public int scheme_id;
        public String introduction;
    }
}
