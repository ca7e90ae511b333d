/*
 * Shows the screen that follows an appeal submission, where the only action sends a pending-status
 * heading back to the activity's caller and then closes that activity.
 */
package com.rallenia.obteto.local.compliance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentAppealSuccessBinding
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment

class AppealSuccessFragment : BaseBindFragment<FragmentAppealSuccessBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Consume clicks on the background so they do not reach views underneath
        viewBind.root.setOnSafeClickListener {
        }
        viewBind.btnCompleted.setOnSafeClickListener {
            val intent = Intent()
            intent.putExtra("data", getString(R.string.settings_appeal_pending_head))
            // Both calls go through the nullable activity, so a detached fragment returns no
            // result and finishes nothing.
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

}
