/*
 * Declares one top-level DeeplinkStrategy, created on first access and then reused.
 */
package com.ralvifen.push.outlink.handle

import unnamed.DeeplinkStrategy

val deeplinkStrategy by lazy {
    DeeplinkStrategy()
}
