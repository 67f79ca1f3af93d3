package com.quaterio.lib_base.socket.bean;

import com.quaterio.lib_base.socket.bean.WsBean.Type3Bean;

/**
 * Type3Bean header fields plus a payload whose type Gson takes from a TypeToken at the call site.
 */
public class SystemBean<PayLoad> extends Type3Bean {
    public PayLoad payload;
}
