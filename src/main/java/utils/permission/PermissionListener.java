/*
 * Receives the three outcomes that PermissionFragment reports after a permission request.
 */
package utils.permission;

import java.util.List;

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermission);

    void onShouldShowRationale(List<String> permanentDeniedPermission);

}
