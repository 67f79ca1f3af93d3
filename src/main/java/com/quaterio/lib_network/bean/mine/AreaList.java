package com.quaterio.lib_network.bean.mine;

import java.io.Serializable;

/**
 * 地区列表项：level 0 国家 1 省 2 市 3 区，pid 为上级 id，next 为 1 时有下级
 */
public class AreaList implements Serializable {
    public int id;
    public String name;
    public int pid;
    public int level;
    public int next;

    @Override
    public String toString() {
        return "AreaList{id=" + id + ", name='" + name + "', pid=" + pid + ", level=" + level + ", next=" + next + '}';
    }
}
