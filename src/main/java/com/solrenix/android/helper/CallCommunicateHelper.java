/*
 * Starts a call from a conversation screen. callCommunicate checks connectivity first, then the
 * camera permission group, and only then does call build the request and open the media call page.
 * A process-wide status value in BaseConstants decides whether a new call may start; when it may
 * not, a toast is shown instead. A refused permission leads to a dialog that can send the user to
 * system settings, and a missing network leads to an error dialog. One lazily created instance is
 * shared through get.
 */
package com.solrenix.android.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quaterio.lib_base.base.BaseActivity;
import com.quaterio.lib_base.dialog.DialogView;
import com.quaterio.lib_base.dialog.HttpErrorDialog;
import com.quaterio.lib_base.entity.BaseConstants;
import com.quaterio.lib_base.utils.PermissionsUtils;
import com.quaterio.lib_db.data.ContactsData;
import com.quaterio.lib_media.bean.MediaLocalRequestBean;
import com.quaterio.lib_media.communicate.MediaCommunicateActivity;
import com.solrenix.android.R;
import com.solrenix.android.module_chat.ui.helper.ContactsHelper;
import com.solrenix.android.utils.UserNameUtil;

public class CallCommunicateHelper
{
    private CallCommunicateHelper()
    {
    }

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check in get also sees a
     * fully constructed instance.
     */
    private static volatile CallCommunicateHelper helper;

    public static CallCommunicateHelper get()
    {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the outer test from each creating one.
        if (helper == null)
        {
            synchronized (CallCommunicateHelper.class)
            {
                if (helper == null)
                {
                    helper = new CallCommunicateHelper();
                }
            }
        }

        return helper;
    }

    /**
     * DESC: starts a call after checking the network and the camera permissions
     *
     * @param activity         activity that launches the call page
     * @param sessionId        session id
     * @param conversationType conversation type
     * @param mediaType        media type
     */
    public void callCommunicate (FragmentActivity activity, String sessionId, String conversationType, String mediaType)
    {
        // The network check runs before any permission prompt, so with no network the user sees only the
        // error dialog and is never asked for camera access.
        if (!NetworkUtils.isConnected())
        {
            showNotNetDialog(activity);
            return;
        }

        // If the permission is already granted, the call starts at once; otherwise it starts only
        // from the success callback, and a refusal shows the settings dialog instead.
        if (PermissionsUtils.checkArrayPermissions(activity, PermissionsUtils.mCameraPermission))
        {
            call(activity, sessionId, conversationType, mediaType);
        } else
        {
            PermissionsUtils.request(activity, new PermissionsUtils.OnPermissionResultListener()
            {
                @Override
                public void onRequestSuccess ()
                {
                    call(activity, sessionId, conversationType, mediaType);
                }

                @Override
                public void onRequestFail ()
                {
                    callCommunicatePermission(activity);
                }
            }, PermissionsUtils.mCameraPermission);
        }
    }

    private void call (Activity activity, String sessionId, String conversationType, String mediaType)
    {
        // a new call may only start while no other call is in progress
        if (BaseConstants.MEDIA_COMMUNICATE_STATUS == 0 || 4 == BaseConstants.MEDIA_COMMUNICATE_STATUS)
        {
            String userName = "";
            String userAvatar = "";
            // When no contact matches, the name and avatar stay empty strings rather than null, so
            // the bean always receives non-null text.
            ContactsData oneContacts = ContactsHelper.getOneContacts(sessionId);
            if (null != oneContacts)
            {
                // UserNameUtil chooses between the memo name and the nickname; the rule for that
                // choice lives there.
                userName = UserNameUtil.userName(oneContacts.getMemoName(),
                        oneContacts.getUserNickName());
                userAvatar = oneContacts.getUserAvatar();
            }

            // The session id is passed as the peer id only for a C2C conversation; for any other
            // type that argument is the empty string, while the member array always holds just the
            // session id.
            MediaLocalRequestBean bean = new MediaLocalRequestBean(
                    sessionId,
                    2,
                    conversationType,
                    mediaType,
                    TextUtils.equals("C2C", conversationType) ? sessionId : "",
                    new String[]{sessionId},
                    userName,
                    userAvatar);
            // The page is launched only from a BaseActivity; from any other Activity the bean is
            // built and nothing is opened, and no message is shown.
            if (activity instanceof BaseActivity)
            {
                ((BaseActivity) activity).launcherActivity(MediaCommunicateActivity.class,
                        intent ->
                        {
                            // The lambda captures the bean and attaches it when launcherActivity
                            // builds the intent; EXTRA_IS_ME_CALL is set true on every launch from
                            // this helper.
                            intent.putExtra("EXTRA_LOCAL_AUTHORIZE_INFO_BEAN", bean);
                            intent.putExtra("EXTRA_IS_ME_CALL", true);
                        });
            }

        } else
        {
            // The application context is used, so the toast holds no reference to the activity.
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.text_has_communicate_ing), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a dialog explaining the missing permissions and offering to open the settings
     *
     * @param activity Activity real context
     */
    public void callCommunicatePermission(Activity activity)
    {
        // The width is 80% of the screen width truncated to an int, so a 1080 px screen gives 864;
        // the height wraps the content.
        DialogView dialogView = new DialogView(activity,
                R.layout.dialog_communicate_call_permission_hint, R.style.Theme_Dialog, Gravity.CENTER,
                (int) (ScreenUtils.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Neither the back key nor a tap outside closes the dialog, so it ends only through Cancel
        // or Allow.
        dialogView.setCancelable(false);
        dialogView.setCanceledOnTouchOutside(false);

        TextView tv_communicate_title = dialogView.findViewById(R.id.tvCommunicateTitle);
        tv_communicate_title.setText(activity.getResources().getString(R.string.text_communicate_permission_request));
        TextView tv_communicate_content = dialogView.findViewById(R.id.tvCommunicateContent);
        tv_communicate_content.setText(activity.getResources().getString(R.string.text_communicate_permission_explain));

        dialogView.findViewById(R.id.tvCancel).setOnClickListener(view -> dialogView.cancel());
        dialogView.findViewById(R.id.tvAllow).setOnClickListener(view ->
        {
            // The cast requires the activity to be a FragmentActivity. callCommunicate only ever
            // supplies one, but direct callers of this public method must do the same.
            PermissionsUtils.forwardToSettingFace((FragmentActivity) activity);
            dialogView.cancel();
        });
        dialogView.show();
    }

    private void showNotNetDialog (Activity activity)
    {
        // A new dialog is created on each call.
        HttpErrorDialog httpErrorDialog = new HttpErrorDialog(activity);
        httpErrorDialog.show(activity.getString(R.string.text_network_failed_can_not_call));
    }
}
