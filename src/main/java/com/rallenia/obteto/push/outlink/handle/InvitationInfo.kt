/*
 * Open Parcelable base class with no fields, kept from shrinking by @Keep.
 */
package com.rallenia.obteto.push.outlink.handle

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
open class InvitationInfo : Parcelable
