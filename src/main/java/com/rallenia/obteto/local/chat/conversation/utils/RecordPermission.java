/*
 * Attaches one PermissionFragment per activity under a fixed tag and drives it. The constructor
 * finds or adds that fragment. request installs the listener, then starts the check. release
 * detaches the listener and drops the fragment reference, and after that request does nothing.
 */
package com.rallenia.obteto.local.chat.conversation.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class RecordPermission {
        public PermissionFragment permissionFragment;
        public static final String TAG = "RecordPermission";

        public RecordPermission(@NonNull FragmentActivity activity) {
            permissionFragment = getOrCreateFragment(activity);
        }

        public final PermissionFragment getOrCreateFragment(FragmentActivity activity) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // The cast throws ClassCastException if some other fragment type is stored under this
            // tag.
            PermissionFragment fragment = (PermissionFragment) fragmentManager.findFragmentByTag(TAG);
            if (fragment == null) {
                fragment = new PermissionFragment();
                // commitAllowingStateLoss lets the add go ahead even after the activity has saved
                // its state. executePendingTransactions runs it right away, so a second lookup by
                // tag finds this fragment instead of adding another.
                fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
                fragmentManager.executePendingTransactions();
            }

            return fragment;
        }

        /**
         * 释放权限申请
         */
        public void release() {
            if(permissionFragment!=null){
                permissionFragment.setListener(null);
                permissionFragment = null;
            }
        }

        /**
         * 发起权限申请
         */
        public void request(String[] permissions, PermissionListener listener) {
            if(permissionFragment!=null) {
                // The listener must be set first, because requestPermissions can call onGranted
                // synchronously.
                permissionFragment.setListener(listener);
                permissionFragment.requestPermissions(permissions);
            }
        }
}
