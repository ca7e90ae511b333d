/*
 * Shows the detail screen for one buzz by hosting a single BuzzDetailFragment in R.id.container.
 * The buzz identifiers come either from a parcelable BuzzModel extra or from separate string
 * extras. Both onCreate and onNewIntent send the intent through handleIntent. The first call
 * builds the fragment with an argument bundle. Later calls on the same instance only push new ids
 * into the fragment that already exists. Callers open the screen through the companion starters,
 * which write exactly the extras that handleIntent reads.
 */
package com.ralvifen.local.buzz.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.local.buzz.bean.BuzzModel
import com.rallenia.obteto.R

class BuzzDetailActivity : BaseActivity() {

    /**
     * Stays null until handleIntent first creates the fragment, so it also marks whether this
     * instance already hosts one.
     */
    private var fragment: BuzzDetailFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_buzz_detail)

        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        val buzzModel = intent?.getParcelableExtra<BuzzModel>("buzzModel")
        // A passed model supplies the ids; otherwise they come from the individual extras
        var buzzId = if (buzzModel != null) buzzModel.buzz_id else intent?.getStringExtra("buzz_id") ?: ""
        var bonIndexId = if (buzzModel != null) buzzModel.bon_index_id else intent?.getStringExtra("bon_index_id") ?: ""
        var buzzUserid = if (buzzModel != null) buzzModel.userid else intent?.getStringExtra("buzz_userid") ?: ""
        // Topic id and page name are read only from extras; with a model they become "" and null.
        var buzzTopkcid = if (buzzModel != null) "" else intent?.getStringExtra("buzz_topic_id") ?: ""
        var previousPage = if (buzzModel != null) null else intent?.getStringExtra("page_name")
        var transInfo = if (buzzModel != null) buzzModel.trans_info else intent?.getStringExtra("trans_info") ?: ""

        // On later intents only the three ids are forwarded; topic id, trans_info and page_name
        // keep their first values.
        if (null != fragment) {
            // Re-reads the fragment under the same tag used by replace below, so the reference
            // points at the instance the manager actually holds.
            supportFragmentManager.findFragmentByTag("BuzzDetailFragment")?.let {
                fragment = it as BuzzDetailFragment
            }

            fragment?.updateBuzzIds(buzzId, bonIndexId, buzzUserid)
        } else {
            val fragment = BuzzDetailFragment()
            this.fragment = fragment

            Bundle().apply {
                putString("buzz_id", buzzId)
                putString("bon_index_id", bonIndexId)
                putString("buzz_userid", buzzUserid)
                putString("buzz_topic_id", buzzTopkcid)
                putString("trans_info", transInfo)
                putString("page_name", previousPage)
                fragment.arguments = this
            }

            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, fragment, "BuzzDetailFragment")
                // State loss is allowed because onNewIntent can arrive after state has been saved,
                // where a plain commit would throw.
                commitAllowingStateLoss()
            }
        }
    }

    companion object {
        fun start(context: Context, bundle: Bundle) {
            val i = Intent(context, BuzzDetailActivity::class.java).apply {
                putExtras(bundle)
                // NEW_TASK lets callers start this from a non-Activity context such as an
                // application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(i)
        }

        fun startWithModel(context: Context, item: BuzzModel) {
            val i = Intent(context, BuzzDetailActivity::class.java).apply {
                // No NEW_TASK flag here, so context must be able to start an activity directly,
                // such as an Activity.
                putExtra("buzzModel", item)
            }
            context.startActivity(i)
        }
    }
}
