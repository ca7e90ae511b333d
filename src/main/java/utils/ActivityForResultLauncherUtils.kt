/*
 * Launches an activity for result from a FragmentActivity through a headless AgencyFragment, which
 * receives the result and passes it to the given CallBack. The fragment is looked up by a fixed
 * tag while this object is constructed. If it is missing, it is added and committed at once, so
 * later instances on the same activity reuse it.
 */
package utils

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityForResultLauncherUtils(activity: FragmentActivity) {
    private val mContext: FragmentActivity = activity
    /**
     * Relies on mContext being declared above, since property initializers run in declaration
     * order.
     */
    private val mFragment: Fragment = getAgencyFragment()

    fun startActivityForResult(intent: Intent, callback: CallBack) {
        val fragment = mFragment
        if (fragment is AgencyFragment) {
            fragment.startActivityForResult(intent, callback)
        }
    }

    interface CallBack {
        fun onActivityResult(resultCode: Int, data: Intent?)
    }

    private fun getAgencyFragment(): Fragment {
        var fragment = mContext.supportFragmentManager.findFragmentByTag(TAG)
        if (fragment == null) {
            fragment = AgencyFragment()
            mContext.supportFragmentManager.beginTransaction().add(fragment, TAG)
                .commitAllowingStateLoss()
            // 立即执行事务，使Fragment马上可用
            mContext.supportFragmentManager.executePendingTransactions()
        }
        return fragment
    }

    companion object {
        private const val TAG = "ActivityForResultLauncher"
    }
}
