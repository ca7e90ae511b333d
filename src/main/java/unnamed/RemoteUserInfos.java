/*
 * Builds a remote user record directly from the caller's package name, process id and user id,
 * with no checks here.
 */
package unnamed;

import android.media.session.MediaSessionManager;

/** Helper for creating {@link MediaSessionManager.RemoteUserInfo} instances. */
public abstract class RemoteUserInfos {

    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(
            String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
