/*
 * Handles a failed token post by clearing the client's loading dialog on the UI thread and then
 * passing the message to the error callback.
 */
package com.ralvifen.local.purse.purse2.recharge

import com.ralvifen.common.utils.runOnUiThread

class PostTokenErrorCallback(
    private val error: (String) -> Unit,
    private val client: GooglePayClient,
) : Function1<String?, Unit> {

    override fun invoke(p1: String?) {

        runOnUiThread {
            client.loadingDialogOf?.dismiss()
            // Clearing the field stops later dismiss calls from reaching this same dialog again.
            client.loadingDialogOf = null
        }

        error(p1 ?: "")
    }
}
