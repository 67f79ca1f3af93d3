package com.solrenix.android.module_chat.bean;

import android.graphics.Bitmap;

/**
 * One emoji of the input panel: the name written into the text as "[name]" and its picture from
 * assets/face_icon.
 */
public class FaceInfo {
    private String faceName;
    private Bitmap faceResource;

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public Bitmap getFaceResource() {
        return faceResource;
    }

    public void setFaceResource(Bitmap faceResource) {
        this.faceResource = faceResource;
    }
}
