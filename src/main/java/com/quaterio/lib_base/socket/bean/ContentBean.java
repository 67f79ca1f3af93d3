/*
 * Data for one chat message body. Each nested type is a static Serializable class whose field
 * names are the JSON keys, so the whole tree can be converted to JSON and back with Gson. It can
 * also pass through Java serialization, for example in an Intent extra. Instances start with every
 * field null.
 */
package com.quaterio.lib_base.socket.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 聊天消息内容（MessageReqBean/MessageRspBean 的 payload.content）。按消息类型只填其中一项：
 * 文字 text、图片 image、语音 voice、视频 videoBean、文件 fileBean、表情 gifBean、红包 redPacketBean、
 * 名片 cardBean、小程序 app、系统通知 notice；aitList 为 @ 的用户 id（"-1" 表示全体）。
 */
public class ContentBean implements Serializable {

    private String text;
    /**
     * Ids are strings, so the all-members marker is the string "-1", not a number.
     */
    private List<String> aitList;
    /**
     * This is the nested ContentBean.ImageBean, with int width and height, not the top-level bean
     * ImageBean, whose sizes are text.
     */
    private ImageBean image;
    private VoiceBean voice;
    /**
     * videoBean, fileBean, gifBean, redPacketBean and cardBean keep the Bean suffix in their field
     * names, and so in their JSON keys, while image, voice, app and notice do not.
     */
    private VideoBean videoBean;
    private FileBean fileBean;
    private GifBean gifBean;
    private RedPacketBean redPacketBean;
    private CardBean cardBean;
    private AppBean app;
    private NoticeBean notice;

    /**
     * The empty constructor lets a parser or a caller build the object and then set one kind of
     * content.
     */
    public ContentBean() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getAitList() {
        return aitList;
    }

