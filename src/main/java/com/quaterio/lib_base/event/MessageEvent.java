/*
 * Mutable event carrier keyed by an int type, built by the `EventManager.post` overloads. Each
 * constructor sets the type plus one payload slot, leaving the others at 0 or `null`. A receiver
 * must read the slot that matches how the event was built, e.g. `getObject()` after `post(type,
 * object)`. `extensionValue`, the comments bean, the bundle and the announcement field are filled
 * only through setters or direct assignment after construction.
 */
package com.quaterio.lib_base.event;

import android.os.Bundle;

import com.quaterio.lib_base.bean.SystemAnnouncementSend;
import com.quaterio.lib_base.event.bean.CommentsBean;

public class MessageEvent {
    private int type;
    private int intValue;
    private String stringValue;
    private int extensionValue;
    private Object obj;
    /**
     * Public field with no accessors; it stays `null` unless a caller assigns it directly.
     */
    public SystemAnnouncementSend.PayloadBean announcementSend;
    private CommentsBean commentsBean;
    private Bundle mBundle;

    public CommentsBean getCommentsBean() {
        return commentsBean;
    }

    public void setCommentsBean(CommentsBean commentsBean) {
        this.commentsBean = commentsBean;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }
    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, int value) {
        this.type = type;
        this.intValue = value;
    }

    public MessageEvent(int type, String value) {
        this.type = type;
        this.stringValue = value;
    }

    public MessageEvent(int type, Object obj) {
        this.type = type;
        this.obj = obj;
    }

    /**
     * The position argument lands in `intValue`, so `getIntValue()` returns it, e.g. 2 for
     * `post(type, 2, "a")`.
     */
    public MessageEvent(int type, int value, String stringValue) {
        this.type = type;
        this.intValue = value;
        this.stringValue = stringValue;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    /**
     * `obj` has no setter; only the `(int, Object)` constructor fills it.
     */
    public Object getObject() {
        return obj;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public int getExtensionValue() {
        return extensionValue;
    }

    public void setExtensionValue(int extensionValue) {
        this.extensionValue = extensionValue;
    }

}
