/*
 * Notification body and title, kept for JSON mapping.
 */
package com.ralvifen.push.bean

import androidx.annotation.Keep

@Keep
data class Notification(var _body: String?, var _title: String?)
