/*
 * Log tag used by this package's logging calls, such as the mapping sync.
 */
package com.elvaren.improxy.compat.imlib

const val TAG = "SelfIMClientProxyImpl"
