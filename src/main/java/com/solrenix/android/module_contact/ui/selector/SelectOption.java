/*
 * Holds the settings a contact selector reads: which kind of list to show, the title, single or
 * multiple choice and its limits and tips, which items start selected, are hidden, disabled or
 * grayed, and what content is being shared. It implements Serializable, and its lists of T
 * serialize only if their elements do.
 */
package com.solrenix.android.module_contact.ui.selector;

import com.quaterio.lib_base.socket.bean.ContentBean;
import com.solrenix.android.entity.MsgTypeEnum;

import java.io.Serializable;
import java.util.List;

public class SelectOption<T>  implements Serializable {

    public SelectType type = SelectType.FRIEND;
    public String groupId = null;

    public String title = "选择联系人";
    public String content = "";
    public String imageUrlSrc = "";
    public int imageWidth = 0;
    public int imageHeigth = 0;

    /**
     * 是否多选
     */
    public boolean multiple = true;
    /**
     * 最少选择数
     */
    public int minSelectNum = 1;
    /**
     * 最少选择提示
     */
    public String minSelectedTip = null; // 为空时默认

    /**
     * 最多选择数 默认9
     */
    public int maxSelectNum = 9;
    /**
     * 最多选择提示
     */
    public String maxSelectedTip = null; // 为空时默认

    /**
     * 显示已选择队列
     */
    public boolean showContactSelectArea = false;

    /**
     * 显示checkbox
     */
    public boolean showCheckBox = true;

    /**
     * 标题显示All
     */
    public boolean showALL = false;
    /**
     * 已经默认选择的用户
     */
    public List<T> alreadySelectedAccounts = null;
    /**
     * 全部过滤
     */
    public List<T> itemFilter = null;
    /**
     * 不可选择
     */
    public List<T> itemDisableFilter = null;

    /**
     * 灰色显示
     */
    public List<T> itemPutGrayFilter = null;

    /**
     * requestCode
     */
    public int requestCode = -1;

    /**
     * 分享实体类
     */
    public ContentBean contentBean = null;

    public List<T> groupMemberList = null;

    /**
     * No default is given, so this stays null unless a caller sets it.
     */
    public MsgTypeEnum msgTypeEnum;
}
