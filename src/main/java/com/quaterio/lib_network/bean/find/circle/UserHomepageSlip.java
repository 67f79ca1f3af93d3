package com.quaterio.lib_network.bean.find.circle;

/**
 * @name：UserHomepageSlip
 * @desc：用户的主页面
 */
public class UserHomepageSlip {

}
