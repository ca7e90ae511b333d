/*
 * Shows a panel with two tabs: the user's own bottles and their replies. Each tab has its own
 * adapter and RecyclerView and is paged from the network by its own pair of time cursors. show()
 * resets all state, fetches the remaining throw count and loads both tabs at once. The tab buttons
 * only swap which list is visible and which cursor pair drives load-more. Card clicks, the throw
 * button and the close button are reported to the host through one callback, and the panel hides
 * itself afterwards; currentTab is shared state read by the loaders, the empty view and the delete
 * handler.
 */
package com.ralvifen.local.floating.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.rallenia.obteto.common.widget.LoadingDialog
import com.ralvifen.local.floating.adapter.FloatingConsumeBottleAdapter
import com.ralvifen.local.model.FloatingBottleResultBean
import com.rallenia.obteto.track.LocalTrack
import com.rallenia.obteto.R
import com.rallenia.obteto.databinding.ViewConsumeFloatingBinding
import org.json.JSONObject
import com.rallenia.obteto.common.net.adapter.BaseObserver
import unnamed.DeleteConfirmDialog
import androidx.core.content.ContextCompat
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.news.util.ToastUtils
import utils.UserInfoServiceManager
import utils.getModuleStatusBean

/**
 * Inflates its layout into itself during init, so the binding exists before any public method can
 * run; a host must call setClickDetailCallback to receive any result.
 */
class FloatingConsumeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds either "myBottle" or "myReply"; it is compared as a literal string in every check, so
     * a new tab value has to be handled in each of them.
     */
    private var currentTab: String = "myBottle"
    private lateinit var binding: ViewConsumeFloatingBinding

    /**
     * Read once, on first access; a later change of the signed-in user is not seen by this
     * instance.
     */
    private val userId by lazy {
        UserInfoServiceManager.userId
    }
    /**
     * The only outbound channel to the host. The first argument is "throwBottleAction",
     * "closeAction", "myBottle" or "myReply". The other two are the bottle id and the master
     * comment id, both empty for the first two actions.
     */
    private var clickDetailCallback: ((String, String, String) -> Unit)? = null

    // Only one's own bottles can be swiped to delete: the delete dialog is wired to myBottleAdapter alone.
    private val myBottleAdapter by lazy { FloatingConsumeBottleAdapter(true) }
    private val myReplyAdapter by lazy { FloatingConsumeBottleAdapter(false) }

    /**
     * Created once and reused; each delete click replaces its text and callback through
     * setContent.
     */
    private val deleteDialog by lazy {
        DeleteConfirmDialog(context)
    }

    private val loadingDialog by lazy {
        LoadingDialog(context)
    }

    /**
     * Red-dot flags as last reported by the server for each tab; both are reset to false on every
     * show.
     */
    private var bottleHasRed = false
    private var replyHasRed = false

    /**
     * Paging cursors. An empty string means nothing is loaded yet (first page); null means the
     * server returned no further cursor, and null is still sent as "". The My Bottle tab and the
     * My Reply tab each keep their own pair.
     */
    private var bottleNextTime: String? = ""
    private var replyNextTime: String? = ""
    private var replyTabBottleNextTime: String? = ""
    private var replyTabReplyNextTime: String? = ""

    init {
        initViews()
        setListener()
    }

    private fun initViews() {
        // 绑定布局 (view_consume_floating names the close button ivClose, the refresh layout srl, the tabs tvMyBottle and
        // tvMyReply, the content llyCard and the throw button llyBottom)
        binding = ViewConsumeFloatingBinding.inflate(LayoutInflater.from(context), this, true)

        // Shows a count of 0 until getBottleRemainCount answers.
        binding.tvThrowBottle.text = String.format(
            context.getString(R.string.world_floating_floatingbottle_popup_throwfloatingbottle),
            0
        )
        // Pull-to-refresh stays off; the lists are reloaded only by show().
        binding.srl.setEnableRefresh(false)
        // 默认隐藏上拉加载控件
        binding.srl.setEnableLoadMore(false)
        binding.rvMyBottle.layoutManager = LinearLayoutManager(context)
        binding.rvMyBottle.adapter = myBottleAdapter
        binding.rvMyReply.layoutManager = LinearLayoutManager(context)
        binding.rvMyReply.adapter = myReplyAdapter
    }

    private fun getBottleRemainCount() {
        val map = HashMap<String, Any>()
        map["userid"] = userId
        NetworkManager.getBottleRemainCount(map, object : BaseObserver<JSONObject>() {
            override fun onFailure(code: Int, message: String?, detail: String?) {
                super.onFailure(code, message, detail)
                ToastUtils.show(detail)
            }

            override fun onSuccess(response: JSONObject?) {
                response?.let { jsonObject ->
                    // 提取字段
                    val bottleCount = jsonObject.optInt("bottle_num")
                    // With at least one bottle left, the throw area is enabled, with the normal
                    // icon and white text; with zero, it is disabled, dimmed to white_60 and shows
                    // the used-up icon.
                    if (bottleCount > 0) {
                        binding.llyBottom.isEnabled = true
                        binding.ivThrowBottle.setImageResource(R.mipmap.icon_floating_bottle)
                        binding.tvThrowBottle.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white
                            )
                        )
                    } else {
                        binding.llyBottom.isEnabled = false
                        binding.ivThrowBottle.setImageResource(R.mipmap.icon_floating_bottle_use_up)
                        binding.tvThrowBottle.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.white_60
                            )
                        )
                    }
                    binding.tvThrowBottle.text = String.format(
                        context.getString(R.string.world_floating_floatingbottle_popup_throwfloatingbottle),
                        bottleCount
                    )
                }
            }
        })
    }

    /**
     * Loads the next My Bottle page with the current cursor pair and appends it; called by show()
     * and by load-more while this tab is active.
     */
    fun loadBottleList() {
        val map = HashMap<String, Any>()
        map["bottle_next_time"] = bottleNextTime ?: ""
        map["reply_next_time"] = replyNextTime ?: ""
        NetworkManager.getMyBottleList(map, object : BaseObserver<FloatingBottleResultBean>() {
            override fun onSuccess(bean: FloatingBottleResultBean?) {
                // A null body changes nothing, and the cursors keep their old values.
                bean ?: return
                bottleHasRed = bean.hasRed
                binding.ivBottleRedDot.visibility = if (bottleHasRed) View.VISIBLE else View.GONE
                if (bottleHasRed) {
                    // The red dot is shown for 2000 ms and then hidden.
                    binding.ivBottleRedDot.postDelayed({
                        binding.ivBottleRedDot.visibility = View.GONE
                    }, 2000)
                }

                // An empty cursor from the server becomes null, which marks that stream as
                // exhausted. Example: "" is sent for both cursors, and the server returns "" for
                // both; then both become null and load-more is switched off.
                bottleNextTime = bean.bottleNextTime.ifEmpty { null }
                replyNextTime = bean.replyNextTime.ifEmpty { null }

                // Load-more is one control shared by both tabs, so only the visible tab's response
                // may toggle it.
                if (currentTab == "myBottle") {
                    binding.srl.setEnableLoadMore(bottleNextTime != null || replyNextTime != null)
                }

                // Appends, so earlier pages stay; the list is emptied only by clearAdapters.
                myBottleAdapter.addItems(bean.records)
                // Both lists load at the same time, so the empty view is re-evaluated after each
                // response; it reads only the current tab's adapter.
                updateEmptyView()
            }

            override fun onFailure(code: Int, message: String?, detail: String?) {
                super.onFailure(code, message, detail)
                ToastUtils.show(detail)
            }
        })
    }

    /**
     * Same paging as loadBottleList, but with the reply tab's own cursor pair and adapter. Its red
     * dot is not hidden here; the delayed hide in showMyReplyTab does that.
     */
    fun loadReplyList() {
        val map = HashMap<String, Any>()
        map["bottle_next_time"] = replyTabBottleNextTime ?: ""
        map["reply_next_time"] = replyTabReplyNextTime ?: ""
        NetworkManager.getMyReplyList(map, object : BaseObserver<FloatingBottleResultBean>() {
            override fun onSuccess(bean: FloatingBottleResultBean?) {
                bean ?: return
                replyHasRed = bean.hasRed
                binding.ivReplyRedDot.visibility = if (replyHasRed) View.VISIBLE else View.GONE

                replyTabBottleNextTime = bean.bottleNextTime.ifEmpty { null }
                replyTabReplyNextTime = bean.replyNextTime.ifEmpty { null }

                if (currentTab == "myReply") {
                    binding.srl.setEnableLoadMore(replyTabBottleNextTime != null || replyTabReplyNextTime != null)
                }

                myReplyAdapter.addItems(bean.records)
                updateEmptyView()
            }

            override fun onFailure(code: Int, message: String?, detail: String?) {
                super.onFailure(code, message, detail)
                ToastUtils.show(detail)
            }
        })
    }

    private fun setListener() {
        // The empty listener makes the mask clickable, so taps on it are consumed instead of
        // reaching the views behind the panel.
        binding.maskView.setOnClickListener {}
        binding.ivClose.setOnClickListener {
            close()
        }

        binding.tvMyBottle.setOnClickListener {
            // Re-tapping the active tab does nothing, so the exposure event is not sent again.
            if (currentTab == "myBottle") return@setOnClickListener
            showMyBottleTab()
        }
        binding.tvMyReply.setOnClickListener {
            if (currentTab == "myReply") return@setOnClickListener
            showMyReplyTab()
        }

        binding.srl.setOnLoadMoreListener {
            // The loading indicator is finished at once, not when the request returns; the request
            // then appends the next page.
            it.finishLoadMore()
            if (currentTab == "myBottle") {
                loadBottleList()
            } else {
                loadReplyList()
            }
        }

        // Tracking fires before the checks, so blocked taps are still counted. Only when both the
        // account check and the module check pass is the host told to throw. The panel is then
        // hidden directly, without the close animation or the closeAction callback.
        binding.llyBottom.setOnClickListener {
            localTrackClickThrow()
            if (!checkUserStatus()) return@setOnClickListener
            if (!checkModuleStatus()) return@setOnClickListener
            clickDetailCallback?.invoke("throwBottleAction", "", "")
            visibility = View.GONE
        }


        // position is not used. "actionDelete" opens the confirm dialog; any other action is
        // treated as opening the bottle's detail.
        myBottleAdapter.setClickCallback { action, bottleId, position, masterCommentId ->
            if (action == "actionDelete") {

                val text = context.getString(R.string.world_floating_floatingbottle_popup_deletefloatingbottle)

                deleteDialog.setContent(text, object : DeleteConfirmDialog.DialogCallback {
                    override fun onConfirm() {
                        // The choice is tracked as "1" for confirm and "0" for cancel before it is
                        // acted on.
                        trackDeletePopup("1")
                        deleteBottle(bottleId)
                    }

                    override fun onCancel() {
                        trackDeletePopup("0")
                    }
                })
                deleteDialog.show()
                // The page-level delete event is tracked after the dialog is shown.
                trackDeletePage()
            } else {
                clickDetailCallback?.invoke("myBottle", bottleId, masterCommentId)
                visibility = View.GONE

                trackBottleCard(bottleId)
            }
        }

        // Only "actionDetail" is handled; any other action from this adapter is ignored.
        myReplyAdapter.setClickCallback { action, bottleId, position, masterCommentId ->
            if (action == "actionDetail") {
                clickDetailCallback?.invoke("myReply", bottleId, masterCommentId)
                visibility = View.GONE

                trackReplyBottleCard(bottleId)
            }
        }
    }

    /**
     * The loading dialog stays up for the whole call and is dismissed in both outcomes. On success
     * the item is removed locally, without a reload, from the adapter that matches currentTab when
     * the response arrives.
     */
    private fun deleteBottle(bottleId: String) {
        loadingDialog.show()
        val map = HashMap<String, Any>()
        map["bottle_id"] = bottleId
        NetworkManager.deleteBottle(map, object : BaseObserver<JSONObject>() {
            override fun onSuccess(bean: JSONObject?) {
                loadingDialog.dismiss()
                if (currentTab == "myBottle") {
                    myBottleAdapter.removeByBottleId(bottleId)
                } else if (currentTab == "myReply") {
                    myReplyAdapter.removeByBottleId(bottleId)
                }
            }

            override fun onFailure(code: Int, message: String?, detail: String?) {
                super.onFailure(code, message, detail)
                loadingDialog.dismiss()
                ToastUtils.show(detail)
            }
        })
    }

    /**
     * 判断用户账号状态是否可以操作动态广场功能
     */
    private fun checkUserStatus(): Boolean {
        // Only values below 200 pass. Any other value besides 200 and 300, for example 250, also
        // returns false, but shows no toast.
        val status = UserInfoServiceManager.getUserStatus()
        if (status < 200) { // 正常可用
            return true
        } else if (status == 200) { // 被封禁，功能不可用
            ToastUtils.show(R.string.backend_content_shoting_square_toast_banned)
        } else if (status == 300) { // 冻结期，功能不可用
            ToastUtils.show(R.string.content_shoting_square_toast_frozen)
        }
        return false
    }

    private fun checkModuleStatus(): Boolean {
        // A missing module bean or floating entry falls back to 100, which passes; any status of
        // 200 or more is blocked with the banned toast.
        val floatingStatus = UserInfoServiceManager.getModuleStatusBean()?.floating?.status ?: 100
        if (floatingStatus < 200) {
            return true
        }
        ToastUtils.show(R.string.content_shoting_square_toast_banned)
        return false
    }

    fun show(showThrow: Boolean) {
        // Returns early while already visible, so repeated calls don't restart the animation or
        // the requests.
        if (visibility == View.VISIBLE) return
        visibility = View.VISIBLE
        animateVisibility(true)
        // showThrow decides only whether the throw area is shown; whether it is enabled comes
        // later from getBottleRemainCount.
        binding.llyBottom.visibility = if (showThrow) View.VISIBLE else View.GONE

        // Reset cursors and red-dot flags before loading so a reopened panel starts from the first
        // page; the adapters are cleared here too, so addItems then starts from empty lists.
        clearAdapters()
        bottleHasRed = false
        bottleNextTime = ""
        replyNextTime = ""

        replyHasRed = false
        replyTabBottleNextTime = ""
        replyTabReplyNextTime = ""

        getBottleRemainCount()
        // This runs before the loads, so currentTab is "myBottle" when the bottle response arrives
        // and that response controls load-more. The cursors are "" here, not null, so load-more
        // starts enabled until the first response says otherwise.
        showMyBottleTab()
        updateEmptyView()

        loadBottleList()
        // Both tabs are fetched at once, so the reply tab's list and red dot are ready before that
        // tab is opened.
        loadReplyList()
    }

    /**
     * Tells the host first, then animates out. visibility becomes GONE only when the mask fade
     * ends, about 100 ms later, so during that time the guard above still sees VISIBLE.
     */
    fun close() {
        if (visibility != View.VISIBLE) return
        clickDetailCallback?.invoke("closeAction", "", "")
        animateVisibility(false)
        // The lists are emptied right away, while the card is still sliding out.
        clearAdapters()
    }

    private fun animateVisibility(show: Boolean) {
        if (show) {
            // Opening: the mask fades in and the card slides up 60 px, both over 200 ms.
            val maskAlphaIn = AlphaAnimation(0f, 1f).apply { duration = 200 }
            val contentIn = TranslateAnimation(0f, 0f, 60f, 0f).apply { duration = 200 }
            binding.maskView.startAnimation(maskAlphaIn)
            binding.llyCard.startAnimation(contentIn)
        } else {
            val contentOut = TranslateAnimation(0f, 0f, 0f, 60f).apply {
                duration = 100
            }
            // Closing takes 100 ms. The mask animation carries the listener; both animations start
            // together and last the same time, so its end marks the end of the hide.
            val maskAlphaOut = AlphaAnimation(1f, 0f).apply {
                duration = 100
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        visibility = View.GONE
                    }
                })
            }
            binding.llyCard.startAnimation(contentOut)
            binding.maskView.startAnimation(maskAlphaOut)
        }
    }

    private fun clearAdapters() {
        myBottleAdapter.clearItems()
        myReplyAdapter.clearItems()
    }

    fun setClickDetailCallback(clickResult: (String, String, String) -> Unit) {
        clickDetailCallback = clickResult
    }

    /**
     * The empty layout and its text are shared by both tabs, so each call sets the text for the
     * current tab. The layout shows only when that tab's adapter has no items.
     */
    fun updateEmptyView() {
        if (currentTab == "myBottle") {
            binding.emptyText.text = context.getString(R.string.world_floating_floatingbottle_popup_nofloatingbottle)
            if (myBottleAdapter.itemCount > 0) {
                binding.emptyLayout.visibility = View.GONE
            } else {
                binding.emptyLayout.visibility = View.VISIBLE
            }
        } else if (currentTab == "myReply") {
            binding.emptyText.text = context.getString(R.string.world_floating_floatingbottle_popup_nofloatingreply)
            if (myReplyAdapter.itemCount > 0) {
                binding.emptyLayout.visibility = View.GONE
            } else {
                binding.emptyLayout.visibility = View.VISIBLE
            }
        }
    }

    fun showMyBottleTab() {
        currentTab = "myBottle"
        binding.tvMyBottle.background = ContextCompat.getDrawable(context, R.drawable.bg_white_round_50_stroke_1)
        binding.tvMyReply.background = null
        binding.rvMyBottle.visibility = View.VISIBLE
        binding.rvMyReply.visibility = View.GONE

        // Load-more follows this tab's cursors: it is on while either stream still has one.
        binding.srl.setEnableLoadMore(bottleNextTime != null || replyNextTime != null)

        // Hides the bottle red dot 2000 ms after the tab is shown, whether or not the dot was
        // visible.
        binding.ivBottleRedDot.postDelayed({
            binding.ivBottleRedDot.visibility = View.GONE
        }, 2000)
        updateEmptyView()

        trackMyBottleExpose()
    }

    fun showMyReplyTab() {
        currentTab = "myReply"
        binding.tvMyReply.background = ContextCompat.getDrawable(context, R.drawable.bg_white_round_50_stroke_1)
        binding.tvMyBottle.background = null
        binding.rvMyReply.visibility = View.VISIBLE
        binding.rvMyBottle.visibility = View.GONE

        binding.srl.setEnableLoadMore(replyTabBottleNextTime != null || replyTabReplyNextTime != null)

        // The reply red dot, shown by loadReplyList, is hidden only here, 2000 ms after this tab
        // is opened.
        binding.ivReplyRedDot.postDelayed({
            binding.ivReplyRedDot.visibility = View.GONE
        }, 2000)
        updateEmptyView()

        trackReplyBottleExpose()
    }

    /**
     * Tracks that the delete dialog was opened from the My Bottle page.
     */
    private fun trackDeletePage() {
        LocalTrack.clickWidget(
            JSONObject().apply {
                put("page", "PageMyBottle")
                put("card", "delete_card")
            }
        )
    }

    private fun trackDeletePopup(actionId: String) {
        LocalTrack.clickWidget(
            JSONObject().apply {
                put("card", "bottle_delete_popup_card")
                put("action_id", actionId)
            }
        )
    }

    private fun trackBottleCard(bottleId: String) {
        LocalTrack.clickWidget(
            JSONObject().apply {
                put("page", "PageMyBottle")
                put("card", "bottle_card")
                put("bottle_id", bottleId)
            }
        )
    }

    private fun trackReplyBottleCard(bottleId: String) {
        LocalTrack.clickWidget(
            JSONObject().apply {
                put("page", "PageReplyBottle")
                put("card", "bottle_card")
                put("bottle_id", bottleId)
            }
        )
    }

    private fun localTrackClickThrow() {
        LocalTrack.clickWidget {
            JSONObject().apply {
                put("page", "PageMyBottle")
            }
        }
    }

    /**
     * Page exposure events are sent each time the matching tab is shown, including the My Bottle
     * tab that show() opens first.
     */
    private fun trackMyBottleExpose() {
        LocalTrack.exposePage(
            JSONObject().apply {
                put("page", "PageMyBottle")
            }
        )
    }

    private fun trackReplyBottleExpose() {
        LocalTrack.exposePage(
            JSONObject().apply {
                put("page", "PageReplyBottle")
            }
        )
    }
}
