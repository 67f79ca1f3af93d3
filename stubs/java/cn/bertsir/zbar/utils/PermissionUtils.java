// Stand-in for the zbar scanner's PermissionUtils: expands permission groups to the permissions the app's
// manifest declares, asks for the missing ones (through a headless fragment of a FragmentActivity) and
// reports: onGranted when all are granted, otherwise onDenied.
package cn.bertsir.zbar.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();
    private OnRationaleListener mRationale;
    private FullCallback mCallback;

    private PermissionUtils(Activity activity, String... permissions) {
        mActivity = activity;
        List<String> declared = new ArrayList<>();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                declared.addAll(Arrays.asList(info.requestedPermissions));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        for (String permission : permissions) {
            for (String p : expand(permission)) {
                if (declared.contains(p) && !mPermissions.contains(p)) {
                    mPermissions.add(p);
                }
            }
        }
    }

    private static String[] expand(String group) {
        switch (group) {
            case "android.permission-group.CAMERA":
                return new String[]{Manifest.permission.CAMERA};
            case "android.permission-group.STORAGE":
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case "android.permission-group.LOCATION":
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case "android.permission-group.MICROPHONE":
                return new String[]{Manifest.permission.RECORD_AUDIO};
            default:
                return new String[]{group};
        }
    }

    public static PermissionUtils permission(Activity activity, String... permissions) {
        return new PermissionUtils(activity, permissions);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        mRationale = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        // This stub asks the system only through a FragmentActivity; any other activity gets its
        // missing permissions reported as denied without a prompt, whereas the library asks from
        // any activity.
        if (missing.isEmpty() || !(mActivity instanceof FragmentActivity)) {
            report();
            return;
        }
        boolean explain = false;
        for (String p : missing) {
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(mActivity, p);
        }
        if (explain && mRationale != null) {
            mRationale.rationale(again -> {
                if (again) {
                    ask(missing);
                } else {
                    report();
                }
            });
        } else {
            ask(missing);
        }
    }

    private void ask(List<String> missing) {
        RequestFragment fragment = new RequestFragment();
        fragment.mOwner = this;
        fragment.mAsk = missing.toArray(new String[0]);
        ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "zbar_permission").commitAllowingStateLoss();
    }

    private void report() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (String p : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, p) == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                denied.add(p);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, p)) {
                    deniedForever.add(p);
                }
            }
        }
        if (mCallback == null) {
            return;
        }
        if (denied.isEmpty()) {
            mCallback.onGranted(granted);
        } else {
            mCallback.onDenied(deniedForever, denied);
        }
    }

    /** Headless fragment that asks the system and hands the answer back. */
    public static class RequestFragment extends Fragment {
        PermissionUtils mOwner;
        String[] mAsk;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mAsk == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mAsk, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mOwner != null) {
                mOwner.report();
            }
        }
    }
}
