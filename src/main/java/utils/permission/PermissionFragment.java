/*
 * Turns the result of a runtime permission request into a single call on a PermissionListener. The
 * fragment has no view and keeps its instance when the activity is re-created, so a listener set
 * on its public field stays in place across a configuration change. onRequestPermissionsResult
 * sorts the outcome into three cases: all granted, some denied, or denied where the system will no
 * longer show a rationale. It makes at most one listener call.
 */
package utils.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {

    /**
     * The caller sets this field. Each notify method checks it for null, so a result that arrives
     * while no listener is set is dropped.
     */
    public PermissionListener listener;

    private void notifyGranted() {
        if (listener != null) {
            listener.onGranted();
        }
    }

    private void notifyDenied(List<String> permissions) {
        if (listener != null) {
            listener.onDenied(permissions);
        }
    }

    private void notifyShouldShowRationale(List<String> permissions) {
        if (listener != null) {
            listener.onShouldShowRationale(permissions);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across activity re-creation, so the listener reference is not lost.
        setRetainInstance(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only request code 1 is handled. Any other code, or an empty grantResults (which
            // Android delivers when the request is interrupted), reports nothing.
            case 1:
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permissions[i]);
                        }
                    }
                    if (deniedPermissions.isEmpty()) {
                        notifyGranted();
                    } else {
                        // 检查是否有永久拒绝的权限
                        for (String deniedPermission : deniedPermissions) {
                            // The first denied permission whose rationale would not be shown ends
                            // the loop and sends the whole denied list. For example, if CAMERA and
                            // RECORD_AUDIO are both denied and only RECORD_AUDIO returns false,
                            // both are reported through onShouldShowRationale.
                            if (!shouldShowRequestPermissionRationale(deniedPermission)) {
                                // 用户勾选不再询问
                                notifyShouldShowRationale(deniedPermissions);
                                return;
                            }
                        }
                        // Reached only when every denied permission can still show a rationale.
                        notifyDenied(deniedPermissions);
                    }
                }
            default:
        }
    }

}
