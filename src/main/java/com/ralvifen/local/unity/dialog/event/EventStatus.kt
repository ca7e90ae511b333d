/*
 * Event lifecycle states, each paired with an integer code from 1 to 4.
 */
package com.ralvifen.local.unity.dialog.event

enum class EventStatus(val value: Int) {
    NOT_START(1), IN_PROGRESS(2), OVER(3), DISBANDED(4)
}
