/*
 * Builds an intent for LocationServer, stores it through rememberIntent, passes it with the
 * activity to z6.n and returns it.
 */
package com.ralvifen.local.map.service

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import unnamed.z6

class ServiceStartAction(private val ctx: FragmentActivity) : () -> Intent {
    override fun invoke(): Intent {
        val intent = Intent(ctx, LocationServer::class.java)
        LocationServer.rememberIntent(intent)
        z6.n(ctx, intent)
        return intent
    }

}
