/*
 * Holds a no-argument callback whose body does nothing when invoked.
 */
package com.ralvifen.local.utils

internal val ActionWithPermissionGranted2: () -> Unit = {

}
