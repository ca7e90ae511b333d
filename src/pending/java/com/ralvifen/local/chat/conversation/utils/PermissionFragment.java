/*
 * Checks a set of runtime permissions for the host activity and reports the result to a
 * PermissionResultListener through three notify methods. checkAndRequestPermissions collects the
 * permissions not yet granted. If none are missing it reports success at once. Otherwise it opens
 * a PermissionDialogHelper dialog whose callbacks report grant or denial and update dialogShowing.
 * onRequestPermissionsResult sorts results for request code 1 into granted, denied, and denied
 * without rationale. The fragment is retained, and its listener is cleared in onDestroy, after
 * which every notify call does nothing.
 */
package com.ralvifen.local.chat.conversation.utils;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvifen.zheli.uitls.IPermissionResultCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.PermissionCompat;
import unnamed.PermissionDialogHelper;
import unnamed.PermissionResultListener;

public class PermissionFragment extends Fragment {
    /**
     * Receives every outcome; each notify method checks it for null, so results arriving after
     * onDestroy are dropped.
     */
    public PermissionResultListener callback;
    /**
     * Copied from the dialog callbacks' isDismissDialog flag; while true, a check with missing
     * permissions returns without opening another dialog.
     */
    public boolean dialogShowing = false;

    @TargetApi(23)
    public void checkAndRequestPermissions(String[] permissions) {
        FragmentActivity activity = getActivity();
        // With no host activity nothing is checked, so no callback fires at all.
        if (activity == null) return;

        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(permission);
            }
        }
        // An empty input array also lands here and counts as all granted.
        if (permissionsToRequest.isEmpty()) {
            notifyAllGranted();
        } else {
            if (dialogShowing) return;
            PermissionDialogHelper.INSTANCE.showPermissionDialog(activity,new IPermissionResultCallback() {
                @Override
                public void permissionGranted() {
                    notifyAllGranted();
                }

                @Override
                public void permissionDenied(boolean flag) {
                    // The boolean is not used, and the listener gets null in place of a list of
                    // denied names.
                    notifyDenied(null);
                }

                @Override
                public void settingDialogCallback(boolean isDismissDialog, boolean isSettings) {
                    dialogShowing=isDismissDialog;
                }

                @Override
                public void hintDialogCallback(boolean isDismissDialog, boolean isHint) {
                    dialogShowing=isDismissDialog;
                }
            });
        }
    }

    public void setCallback(PermissionResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        callback = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored after super has run.
        if (requestCode != 1) return;

        if (grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permissions[i]);
                }
            }
            if (deniedPermissions.isEmpty()) {
                notifyAllGranted();
            } else{
                // A denied permission without rationale counts as denied for good
                for (String permission : deniedPermissions) {
                    // One such permission sends the whole denied list to
                    // onPermissionsDeniedForever; with A and B denied and only B lacking
                    // rationale, both are reported as permanent.
                    if (!shouldShowRequestPermissionRationale(permission)) {
                        notifyDeniedPermanently(deniedPermissions);
                        return;
                    }
                }
                notifyDenied(deniedPermissions);
            }
        }
    }

    public final void notifyAllGranted() {
        if (callback != null) callback.onPermissionsGranted();
    }

    public final void notifyDenied(List<String> denied) {
        if (callback != null) callback.onPermissionsDenied(denied);
    }

    public final void notifyDeniedPermanently(List<String> denied) {
        if (callback != null) callback.onPermissionsDeniedForever(denied);
    }
}
