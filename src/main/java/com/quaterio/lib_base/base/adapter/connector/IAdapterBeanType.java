package com.quaterio.lib_base.base.adapter.connector;

/**
 * desc ：多布局类型接口
 */
public interface IAdapterBeanType {
    /**
     * 获取itemType
     */
    int getItemType();
}
