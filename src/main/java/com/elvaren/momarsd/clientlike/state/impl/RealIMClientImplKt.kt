/*
 * Declares a package-level log tag constant, reachable from Java as RealIMClientImplKt.TAG.
 */
@file:JvmName("RealIMClientImplKt")

package com.elvaren.momarsd.clientlike.state.impl

const val TAG = "IMClient"
