/*
 * Holds only a private log tag string and no methods.
 */
package com.md.im.logic.utils;

import org.jetbrains.annotations.NotNull;

public final class CommonLogClientKt {

    @NotNull
    private static final String TAG = "CommonLogClien";
}
