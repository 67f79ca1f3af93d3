/*
 * Holds up to five document image addresses in a nested bean; the outer class has no fields of its
 * own.
 */
package com.quaterio.lib_network.bean.mine;

/**
 * 境外或补充证件认证
 */
public class OverseasOrSupInfo {

    /**
     * 证件图片：正面、背面与三张补充图片
     */
    public static class IDCardBean {
        private String front;
        private String back;
        /**
         * third, fourth and fifth have no ordering rule tied to front and back, so any of them may
         * be null while a later one is set.
         */
        private String third;
        private String fourth;
        private String fifth;

        /**
         * The only constructor leaves all five addresses null. Each is filled one at a time with
         * its setter, so any image that is never set stays null.
         */
        public IDCardBean() {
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

        public String getThird() {
            return third;
        }

        public void setThird(String third) {
            this.third = third;
        }

        public String getFourth() {
            return fourth;
        }

        public void setFourth(String fourth) {
            this.fourth = fourth;
        }

        public String getFifth() {
            return fifth;
        }

        public void setFifth(String fifth) {
            this.fifth = fifth;
        }
    }
}
