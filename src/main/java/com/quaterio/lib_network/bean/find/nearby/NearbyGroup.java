/*
 * Flat Serializable record of one group with ids, a double distance, text fields and two ints.
 * With no serialVersionUID, changing the fields breaks reading older serialized copies.
 */
package com.quaterio.lib_network.bean.find.nearby;

import java.io.Serializable;

/**
 * @name：NearbyGroup
 * @desc：附近群
 */
public class NearbyGroup implements Serializable {

    public String group_id;
    public double distance;
    public String avatar;
    public String name;
    public String type;
    public String source;//创建来源
    public int status;//入群方式
    public int member_num;
    public String stick_warn;
    public String address;
    public String introduction;
}
