/*
 * Holds the details of one red packet in private fields. Each field is read and written through a
 * get/set pair of the same name that does no checking or conversion. The nested RedPackLogBean is
 * the element type of the red_pack_log list and exposes its fields the same way. No method here
 * computes anything: counts and money totals are stored as given, and nothing in this class ties
 * receive_number or receive_money to the log list.
 */
package com.quaterio.lib_network.bean.chat.red;

import java.util.List;

public class RedpacketDetailBean {

    private String get_time;
    private String greeting;
    /**
     * Starts null until set, and neither the field nor its getter supplies an empty list, so
     * readers must handle null.
     */
    private List<RedPackLogBean> red_pack_log;

    private String red_pack_from_avatar;
    private String red_pack_from_nickname;
    private int is_timeout;
    private int number;
    /**
     * Money and count fields are plain ints that start at 0, and their setters accept any value,
     * negatives included.
     */
    private int total_money;
    private int receive_number;
    private int receive_money;
    private int self_get;
    private int self_send;
    private int loot_time;

    public String getGet_time() {
        return get_time;
    }

    public void setGet_time(String get_time) {
        this.get_time = get_time;
    }

    public String getRed_pack_from_avatar() {
        return red_pack_from_avatar;
    }

    public void setRed_pack_from_avatar(String red_pack_from_avatar) {
        this.red_pack_from_avatar = red_pack_from_avatar;
    }

    public int getSelf_send() {
        return self_send;
    }

    public void setSelf_send(int self_send) {
        this.self_send = self_send;
    }

    public int getIs_timeout() {
        return is_timeout;
    }

    public void setIs_timeout(int is_timeout) {
        this.is_timeout = is_timeout;
    }

    public String getRed_pack_from_nickname() {
        return red_pack_from_nickname;
    }

    public void setRed_pack_from_nickname(String red_pack_from_nickname) {
        this.red_pack_from_nickname = red_pack_from_nickname;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getReceive_number() {
        return receive_number;
    }

    public void setReceive_number(int receive_number) {
        this.receive_number = receive_number;
    }

    public int getTotal_money() {
        return total_money;
    }

    public void setTotal_money(int total_money) {
        this.total_money = total_money;
    }

    public int getReceive_money() {
        return receive_money;
    }

    public void setReceive_money(int receive_money) {
        this.receive_money = receive_money;
    }

    public int getLoot_time() {
        return loot_time;
    }

    public void setLoot_time(int loot_time) {
        this.loot_time = loot_time;
    }

    public int getSelf_get() {
        return self_get;
    }

    public void setSelf_get(int self_get) {
        this.self_get = self_get;
    }

    /**
     * Returns the stored list itself, so changes made through the result change this bean's log.
     */
    public List<RedPackLogBean> getRed_pack_log() {
        return red_pack_log;
    }

    /**
     * Keeps the caller's list by reference rather than copying it; a null argument is stored as
     * is.
     */
    public void setRed_pack_log(List<RedPackLogBean> red_pack_log) {
        this.red_pack_log = red_pack_log;
    }

    /**
     * Static nested, so a record can be built without an enclosing RedpacketDetailBean instance.
     */
    public static class RedPackLogBean {
        /**
         * Declaring this constructor removes the implicit no-argument one, so building a record
         * directly needs these four values. The other six fields start null or 0 until their
         * setters run. For example, new RedPackLogBean(t, n, a, 5) leaves best and id at 0 and
         * user_id null.
         */
        public RedPackLogBean(String created_at,String nickname,String avatar,int get_money) {

            this.created_at = created_at;
            this.nickname = nickname;
            this.avatar = avatar;
            this.get_money = get_money;
        }

        private String nickname;
        private String red_pack_id;
        private int get_money;
        private int best;
        private String avatar;
        private String created_at;
        private String from_user_id;
        private String user_id;
        /**
         * id is an int while user_id, from_user_id and red_pack_id are Strings, so the record id
         * and the string ids are not interchangeable.
         */
        private int id;
        private String updated_at;




        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getRed_pack_id() {
            return red_pack_id;
        }

        public void setRed_pack_id(String red_pack_id) {
            this.red_pack_id = red_pack_id;
        }
        public String getFrom_user_id() {
            return from_user_id;
        }

        public void setFrom_user_id(String from_user_id) {
            this.from_user_id = from_user_id;
        }
        public int getGet_money() {
            return get_money;
        }

        public void setGet_money(int get_money) {
            this.get_money = get_money;
        }

        public int getBest() {
            return best;
        }

        public void setBest(int best) {
            this.best = best;
        }



        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }



        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }


        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

    }
}
