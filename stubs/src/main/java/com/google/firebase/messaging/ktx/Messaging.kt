// Stands in for firebase-messaging-ktx's Firebase.messaging (not served): the FirebaseMessaging stand-in beside it.
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
