/*
 * Plain public fields with no accessors. authorized is a String, so test it with equals("4"), and
 * last_fail_img is an untyped Object.
 */
package com.quaterio.lib_network.bean.mine;

/**
 * 实名信息：authorized "4" 为审核未通过，last_fail_img 为上次失败的图片 {front, back}
 */
public class GetUserIdCardInfo {
    public String number;
    public String expired_at;
    public String authorized;
    public String reasion;
    public String remark;
    public Object last_fail_img;
}
