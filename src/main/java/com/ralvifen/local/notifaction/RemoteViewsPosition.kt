/*
 * Two-value enum naming where remote views appear: notification or heads-up.
 */
package com.ralvifen.local.notifaction

enum class RemoteViewsPosition {
    NOTIFICATION, HEADSUP
}
