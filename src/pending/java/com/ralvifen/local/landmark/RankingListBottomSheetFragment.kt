/*
 * Shows a bottom sheet dialog with a landmark's ranking list and the current user's own rank. The
 * arguments set by newInstance are read in onCreate. onCreateView sets cancelability and window
 * dim, and onStart finds the sheet container in the dialog and builds the behavior and its
 * callback. onResume registers that callback and, on the first resume only, shows a loading dialog
 * and fetches the list; onPause unregisters it. behavior and callback are lateinit and set in
 * onStart, so onStart must run before onResume or onPause touch them.
 */
package com.ralvifen.local.landmark

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.ralvifen.common.utils.DensityUtil
import com.ralvifen.common.utils.getString
import com.ralvifen.common.utils.isNotNullOrEmpty
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.landmark.bean.LandMarkRankListItemBean
import com.ralvifen.local.landmark.view.CornerRadiusFrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.FragmentRankingListSheetBinding
import unnamed.RankingListAdapter
import unnamed.RankingListViewModel
import unnamed.SuperBottomSheetDialog
import unnamed.ToastUtils
import utils.UserInfoServiceManager

class RankingListBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var touchOutsideView: View
    lateinit var sheetContainer: CornerRadiusFrameLayout
    lateinit var behavior: BottomSheetBehavior<*>
    lateinit var callback: BottomSheetBehavior.BottomSheetCallback
    var cancelableOnTouchOutside = true
    var sheetCancelable = true
    var landmarkId = ""
    var previousPage = ""
    var landmarkName = ""
    /**
     * Cleared after the first fetch, so resuming after a pause does not load the list again.
     */
    var firstLoad = true
    private val viewModel by viewModels<RankingListViewModel>()
    private val adapter by lazy { RankingListAdapter<LandMarkRankListItemBean>() }
    /**
     * Lazy, so one dialog is reused; it stays null if the fragment has no context when first
     * accessed.
     */
    private val loadingDialog by lazy {
        context?.let { LoadingDialog(it) }
    }

    /**
     * Lazy inflation returns the same binding on every access, so onCreateView and the data
     * callbacks all touch one view tree.
     */
    private val binding: FragmentRankingListSheetBinding by lazy {
        FragmentRankingListSheetBinding.inflate(layoutInflater)
    }

    val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    @SuppressLint("NewApi")
    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog already exists here, so its cancel flags and window can be set before the
        // content view is returned.
        sheetCancelable = isSheetCancelable()
        cancelableOnTouchOutside = isSheetCancelableOnTouchOutside()
        val dialog = dialog
        if (dialog != null) {
            // Touching outside closes the sheet only when the sheet itself is cancelable as well.
            val cancelable = sheetCancelable && cancelableOnTouchOutside
            dialog.setCancelable(sheetCancelable)
            dialog.setCanceledOnTouchOutside(cancelable)
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setDimAmount(getDim())
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so the loading dialog does not outlive the fragment's view.
        loadingDialog?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key becomes an empty string, which onViewCreated treats as a reason to close
        // the sheet.
        landmarkId = arguments?.getString("landmarkId") ?: ""
        landmarkName = arguments?.getString("landmarkNameKey") ?: ""
        previousPage = arguments?.getString("previousPage") ?: ""

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // iniBottomSheetUiComponents force-unwraps lookups of super_bottom_sheet and
        // touch_outside, so this dialog's layout must contain both ids.
        return SuperBottomSheetDialog(context, R.style.superBottomSheetDialog)
    }

    @Override
    override fun onStart() {
        super.onStart()
        iniBottomSheetUiComponents()
    }

    private fun initData() {
        // The first lambda handles a result, and the second handles failure with a message.
        viewModel.fetchRankList(landmarkId,{ data ->
            if (data == null || data.list.isNullOrEmpty()) {
                adapter.showEmpty()
            } else {
                data.list?.apply {
                    // When the list reaches the limit, a footer item flagged noMoreLayout is
                    // appended in place. With a limit of 50 and 50 rows, the adapter gets 51
                    // items.
                    if (size >= data.rankUpperLimit) {
                        add(LandMarkRankListItemBean().also {
                            it.noMoreLayout = true
                            it.rankUpperLimit = data.rankUpperLimit
                        })
                    }
                }
                adapter.setData(data.list)
                bindCurrentUser(data.currentUserRank)
            }
            // Dismissed on both the empty path and the filled path.
            loadingDialog?.dismiss()
        }, { msg ->
            loadingDialog?.dismiss()
            ToastUtils.show(msg)
            // On failure the sheet closes instead of staying open empty.
            dismiss()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a landmark id there is nothing to fetch, so the sheet closes before the list is
        // wired.
        if (landmarkId.isEmpty()) {
            dismiss()
            return
        }
        setupViews()
    }


    private fun setupViews() {
        binding.contentList.layoutManager = layoutManager
        binding.contentList.adapter = adapter
        // landmarkName holds the value passed as landmarkNameKey and goes through the imported
        // getString extension rather than being shown directly.
        binding.locationName.text = context?.getString(landmarkName)
    }

    // 显示用户自己的排名
    private fun bindCurrentUser(currentUserRank: LandMarkRankListItemBean?) {
        // A null rank hides the whole user row.
        if (currentUserRank == null) {
            binding.currentUserRank.root.visibility = View.GONE
        } else {
            binding.currentUserRank.root.visibility = View.VISIBLE
            binding.currentUserRank.nameText.text = UserInfoServiceManager.getNickname()
            if (currentUserRank.profile.isNotNullOrEmpty()) {
                context?.let { Glide.with(it).load(currentUserRank.profile).into(binding.currentUserRank.avatar) }
            }
            // Rank 0 shows the "not listed" string, and a positive rank such as 7 shows "NO.7". A
            // negative rank leaves the text as it was.
            currentUserRank.rank.let { rank ->
                if (rank == 0) {
                    binding.currentUserRank.rankText.text =
                        getString(R.string.map_map_rankpage_notlisted)
                } else {
                    if (rank!! > 0) {
                        binding.currentUserRank.rankText.text = "NO.${currentUserRank.rank}"
                    }
                }
            }

            // A null score shows "0"; otherwise the score is divided by 60, so an integer score of
            // 125 shows "2".
            currentUserRank.score.let { score ->
                binding.currentUserRank.scoreText.text =
                    if (score == null) "0" else (score / 60).toString()
            }

        }
    }

    @Override
    override fun onResume() {
        super.onResume()
        // Added on every resume and removed in onPause, so the callback is never registered twice.
        behavior.addBottomSheetCallback(callback)
        if(firstLoad){
            loadingDialog?.show()
            initData()
            firstLoad = false
        }
    }

    override fun onPause() {
        //反注册BottomSheetCallback
        behavior.removeBottomSheetCallback(callback)
        super.onPause()
    }

    /**
     * @return [BottomSheetDialogFragment.onCreateView] 是否可以被取消
     */
    fun isSheetCancelable(): Boolean {
        return true
    }

    /**
     * @return 触摸外部时,弹窗是否可以被取消
     */
    fun isSheetCancelableOnTouchOutside(): Boolean {
        return true
    }

    /**
     * @return 圆角大小的px值
     */
    fun getCornerRadius(): Float {
        // 20 dp converted to pixels for the container's rounded corners.
        return DensityUtil.dp2px(20f).toFloat()
    }

    /**
     * @return 弹窗显示后，背景Window的灰度
     */
    fun getDim(): Float {
        val typedValue = TypedValue()
        // The dim amount comes from a dimen resource resolved as a float.
        resources.getValue(R.dimen.super_bottom_sheet_dim, typedValue, true)
        return typedValue.float
    }

    /**
     * @return 弹窗初始的高度
     */
    fun getPeekHeight(): Int {
        // 700 dp, reused as the sheet's minimum height and the window height.
        return DensityUtil.dp2px(700f)
    }

    /** Sets up the sheet container, its behavior and the dialog window. */
    fun iniBottomSheetUiComponents() {
        //从dialog中获取根View（super_bottom_sheet就是dialog的根View的id）
        sheetContainer = dialog?.findViewById<CornerRadiusFrameLayout>(R.id.super_bottom_sheet)!!
        // Both lookups throw if the dialog or the view is missing.
        touchOutsideView = dialog?.findViewById<View>(R.id.touch_outside)!!
        //设置弹窗圆角的大小
        sheetContainer.cornerRadius = getCornerRadius()
        //获取弹窗行为
        behavior = BottomSheetBehavior.from(sheetContainer)
        //设置弹窗初始高度
        behavior.peekHeight = getPeekHeight()
        //设置弹窗最小高度
        sheetContainer.minimumHeight = behavior.peekHeight
        //设置Window的大小[width，height]（此处宽度设为满屏;高度设为弹窗初始高度）
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getPeekHeight())
        //设置弹窗位置[底部]
        dialog?.window?.setGravity(Gravity.BOTTOM)
        //监听弹窗状态
        callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet fully hidden cancels the dialog, so no empty window is left
                // behind.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog?.cancel()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }
    }

    companion object {
        // Creates the sheet with its arguments already set
        fun newInstance(
            landmarkId: String,
            landmarkNameKey: String,
            previousPage: String
        ): RankingListBottomSheetFragment {
            // Values go into arguments, which onCreate reads back under the same three keys.
            return RankingListBottomSheetFragment().apply {
                arguments = bundleOf(
                    "landmarkId" to landmarkId,
                    "landmarkNameKey" to landmarkNameKey,
                    "previousPage" to previousPage
                )
            }
        }
    }
}
