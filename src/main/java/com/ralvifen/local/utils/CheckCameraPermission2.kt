/*
 * Declares a private no-argument lambda whose body does nothing.
 */
package com.ralvifen.local.utils

private val CheckCameraPermission2: () -> Unit = {

}
