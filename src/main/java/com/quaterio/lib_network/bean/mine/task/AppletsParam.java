/*
 * Wraps a DataBean that names an applet and a path. The applet name is read-only, while path can
 * be replaced with setPath.
 */
package com.quaterio.lib_network.bean.mine.task;

/**
 * 任务小程序参数
 */
public class AppletsParam {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String applets;
        private String path;

        public String getApplets() {
            return applets;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