    public void setAitList(List<String> aitList) {
        this.aitList = aitList;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public VoiceBean getVoice() {
        return voice;
    }

    public void setVoice(VoiceBean voice) {
        this.voice = voice;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public FileBean getFileBean() {
        return fileBean;
    }

    public void setFileBean(FileBean fileBean) {
        this.fileBean = fileBean;
    }

    public GifBean getGifBean() {
        return gifBean;
    }

    public void setGifBean(GifBean gifBean) {
        this.gifBean = gifBean;
    }

    public RedPacketBean getRedPacketBean() {
        return redPacketBean;
    }

    public void setRedPacketBean(RedPacketBean redPacketBean) {
        this.redPacketBean = redPacketBean;
    }

    public CardBean getCardBean() {
        return cardBean;
    }

    public void setCardBean(CardBean cardBean) {
        this.cardBean = cardBean;
    }

    public AppBean getApp() {
        return app;
    }

    public void setApp(AppBean app) {
        this.app = app;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    /**
     * 图片
     */
    public static class ImageBean implements Serializable {
        /**
         * Java serialization of a ContentBean reaches every non-null nested object, so each nested
         * class must itself be Serializable or writing would throw NotSerializableException.
         */
        private String url;
        private int width;
        private int height;

        /**
         * Empty constructor for parsers; width and height then start at 0 until set.
         */
        public ImageBean() {
        }

        /**
         * Built with all three values, for example new ImageBean(url, 1080, 1920) for a portrait
         * picture.
         */
        public ImageBean(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * 语音，timeLength 为秒数的文字
     */
    public static class VoiceBean implements Serializable {
        private String url;
        /**
         * Kept as a String, so a caller that needs arithmetic must parse it, for example "15" to
         * 15. With no setter, it is set only by the two-argument constructor or by the parser.
         */
        private String timeLength;

        public VoiceBean() {
        }

        public VoiceBean(String url, String timeLength) {
            this.url = url;
            this.timeLength = timeLength;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTimeLength() {
            return timeLength;
        }
    }

    /**
     * 视频，imageUrl 为封面，videoTime 为秒数
     */
    public static class VideoBean implements Serializable {
        /**
         * The fields are public and have no getters, so callers read and write them directly.
         */
        public String videoUrl;
        public String imageUrl;
        public int videoWidth;
        public int videoHeight;
        public long videoTime;

        public VideoBean() {
        }

        /**
         * The constructor leaves imageUrl null, so any cover must be set on the public field
         * afterwards.
         */
        public VideoBean(String videoUrl, int videoWidth, int videoHeight, long videoTime) {
            this.videoUrl = videoUrl;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoTime = videoTime;
        }
    }

    /**
     * 文件。status、progress 为本地下载状态和进度，local_path 为下载后的本地路径。
     */
    public static class FileBean implements Serializable {
        private String url;
        private String name;
        /**
         * size is text, and size and md5 have no setters, so they come only from the constructor
         * or the parser.
         */
        private String size;
        private String md5;
        private String path;
        /**
         * local_path, progress and status are not set by the constructor; they start as null, 0
         * and 0 until their setters are called.
         */
        private String local_path;
        private int progress;
        private int status;

        public FileBean() {
        }

        /**
         * Builds a file entry from its remote details; path and the local state fields keep their
         * defaults.
         */
        public FileBean(String url, String name, String size, String md5) {
            this.url = url;
            this.name = name;
            this.size = size;
            this.md5 = md5;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSize() {
            return size;
        }

        public String getMd5() {
            return md5;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getLocal_path() {
            return local_path;
        }

        public void setLocal_path(String local_path) {
            this.local_path = local_path;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * 表情图
     */
    public static class GifBean implements Serializable {
        private String url;
        private int width;
        private int height;
        /**
         * md5 has no setter, so it is set only by the four-argument constructor or by the parser.
         */
        private String md5;

        public GifBean() {
        }

        public GifBean(String url, int width, int height, String md5) {
            this.url = url;
            this.width = width;
            this.height = height;
            this.md5 = md5;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getMd5() {
            return md5;
        }
    }

    /**
     * 红包。redPacketType 为红包消息的类型/状态。
     */
    public static class RedPacketBean implements Serializable {
        private String redPacketId;
        private String redPacketMsg;
        /**
         * Can be changed after creation through setRedPacketType, unlike the id and the message
         * text, which have no setters.
         */
        private int redPacketType;
        private String userId;
        private String userNickName;

        public RedPacketBean() {
        }

        /**
         * One constructor carries the message text and the other the user's nickname and id;
         * whichever form is used, the other fields stay null.
         */
        public RedPacketBean(String redPacketId, String redPacketMsg, int redPacketType) {
            this.redPacketId = redPacketId;
            this.redPacketMsg = redPacketMsg;
            this.redPacketType = redPacketType;
        }

        /**
         * This constructor takes the nickname before the userId, the reverse of the field order,
         * and both are Strings, so swapped arguments still compile.
         */
        public RedPacketBean(String redPacketId, String userNickName, String userId, int redPacketType) {
            this.redPacketId = redPacketId;
            this.userNickName = userNickName;
            this.userId = userId;
            this.redPacketType = redPacketType;
        }

        public String getRedPacketId() {
            return redPacketId;
        }

        public String getRedPacketMsg() {
            return redPacketMsg;
        }

        public int getRedPacketType() {
            return redPacketType;
        }

        public void setRedPacketType(int redPacketType) {
            this.redPacketType = redPacketType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }
    }

    /**
     * 个人名片
     */
    public static class CardBean implements Serializable {
        private String userName;
        /**
         * userHeadUrl has no setter, so it comes only from the four-argument constructor or the
         * parser.
         */
        private String userHeadUrl;
        private String userId;
        private int type;

        public CardBean() {
        }

        public CardBean(String userName, String userHeadUrl, String userId, int type) {
            this.userName = userName;
            this.userHeadUrl = userHeadUrl;
            this.userId = userId;
            this.type = type;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserHeadUrl() {
            return userHeadUrl;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 小程序/应用
     */
    public static class AppBean implements Serializable {
        /**
         * The snake_case field names, such as app_id, are themselves the JSON keys.
         */
        private String app_id;
        private String app_logo;
        private String app_url;
        private String app_name;
        private String introduction;

        public AppBean() {
        }

        /**
         * Sets all five fields at once; each can still be changed later through its setter.
         */
        public AppBean(String app_id, String app_logo, String app_url, String app_name, String introduction) {
            this.app_id = app_id;
            this.app_logo = app_logo;
            this.app_url = app_url;
            this.app_name = app_name;
            this.introduction = introduction;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public String getApp_logo() {
            return app_logo;
        }

        public void setApp_logo(String app_logo) {
            this.app_logo = app_logo;
        }

        public String getApp_url() {
            return app_url;
        }

        public void setApp_url(String app_url) {
            this.app_url = app_url;
        }

        public String getApp_name() {
            return app_name;
        }

        public void setApp_name(String app_name) {
            this.app_name = app_name;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
    }

    /**
     * 系统通知：摘要、详情地址和类型
     */
    public static class NoticeBean implements Serializable {
        @SerializedName("abstract")
        private String abstractX;
        /**
         * detail_url and abstractX have no setters, so only type can be changed after parsing.
         */
        private String detail_url;
        private int type;

        public String getAbstractX() {
            return abstractX;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
