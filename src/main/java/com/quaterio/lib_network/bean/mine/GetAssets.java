/*
 * Two int fields hold total assets and assets added that day.
 */
package com.quaterio.lib_network.bean.mine;

public class GetAssets {
    /*
    {
            "action": "GetAssets 获取用户资产",
    }
    *
    * */
    public int total_assets;
    public int add_that_day_assets;
}
