/*
 * Bundles what chat helpers need about the open conversation: the host activity and message
 * fragment, the account, the session type, the proxy for sending and panel events, and a proxySend
 * flag. Every field is final and is set once by the constructor.
 */
package com.solrenix.android.module_chat.ui.helper.panel;

import androidx.fragment.app.FragmentActivity;

import com.solrenix.android.entity.SessionTypeEnum;
import com.solrenix.android.module_chat.ui.fragment.MessageFragment;

public class MsgContainer {
    public final FragmentActivity activity;
    public final String account;
    public final SessionTypeEnum sessionType;
    public final boolean proxySend;
    public final ModuleProxy proxy;
    public final MessageFragment messageFragment;

    public MsgContainer(FragmentActivity activity, MessageFragment fragment,String account, SessionTypeEnum sessionType, ModuleProxy proxy) {
        // The shorter constructor sets proxySend to false.
        this(activity, fragment,account, sessionType, false, proxy);
    }

    public MsgContainer(FragmentActivity activity,MessageFragment fragment, String account, SessionTypeEnum sessionType, boolean proxySend, ModuleProxy proxy) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
        this.proxySend = proxySend;
        this.proxy = proxy;
        this.messageFragment = fragment;
    }
}
