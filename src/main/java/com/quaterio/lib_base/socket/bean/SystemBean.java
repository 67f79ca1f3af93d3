/*
 * Generic envelope that adds payload, to and is_offline to Type3Bean; payload is typed as PayLoad
 * only when parsed with a parameterized TypeToken.
 */
package com.quaterio.lib_base.socket.bean;

import com.quaterio.lib_base.socket.bean.WsBean.Type3Bean;

public class SystemBean<PayLoad> extends Type3Bean {
    public PayLoad payload;
    public String to;
    public String is_offline;

    public String getId() {
        return id;
    }

    public String getAction() {
        return action;
    }

    public String getTo() {
        return to;
    }

    public String getIs_offline() {
        return is_offline;
    }
}
