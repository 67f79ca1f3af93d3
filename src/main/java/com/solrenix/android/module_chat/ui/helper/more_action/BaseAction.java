/*
 * Base for the entries of the chat's more-actions panel: each holds an icon id, a title id and a
 * weak link to the MsgContainer of the open conversation. setContainer must run before any getter,
 * sendMessage or onClick that touches the container, because the activity, session id and session
 * type are all read from it. makeRequestCode packs the action's index and a local code into one
 * activity request code.
 */
package com.solrenix.android.module_chat.ui.helper.more_action;

import android.app.Activity;
import android.content.Intent;

import com.quaterio.lib_base.socket.bean.ContentBean;
import com.solrenix.android.entity.MsgTypeEnum;
import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.helper.panel.MsgContainer;

import java.io.Serializable;
import java.lang.ref.WeakReference;

/**
 * 功能元素的基类
 */

public abstract class BaseAction implements Serializable {

    /**
     * 图标资源id
     */
    private int iconResId;
    /**
     * 标题文字id
     */
    private int titleId;

    /**
     * Transient, so a deserialized action has no container until setContainer runs again; the weak
     * link does not keep the container alive.
     */
    private transient WeakReference<MsgContainer> msgContainerWeakReference;

    public BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    abstract public void onClick();
    public int getIconResId(){
        return iconResId;
    }
    public int getTitleId(){
        return titleId;
    }

    public MsgContainer getContainer(){
        // Throws once the container has been collected; the reference itself is only created by
        // setContainer.
        MsgContainer msgContainer = msgContainerWeakReference.get();
        if(msgContainer==null){
            throw new RuntimeException("容器被回收了");
        }
        return msgContainer;
    }
    public  Activity getActivity(){
        return getContainer().activity;
    }

    public String getSessionId(){
        return getContainer().account;
    }
    public SessionTypeEnum getSessionType(){
        return getContainer().sessionType;
    }
    public void setContainer(MsgContainer container) {
        this.msgContainerWeakReference = new WeakReference<>(container);
    }
    private int index;

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * 发送消息
     * @param msgTypeEnum 需传递消息的类型
     * @param content 不同类型消息需要派发的消息实体
     */
    protected void sendMessage(MsgTypeEnum msgTypeEnum, ContentBean content){
        getContainer().proxy.sendMessage(getSessionType(),msgTypeEnum,content);
    }

    /**
     * 结果回调处理
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /*
     * RequestCode格式：
     *
     * | identify code  8bit  | code 8bit |
     *
     * identify code 为 index+1
     */
    protected int makeRequestCode(int requestCode) {
        // Any bit above the low eight rejects the code, which covers values over 255 and all
        // negatives. Example: index 2 and requestCode 5 give (3 << 8) + 5 = 773.
        if ((requestCode & ~0xff) != 0) {
            throw new IllegalArgumentException("requestCode小于8");
        }
        return ((index + 1) << 8) + (requestCode & 0xff);
    }

}
