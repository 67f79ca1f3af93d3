/*
 * Plain data holder for one reply being written: the feed it targets, the parent comment when
 * replying to a comment, the hint text, and the name, id and avatar of the person being replied
 * to.
 */
package com.solrenix.android.module_find.circle.bean;

/**
 * @Description: 回复时所用的bean类
 */
public class ReplyLocalBean {
    //回复显示的位置, 使用默认值-2是为了解决空值的问题
    public int position=-2;
    //回复主贴的Id
    public int feed_id;
    //回复评论的Id -> 如果是评论回复业务使用到
    public int parent_id;
    //回复的提示文字
    public String place;
    //回复的对象的名字
    public String replyToName;
    //回复的对象ID
    public String replyToUserId;
    //回复的对应人的头像地址
    public String replyToAvatar;

    /**
     * Prints all seven fields for logging; string fields are wrapped in single quotes, so a null
     * one prints as 'null'.
     */
    @Override
    public String toString() {
        return "ReplyLocalBean{" +
                "position=" + position +
                ", feed_id=" + feed_id +
                ", parent_id=" + parent_id +
                ", place='" + place + '\'' +
                ", replyToName='" + replyToName + '\'' +
                ", replyToUserId='" + replyToUserId + '\'' +
                ", replyToAvatar='" + replyToAvatar + '\'' +
                '}';
    }
}
