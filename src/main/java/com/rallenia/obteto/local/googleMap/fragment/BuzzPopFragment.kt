/*
 * Hosts a two-tab pager of buzz feeds for the map pop-up. It is fed by a location, a nearby flag,
 * a MapBuzzBean and a zoom, all kept in the fragment arguments. newInstance packs these into a
 * Bundle and initParams reads them back. initView builds the tab strip, pager and
 * MapBuzzTabAdapter, then initData hands the bean and flag to the adapter and selects a tab.
 * updateLatLon rewrites the same arguments and, once the fragment is added, pushes new data
 * straight to the adapter, while tab clicks are reported through LocalTrack.
 */
package com.rallenia.obteto.local.googleMap.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.orFalse
import com.rallenia.obteto.common.utils.orTrue
import com.rallenia.obteto.common.utils.parseOtherValue
import com.rallenia.obteto.common.utils.parseTypeArray
import com.rallenia.obteto.databinding.LayoutMapPopBuzzBinding
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.googleMap.adapter.MapBuzzTabAdapter
import com.rallenia.obteto.local.googleMap.bean.MapBuzzBean
import com.rallenia.obteto.local.storyConsume.fragment.BaseBindFragment
import com.rallenia.obteto.track.LocalTrack
import java.io.Serializable

class BuzzPopFragment : BaseBindFragment<LayoutMapPopBuzzBinding>() {
    private var latLng: LatLng? = null
    private var zoom: Float? = null
    private var isNearby: Boolean = false
    private var buzzBean: MapBuzzBean? = null
    private lateinit var adapter: MapBuzzTabAdapter
    /**
     * Index 0 holds the nearby label and index 1 the hot label, each paired with a key string;
     * initTab receives the array in this order.
     */
    private val dataList: Array<Pair<String, String>> by lazy {
        arrayOf(
            getStrRes(R.string.map_map_buzz_popup_tab_nearby) to "nearby",
            getStrRes(R.string.map_map_buzz_popup_tab_hot) to "recommend",
        )
    }

    override fun createViewBind(inflater: LayoutInflater, container: ViewGroup?): LayoutMapPopBuzzBinding {
        return LayoutMapPopBuzzBinding.inflate(inflater, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Uses adapter, which is assigned only in initView, so initView must run before this; a
        // true isNearby selects index 1 and false selects index 0.
        adapter.setData(buzzBean, isNearby)
        viewBind.tabBuzz.setSelected(if (isNearby) 1 else 0)
    }

    override fun initListener() {
        viewBind.tabBuzz.setOnTabSelectedListener {
            val buzzfragment = adapter.getBuzzFlowFragment(it)
            // A missing page at this index counts as empty through orTrue, so has_text is then
            // sent as 1.
            val empty = buzzfragment?.isEmpty().orTrue()
            val tabName = if (it == 0) "nearby_tab" else "recommend_tab"
            LocalTrack.clickWidgetSync {
                put("page", "PageBuzzFeed")
                put("card", tabName)
                put("has_text", if (empty) 1 else 0)
            }
        }
    }

    override fun initParams(savedInstanceState: Bundle?) {
        latLng = arguments?.getParcelable(POSITION_KEY)
        buzzBean = arguments?.getParcelable(DATA_KEY)
        isNearby = arguments?.getBoolean(NEARBY_KEY).orFalse()
        // getFloat returns 0f when the key is absent or was stored as null, so zoom stays null
        // only when there are no arguments at all.
        zoom = arguments?.getFloat(ZOOM_KEY)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBind.tabBuzz.initTab(dataList)
        viewBind.tabBuzz.bindViewPager(viewBind.vpBuzz)
        adapter = MapBuzzTabAdapter(childFragmentManager, viewBind.vpBuzz)
        viewBind.vpBuzz.adapter = adapter
        // With two tabs, a limit of 2 keeps the unselected page alive instead of recreating it on
        // each switch.
        viewBind.vpBuzz.offscreenPageLimit = 2
    }

    /**
     * Hiding or showing this fragment reaches only this fragment, so the flag is passed on to
     * every child page held by the child manager.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        childFragmentManager.fragments.forEach {
            it.onHiddenChanged(hidden)
        }
    }

    fun updateLatLon(myLatLng: LatLng?, isNearby: Boolean, buzzBean: MapBuzzBean? = null, zoom: Float) {
        // Arguments are written even before the fragment is added, so initParams later picks up
        // the newest values.
        if (arguments == null) arguments = Bundle()
        arguments?.putParcelable(POSITION_KEY, myLatLng)
        arguments?.putBoolean(NEARBY_KEY, isNearby)
        arguments?.putParcelable(DATA_KEY, buzzBean)
        arguments?.putFloat(ZOOM_KEY, zoom)
        // Until the fragment is added, adapter and viewBind are not ready to use, and the stored
        // arguments cover that case.
        if (!isAdded) return
        if (isNearby) {
            // For nearby, the passed bean is replaced by one holding only the coordinates as
            // strings; a null myLatLng gives the string "null" for both.
            adapter.setData(
                buzzBean = MapBuzzBean(
                    lat = myLatLng?.latitude.toString(),
                    lon = myLatLng?.longitude.toString()
                ), isNearby = true
            )
            viewBind.tabBuzz.setSelected(1)
        } else {
            adapter.setData(buzzBean = buzzBean, isNearby = false)
            viewBind.tabBuzz.setSelected(0)
        }
    }

    companion object {
        private const val POSITION_KEY = "position_key"
        private const val NEARBY_KEY = "nearby_key"
        private const val DATA_KEY = "data_key"
        private const val ZOOM_KEY = "zoom_key"
        fun newInstance(
            latLng: LatLng? = null,
            isNearby: Boolean = false,
            buzzBean: MapBuzzBean? = null,
            zoom: Float? = null
        ): BuzzPopFragment {
            val pairs = arrayOf<Pair<String, Any?>>(
                POSITION_KEY to latLng,
                NEARBY_KEY to isNearby,
                DATA_KEY to buzzBean,
                ZOOM_KEY to zoom
            )
            val fragment = BuzzPopFragment()
            val bundle = Bundle(pairs.size)
            // Put each argument into the bundle according to its runtime type
            for ((key, value) in pairs) {
                // Branch order matters: a String matches CharSequence, and an array matches
                // Array<*>, before either can reach Serializable. Here latLng takes the Parcelable
                // branch, isNearby the Boolean branch and a non-null zoom the Float branch.
                when (value) {
                    // A null value still stores the key; reading it back, getParcelable yields
                    // null and getFloat yields 0f.
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> parseTypeArray(value, key, bundle)
                    is Serializable -> bundle.putSerializable(key, value)
                    else -> parseOtherValue(value, key, bundle)
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
