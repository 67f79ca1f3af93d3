package com.quaterio.lib_network.bean.mine;

/**
 * Only certification_times is mapped, as a String. realname and idcard_number are not.
 */
public class GetIdCardInfoAndAuth {
    /*
            "realname": "姓名",
            "idcard_number": "身份证号码",

    * */
    public String certification_times;
}
