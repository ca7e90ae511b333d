/*
 * Serializable holder for an IM token and user id, both initially null.
 */
package com.ralvifen.local.chat.entity

import java.io.Serializable

class IMAccountInfo : Serializable {

    var token: String? = null
    var userid: String? = null
}
