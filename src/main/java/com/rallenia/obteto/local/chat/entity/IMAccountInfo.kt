/*
 * Holds an IM login token and user id, both null until they are assigned.
 */
package com.rallenia.obteto.local.chat.entity

import java.io.Serializable

class IMAccountInfo : Serializable {
    var token: String? = null
    var userid: String? = null
}
