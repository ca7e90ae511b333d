/*
 * Shows a bottom sheet with a horizontal list of recommendation cards built from a JSON string
 * passed in the fragment arguments. newInstance stores the JSON under "data" and a page name under
 * "page". onCreateView then inflates the layout, wires the RecyclerView in initView and fills the
 * adapter in initData, in that order. The adapter also receives the location info held by the
 * activity-scoped MapViewModel, plus a reference back to this fragment.
 */
package com.rallenia.obteto.local.showOff.recommend

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.rallenia.obteto.R
import com.rallenia.obteto.common.utils.DensityUtil
import com.rallenia.obteto.common.utils.isNotNullOrEmpty
import com.rallenia.obteto.common.utils.sheet.SuperBottomSheetFragment
import com.rallenia.obteto.local.googleMap.viewmodel.MapViewModel
import com.rallenia.obteto.local.showOff.adapter.ItemSpacingDecoration
import com.rallenia.obteto.local.showOff.adapter.ShowOffRecommendListAdapter
import com.rallenia.obteto.local.showOff.model.ShowOffRecommendItemEntityWrapper
import com.rallenia.obteto.local.showOff.model.ShowOffRecommendModel

@Suppress("UNCHECKED_CAST")
class ShowOffRecommendFragment :
    SuperBottomSheetFragment() {

    /**
     * Scoped to the host activity, so this sheet reads the same MapViewModel instance that other
     * fragments of that activity get; it can be read only once the fragment is attached.
     */
    val viewModel: MapViewModel by activityViewModels()
    val adapter: ShowOffRecommendListAdapter = ShowOffRecommendListAdapter()

    override fun getStatusBarColor(): Int {
        return Color.BLUE
    }

    override fun getPeekHeight(): Int {
        return DensityUtil.dp2px(280f)
    }

    override fun getBackgroundColor(): Int {
        return Color.WHITE
    }

    override fun getCornerRadius(): Float {
        return requireContext().resources.getDimension(R.dimen.font_dp_16)
    }

    fun initView(view: View) {
        val showOffRecommendRecyclerView =
            view.findViewById<RecyclerView>(R.id.recommend_content)
        showOffRecommendRecyclerView.setHasFixedSize(false)
        showOffRecommendRecyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        showOffRecommendRecyclerView.adapter = adapter
        // Gives the adapter a handle on this fragment, through which it can reach dismissFragment
        // and getMapViewModel.
        adapter.showOffRecommendFragment = this
        showOffRecommendRecyclerView.addItemDecoration(
            ItemSpacingDecoration(
                DensityUtil.dp2px(
                    12f
                )
            )
        )
    }

    /**
     * Every path ends in setNewInstance. A missing "data" entry or a string failing
     * isNotNullOrEmpty yields an empty list. Otherwise each parsed model is wrapped one to one, so
     * a JSON array of three models gives three items.
     */
    fun initData() {


        arguments?.getString("data")?.let {
            if (it.isNotNullOrEmpty()) {
                // The anonymous TypeToken subclass keeps the generic List element type at runtime,
                // which Gson needs to build ShowOffRecommendModel objects rather than untyped
                // maps.
                val typeToken: TypeToken<List<ShowOffRecommendModel>> =
                    object : TypeToken<List<ShowOffRecommendModel>>() {}
                val wrapperInfo = Gson().fromJson(it, typeToken.type) as List<ShowOffRecommendModel>

                val nearPoiShowoffInfo = getMapViewModel().getNearPoiShowoffInfo()

                adapter.setLocationInfo(nearPoiShowoffInfo.locationInfo)

                val data =
                    wrapperInfo.map { item -> ShowOffRecommendItemEntityWrapper(item) }
                        .toMutableList()
                adapter.setNewInstance(data)
                // Falls back to "PageMapFind" when no page was passed; the empty-list branches
                // leave the page unset.
                adapter.setPage(arguments?.getString("page") ?: "PageMapFind")
            } else {
                adapter.setNewInstance(mutableListOf())
            }
        } ?: run {
            adapter.setNewInstance(mutableListOf())
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val inflate = inflater.inflate(R.layout.show_off_recommend, container, false)
        initView(inflate)
        initData()
        return inflate
    }

    fun dismissFragment() {
        dismiss()
    }


    fun getMapViewModel(): MapViewModel {
        return viewModel
    }

    companion object {
        /**
         * Both values go into the arguments Bundle rather than into fields, so they survive the
         * system recreating the fragment.
         */
        fun newInstance(data: String, page: String): ShowOffRecommendFragment {

            val args = Bundle()
            args.putString("data", data)
            args.putString("page", page)

            val fragment = ShowOffRecommendFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
