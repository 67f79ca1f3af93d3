/*
 * Entry point for starting calls from a conversation, built around CommunicateControllerManager
 * and RewriteMediaCommunicateActivity. callCommunicate checks the network first and then branches
 * on the conversation type. C2C goes straight to checkPermissionAndCall with the session id as the
 * only member, GROUP opens the group member selector, and any other type does nothing.
 * checkPermissionAndCall gates on the camera permission and passes its arguments to call. For a
 * group, call stores the members, the sponsor and the jump data in the shared controller manager
 * before launching the call screen. One lazily created instance is shared through get.
 */
package com.solrenix.android.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.HttpErrorDialog;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_media.communicate.bean.CommunicateGroupUserBean;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.helper.SelectorHelper;
import com.solrenix.android.module_communicate.RewriteMediaCommunicateActivity;
import com.solrenix.android.module_communicate.manager.CommunicateControllerManager;

import java.util.List;

public final class RewriteCallCommunicateHelper
{
    private RewriteCallCommunicateHelper()
    {
    }

    /**
     * Volatile, so a non-null value seen by the unlocked check in get always refers to a fully
     * constructed instance.
     */
    private static volatile RewriteCallCommunicateHelper helper;

    public static RewriteCallCommunicateHelper get()
    {
        // Double-checked locking: the lock is taken only while the instance is still missing, and
        // the inner test stops a second creation.
        if (helper == null)
        {
            synchronized (RewriteCallCommunicateHelper.class)
            {
                if (helper == null)
                {
                    helper = new RewriteCallCommunicateHelper();
                }
            }
        }

        return helper;
    }

    /**
     * DESC: Click the dial button; starts a single call or opens the group member selection
     *
     * @param activity         host activity
     * @param sessionId        session id
     * @param conversationType session type
     * @param mediaType        media type
     */
    public void callCommunicate (FragmentActivity activity, String sessionId, String conversationType, String mediaType)
    {
        if (!NetworkUtils.isConnected())
        {
            showNotNetDialog(activity);
            return;
        }


        // For C2C the group list is null and the session id doubles as the only member id.
        if (TextUtils.equals("C2C", conversationType))
        {
            checkPermissionAndCall(activity, sessionId, conversationType, mediaType, null, sessionId);
        } else if (TextUtils.equals("GROUP", conversationType))
        {
            // A mediaType of "2" passes mode 4 to the selector, and any other value passes mode 3.
            SelectorHelper.selectGroupCommunicate(activity, sessionId, TextUtils.equals("2", mediaType) ? 4 : 3);
        }
    }

    /**
     * Shows a dialog explaining the missing permissions, Navigate to system settings
     *
     * @param activity Activity real context
     */
    public void callCommunicatePermission(Activity activity)
    {
        // The width is 80% of the screen width truncated to an int, so a 1080 px screen gives 864;
        // the dialog cannot be dismissed by back or an outside tap.
        DialogView dialogView = new DialogView(activity,
                R.layout.dialog_communicate_call_permission_hint, R.style.Theme_Dialog, Gravity.CENTER,
                (int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogView.setCancelable(false);
        dialogView.setCanceledOnTouchOutside(false);

        TextView tv_communicate_title = dialogView.findViewById(R.id.tvCommunicateTitle);
        tv_communicate_title.setText(activity.getResources().getString(R.string.text_communicate_permission_request));
        TextView tv_communicate_content = dialogView.findViewById(R.id.tvCommunicateContent);
        tv_communicate_content.setText(activity.getResources().getString(R.string.text_communicate_permission_explain));

        dialogView.findViewById(R.id.tvCancel).setOnClickListener(view -> dialogView.cancel());
        dialogView.findViewById(R.id.tvAllow).setOnClickListener(view ->
        {
            // The cast requires the activity to be a FragmentActivity for the Allow button to
            // work.
            PermissionsUtils.forwardToSettingFace((FragmentActivity) activity);
            dialogView.cancel();
        });

        dialogView.show();
    }

    /**
     * All arguments reach call unchanged; memberIds is varargs, so either a single id or an array
     * can be passed.
     */
    public void checkPermissionAndCall(FragmentActivity activity, String sessionId, String conversationType, String mediaType, List<CommunicateGroupUserBean> chatGroupData, String... memberIds)
    {
        // If the permission is granted, call runs at once; otherwise it runs only after a
        // successful request, and a refusal shows the settings dialog.
        if (PermissionsUtils.checkArrayPermissions(activity, PermissionsUtils.mCameraPermission))
        {
            call(activity, sessionId, conversationType, mediaType, chatGroupData, memberIds);
        } else
        {
            PermissionsUtils.request(activity, new PermissionsUtils.OnPermissionResultListener()
            {
                @Override
                public void onRequestSuccess()
                {
                    call(activity, sessionId, conversationType, mediaType, chatGroupData, memberIds);
                }

                @Override
                public void onRequestFail()
                {
                    callCommunicatePermission(activity);
                }
            }, PermissionsUtils.mCameraPermission);
        }
    }

    private void call(Activity activity, String sessionId, String conversationType, String mediaType, List<CommunicateGroupUserBean> chatGroupData, String... memberIds)
    {
        // only group calls are started here
        if (TextUtils.equals("GROUP", conversationType))
        {
            // chatGroupData must be non-null and non-empty here, because its first element becomes
            // the sponsor.
            CommunicateControllerManager.get().setMemberUserList(chatGroupData);
            CommunicateControllerManager.get().setSponsorUser(chatGroupData.get(0));
            // The audio-only flag is true exactly when mediaType is "1". The manager state is
            // filled in before launcherActivity is called.
            CommunicateControllerManager.get().setJumpIntentData(new CommunicateControllerManager.JumpIntentData(
                    true,
                    TextUtils.equals("1",mediaType),
                    memberIds,
                    "GROUP",
                    sessionId,true,false));
            ((BaseActivity) activity).launcherActivity(RewriteMediaCommunicateActivity.class, intent ->
            {
                // The same audio flag, member ids, mode and session id also go into the intent
                // extras, alongside the copy stored in the manager.
                intent.putExtra("EXTRA_IS_FROM_UI", true);
                intent.putExtra("EXTRA_IS_ME_CALL", true);
                intent.putExtra("EXTRA_AUDIO_ONLY_MODE", TextUtils.equals("1",mediaType));
                intent.putExtra("EXTRA_SESSION_ARRAY_IDS", memberIds);
                intent.putExtra("EXTRA_COMMUNICATE_MODE", "GROUP");
                intent.putExtra("EXTRA_SESSION_ID", sessionId);
            });
        }
    }

    private void showNotNetDialog(Activity activity)
    {
        // A new dialog is built for each failed attempt.
        HttpErrorDialog httpErrorDialog = new HttpErrorDialog(activity);
        httpErrorDialog.show(activity.getString(R.string.text_network_failed_can_not_call));
    }
}
