/*
 * Hands out each repository, wired to its DAO from the Room database that DataBaseManager holds.
 * Every method follows the same chain: the manager's singleton, then getDatabaseConfig, then one
 * DAO getter, then that repository's own getInstance. Nothing is cached here, so the DAO is
 * fetched again on each call. Whether a repeat call returns the same repository, and what happens
 * before LibDbLauncher.init has run, is decided by DataBaseManager and the repositories.
 */
package com.quaterio.lib_db;

import com.quaterio.lib_db.db.DataBaseManager;
import com.quaterio.lib_db.repository.ChatConfigRepository;
import com.quaterio.lib_db.repository.ChatDetailsRepository;
import com.quaterio.lib_db.repository.ChatExpressionFileRepository;
import com.quaterio.lib_db.repository.ChatGroupRepository;
import com.quaterio.lib_db.repository.ChatListRepository;
import com.quaterio.lib_db.repository.ContactsLabelRepository;
import com.quaterio.lib_db.repository.ContactsRepository;
import com.quaterio.lib_db.repository.GroupListRepository;
import com.quaterio.lib_db.repository.PhoneRepository;
import com.quaterio.lib_db.repository.ServerPushPhoneRepository;
import com.quaterio.lib_db.repository.UserRepository;

/**
 * Has only static methods and holds no state of its own, so it needs no instance.
 */
public final class RepositoryProvider {

    /**
     * 提供者模式，统一获取仓库
     * 提供 UserRepository
     */
    public static UserRepository providerUserRepository() {
        // A Room DAO is tied to its database, so the DAO taken here belongs to whatever database
        // getDatabaseConfig returns at this moment.
        return UserRepository.getInstance(DataBaseManager.getInstance().getDatabaseConfig().getUserDao());
    }

    /**
     * 提供 ChatListRepository
     */
    public static ChatListRepository providerChatListRepository() {
        return ChatListRepository.getInstance(DataBaseManager.getInstance().getDatabaseConfig().getChatListDao());
    }

    /**
     * 提供 ChatDetailsRepository
     */
    public static ChatDetailsRepository providerChatDetailsRepository() {
        return ChatDetailsRepository.getInstance(DataBaseManager.getInstance().getDatabaseConfig().getChatDetailsDao());
    }

    /**
     * The providers from here on have no comments but follow the same chain; a new repository
     * needs its DAO getter in DatabaseConfig and a method of this shape.
     */
    public static ContactsRepository providerContactsRepository() {
        return ContactsRepository.getInstance(DataBaseManager.getInstance().getDatabaseConfig().getContactsDao());
    }

    public static ChatGroupRepository providerChatGroupRepository() {
        return ChatGroupRepository.getInstance(DataBaseManager.getInstance().getDatabaseConfig().getChatGroupDao());
    }

    public static GroupListRepository providerGroupListRepository() {
        return GroupListRepository.getInstance(DataBaseManager.getInstance().getDatabaseConfig().getGroupListDao());
    }

    public static PhoneRepository providerPhoneRepository() {
        return PhoneRepository.getInstance(DataBaseManager.getInstance().getDatabaseConfig().getPhoneDao());
    }

    public static ServerPushPhoneRepository providerServerPushPhoneRepository() {
        return ServerPushPhoneRepository.getInstance(DataBaseManager.getInstance().getDatabaseConfig().getServerPushPhoneDao());
    }

    public static ChatConfigRepository providerChatConfigRepository() {
        return ChatConfigRepository.getInstance(DataBaseManager.getInstance().getDatabaseConfig().getChatConfigDao());
    }

    public static ContactsLabelRepository providerContactsLabelRepository() {
        return ContactsLabelRepository.getInstance(DataBaseManager.getInstance().getDatabaseConfig().getContactsLabelDao());
    }

    public static ChatExpressionFileRepository providerChatExpressionFileRepository() {
        return ChatExpressionFileRepository.getInstance(DataBaseManager.getInstance().getDatabaseConfig().getChatExpressionFileDao());
    }

}
