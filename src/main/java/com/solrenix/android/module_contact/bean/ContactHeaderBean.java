/*
 * Pairs an icon resource id with a title string resource id for one header row.
 */
package com.solrenix.android.module_contact.bean;

public class ContactHeaderBean {

    public ContactHeaderBean(int image, int text) {
        this.image = image;
        this.text = text;
    }

    public int image;
    public int text;

}
