/*
 * Hosts one buzz detail fragment, fed either by a parcelable BuzzModel or by separate string
 * extras. onCreate and onNewIntent both pass through openFragment, whose first call attaches the
 * fragment and whose later calls push the new ids into it.
 */
package com.rallenia.obteto.local.buzz.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.local.buzz.bean.BuzzModel

class BuzzDetailActivity : BaseActivity() {

    companion object {
        fun start(requireContext: Context, item: BuzzModel) {
            val intent = Intent(requireContext, BuzzDetailActivity::class.java)
            intent.putExtra("buzzModel", item)
            requireContext.startActivity(intent)
        }

        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, BuzzDetailActivity::class.java)
            intent.putExtras(bundle)
            // NEW_TASK lets this path start from a context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    private var detailFragment: BuzzDetailFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buzz_detail)
        openFragment(intent)
    }

    /**
     * buzz详情的入参使用bundle
     */
    private fun openFragment(newIntent: Intent?) {
        // A parcelable model takes priority; string extras are read only when it is absent.
        val buzzModel: BuzzModel? = newIntent?.getParcelableExtra("buzzModel")
        val buzzId: String
        val bonIndexId: String
        val buzzUserId: String
        val topicId: String
        val transInfo: String
        val pageName: String?
        if (buzzModel != null) {
            buzzId = buzzModel.buzz_id
            bonIndexId = buzzModel.bon_index_id
            buzzUserId = buzzModel.userid
            // The model path has no topic or page name, so topic is empty and page name stays
            // null.
            topicId = ""
            transInfo = buzzModel.trans_info
            pageName = null
        } else {
            // Missing extras, or a null intent, become empty strings; only page name may stay
            // null.
            buzzId = newIntent?.getStringExtra("buzz_id").orEmpty()
            bonIndexId = newIntent?.getStringExtra("bon_index_id").orEmpty()
            buzzUserId = newIntent?.getStringExtra("buzz_userid").orEmpty()
            topicId = newIntent?.getStringExtra("buzz_topic_id").orEmpty()
            pageName = newIntent?.getStringExtra("page_name")
            transInfo = newIntent?.getStringExtra("trans_info").orEmpty()
        }

        // Null on the first call for this activity instance, so the fragment is created once and
        // later intents reuse it.
        if (detailFragment == null) {
            detailFragment = BuzzDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("buzz_id", buzzId)
                    putString("bon_index_id", bonIndexId)
                    putString("buzz_userid", buzzUserId)
                    putString("buzz_topic_id", topicId)
                    putString("trans_info", transInfo)
                    putString("page_name", pageName)
                }
            }
            // The commit is allowed even after state was saved.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, detailFragment!!, "BuzzDetailFragment")
                .commitAllowingStateLoss()
        } else {
            supportFragmentManager.findFragmentByTag("BuzzDetailFragment")?.let {
                detailFragment = it as BuzzDetailFragment
            }
            // Only the three ids reach the existing fragment; topic, page name and trans info from
            // the new intent are not passed.
            detailFragment?.update(buzzId, bonIndexId, buzzUserId)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openFragment(intent)
    }


}
