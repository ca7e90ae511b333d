package com.ralvifen.framework.mobile.analysis.capture.provider;

import android.content.Context;
import android.net.Uri;

/**
 * Where a child process hands its analysis events to the main process (ChildProcessAnsImpl.onEvent).
 */
public class ProcessMetaData {

    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".AnsContentProvider/events");
    }
}
