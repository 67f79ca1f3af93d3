/*
 * Holds one record that mixes account and profile fields with fields such as apply_user_id,
 * message, memo_name and status, plus chat settings and a label list. All state sits in private
 * fields behind paired getters and setters. These store and return values as given, with no checks
 * or conversion. Because the class implements Serializable, Java serialization writes every field,
 * including password and idcard_number, and also walks label_list. No serialVersionUID is
 * declared, so adding or removing a field changes the computed one and older serialized copies
 * fail to read.
 */
package com.quaterio.lib_network.bean.friend;

import com.quaterio.lib_network.bean.contact.ContactsLabelBean;

import java.io.Serializable;
import java.util.List;

/**
 * @name：FriendApplicationDetails
 * @desc：好友申请消息详情
 */
public class FriendApplicationDetails implements Serializable {

    /**
     * user_id, id and apply_user_id are three separate Strings; nothing here links one to another
     * or derives one from another.
     */
    private String user_id;
    private String username;
    private String nickname;
    private String name;
    private String gender;
    private String password;
    private String phone;
    private String avatar;
    private String feed_cover;
    private String personalized_signature;
    private String last_login_time;
    private String allow_type;
    private String admin_forbid_type;
    /**
     * Int fields such as this start at 0 when never set, so a 0 can't be told apart from a missing
     * value.
     */
    private int message_setting;
    private int chat_tone;
    private int notification_tone;
    private int is_show_phone;
    private String code;
    private int level;
    private int role;
    private String created_at;
    private String updated_at;
    private int certification;
    /**
     * area_first, area_second and area_third are separate from the area field below; no method
     * combines them or fills area from them.
     */
    private String area_first;
    private String area_second;
    private String area_third;
    private int is_real_name;
    private String realname;
    private String idcard_number;
    private int certification_times;
    /**
     * certification_date, real_name_valid_time, created_at and updated_at are plain Strings; no
     * date parsing or checking happens here.
     */
    private String certification_date;
    private int is_bind_taimugu;
    private int is_tai_real_name;
    private String real_name_valid_time;
    private String area;
    /**
     * id is a String here, unlike the int id in GetFriendsList.ListBean.
     */
    private String id;
    private String apply_user_id;
    private String message;
    private String memo_name;
    private int status;
    private int sticky_chat;
    private int message_to_not_disturb;
    private int strong_reminder;
    private int apply_type;
    private int on_black_list;
    private String label_name;
    /**
     * Declared as the List interface. Java serialization writes the runtime list and each of its
     * elements, so both must be Serializable at that moment or writing throws
     * NotSerializableException.
     */
    private List<ContactsLabelBean> label_list;
    private int is_dream_guard;
    private int is_knight;
    private int is_bind_parent;

    /**
     * The accessors for is_knight and is_bind_parent come first even though their fields are
     * declared last; this order has no effect on behaviour.
     */
    public int getIs_knight() {
        return is_knight;
    }

    public void setIs_knight(int is_knight) {
        this.is_knight = is_knight;
    }

    public int getIs_bind_parent() {
        return is_bind_parent;
    }

    public void setIs_bind_parent(int is_bind_parent) {
        this.is_bind_parent = is_bind_parent;
    }

    public String getArea() {
        return area;
    }

    /**
     * Stores the given reference as is, null included; every setter in this class behaves the same
     * way.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * The return type is Object although the field is a String, so callers need a cast or
     * toString() to use it as text, while setUsername still takes a String.
     */
    public Object getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns the stored password value unchanged; nothing in this class masks, hashes or clears
     * it.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFeed_cover() {
        return feed_cover;
    }

    public void setFeed_cover(String feed_cover) {
        this.feed_cover = feed_cover;
    }

    public String getPersonalized_signature() {
        return personalized_signature;
    }

    public void setPersonalized_signature(String personalized_signature) {
        this.personalized_signature = personalized_signature;
    }

    /**
     * last_login_time is kept as a String, so comparing two values compares text, not time.
     */
    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getAllow_type() {
        return allow_type;
    }

    public void setAllow_type(String allow_type) {
        this.allow_type = allow_type;
    }

    public String getAdmin_forbid_type() {
        return admin_forbid_type;
    }

    public void setAdmin_forbid_type(String admin_forbid_type) {
        this.admin_forbid_type = admin_forbid_type;
    }

    /**
     * message_setting, chat_tone and notification_tone are plain ints with no range enforced, so
     * any int value passes through.
     */
    public int getMessage_setting() {
        return message_setting;
    }

