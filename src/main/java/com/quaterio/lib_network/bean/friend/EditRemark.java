package com.quaterio.lib_network.bean.friend;

/**
 * @name：EditRemark
 * @desc：备注名
 */
public class EditRemark {


}
