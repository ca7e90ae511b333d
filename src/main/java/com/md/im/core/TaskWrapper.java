/*
 * Contract for a sendable task: request and option bytes out, response bytes in, plus properties
 * and an end notification.
 */
package com.md.im.core;

import android.os.Bundle;

public interface TaskWrapper {

    public int buf2resp(byte[] buf);

    public Bundle getProperties();

    public void onTaskEnd(int errType);

    public byte[] req2buf();

    public byte[] reqOpt2buf();
}
