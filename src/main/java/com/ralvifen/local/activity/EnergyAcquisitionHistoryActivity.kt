/*
 * Shows a paged list of energy acquisition history records with pull-to-refresh and load-more.
 * Setup builds the title bar and the list, then asks the view model for the first page. Every page
 * arrives through one LiveData observer, which replaces or appends the adapter's data depending on
 * the isFresh flag that the refresh and load-more handlers set before each request. A lastId of -1
 * marks the last page: load-more is turned off and either the empty view or the footer is shown.
 * The next page starts from the lastId of the latest value.
 */
package com.ralvifen.local.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.rallenia.obteto.common.base.BaseActivity
import com.ralvifen.local.model.History
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityEnergyAcquisitionHistoryBinding
import unnamed.EnergyHistoryViewModel
import unnamed.HistoryAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.lifecycle.ViewModelLazy

class EnergyAcquisitionHistoryActivity : BaseActivity() {

    private val bindingLazy: Lazy<ActivityEnergyAcquisitionHistoryBinding> = lazy {
        ActivityEnergyAcquisitionHistoryBinding.inflate(layoutInflater)
    }
    val binding: ActivityEnergyAcquisitionHistoryBinding by bindingLazy
    lateinit var adapter: HistoryAdapter

    //底部
    private val footerViewLazy: Lazy<View> = lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.item_energy_acquisition_history_footview, null)
    }
    val footerView: View by footerViewLazy

    //空白
    private val emptyViewLazy: Lazy<View> = lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.layout_energy_acquisition_history_empty, null)
    }
    val emptyView: View by emptyViewLazy

    private val viewModelLazy: ViewModelLazy<EnergyHistoryViewModel> =
        ViewModelLazy(EnergyHistoryViewModel::class, { viewModelStore }, {
            defaultViewModelProviderFactory
        })
    val viewModel: EnergyHistoryViewModel by viewModelLazy

    /**
     * True means the next result replaces the list, false means it is appended. It starts true so
     * the first load from initData replaces.
     */
    private var isFresh = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initTitleBar()
        // initView runs before initData so the adapter and observer exist before the first load is
        // requested.
        initView()
        initData()
    }

    fun initData() {

        //获取数据
        viewModel.loadHistory(0, {}, {})

    }

    fun initTitleBar() {
        val s = ImmersionBar.with(this)
        s.statusBarColor(R.color.white)
        s.statusBarDarkFont(true)
        s.init()

        binding.viewTool.apply {
            setCenterTitleText(getString(R.string.map_bonergy_history_title))
            setLeftIcon(R.mipmap.icon_back_left_arrow)
            setLeftIconOnClick {
                onBackClicked(it)
            }
        }
    }

    /**
     * 点击返回按钮
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    fun initView() {
        adapter = HistoryAdapter()
        // A's binding names the refresh layout and toolbar only; the list is the refresh layout's content.
        with(binding.srl.getChildAt(0) as RecyclerView) {
            adapter = this@EnergyAcquisitionHistoryActivity.adapter
        }

        with(binding.srl) {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                onRefresh(it)
            }
            setOnLoadMoreListener {
                onLoadMore(it)
            }
        }

        with(viewModel.historyData) {
            observe(this@EnergyAcquisitionHistoryActivity, { historyList ->

                binding.srl.finishRefresh()
                // A null value leaves the list unchanged; the refresh indicator has already been
                // stopped above.
                if (historyList == null) {
                    return@observe
                }

                //数据处理
                if (this@EnergyAcquisitionHistoryActivity.adapter.data.isEmpty() || isFresh) {
                    this@EnergyAcquisitionHistoryActivity.adapter.setList(historyList.historyList as MutableList<History>)
                } else {
                    this@EnergyAcquisitionHistoryActivity.adapter.data.addAll(historyList.historyList)
                }
                // -1 marks that no more pages exist.
                if (historyList.lastId == -1L) {
                    //空白页
                    if (this@EnergyAcquisitionHistoryActivity.adapter.data.isEmpty()) {
                        adapter.setEmptyView(emptyView)
                    } else {
                        // On the last page with data, the footer appears below the list.
                        adapter.setFooterView(footerView)
                    }
                    //提示没有更多数据
                    binding.srl.setEnableLoadMore(false)
                } else {
                    // Removing first keeps the footer from being added twice across pages.
                    adapter.removeAllFooterView()
                    adapter.addFooterView(footerView)
                    binding.srl.setEnableLoadMore(true)
                }

                // Needed because data.addAll changes the adapter's list without notifying the
                // RecyclerView.
                adapter.notifyDataSetChanged()

            })
        }

    }

    private fun onRefresh(refresh: RefreshLayout) {
        isFresh = true
        // Both callbacks stop the refresh indicator; the observer also stops it when data arrives.
        viewModel.loadHistory(0, {
            binding.srl.finishRefresh()
        }, {
            binding.srl.finishRefresh()
        })
    }

    private fun onLoadMore(refresh: RefreshLayout) {
        isFresh = false
        // Continues from the last loaded id. With no value yet it falls back to 0, the same start
        // as a refresh.
        viewModel.loadHistory(viewModel.historyData.value?.lastId ?: 0, {
            binding.srl.finishLoadMore()
        }, {
            binding.srl.finishLoadMore()
        })
    }

}
