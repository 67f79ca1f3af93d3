// Stand-in for the Umeng share SDK's UMWeb: a link card to share (never sent, see ShareAction).
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }
}
