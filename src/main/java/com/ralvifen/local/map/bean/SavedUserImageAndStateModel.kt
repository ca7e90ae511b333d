/*
 * Holds one user status beside two separate, nullable lists of image strings.
 */
package com.ralvifen.local.map.bean

import androidx.annotation.Keep

@Keep
data class SavedUserImageAndStateModel(val mapUserStatus: Users?, val imageList1: ArrayList<String>?, val imageList2: ArrayList<String>?)
