/*
 * Holds an application name and its instance list, each entry a host, port and weight; the list
 * starts out empty.
 */
package com.quaterio.lib_network.bean.config;

import java.util.ArrayList;
import java.util.List;

public class Application {

        public List<InstanceBean> instance = new ArrayList<>();
        public String application_name;
    public static class InstanceBean {
            public String host;
            public int port;
            public int weight;
        }

    }
