/*
 * Groups the row models for the mine home adapter: a contribution summary row, a user-info header
 * row and a titled list row. Each nested class implements IAdapterBeanType and returns, from
 * getItemType, the adapterItemType given to its constructor, so the caller decides the view type
 * of every row. Each class has a type-only constructor that leaves its other fields at 0 or null
 * for later setters, and a full constructor that fills them all.
 */
package com.solrenix.android.module_mine.bean;

import com.quaterio.lib_base.base.adapter.connector.IAdapterBeanType;

public class MineHomeAdapterBean {

    /**
     * Summary row holding two counts, total and today; both stay 0 when it is built with the
     * type-only constructor.
     */
    public static class MainContributionBean implements IAdapterBeanType {

        private int totalContributionNum;
        private int todayContributionNum;
        /**
         * The initializer 0 never survives construction, since both constructors assign
         * adapterItemType.
         */
        private int adapterItemType = 0;

        public MainContributionBean(int adapterItemType) {
            this.adapterItemType = adapterItemType;
        }

        public MainContributionBean(int totalContributionNum, int todayContributionNum, int adapterItemType) {
            this.totalContributionNum = totalContributionNum;
            this.todayContributionNum = todayContributionNum;
            this.adapterItemType = adapterItemType;
        }

        public int getTotalContributionNum() {
            return totalContributionNum;
        }

        public void setTotalContributionNum(int totalContributionNum) {
            this.totalContributionNum = totalContributionNum;
        }

        public int getTodayContributionNum() {
            return todayContributionNum;
        }

        public void setTodayContributionNum(int todayContributionNum) {
            this.todayContributionNum = todayContributionNum;
        }


        @Override
        public int getItemType() {
            return adapterItemType;
        }
    }

    /**
     * Header row with image, nickname and user id strings. Unlike the other two classes it has a
     * setter for adapterItemType, so its view type can change after it is built.
     */
    public static class MainHeaderUserInfoBean implements IAdapterBeanType {

        private String userImg;
        private String nickName;
        private String userId;
        private int adapterItemType = 0;

        public MainHeaderUserInfoBean(int adapterItemType) {
            this.adapterItemType = adapterItemType;
        }

        public MainHeaderUserInfoBean(String userImg, String nickName, String userId, int adapterItemType) {
            this.userImg = userImg;
            this.nickName = nickName;
            this.userId = userId;
            this.adapterItemType = adapterItemType;
        }

        public String getUserImg() {
            return userImg;
        }

        public void setUserImg(String userImg) {
            this.userImg = userImg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getAdapterItemType() {
            return adapterItemType;
        }

        public void setAdapterItemType(int adapterItemType) {
            this.adapterItemType = adapterItemType;
        }

        @Override
        public int getItemType() {
            return adapterItemType;
        }
    }


    /**
     * List row with left and right drawable ids, two titles and unSize. The full constructor takes
     * left id, title, right id, right title in that order, which differs from the field order, so
     * callers must follow the parameter list.
     */
    public static class MainListItemBean implements IAdapterBeanType {

        private int drawableLeftResId;
        private int drawableRightResId;
        private String itemTitle;
        private String itemRightTitle;
        private int unSize;
        private int adapterItemType = 0;

        public MainListItemBean(int adapterItemType) {
            this.adapterItemType = adapterItemType;
        }

        public MainListItemBean(int drawableLeftResId, String itemTitle, int drawableRightResId, String itemRightTitle, int unSize, int adapterItemType) {
            this.drawableLeftResId = drawableLeftResId;
            this.itemTitle = itemTitle;
            this.drawableRightResId = drawableRightResId;
            this.itemRightTitle = itemRightTitle;
            this.unSize = unSize;
            this.adapterItemType = adapterItemType;
        }

        public int getDrawableLeftResId() {
            return drawableLeftResId;
        }

        public void setDrawableLeftResId(int drawableLeftResId) {
            this.drawableLeftResId = drawableLeftResId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        public int getDrawableRightResId() {
            return drawableRightResId;
        }

        public void setDrawableRightResId(int drawableRightResId) {
            this.drawableRightResId = drawableRightResId;
        }

        public String getItemRightTitle() {
            return itemRightTitle;
        }

        public void setItemRightTitle(String itemRightTitle) {
            this.itemRightTitle = itemRightTitle;
        }

        public int getUnSize() {
            return unSize;
        }

        public void setUnSize(int unSize) {
            this.unSize = unSize;
        }

        @Override
        public int getItemType() {
            return adapterItemType;
        }
    }

}
