/*
 * A plain data holder for a system announcement message: routing fields at the top level, with the
 * display details in a nested payload.
 */
package com.quaterio.lib_base.bean;

/**
 * desc ：系统通告
 */
public class SystemAnnouncementSend {
    public String id;
    public String conversation_type;//single single_system
    public String to;
    public int type;
    public String action;//同步阅读状态  app
    /**
     * Holds the announcement body: its title, content, link, image, time window and display
     * counters.
     */
    public PayloadBean payload;

    public static class PayloadBean {
        public String to;
        public int type;
        public String title;
        public String content;
        public String name;
        public String url;
        public String create_time;
        public String start_time;
        public String end_time;
        public String date;
        public int frequency;
        public int number;
        public String image;
    }
}
