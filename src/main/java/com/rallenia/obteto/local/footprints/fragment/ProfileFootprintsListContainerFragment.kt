/*
 * Hosts the footprints list as a child fragment and wires up the back and map-card buttons.
 * initView passes this fragment's show-off ids, user id and previousePage arguments to a new list
 * fragment, then adds it to the container. The back button hands off to the activity's back
 * handling. hasBoop finds that child by container id and calls its postEmptyFoot.
 */
package com.rallenia.obteto.local.footprints.fragment

import android.os.Bundle
import com.rallenia.obteto.common.utils.setOnSafeClickListener
import com.rallenia.obteto.databinding.FragmentProfileFootprintsListContainerBinding
import com.rallenia.obteto.local.footprints.activity.ProfileFootprintsActivity
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.track.LocalTrack

class ProfileFootprintsListContainerFragment : BaseBindFragment<FragmentProfileFootprintsListContainerBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val footprintsList = ProfileFootprintsListFragment.newInstance()
        // Mended: these were read from the new list fragment's own arguments (always null), so the user id and
        // show-off ids the activity hands this container (its intent extras) never reached the list.
        footprintsList.arguments = Bundle().apply {
            putStringArrayList("showOffIds", arguments?.getStringArrayList("showOffIds"))
            putString("userId", arguments?.getString("userId"))
            putString("previousePage", arguments?.getString("previousePage"))
        }
        // commitNow adds the child synchronously, so findFragmentById in hasBoop can see it as
        // soon as initView returns.
        childFragmentManager.beginTransaction()
            .add(viewBind.fragmentContainer.id, footprintsList).commitNow()
    }

    override fun initListener() {
        super.initListener()
        viewBind.back.setOnSafeClickListener {
            activity?.onBackPressed()
        }

        // The click is logged in every case, but it only navigates when the host is a
        // ProfileFootprintsActivity.
        viewBind.profileFootprintsList.setOnSafeClickListener {
            LocalTrack.clickWidget {
                LocalTrack.Builder().setPage("PageAllBoop").setActionId("map_card").build()
            }
            (activity as? ProfileFootprintsActivity)?.toFootprintsMapFragment()
        }
    }

    /**
     * Because of the safe cast, this does nothing if the container holds no
     * ProfileFootprintsListFragment.
     */
    fun hasBoop() {
        val footprintsList =
            childFragmentManager.findFragmentById(viewBind.fragmentContainer.id) as? ProfileFootprintsListFragment
        footprintsList?.postEmptyFoot()
    }

    companion object{
        fun newInstance(): ProfileFootprintsListContainerFragment = ProfileFootprintsListContainerFragment()
    }
}
