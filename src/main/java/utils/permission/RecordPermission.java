/*
 * Gets the one PermissionFragment attached to an activity under the tag "RecordPermission",
 * creating and adding it on first use, and exposes it so the caller can set its listener.
 */
package utils.permission;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class RecordPermission {
    public static final String TAG = "RecordPermission";

    public final PermissionFragment fragment;

    public RecordPermission(@NonNull FragmentActivity activity) {
        fragment = getPermissionFragment(activity);
    }

    public final PermissionFragment getPermissionFragment(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Reusing the tagged fragment means constructing this class again for the same activity
        // does not stack a second fragment.
        PermissionFragment permissionFragment = (PermissionFragment) fragmentManager.findFragmentByTag(TAG);
        if (permissionFragment == null) {
            permissionFragment = new PermissionFragment();
            fragmentManager
                    .beginTransaction()
                    .add(permissionFragment, TAG)
                    .commit();
            // Runs the add at once, so a later findFragmentByTag in the same activity sees this
            // fragment.
            fragmentManager.executePendingTransactions();
        }
        return permissionFragment;
    }

}
