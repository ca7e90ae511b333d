/*
 * Lets the user search for a school, pick one for their profile, or clear it. Typing shows the
 * search bar. Tapping search asks the view model for page 1, and pulling up asks for the next
 * page. Both kinds of result come back through the same observed school-list LiveData, and the
 * isLoadingMore flag, set before each request, decides whether a page replaces schoolList or is
 * added to it. Picking a row or tapping the delete icon sends an update through the view model. On
 * success the saved user info and the information screen are updated, then this screen closes.
 */
package com.ralvifen.local

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.local.model.SchoolBean
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ActivityProfileEditSearchSchoolBinding
import com.gyf.immersionbar.ImmersionBar
import unnamed.ProfileEditViewModel
import unnamed.RefreshLayout
import unnamed.SearchSchoolAdapter
import unnamed.ToastUtils
import utils.UserInfoServiceManager
import java.util.HashMap

class ProfileEditSearchSchoolActivity : BaseActivity() {
 
    /**
     * Set to false by onSearchClick and to true by onLoadMore before each request; the LiveData
     * observer reads it to choose between replacing and appending.
     */
    private var isLoadingMore = false
    private val binding by lazy { ActivityProfileEditSearchSchoolBinding.inflate(layoutInflater) }
    private val adapter by lazy { SearchSchoolAdapter() }
    private val viewModel by viewModels<ProfileEditViewModel>()
    /**
     * Page number sent with each search. A search resets it to 1 and each load-more adds one, so a
     * search followed by two load-mores asks for page 3.
     */
    private var page = 1

    /**
     * Rows shown by the adapter. Item clicks index into this list by position, so it must stay in
     * step with what the adapter displays.
     */
    private var schoolList: MutableList<SchoolBean> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        //状态栏比奥都为透明色
        ImmersionBar.D0(this).apply {
            s0(R.color.transparent)
            u0(true)
            M()
        }
        initPlaceholder()
        initView()
        initData()
        initListener()
    }

    private fun initPlaceholder() {

    }

    private fun initView() {
        binding.schoolList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.schoolList.adapter = adapter
        // Only pulling up to load more is turned on; pulling down does nothing on this screen.
        binding.schoolRefreshLayout.setEnableRefresh(false)
        binding.schoolRefreshLayout.setEnableLoadMore(true)
        binding.toolbar
            .setLeftIcon(R.mipmap.icon_back_left_arrow)
            .setLeftIconOnClick {
                onBackClick(it)
            }
            .setCenterTitleText(getString(R.string.choose_school))

        // When a school is already saved, its name is shown and the search bar is hidden; the
        // observer hides this row again once results arrive.
        if (!TextUtils.isEmpty(UserInfoServiceManager.getSchoolName())) {
            binding.rlSelectedSchool.visibility = View.VISIBLE
            binding.llSearch.visibility = View.GONE
            binding.selectedSchoolText.text = UserInfoServiceManager.getSchoolName()
        }
    }

    private fun initData() {
        viewModel.getSchoolListLiveData().observe(this) {
            // Stops the load-more indicator on every emission, whether or not the page had rows.
            binding.schoolRefreshLayout.finishLoadMore()
            binding.rlSelectedSchool.visibility = View.GONE
            if (it?.getSchoolList()?.isNotEmpty() == true) {
                binding.tvSearchEmpty.visibility = View.GONE
                it?.getSchoolList()?.let { list ->
                    if (isLoadingMore) {
                        schoolList.addAll(list)
                    } else {
                        schoolList.clear()
                        schoolList.addAll(list)
                        adapter.setData(schoolList)
                    }
                    adapter.notifyDataSetChanged()
                }
            } else if (!isLoadingMore) {
                binding.tvSearchEmpty.visibility = View.VISIBLE
            }
        }
    }

    private fun initListener() {
        adapter.setOnItemClickListener(object : SearchSchoolAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                viewModel.updateUserInfo(HashMap<String, Any>().apply {
                    // Sends the chosen school's id; its name is written to the saved user info
                    // only inside the success callback.
                    put("school", schoolList[position].id)
                }, {
                    val info = UserInfoServiceManager.getUserInfo(true)
                    info.setSchool(schoolList[position].name)
                    UserInfoServiceManager.saveUserInfo(info)
                    ProfileEditInformationActivity.updateField("school", schoolList[position].name ?: "")
                    ToastUtils.show(getString(R.string.mine_settings_setting_editprofile_toast_savesuccessfully))
                    finish()
                }, {
                    ToastUtils.show(it)
                })
            }

        })
        binding.schoolSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The search bar is visible only while the field has text, so clearing the field
                // hides it again.
                binding.llSearch.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
            }

        })
        binding.searchCloseIcon.setOnClickListener {
            onClearClick(it)
        }
        binding.schoolDeleteIcon.setOnClickListener {
            onNoSchoolClick(it)
        }
        binding.searchText.setOnClickListener {
            onSearchClick(it)
        }
        binding.schoolRefreshLayout.setOnLoadMoreListener {
            onLoadMore(it)
        }

    }

    private fun onClearClick(view: View) {
        binding.schoolSearchEdit.setText(null)
    }

    private fun onNoSchoolClick(view: View) {
        viewModel.updateUserInfo(HashMap<String, Any>().apply {
            // Sends 0 as the school; on success the saved school name is set to an empty string.
            put("school", 0)
        }, {
            UserInfoServiceManager.getUserInfo(true).apply {
                setSchool("")
                UserInfoServiceManager.saveUserInfo(this)
            }
            ProfileEditInformationActivity.updateField("school", "")
            finish()
        }, {
            ToastUtils.show(it)
        })
    }

    private fun onSearchClick(view: View) {
        isLoadingMore = false
        page = 1
        // The trailing callback shows the empty message and hides the saved-school row instead of
        // showing results.
        viewModel.searchSchool(binding.schoolSearchEdit.text.toString(), page) {
            binding.tvSearchEmpty.visibility = View.VISIBLE
            binding.rlSelectedSchool.visibility = View.GONE
        }
    }

    private fun onLoadMore(refresh: RefreshLayout) {
        isLoadingMore = true
        // The page advances before the request, so each load-more asks for the page after the last
        // one requested.
        page++
        viewModel.searchSchool(binding.schoolSearchEdit.text.toString(), page) {
            // This callback stops the load-more indicator itself and keeps the empty message
            // hidden, so rows already loaded stay on screen.
            binding.schoolRefreshLayout.finishLoadMore()
            binding.tvSearchEmpty.visibility = View.GONE
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }


}
