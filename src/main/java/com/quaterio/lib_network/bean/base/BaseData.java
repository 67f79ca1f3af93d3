/*
 * Generic envelope of action, id, type, code and message around a payload of type T.
 */
package com.quaterio.lib_network.bean.base;

public class BaseData<T> {
    public String action;
    public T payload;
    public int code;
    public String message;
    public String id;
    public String type;
}
