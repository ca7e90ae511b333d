package com.rallenia.obteto.local.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.rallenia.obteto.common.base.BaseActivity

/**
 * Written from its callers (service/routePath OpenGMapHandler, OpenPostPublishLocationHandler and
 * OpenShowOffEventsHandler), as no file of the tree holds it: a page that shows the named fragment, with the
 * caller's extras as its arguments (the fragments close it with finish()).
 */
class BottomSheetActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = android.R.id.widget_frame }
        setContentView(container)
        if (savedInstanceState == null) {
            val fragment = Class.forName(intent.getStringExtra(ARG_FRAGMENT_NAME)!!).newInstance() as Fragment
            fragment.arguments = intent.extras?.apply { remove(ARG_FRAGMENT_NAME) }
            supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
        }
    }

    companion object {
        private const val ARG_FRAGMENT_NAME = "ARG_FRAGMENT_NAME"

        fun startActivity(activity: Activity, fragmentName: String, params: Intent) {
            activity.startActivity(Intent(activity, BottomSheetActivity::class.java).putExtras(params)
                .putExtra(ARG_FRAGMENT_NAME, fragmentName))
        }
    }
}
