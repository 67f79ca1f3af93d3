/*
 * Shared single-instance facade over the server-pushed phone contact DAO. It reads a user's list
 * in default or ascending order, or one entry by phone number, and it inserts one or many entries,
 * updates one entry's state, and deletes entries. The nested annotation names the state values 0
 * to 2 for the update method's state parameter.
 */
package com.quaterio.lib_db.repository;

import com.quaterio.lib_db.dao.ServerPushPhoneDao;
import com.quaterio.lib_db.data.ServerPushPhoneData;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

public class ServerPushPhoneRepository {

    private static volatile ServerPushPhoneRepository instance;
    private ServerPushPhoneDao dao;

    private ServerPushPhoneRepository(ServerPushPhoneDao dao) {
        this.dao = dao;
    }

    /**
     * The dao from the first call is kept for the life of the process, and later arguments have no
     * effect.
     */
    public static ServerPushPhoneRepository getInstance(ServerPushPhoneDao dao) {
        if (instance == null) {
            synchronized (ServerPushPhoneRepository.class) {
                if (instance == null) {
                    instance = new ServerPushPhoneRepository(dao);
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前用户的服务器通讯录联系人列表
     */
    public List<ServerPushPhoneData> getServerContactPersonList(String userID) throws NullPointerException {
        return dao.queryServerContactPersonList(userID);
    }


    /**
     * 获取当前用户的服务器通讯录联系人列表正序
     */
    public List<ServerPushPhoneData> getServerContactPersonListToAsc(String userId) throws NullPointerException {
        return dao.queryServerContactPersonListToAsc(userId);
    }


    public ServerPushPhoneData getServerContactPerson(String userID, String phoneNumber) throws NullPointerException {
        return dao.queryServerContactPerson(userID, phoneNumber);
    }

    /**
     * 存入新的联系人
     */
    public long putServerContactPerson(ServerPushPhoneData data) {
        return dao.insertServerContactPerson(data);
    }

    /**
     * 存入多个新的服务器通讯录联系人
     */
    public long[] putServerContactPersonList(List<ServerPushPhoneData> data) {
        return dao.insertServerContactPersonList(data);
    }

    /**
     * 更新服务器通讯录联系人
     */
    public int updateServerContactOnlyPerson(@ServerContactsState int state, String userId, String phone) {
        return dao.updateServerContactOnlyPerson(state, userId, phone);
    }


    /**
     * 删除拉取过来的联系人
     */
    public int removeServerContactPerson(ServerPushPhoneData data) {
        return dao.deleteContactPerson(data);
    }


    /**
     * This is a runtime-retained marker for methods and parameters. Its int fields are implicitly
     * public static final constants, so callers write ServerContactsState.STATE_ADDED.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.PARAMETER})
    public @interface ServerContactsState {

        int STATE_CAN_ADD = 0;//可添加

        int STATE_ADDED = 1;//已添加

        int STATE_APPLY = 2;//申请中
    }
}