    public void setMessage_setting(int message_setting) {
        this.message_setting = message_setting;
    }

    public int getChat_tone() {
        return chat_tone;
    }

    public void setChat_tone(int chat_tone) {
        this.chat_tone = chat_tone;
    }

    public int getNotification_tone() {
        return notification_tone;
    }

    public void setNotification_tone(int notification_tone) {
        this.notification_tone = notification_tone;
    }

    public int getIs_show_phone() {
        return is_show_phone;
    }

    public void setIs_show_phone(int is_show_phone) {
        this.is_show_phone = is_show_phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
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

    public int getCertification() {
        return certification;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }

    public String getArea_first() {
        return area_first;
    }

    public void setArea_first(String area_first) {
        this.area_first = area_first;
    }

    public String getArea_second() {
        return area_second;
    }

    public void setArea_second(String area_second) {
        this.area_second = area_second;
    }

    public String getArea_third() {
        return area_third;
    }

    public void setArea_third(String area_third) {
        this.area_third = area_third;
    }

    public int getIs_real_name() {
        return is_real_name;
    }

    public void setIs_real_name(int is_real_name) {
        this.is_real_name = is_real_name;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * Returns the stored idcard_number unchanged, and Java serialization writes it out with the
     * rest.
     */
    public String getIdcard_number() {
        return idcard_number;
    }

    public void setIdcard_number(String idcard_number) {
        this.idcard_number = idcard_number;
    }

    public int getCertification_times() {
        return certification_times;
    }

    public void setCertification_times(int certification_times) {
        this.certification_times = certification_times;
    }

    public String getCertification_date() {
        return certification_date;
    }

    public void setCertification_date(String certification_date) {
        this.certification_date = certification_date;
    }

    public int getIs_bind_taimugu() {
        return is_bind_taimugu;
    }

    public void setIs_bind_taimugu(int is_bind_taimugu) {
        this.is_bind_taimugu = is_bind_taimugu;
    }

    public int getIs_tai_real_name() {
        return is_tai_real_name;
    }

    public void setIs_tai_real_name(int is_tai_real_name) {
        this.is_tai_real_name = is_tai_real_name;
    }

    public String getReal_name_valid_time() {
        return real_name_valid_time;
    }

    public void setReal_name_valid_time(String real_name_valid_time) {
        this.real_name_valid_time = real_name_valid_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApply_user_id() {
        return apply_user_id;
    }

    public void setApply_user_id(String apply_user_id) {
        this.apply_user_id = apply_user_id;
    }

    /**
     * message is a String, separate from message_setting, which is an int.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMemo_name() {
        return memo_name;
    }

    public void setMemo_name(String memo_name) {
        this.memo_name = memo_name;
    }

    /**
     * status is an int with no checks, and this class does not define what each value means.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSticky_chat() {
        return sticky_chat;
    }

    public void setSticky_chat(int sticky_chat) {
        this.sticky_chat = sticky_chat;
    }

    public int getMessage_to_not_disturb() {
        return message_to_not_disturb;
    }

    public void setMessage_to_not_disturb(int message_to_not_disturb) {
        this.message_to_not_disturb = message_to_not_disturb;
    }

    public int getStrong_reminder() {
        return strong_reminder;
    }

    public void setStrong_reminder(int strong_reminder) {
        this.strong_reminder = strong_reminder;
    }

    /**
     * apply_type is an int passed through unchanged; no set of allowed values is checked.
     */
    public int getApply_type() {
        return apply_type;
    }

    public void setApply_type(int apply_type) {
        this.apply_type = apply_type;
    }

    /**
     * on_black_list is an int, not a boolean, so callers compare it with numbers rather than
     * testing it directly.
     */
    public int getOn_black_list() {
        return on_black_list;
    }

    public void setOn_black_list(int on_black_list) {
        this.on_black_list = on_black_list;
    }

    /**
     * label_name is a single String kept beside label_list, and neither setter updates the other.
     */
    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object
     * and in its serialized form.
     */
    public List<ContactsLabelBean> getLabel_list() {
        return label_list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also show
     * here.
     */
    public void setLabel_list(List<ContactsLabelBean> label_list) {
        this.label_list = label_list;
    }

    public int getIs_dream_guard() {
        return is_dream_guard;
    }

    /**
     * is_dream_guard is an int, like the same-named field in the feed and friend-list user types.
     */
    public void setIs_dream_guard(int is_dream_guard) {
        this.is_dream_guard = is_dream_guard;
    }
}
