/*
 * Opens as an invisible one-pixel window that takes neither focus nor touches, passes the
 * ReceiverInfo from its extras to OutsideLinkRouter.d with the value 1, and closes itself once it
 * stops being visible.
 */
package com.ralvifen.push.notify

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.ralvifen.common.utils.LogUtils
import com.ralvifen.push.data.ReceiverInfo
import unnamed.OutsideLinkRouter

class GuideActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState ?: Bundle())
        // A 1x1 window in the top-end corner, plus the two flags below, lets input reach whatever
        // lies beneath.
        val params = window.attributes
        params.width = 1
        params.height = 1
        params.gravity = Gravity.TOP or Gravity.END
        window.attributes = params
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        val bundle = intent.extras
        intent.data

        if (bundle?.containsKey("receiverInfo") == true) {
            // The cast fails with ClassCastException if something other than a ReceiverInfo is
            // stored under this key.
            val info = bundle.getSerializable("receiverInfo") as ReceiverInfo
            LogUtils.d(TAG, "GuideActivity ===> onCreate() called with: ReceiverInfo = $info")
            OutsideLinkRouter.d(this, 1, info)
        }
    }

    /**
     * Finishing here keeps the activity out of the back stack once another screen covers it.
     */
    override fun onStop() {
        super.onStop()
        finish()
    }

    companion object {
        private const val TAG = "BPush"
    }
}
