/*
 * Lists conversation kinds, each with an int value and a type string that text codes are mapped
 * back from.
 */
package com.solrenix.android.entity;

public enum SessionTypeEnum {

    None(- 1, ""),
    C2C(0, "C2C"),
    Group(1, "GROUP"),
    System(2, "SYSTEM"),
    App(3, "APP");

    private int value;
    private String conversation_type;

    SessionTypeEnum(int value, String type) {
        this.value = value;
        this.conversation_type = type;
    }

    public final int getValue() {
        return this.value;
    }

    public String getConversation_type() {
        return conversation_type;
    }

    /**
     * It compares the type string exactly and with case. A null or unmatched code, such as
     * "group", falls back to C2C rather than None.
     */
    public static SessionTypeEnum typeOfValue(String code) {
        for (SessionTypeEnum sessionTypeEnum : values()) {
            if (sessionTypeEnum.getConversation_type().equals(code)) {
                return sessionTypeEnum;
            }
        }
        return C2C;
    }

}
