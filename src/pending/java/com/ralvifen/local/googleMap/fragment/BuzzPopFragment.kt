/*
 * Shows a map popup with two tabs over a pager of buzz content. It is driven by a position, a
 * nearby flag, a MapBuzzBean and a zoom carried in the fragment arguments. initArguments reads
 * those values, initView builds the tab strip and the lateinit adapter, and initData passes the
 * bean and flag to that adapter. The adapter must be assigned before initData or updateArguments
 * use it. updateArguments rewrites the arguments and, once the fragment is added, reloads the
 * adapter directly.
 */
package com.ralvifen.local.googleMap.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ralvifen.common.utils.newFragment
import com.ralvifen.common.utils.orFalse
import com.ralvifen.common.utils.orTrue
import com.ralvifen.local.googleMap.bean.MapBuzzBean
import com.ralvifen.local.storyConsume.fragment.BaseBindFragment
import com.ralvifen.track.LocalTrack
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.LayoutMapPopBuzzBinding
import unnamed.BuzzPagerAdapter
import unnamed.ResourceUtil

class BuzzPopFragment : BaseBindFragment<LayoutMapPopBuzzBinding>(){

    var position: LatLng? = null
    var nearby: Boolean = false
    var buzzBean:MapBuzzBean?=null

    var zoom: Float? = null

    // Tab titles paired with their tab keys
    val dataList: Array<Pair<String, String>> by lazy {
        arrayOf(
            ResourceUtil.getString(R.string.map_map_buzz_popup_tab_nearby) to "nearby",
            ResourceUtil.getString(R.string.map_map_buzz_popup_tab_hot) to "recommend"
        )
    }

    private lateinit var adapter: BuzzPagerAdapter

    override fun initData(savedInstanceState: Bundle?) {

        adapter.setData(buzzBean,nearby)
        // A true nearby flag selects tab index 1, and false selects index 0.
        viewBind.tabBuzz.setSelected(if(nearby) 1 else 0)

    }

    override fun initArguments(arguments: Bundle?) {

        position = this.arguments?.getParcelable("position_key")
        buzzBean=this.arguments?.getParcelable("data_key")
        // orFalse turns the null from a missing arguments bundle into false.
        nearby = this.arguments?.getBoolean("nearby_key").orFalse()
        // Stays null only when arguments is null; a bundle without the key yields 0f.
        zoom = this.arguments?.getFloat("zoom_key")

    }

    override fun initView(savedInstanceState: Bundle?) {

        viewBind.tabBuzz.setTabTitles(dataList)
        viewBind.tabBuzz.attachViewPager(viewBind.vpBuzz)

        // Created here, after the binding exists, because the adapter needs the pager view.
        adapter = BuzzPagerAdapter(childFragmentManager, viewBind.vpBuzz)
        viewBind.vpBuzz.adapter = adapter
        // A limit of 2 keeps both tab pages alive while switching between them.
        viewBind.vpBuzz.offscreenPageLimit = 2

    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): LayoutMapPopBuzzBinding {

        return LayoutMapPopBuzzBinding.inflate(inflater,parent,false)

    }

    fun updateArguments(position: LatLng?, nearby: Boolean,mapBuzzBean: MapBuzzBean?,zoom:Float) {

        // The arguments are stored even before attach, so a later initArguments picks them up.
        if (arguments == null) {
            arguments = Bundle()
        }
        arguments?.putParcelable("position_key", position)
        arguments?.putBoolean("nearby_key", nearby)
        arguments?.putParcelable("data_key", mapBuzzBean)
        arguments?.putFloat("zoom_key",zoom)
        // viewBind and the adapter may not exist yet, so only the stored arguments are updated.
        if (!isAdded) {

            return
        }
        if (nearby) {

            // Only the coordinates are kept; a null position gives the strings "null" for both
            // fields.
            val nearByBuzzBean = MapBuzzBean(latitude = position?.latitude.toString(), longitude = position?.longitude.toString())

            adapter.setData(nearByBuzzBean,true)
            viewBind.tabBuzz.setSelected(1)
        }else{

            adapter.setData(mapBuzzBean,false)
            viewBind.tabBuzz.setSelected(0)
        }
    }

    override fun initListener() {

        viewBind.tabBuzz.setOnTabSelectedListener {

            val fragment = adapter.getFragment(it)
            // When no page fragment exists at that index, has_text is reported as 1.
            val hasText = fragment?.hasText().orTrue()
            LocalTrack.clickWidgetSync {

                put("page", "PageBuzzFeed")
                // Index 0 is logged as nearby_tab and any other index as recommend_tab.
                put("card", if (it == 0) "nearby_tab" else "recommend_tab")
                put("has_text", if (hasText) 1 else 0)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {

        super.onHiddenChanged(hidden)

        // Each child page gets the popup's hidden state so it can react to being hidden or shown.
        childFragmentManager.fragments.forEach { fragment ->
            fragment.onHiddenChanged(hidden)
        }
    }

    companion object {

        fun newInstance(
            position: LatLng? = null,
            nearby: Boolean = false,
            mapBuzzBean:MapBuzzBean?=null,
            zoom: Float?= null
        ): BuzzPopFragment {

           // These keys must match the ones read in initArguments and updateArguments.
           return newFragment(
                "position_key" to position,
                "nearby_key" to nearby,
                "data_key" to mapBuzzBean,
                "zoom_key" to zoom
            )
        }
    }
}
