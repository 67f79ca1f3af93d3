/*
 * Holds one invitation poster option: a selection flag, a drawable resource id and a QR code
 * bitmap, all public and mutable.
 */
package com.solrenix.android.module_mine.bean;

import android.graphics.Bitmap;

public class InvitationPostersBean {
    public boolean isSelect;
    public int resId;
    public Bitmap qrCode;

    public InvitationPostersBean(boolean isSelect, int resId, Bitmap qrCode) {
        this.isSelect = isSelect;
        this.resId = resId;
        this.qrCode = qrCode;
    }
}
