/*
 * Shows the contact list screen: it sets a transparent status bar, places a ContactListFragment
 * into fragment_container, and shows the hint text only when that fragment reports having
 * contacts. The intent extras are handed to the fragment as its arguments. Tapping the continue
 * text logs a finish_card click and starts MainNewActivity with page_source set to
 * PageContactListNew.
 */
package com.ralvifen.local

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.base.BaseContext
import com.ralvifen.local.widget.fastindexrecycle.ContactListFragment
import com.ralvifen.track.LocalTrack
import com.ralvifen.track.LocalTrack.PageParams
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityRelationshipAddFriendsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.gyf.immersionbar.ImmersionBar
import unnamed.PageName

@PageName(pageName = "PageContactListNew")
class AddFriendsActivity : BaseActivity() {
    private lateinit var binding: ActivityRelationshipAddFriendsBinding
    /**
     * Created with the activity and used for the transaction, the hint check and the arguments, so
     * all three refer to the same instance.
     */
    private var contactListFragment = ContactListFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readRegisterExtra()
        binding = ActivityRelationshipAddFriendsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val immersionBar = ImmersionBar.with(this)
        immersionBar.setStatusBarColorRes(R.color.transparent)
        immersionBar.setStatusBarDarkFont(true)
        immersionBar.init()

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container,contactListFragment)
            commit()
        }

        initView()
        contactListFragment.arguments = intent?.extras
    }

    private fun initView() {
        // Checks the contact list off the main thread, then updates the hint on the main thread.
        lifecycleScope.launch(Dispatchers.IO){
            // lifecycleScope cancels this coroutine when the activity is destroyed, so the
            // visibility update is skipped after that.
            val isEmpty = contactListFragment.hasNoContacts()
            withContext(Dispatchers.Main){
                // An empty list hides the hint, and any contact shows it.
                if (isEmpty){
                    binding.relationshipAddFriendsText.visibility = View.GONE
                } else {
                    binding.relationshipAddFriendsText.visibility = View.VISIBLE
                }
            }
        }



        binding.continueTrulyText.setOnClickListener {
            onFinishClicked(it)
        }
    }

    private fun onFinishClicked(view: View) {
        trackFinish()
        // This activity stays in the back stack after MainNewActivity starts, since finish is not
        // called here.
        val intent = Intent(BaseContext.getContext(), MainNewActivity::class.java)
        intent.putExtra("page_source", "PageContactListNew")
        startActivity(intent)
    }

    private fun trackFinish() {
        LocalTrack.instance.clickWidgetLogged(
            PageParams()
                .withParam("page", "PageContactListNew")
                .withParam("card", "finish_card")
                .toJson()
        )
    }

    private fun readRegisterExtra() {

        intent?.getBooleanExtra("isFromRegisterPage", false)
    }
}
