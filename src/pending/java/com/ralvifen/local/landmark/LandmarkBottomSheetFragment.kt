/*
 * Shows a bottom sheet for one landmark: its name, seat countdown, a ranking list, the current
 * user's own rank and their available points. newInstance packs a SeatBean and the previous page
 * name into the arguments, and onCreate reads them back before any view work runs. onViewCreated
 * closes the sheet when the landmark id is missing; otherwise it sets up views, listeners and the
 * participate button, then starts loading through RankingListViewModel. While the outer scroll
 * view moves, nested scrolling of the list is switched on or off by how far the participate button
 * sits from the top of the coordinator. Tapping that button records a tracking event, posts a
 * participation event with the landmark id and dismisses the sheet.
 */
package com.ralvifen.local.landmark

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.utils.parseOtherValue
import com.ralvifen.common.utils.parseTypeArray
import com.ralvifen.local.landmark.bean.LandMarkRankListItemBean
import com.ralvifen.local.landmark.bean.SeatBean
import com.ralvifen.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentSuperbonDetailsSheetBinding
import org.json.JSONObject
import java.io.Serializable
import unnamed.AgreementUrls
import unnamed.AudioCommand
import unnamed.EventMessage
import unnamed.RankingListAdapter
import unnamed.RankingListViewModel
import unnamed.ToastUtils
import utils.UserInfoServiceManager
import zap.XEventService

class LandmarkBottomSheetFragment : SuperBonBottomSheetFragment()  {

