/*
 * Holds an order's price as a string, its description and an int status.
 */
package com.quaterio.lib_network.bean.app;

public class OrderBean {
    public String price;
    public String order_desc;
    public int status;
}
