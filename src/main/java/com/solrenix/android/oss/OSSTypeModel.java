/*
 * Builds a unique object key for one upload and carries the resumable-upload settings that go with
 * it. analyzeType hashes a fresh random UUID with MD5, spreads the first six hex characters into
 * three directory levels, and puts a prefix chosen by uploadType in front, some with a time
 * segment and a user or group id. The key is null until analyzeType runs, and each call replaces
 * it with a new random one. OSSUploadHelper reads the key, the type and the two resumable fields
 * when it builds its requests.
 */
package com.solrenix.android.oss;

import com.quaterio.lib_base.utils.TimeUtils;
import com.solrenix.android.entity.AppConstant;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * 上传类型体
 */
public class OSSTypeModel {

    /**
     * Selects the key prefix in analyzeType and, in OSSUploadHelper, whether images are compressed
     * first.
     */
    private int uploadType;
    private String groupId;
    /**
     * Null until analyzeType assigns it; a type outside 0 to 13 leaves it unchanged.
     */
    private String objectKey;
    //是否断点续传
    private boolean isBreakpointResume=false;
    //断点续传使用的key
    private String breakpointObjectKey="";

    public OSSTypeModel(int uploadType) {
        this.uploadType = uploadType;
    }

    public OSSTypeModel(int uploadType, String groupId) {
        this.uploadType = uploadType;
        this.groupId = groupId;
    }

    /**
     * 获取对象key
     *
     * @return
     */
    public String getObjectKey() {
        return objectKey;
    }

    public int getUploadType() {
        return uploadType;
    }

    /**
     * Types 2, 7, 9 and 11 give the same user chat path, 3, 8, 10 and 12 the same group chat path,
     * and 5 and 6 the same feed path. User paths need AppConstant.getUser() to return a user;
     * group paths use groupId, which the one-argument constructor leaves null and string
     * concatenation then writes as the text null.
     */
    public void analyzeType() throws Exception {
        // The random UUID makes each call produce a different name, even for the same file.
        String mdstring = getMD5(UUID.randomUUID().toString());
        switch (uploadType) {
            case 0://用户正脸
                objectKey = "user/avatar/" + getLayerString(mdstring);
                break;
            case 1://群组头像
                objectKey = "group/avatar/" + getLayerString(mdstring);
                break;
            case 2://本地图片
                objectKey = "chat/user/" + TimeUtils.getInstance().ossTime()+"/"+ AppConstant.getUser().user_id+"/" + getLayerString(mdstring);
                break;
            case 3://群聊本地图片
                objectKey = "chat/group/" + TimeUtils.getInstance().ossTime()+"/"+ this.groupId+"/" + getLayerString(mdstring);
                break;
            case 4://联谊证件照
                objectKey = "user/certification/" + getLayerString(mdstring);
                break;
            case 5:
                objectKey = "user/feed/" + TimeUtils.getInstance().ossTime() +"/"+getLayerString(mdstring);
                break;
            case 6:
                objectKey = "user/feed/" + TimeUtils.getInstance().ossTime() +"/"+getLayerString(mdstring);
                break;
            case 7:
                objectKey = "chat/user/" + TimeUtils.getInstance().ossTime()+"/"+ AppConstant.getUser().user_id+"/" + getLayerString(mdstring);
                break;
            case 8:
                objectKey = "chat/group/" + TimeUtils.getInstance().ossTime()+"/"+ this.groupId+"/" + getLayerString(mdstring);
                break;
            case 9:
                objectKey = "chat/user/" + TimeUtils.getInstance().ossTime()+"/"+ AppConstant.getUser().user_id+"/" + getLayerString(mdstring);
                break;
            case 10:
                objectKey = "chat/group/" + TimeUtils.getInstance().ossTime()+"/"+ this.groupId+"/" + getLayerString(mdstring);
                break;
            case 11:
                objectKey = "chat/user/" + TimeUtils.getInstance().ossTime()+"/"+ AppConstant.getUser().user_id+"/" + getLayerString(mdstring);
                break;
            case 12:
                objectKey = "chat/group/" + TimeUtils.getInstance().ossTime()+"/"+ this.groupId+"/" + getLayerString(mdstring);
                break;
            case 13://表情
                objectKey = "chat/user/" + TimeUtils.getInstance().ossTime()+"/"+ AppConstant.getUser().user_id+"/"+"gif/"+getLayerString(mdstring);
                break;

        }
    }

    private String getMD5(String info) throws Exception {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(info.getBytes());
            // Signum 1 reads the 16 digest bytes as a non-negative number; toString(16) drops
            // leading zero digits, so a digest starting with byte 0x0a gives 31 characters and the
            // check below adds one zero back.
            BigInteger bigInt = new BigInteger(1, md5.digest());
            String mdstring = bigInt.toString(16);
            if (mdstring.length() < 32) {
                mdstring = "0" + mdstring;
            }
            return mdstring;
        } catch (Exception e) {
            // The original exception is replaced, so callers only see this message.
            throw new Exception("MD5加密出现错误");
        }
    }

    private String getLayerString(String md5String) {

        // Needs at least six characters; for a hash beginning "ab12cd" the result is "ab/12/cd/"
        // followed by the whole hash.
        String xString = md5String.substring(0, 2);
        String yString = md5String.substring(2, 4);
        String zString = md5String.substring(4, 6);
        return xString + "/" + yString + "/" + zString + "/" + md5String;
    }

    public boolean isBreakpointResume() {
        return isBreakpointResume;
    }

    public void setBreakpointResume(boolean breakpointResume) {
        isBreakpointResume = breakpointResume;
    }

    public String getBreakpointObjectKey() {
        return breakpointObjectKey;
    }

    public void setBreakpointObjectKey(String breakpointObjectKey) {
        this.breakpointObjectKey = breakpointObjectKey;
    }
}