    companion object {
        /**
         * Each pair is put into the Bundle by the first branch that matches its runtime type.
         * Parcelable comes before Serializable, and Array comes before it too, so a value that is
         * both goes in by the earlier branch. previousPage is a String and so falls into the
         * CharSequence branch, and getString in onCreate still reads it back because the stored
         * object is a String.
         */
        fun newInstance(seatBean: SeatBean, previousPage: String): LandmarkBottomSheetFragment {
            val pairs = arrayOf<Pair<String, Any?>>(
                "bean" to seatBean,
                "previousPage" to previousPage
            )
            val fragment = LandmarkBottomSheetFragment::class.java.newInstance()
            val bundle = Bundle(pairs.size)
            for ((key, value) in pairs) {
                when (value) {
                    // A null value is stored as a null String, so the key is still present in the
                    // arguments.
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

    /**
     * These buffers are reused by getLocationOnScreen on every scroll callback; index 1 holds the
     * y coordinate.
     */
    private val coordinatorLocation = IntArray(2)
    private val blackBgTextLocation = IntArray(2)
    /**
     * The thresholds are in pixels. At density 3 they are 120 and 690, and an offset between them
     * leaves the nested scrolling setting unchanged.
     */
    private val minScrollOffset = DensityUtil.dp2px(40F)
    private val maxScrollOffset = DensityUtil.dp2px(230F)

    private val rootView: CoordinatorLayout by lazy {
        binding.root
    }


    private val adapter: RankingListAdapter<LandMarkRankListItemBean> by lazy {
        RankingListAdapter()
    }

    /**
     * The layout is inflated on first access with the fragment's own inflater, and onCreateView
     * returns its root.
     */
    private val binding: FragmentSuperbonDetailsSheetBinding by lazy {
        FragmentSuperbonDetailsSheetBinding.inflate(
            layoutInflater
        )
    }

    private val blackBgText: TextView by lazy {
        binding.blackBgText
    }

    private val viewModel: RankingListViewModel by viewModels()

    private var bean: SeatBean? = null

    private var previousPage = ""

    /**
     * Both values are set in initViews from the first seat; -1 in seizeProtectDuration means the
     * seat had no seize info.
     */
    var occupyType: Int = 0
    var seizeProtectDuration: Int = 0

    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    private fun initParticipate(){
        blackBgText.setOnClickListener {
            onParticipateClick(it)
        }
    }

    private fun onParticipateClick(view: View){
        trackSeeBidPrice()
        XEventService.post(EventMessage("participationSuperBon", JSONObject().apply {
            put("landmarkId", bean?.landmarkId)
        }.toString()))
        dismiss()
    }

    private fun onScrollChanged(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {

        blackBgText.getLocationOnScreen(blackBgTextLocation)
        rootView.getLocationOnScreen(coordinatorLocation)
        // This is the button's vertical distance in pixels below the coordinator's top. With the
        // thresholds above, an offset of 100 enables nested list scrolling, 700 disables it and
        // 400 keeps the current state.
        val offset = blackBgTextLocation[1] - coordinatorLocation[1]
        if (offset < minScrollOffset){
            binding.contentList.isNestedScrollingEnabled = true
        }else if (offset > maxScrollOffset){
            binding.contentList.isNestedScrollingEnabled = false
        }
    }

    private fun onSeatRuleClick(view: View){
        // A rule page opens only when there is more than one seat. The first seat's occupyType
        // picks the page: 1 gives the seize rule, 2 gives the occupy rule, and any other value
        // opens nothing.
        if ((bean!!.seatList?.size ?: 0) > 1) {
            val seatRule = when (bean!!.seatList!![0].occupyType) {
                1 -> AgreementUrls.buildUrl(AgreementUrls.seizeRulePath())
                2 -> AgreementUrls.buildUrl(AgreementUrls.occupyRulePath())
                else -> null
            }
            if (seatRule.isNotNullOrEmpty()){
                val jsonObject = JSONObject()
                jsonObject.put("url", seatRule)
                jsonObject.put("title", "")
                jsonObject.put("show_toolbar", false)
                // The page is pushed with the rule URL, an empty title and no toolbar.
                AudioCommand ("webpage" ).also {
                    it.setAction("push")
                    it.setParams(jsonObject)
                    it.execute()
                }
            }
        }
    }

    private fun initData(){
        // onViewCreated calls this only after checking that landmarkId is non-empty, so these
        // assertions hold on that path.
        val landmarkId = bean!!.landmarkId!!
        viewModel.loadRankList(landmarkId, {
            if (it != null) {
                if (it.list.isNullOrEmpty()) {
                    adapter.showEmpty()
                    binding.currentUserRank.root.visibility = View.GONE
                }else {
                    it.list!!.apply {
                        // When the list has reached rankUpperLimit, a footer item flagged
                        // noMoreLayout is appended to the same list before it reaches the adapter.
                        // With a limit of 50 and 50 entries, the adapter gets 51 items.
                        if (this.size >= it.rankUpperLimit) {
                            add(LandMarkRankListItemBean().apply {
                                noMoreLayout = true
                                rankUpperLimit = it.rankUpperLimit
                            })
                        }
                    }
                    adapter.setList(it.list)
                    bindMyRank(it.currentUserRank)
                }
            }else{
                // A null result and the failure callback below both hide the user's own rank row.
                binding.currentUserRank.root.visibility = View.GONE
            }
        }, {
            binding.currentUserRank.root.visibility = View.GONE
        })
        viewModel.loadPoints(
            { availableCount ->
                val dialog = dialog
                // Points are shown only when the sheet's dialog is a SuperBonBottomSheetDialog; a
                // missing availablePoints is shown as "0", and a failed load hides the text.
                if (dialog is SuperBonBottomSheetDialog) {
                    dialog.binding.pointsText.visibility = View.VISIBLE
                    dialog.binding.pointsText.text = availableCount?.availablePoints?.toString() ?: "0"
                }
            },
            {
                val dialog = dialog
                if (dialog is SuperBonBottomSheetDialog) {
                    dialog.binding.pointsText.visibility = View.GONE
                }
            }
        )
    }

    private fun initViews(){
        binding.contentList.layoutManager = layoutManager
        binding.contentList.adapter = adapter
        // The name is resolved through nameKey with the current context; when the fragment has no
        // context, an empty string is shown.
        binding.locationNameText.text = context?.getString(bean!!.nameKey) ?: ""
        binding.avatarLayout.setDate(bean!!, binding.landmarkNameText, null)
        binding.landmarkNameText.text = context?.getString(bean!!.nameKey) ?: ""
        val seatList = bean!!.seatList
        // An empty or missing seat list only shows a toast; the sheet stays open with the
        // countdown hidden.
        if (!seatList.isNullOrEmpty()) {
            binding.countdownText.visibility = View.GONE
            occupyType = seatList[0].occupyType ?: 0
            if (occupyType == 1){
                // The countdown shows only for occupyType 1 with a non-negative duration. A
                // duration of 30 is formatted into the string resource as "30", while missing
                // seize info gives -1 and keeps it hidden.
                seizeProtectDuration = seatList[0].seizeInfo?.seizeProtectDuration ?: -1
                if (seizeProtectDuration >= 0){
                    binding.countdownText.text = String.format(
                        getString(R.string.map_ar_normalsuperbon_popup_bio), seizeProtectDuration.toString())
                    binding.countdownText.visibility = View.VISIBLE
                }
            }
        } else {
            ToastUtils.show("data error")
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bean is read from the arguments in onCreate, which runs before this method.
        val landmarkId = bean?.landmarkId
        if (!landmarkId.isNullOrEmpty()) {
            initViews()
            initListener()
            initParticipate()
            initData()
        } else {
            // 直接在创建时关闭
            dismiss()
        }
    }

    fun initListener(){
        binding.rootScrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY  ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        binding.queryIcon.setOnClickListener {
            onSeatRuleClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bean = arguments?.getParcelable("bean")
        previousPage = arguments?.getString("previousPage") ?: ""
    }

    /**
     * The view from the superclass is discarded; the sheet always shows the binding's root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }


    private fun trackSeeBidPrice(){
        LocalTrack.PageParams.clickWidgetAsync {
            LocalTrack.PageParams().apply {
                withPage(previousPage)
                withCard("see_bid_price")
                withParam("landmark_id", bean?.landmarkId)
                withParam("landmark_name", bean?.nameKey)
                // The occupy type sent here is the fixed string "1", not the occupyType field.
                withParam("seat_occupy_type", "1")
            }.build()
        }
    }

    private fun bindMyRank(rank: LandMarkRankListItemBean?){
        if (rank != null){
            binding.currentUserRank.root.visibility = View.VISIBLE
            binding.currentUserRank.rankText.text = UserInfoServiceManager.instance.getUserName()
            if (rank.profile.isNotNullOrEmpty()){
                context?.also {
                    Glide.with(it).load(rank.profile).into(binding.currentUserRank.avatarImage)
                }
            }
            // A rank of 0 shows the not-listed text, and a positive rank shows as "NO.5" for rank
            // 5.
            if (rank.rank == 0) {
                binding.currentUserRank.rankText.text = getString(R.string.map_map_rankpage_notlisted)
            } else if (rank.rank!! > 0) {
                binding.currentUserRank.rankText.text = "NO.${rank.rank}"
            }
            binding.currentUserRank.scoreText.text = rank.score.toString()
        }else{
            binding.currentUserRank.root.visibility = View.GONE
        }
    }


    /**
     * The collapsed height is 352dp converted to pixels.
     */
    override fun getPeekHeight(): Int {
        return DensityUtil.dp2px(352F)
    }

    /**
     * The 20dp radius is converted to pixels and returned as a Float.
     */
    override fun getCornerRadius(): Float {
        return DensityUtil.dp2px(20F).toFloat()
    }
}
