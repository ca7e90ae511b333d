/*
 * Stand-in for the native methods of com.md.im.core.Key (libmdim, a device-only library the tree lacks), joined
 * as the host's part: a Robolectric shadow named in robolectric.properties. Each key call answers the key made at
 * random for this run (imserver.ImKeys), which the IM server stand-in shares. Nothing hidden is decoded.
 */
package com.md.im.core;

import imserver.ImKeys;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Key.class)
public class ShadowKey {

    @Implementation
    protected static byte[] getKey() {
        return ImKeys.REQUEST.clone();
    }

    @Implementation
    protected static byte[] getBodyKey() {
        return ImKeys.RESPONSE.clone();
    }

    @Implementation
    protected static byte[] getKey1() {
        return ImKeys.REQUEST1.clone();
    }

    @Implementation
    protected static byte[] getBodyKey1() {
        return ImKeys.RESPONSE1.clone();
    }
}
