/*
 * Holds the two ID card image addresses used for verification in a nested bean. The bean's
 * toString turns the whole object into JSON through the shared Gson instance.
 */
package com.quaterio.lib_network.bean.mine;

import com.quaterio.lib_base.utils.GsonUtils;

/**
 * 实名认证图片信息
 */
public class AuthenticationInformation {

    /**
     * 身份证正反面图片地址；toString 给出上传用的 JSON，如 {"front":"..","back":".."}
     */
    public static class IDCardBean {
        private String front;
        private String back;

        public IDCardBean() {
        }

        public IDCardBean(String front, String back) {
            this.front = front;
            this.back = back;
        }

        public String getFront() {
            return front;
        }

        public void setFront(String front) {
            this.front = front;
        }

        public String getBack() {
            return back;
        }

        public void setBack(String back) {
            this.back = back;
        }

        @Override
        public String toString() {
            // Under Gson's default settings a null side is left out of the JSON, unless the shared
            // instance is set to serialize nulls.
            return GsonUtils.getInstance().getGson().toJson(this);
        }
    }
}
