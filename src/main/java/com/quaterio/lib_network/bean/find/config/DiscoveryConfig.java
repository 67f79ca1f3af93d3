/*
 * Holds an md5 string beside a list of entries. Each entry has an id, name, icon, action text and
 * a ParamsBean of action_id, msg and url.
 */
package com.quaterio.lib_network.bean.find.config;

import java.util.List;

/**
 * @name：DiscoveryConfig
 * @desc：发现 图标配置
 */
public class DiscoveryConfig {

    public String md5;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String name;
        public String icon;
        public String action;
        public ParamsBean params;

        public static class ParamsBean {

            public String action_id;
            public String msg;
            public String url;
        }
    }
}
