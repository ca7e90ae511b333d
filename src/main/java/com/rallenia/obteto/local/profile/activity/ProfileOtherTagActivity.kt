/*
 * Hosts one ProfileOtherTagFragment full-screen, passing it the "tags" parcelable list from the
 * launching intent, and logs a page exposure with the intent's "friend_id" on every resume.
 */
package com.rallenia.obteto.local.profile.activity

import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.R
import com.rallenia.obteto.common.base.BaseActivity
import com.rallenia.obteto.local.profile.fragment.ProfileOtherTagFragment
import com.rallenia.obteto.track.LocalTrack
import org.json.JSONObject

class ProfileOtherTagActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.transparent)
            .init()
        val content: FrameLayout = findViewById(android.R.id.content)
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // another here would stack a second copy.
        if (savedInstanceState != null) return
        val transaction = supportFragmentManager.beginTransaction()


        // The fragment goes straight into android.R.id.content with no layout of its own, and a
        // missing "tags" extra puts null into the bundle.
        transaction.add(
            content.id,
            ProfileOtherTagFragment.newInstance(
                bundleOf(
                    "tags" to intent.getParcelableArrayListExtra<Parcelable>(
                        "tags"
                    )
                )
            )
        )
        // commitNow applies the add synchronously, before onCreate returns.
        transaction.commitNow()
    }

    override fun onResume() {
        super.onResume()
        LocalTrack.exposePage {
            JSONObject().apply {
                put("page", "PageTagFriend")
                put("friend_id", intent.getStringExtra("friend_id") ?: "")
            }
        }
    }
}
