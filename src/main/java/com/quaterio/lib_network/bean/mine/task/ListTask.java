/*
 * Wraps a list of task rows. Each DataBean mixes private fields behind accessors with the public
 * fields max_assets, finish_rate and url, which are read and written directly.
 */
package com.quaterio.lib_network.bean.mine.task;

import java.util.List;

/**
 * 任务列表
 */
public class ListTask {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String title;
        private String remark;
        /**
         * finished is an int with no setter, and it reads 0 when absent.
         */
        private int finished;
        private int type;
        public int max_assets;
        /**
         * finish_rate is a String, not a number, so any arithmetic needs it parsed first.
         */
        public String finish_rate;
        public String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public int getFinished() {
            return finished;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
