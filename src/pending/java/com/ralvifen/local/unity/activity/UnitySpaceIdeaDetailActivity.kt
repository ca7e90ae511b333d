/*
 * Hosts an idea-detail screen on the Unity activity base and picks a history or space detail
 * fragment from the intent's fromPage extra. onCreate sets the layout and a transparent status bar
 * with dark icons. Then initFromIntent reads the extras, adds the chosen fragment into
 * fl_unity_init_space and resets flags on the shared IdeaDetailStateManager. That manager's paused
 * flag is set true on each resume and false on destroy. A back press first sets the view model's
 * loadStateLiveData, then runs the real back action 200 ms later.
 */
package com.ralvifen.local.unity.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralvifen.common.utils.isDestroy
import com.ralvifen.local.unity.UnityActivity
import com.ralvifen.local.unity.fragment.HistoryIdeaDetailFragment
import com.ralvifen.local.unity.fragment.StateInteractionFragment
import com.ralvifen.local.unity.fragment.UnitySpaceIdeaDetailFragment
import com.ralvifen.local.unity.fragment.UnitySpaceNewFragment
import com.ralvifen.local.unity.viewmodel.UnityViewModel
import com.ralvifen.local.utils.IdeaDetailStateManager
import com.rallenia.obteto.R
import com.gyf.immersionbar.ImmersionBar
import androidx.lifecycle.ViewModelProvider
import utils.MainThreadHandler

class UnitySpaceIdeaDetailActivity : UnityActivity() {

    /**
     * Created on first access and scoped to this activity, so fragments that ask the provider with
     * this activity get the same instance.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(UnityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unity_space_idea_detail)
        ImmersionBar.with(this)
                .apply {
                    statusBarColor(R.color.transparent)
                    statusBarDarkFont(true)
                }
                .init()
        initFromIntent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the paused flag that onResume sets, so the shared manager is not left paused once
        // this screen is gone.
        IdeaDetailStateManager.instanceLazy.setPaused(false)
    }

    override fun getPageName(): String {
        return if (isHistoryIdea()) {
            "userMomentHistory"
        } else {
            "GelSpace"
        }
    }

    /**
     * type reaches only the history fragment, and fromUserFragment reaches only the space
     * fragment.
     */
    fun createDetailFragment(userId: String?, commentId: String?, stateId: String?, type: String?, fromUserFragment: String?): Fragment {
        return if (isHistoryIdea()) {
            HistoryIdeaDetailFragment.newInstance(userId, commentId, stateId, type)
        } else {
            UnitySpaceIdeaDetailFragment.newInstance(userId, commentId, stateId, fromUserFragment)
        }
    }

    /**
     * Both fragment types get the same tag because the isHistoryIdea result is discarded;
     * getSpaceContainer and showStateFragment look the fragment up by this tag.
     */
    fun getFragmentTag(): String {
        isHistoryIdea()
        return "javaClass"
    }

    override fun onSetupDone() {
    }

    /**
     * The real back action waits 200 ms and is skipped if the activity was destroyed in the
     * meantime, which gives observers of loadStateLiveData time to react.
     */
    override fun onBackPressed() {
        viewModel.loadStateLiveData.value = true
        MainThreadHandler.instance.handler.postDelayed({
            if (!isDestroy(this)) {
                super.onBackPressed()
            }
        }, 200L)
    }

    override fun onResume() {
        super.onResume()
        IdeaDetailStateManager.instanceLazy.setPaused(true)
    }

    /**
     * Returns null when nothing is under the tag, when that fragment is not a
     * UnitySpaceNewFragment, or when its view has not been created yet.
     */
    override fun getSpaceContainer(): ViewGroup? {
        val fragment = supportFragmentManager.findFragmentByTag(getFragmentTag())
        if (fragment != null && fragment is UnitySpaceNewFragment) {
            return fragment.view?.findViewById(R.id.fl_unity_space)
        }
        return null
    }

    fun initFromIntent() {
        setLoadingVisible(false)
        viewModel.onPageVisible(false)
        val type = intent.getStringExtra("backgroundType")
        val stateId = intent.getStringExtra("stateId")
        val fromUserFragment = intent.getStringExtra("from_user_fragment")
        val userId = intent.getStringExtra("userid")
        val commentId = intent.getStringExtra("commentId")
        // A missing or empty stateId becomes "0", type becomes "-1", and a missing userid becomes
        // an empty string; commentId and fromUserFragment pass through unchanged.
        showStateFragment(
                userId ?: "",
                commentId,
                if (TextUtils.isEmpty(stateId)) "0" else stateId,
                if (TextUtils.isEmpty(type)) "-1" else type,
                fromUserFragment
        )
        IdeaDetailStateManager.instanceLazy.apply {
            setLimitReached(false)
            setVisible(false)
            setActive(false)
        }
    }

    fun isHistoryIdea(): Boolean {
        return TextUtils.equals(intent.getStringExtra("fromPage"), "historyIdea")
    }

    fun showStateFragment(userId: String?, commentId: String?, stateId: String?, type: String?, fromUserFragment: String?) {
        // If a StateInteractionFragment is present it is removed and nothing is added, because let
        // returns Unit and the elvis branch is skipped. The detail fragment is added only when
        // none is found and no detail fragment is already present under the fragment tag.
        supportFragmentManager.findFragmentByTag(StateInteractionFragment::class.java.canonicalName)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        } ?: {
            if (supportFragmentManager.findFragmentByTag(getFragmentTag()) == null) {
                supportFragmentManager.beginTransaction()
                        .add(R.id.fl_unity_init_space, createDetailFragment(userId, commentId, stateId, type, fromUserFragment), getFragmentTag())
                        .commit()
            }
        }()
    }

    companion object
}
