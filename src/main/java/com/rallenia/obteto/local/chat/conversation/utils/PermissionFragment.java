/*
 * A retained, view-less fragment that checks permissions and reports the outcome to a
 * PermissionListener. requestPermissions collects the permissions that are not yet granted. If
 * none are missing, it calls onGranted at once. Otherwise, unless suppressRequest is set, it hands
 * off to PermissionDialogUtil, whose callbacks call granted, call denied, or update
 * suppressRequest. Results for request code 1 arrive in onRequestPermissionsResult and are sorted
 * into granted, rationale or denied. onDestroy clears the listener, so the listener receives
 * nothing after the fragment is destroyed.
 */
package com.rallenia.obteto.local.chat.conversation.utils;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rallenia.obteto.zheli.uitls.IPermissionResultCallback;

import java.util.ArrayList;
import java.util.List;

import utils.permission.PermissionDialogUtil;

public class PermissionFragment extends Fragment {

    public PermissionListener listener;
    /**
     * While true, a request with any permission missing returns without prompting and without
     * notifying the listener; the dialog callbacks set it from their showDialog argument.
     */
    public boolean suppressRequest = false;
    private static final int PERMISSION_REQUEST_CODE = 1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance is not destroyed when its activity is recreated, so the listener and
        // suppressRequest carry over a configuration change.
        setRetainInstance(true);//Fragment重建保留
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    /**
     * 请求权限
     */
    public void requestPermissions(String[] permissions) {
        FragmentActivity activity = getActivity();
        // With no host activity, nothing is checked and the listener gets no callback at all.
        if (activity == null) {
            return;
        }
        List<String> denies = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED) {
                denies.add(permission);
            }
        }

        // An empty permissions array also leaves denies empty, so the listener is told the request
        // was granted.
        if (denies.isEmpty()) {
            granted();
        } else {
            if (suppressRequest) {
                return;
            }
            PermissionDialogUtil.Companion.requestRecordPermission(activity, new IPermissionResultCallback() {
                @Override
                public void permissionGranted() {
                    granted();
                }

                @Override
                public void permissionDenied(boolean isDenied) {
                    // The listener receives null here, not the list of refused permissions.
                    denied(null);
                }

                @Override
                public void hintDialogCallback(boolean showDialog, boolean agree) {
                    suppressRequest = showDialog;
                }

                @Override
                public void settingDialogCallback(boolean showDialog, boolean cancel) {
                    suppressRequest = showDialog;
                }
            });
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // An empty result array, as for an interrupted request, reports nothing to the
                // listener.
                if (grantResults.length > 0) {
                    List<String> denies = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            denies.add(permissions[i]);
                        }
                    }
                    if (denies.isEmpty()) {
                        granted();
                    } else {
                        // The first denied permission with no rationale to show ends the loop: for
                        // denies [A, B] where only B returns false, onShouldShowRationale gets [A,
                        // B]. onDenied runs only if every denied permission returns true.
                        for (String deny : denies) {
                            if (!shouldShowRequestPermissionRationale(deny)) {
                                shouldShowRationale(denies);
                                return;
                            }
                        }
                        denied(denies);
                    }
                }
                break;
            }
        }

    }

    public final void granted() {
        if (listener != null) {
            listener.onGranted();
        }
    }

    public final void denied(List<String> permissions) {
        if (listener != null) {
            listener.onDenied(permissions);
        }
    }

    public final void shouldShowRationale(List<String> deniedPermissions) {
        if (listener != null) {
            listener.onShouldShowRationale(deniedPermissions);
        }
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }
}
