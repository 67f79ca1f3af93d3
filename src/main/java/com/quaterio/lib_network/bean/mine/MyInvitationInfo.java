/*
 * Holds a user's invitation code, link, invited-user count, total assets earned through
 * invitations and a certification flag, each private field paired with a getter and setter. Counts
 * and the flag are ints, while the code stays a string, so leading zeros would survive.
 */
package com.quaterio.lib_network.bean.mine;

/**
 * 我的-个人邀请信息
 */
public class MyInvitationInfo {

    /**
     * invitation_code : 147852789
     * invitation_url : invite.example/ddff
     * invitation_user_total : 8
     * invitation_assets_total : 276
     * is_certified : 1
     */

    private String invitation_code;
    private String invitation_url;
    /**
     * Number of invited users, 8 in the sample above.
     */
    private int invitation_user_total;
    private int invitation_assets_total;
    /**
     * Defaults to 0 until set; the sample value above is 1.
     */
    private int is_certified;

    public int getIs_certified() {
        return is_certified;
    }

    public void setIs_certified(int is_certified) {
        this.is_certified = is_certified;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getInvitation_url() {
        return invitation_url;
    }

    public void setInvitation_url(String invitation_url) {
        this.invitation_url = invitation_url;
    }

    public int getInvitation_user_total() {
        return invitation_user_total;
    }

    public void setInvitation_user_total(int invitation_user_total) {
        this.invitation_user_total = invitation_user_total;
    }

    public int getInvitation_assets_total() {
        return invitation_assets_total;
    }

    public void setInvitation_assets_total(int invitation_assets_total) {
        this.invitation_assets_total = invitation_assets_total;
    }
}
