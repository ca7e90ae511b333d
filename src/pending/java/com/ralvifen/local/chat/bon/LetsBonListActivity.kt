/*
 * Shows a paged list of lets-bon entries for one chat conversation, group or private, with a
 * title-bar popup that filters by all, joined or published. start passes the conversation type and
 * id as extras, and onCreate reads them, builds the views, shows a loading dialog and calls
 * loadList, which picks the group or the private request. Each successful page goes through
 * markNewBons and is appended to the adapter, and its last item's id becomes lastId, the cursor
 * for the next request. Choosing a filter clears the list and lastId before reloading, so paging
 * restarts from the first page. Item and filter clicks are reported through LocalTrack.
 */
package com.ralvifen.local.chat.bon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvifen.common.base.BaseActivity
import com.ralvifen.common.utils.MMKVHelper
import com.ralvifen.common.utils.NetworkUtils
import com.ralvifen.common.utils.ScreenUtils
import com.ralvifen.common.widget.LoadingDialog
import com.ralvifen.local.chat.R
import com.ralvifen.local.chat.bon.adapter.LetsBonListAdapter
import com.ralvifen.local.chat.databinding.ActivityLetsbonListBinding
import com.ralvifen.local.model.LetsBonListBean
import com.ralvifen.track.LocalTrack
import io.rong.imlib.model.Conversation
import unnamed.ApiCallback
import unnamed.HttpClient
import unnamed.ToastUtils
import unnamed.p94
import unnamed.w75
import utils.UserInfoServiceManager

class LetsBonListActivity :BaseActivity(){
    companion object Launcher{
        /**
         * Both extras are read back in onCreate under the same keys; the type is stored as a
         * Serializable enum and cast back there.
         */
        fun start(context: Context,conversationType: Conversation.ConversationType, conversationId: String){
            val intent = Intent(context,LetsBonListActivity::class.java).apply {
                putExtra("conversation_type_key",conversationType)
                putExtra("conversation_id_key",conversationId)
            }
            context.startActivity(intent)
        }
    }
    // 按会话保存已标记过的约局 id
    object ReadStateStore {
        /**
         * Evaluated once, when ReadStateStore is first accessed, so the store name uses the user
         * id current at that moment.
         */
        var storeName: String = "letsbon_${UserInfoServiceManager.getUserId()}"

        fun saveReadIds(conversionId: String, ids: Set<String>) {
            MMKVHelper.putStringSet("letsbon_$conversionId", ids, storeName)
        }

        fun getReadIds(conversionId: String): MutableSet<String>? {
            // Null when nothing has been stored for this conversation yet; markNewBons then starts
            // from an empty set.
            return MMKVHelper.getStringSet("letsbon_$conversionId", null, storeName) as? MutableSet<String>
        }
    }
    private val binding by lazy {
        ActivityLetsbonListBinding.inflate(layoutInflater)
    }
    lateinit var adapter:LetsBonListAdapter
    var popupWindow:p94?=null

    /**
     * Stays GROUP when the extra is missing; loadList and the tracking methods branch on this
     * value.
     */
    var conversationType: Conversation.ConversationType = Conversation.ConversationType.GROUP
    /**
     * When null, neither loader sends a request and markNewBons returns early.
     */
    var conversationId:String? = null
    /**
     * Paging cursor: null asks for the first page, otherwise it holds the id of the last item in
     * the adapter after each non-empty page.
     */
    var lastId:String? = null
    var queryType: QueryType = QueryType.ALL
    var loadingDialog:LoadingDialog?= null
    /**
     * code is the value sent as query_lets_bon_type; the reservation row in the popup maps to
     * MY_JOIN (3) and the published row to MY_PUBLISH (2).
     */
    enum class QueryType(val code:Int){
        ALL(1),MY_PUBLISH(2),MY_JOIN(3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        w75.D0(this)
            .s0(R.color.transparent)
            .u0(true)
            .M()

        // A missing extra leaves the GROUP default in place.
        intent.getSerializableExtra("conversation_type_key")?.let {
            conversationType = it as Conversation.ConversationType
        }
        conversationId = intent.getStringExtra("conversation_id_key")
        initViews()
        // This dialog is closed by dismissLoading from either request callback or from
        // showNoNetwork.
        showLoading()
        loadList()
    }

    private fun initPopup(){
        val popupView = LayoutInflater.from(this).inflate(R.layout.layout_letsbon_list_pop,null)
        bindPopupItems(popupView)
        popupWindow = p94.c(this)
            .f(popupView)
            .c(true)
            .b(0)
            .d(2)
            .a()
        popupWindow?.q()?.setWidth(ScreenUtils.getScreenWidth(this))
        // Undoes what showPopup set: hides the mask and turns the arrow back down, which the title
        // toggle relies on.
        popupWindow?.q()?.setOnDismissListener {
            binding.maskView.visibility = View.GONE
            binding.titleIcon.setImageResource(R.drawable.icon_letsbon_arrow_down)
        }
    }

    private fun dismissPopup(){
        popupWindow?.o()
    }

    /**
     * Does nothing when there is no dialog or it is already hidden, and skips dismiss once the
     * activity is destroyed, because a network callback can arrive after that.
     */
    private fun dismissLoading(){
        loadingDialog?.let {
            if(!it.isShowing){
                return
            }
            if(!isDestroyed){
                it.dismiss()
            }
        }
    }

    /**
     * Each of the three rows shows only its own check mark, copies its label into the title,
     * closes the popup and then resets paging (clears the adapter, sets lastId to null) before
     * calling loadList, so the new filter starts from the first page.
     */
    private fun bindPopupItems(popupView:View){
        val rlAll = popupView.findViewById<View>(R.id.rl_all_bon)
        val all = rlAll.findViewById<View>(R.id.iv_check_flag_all)
        val rlReservation = popupView.findViewById<View>(R.id.rl_reservation_bon)
        val reservation = rlReservation.findViewById<View>(R.id.iv_check_flag_reservation)
        val rlPublished = popupView.findViewById<View>(R.id.rl_published_bon)
        val published = rlPublished.findViewById<View>(R.id.iv_check_flag_published)
        rlAll.setOnClickListener {
            all.visibility = View.VISIBLE
            reservation.visibility = View.INVISIBLE
            published.visibility = View.INVISIBLE
            binding.titleText.text = (it.findViewById<TextView>(R.id.tv_all)).text
            dismissPopup()
            queryType = QueryType.ALL
            adapter.getDataList().clear()
            adapter.notifyDataSetChanged()
            binding.refreshLayout.E(true)
            // Must be cleared before loadList reads it, otherwise the request would carry on from
            // the previous filter's cursor.
            lastId = null
            loadList()
            trackFilterClick("all")
        }
        rlReservation.setOnClickListener {
            all.visibility = View.INVISIBLE
            reservation.visibility = View.VISIBLE
            published.visibility = View.INVISIBLE
            binding.titleText.text = (it.findViewById<TextView>(R.id.tv_reservation)).text
            dismissPopup()
            // The reservation row queries MY_JOIN (code 3) and is tracked with the action id
            // appoint.
            queryType = QueryType.MY_JOIN
            adapter.getDataList().clear()
            adapter.notifyDataSetChanged()
            binding.refreshLayout.E(true)
            lastId = null
            loadList()
            trackFilterClick("appoint")
        }
        rlPublished.setOnClickListener {
            all.visibility = View.INVISIBLE
            reservation.visibility = View.INVISIBLE
            published.visibility = View.VISIBLE
            binding.titleText.text = (it.findViewById<TextView>(R.id.tv_published)).text
            dismissPopup()
            queryType = QueryType.MY_PUBLISH
            adapter.getDataList().clear()
            adapter.notifyDataSetChanged()
            binding.refreshLayout.E(true)
            lastId = null
            loadList()
            trackFilterClick("publish")
        }
    }

    private fun initViews(){
        binding.backButton.setOnClickListener { finish() }

        binding.titleLayout.setOnClickListener {
            // The mask is visible only while the popup is open (showPopup sets it, the dismiss
            // listener clears it), so it acts as the open flag for this toggle.
            if(binding.maskView.visibility != View.VISIBLE){
                showPopup()
            }else{
                dismissPopup()
            }

        }
        adapter = LetsBonListAdapter()
        adapter.setItemClickListener(object :LetsBonListAdapter.ItemClickListener{
            override fun onItemClick(bean: LetsBonListBean.LetsBonListDTO) {
                // PageBonList passed here is the same page name used by the tracking calls below.
                LetsBonDetailActivity.start(this@LetsBonListActivity,bean.getChatLetsBonId()!!,conversationType,conversationId!!,"PageBonList")
                trackLetsBonClick(bean.getChatLetsBonId()!!)
            }
        })
        binding.bonListView.layoutManager = LinearLayoutManager(this)
        binding.bonListView.adapter = adapter

        binding.refreshLayout.G(false)
        binding.refreshLayout.E(true)
        // Later pages reuse loadList with the current lastId and queryType.
        binding.refreshLayout.J {
            loadList()
        }
        // The popup's row handlers use adapter, which is assigned above.
        initPopup()
    }

    /**
     * Checks the network first; offline, showNoNetwork replaces the list and no request is sent.
     * Any conversation type other than GROUP goes to the private endpoint.
     */
    private fun loadList(){
        if(!NetworkUtils.isNetworkAvailable(this)){
            showNoNetwork()
            return
        }
        if(conversationType == Conversation.ConversationType.GROUP){
            loadGroupList(conversationId,lastId,queryType)
        }else{
            loadPrivateList(conversationId,lastId,queryType)
        }
    }

    /**
     * Sends query_lets_bon_type and group_id, plus last_id after the first page. Example: the
     * first load with ALL sends {query_lets_bon_type=1, group_id=<id>}; once a page ending with
     * item X is appended, the next call adds last_id=X. A null or empty page appends nothing and
     * calls E(false) instead.
     */
    private fun loadGroupList(groupId: String?, lastId:String?, queryType: QueryType){
        groupId?.let {
            val param = mutableMapOf<String,Any>()
            param["query_lets_bon_type"] = queryType.code
            param["group_id"] = it
            lastId?.let { id ->
                param["last_id"] = id
            }
            HttpClient.queryGroupLetsBonList(param,object :ApiCallback<LetsBonListBean>(){
                override fun onSuccess(t: LetsBonListBean?) {
                    dismissLoading()
                    binding.refreshLayout.c()
                    t?.let { it1 ->
                        val noMore = if(t.getLetsBonList().isNullOrEmpty()){ true } else { t.getLetsBonList()!!.isEmpty() }
                        if(!noMore){
                            // Marking runs before addAll, so the adapter receives items whose
                            // status has already been switched to NEW.
                            markNewBons(t.getLetsBonList()!!)
                            adapter.getDataList().addAll(t.getLetsBonList()!!)
                            adapter.notifyDataSetChanged()
                            // Taken from the adapter rather than the response, so the cursor is
                            // the last item shown.
                            this@LetsBonListActivity.lastId = adapter.getDataList().last().getChatLetsBonId()
                        }else{
                            binding.refreshLayout.E(false)
                        }
                        // Checked against the whole adapter, so an empty later page keeps the
                        // earlier items visible.
                        if(adapter.getDataList().isEmpty()){
                            showEmpty()
                        }else{
                            showList()
                        }
                    }
                }
                // On failure the loaded items and lastId stay unchanged; only the message is
                // shown.
                override fun onFailure(msg: String?) {
                    dismissLoading()
                    binding.refreshLayout.c()
                    ToastUtils.show(msg)
                }
            })
        }
    }

    /**
     * Same flow as loadGroupList, but the chat is identified by the current user's id as userid
     * and the other side's id as chat_userid.
     */
    private fun loadPrivateList(friendId:String?,lastId:String?,queryType: QueryType){
        friendId?.let {
            val param = mutableMapOf<String,Any>()
            param["query_lets_bon_type"] = queryType.code
            param["userid"] = UserInfoServiceManager.getUserId()
            param["chat_userid"] = it
            lastId?.let { id ->
                param["last_id"] = id
            }
            HttpClient.queryPrivateLetsBonList(param,object :ApiCallback<LetsBonListBean>(){
                override fun onSuccess(t: LetsBonListBean?) {
                    dismissLoading()
                    t?.let { it1 ->
                        binding.refreshLayout.c()
                        val noMore = if(t.getLetsBonList().isNullOrEmpty()){ true } else { t.getLetsBonList()!!.isEmpty() }
                        if(!noMore){
                            markNewBons(t.getLetsBonList()!!)
                            adapter.getDataList().addAll(t.getLetsBonList()!!)
                            adapter.notifyDataSetChanged()
                            this@LetsBonListActivity.lastId = adapter.getDataList().last().getChatLetsBonId()
                        }else{
                            binding.refreshLayout.E(false)
                        }
                        if(adapter.getDataList().isEmpty()){
                            showEmpty()
                        }else{
                            showList()
                        }
                    }
                }
                override fun onFailure(msg: String?) {
                    dismissLoading()
                    binding.refreshLayout.c()
                    ToastUtils.show(msg)
                }
            })
        }
    }
    /**
     * Reverses showEmpty and showNoNetwork by hiding the empty layout and showing the refresh
     * layout that holds the list.
     */
    private fun showList(){
        binding.emptyLayout.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE

    }

    /**
     * Items with status 0 whose id is not yet stored get status NEW and their id is recorded, so
     * an item is flagged NEW only the first time it loads for this conversation. Example: stored
     * {a}, page [a(0), b(0), c(1)] gives only b NEW and saves {a, b}.
     */
    private fun markNewBons(list: List<LetsBonListBean.LetsBonListDTO>) {
        // Without a conversation id nothing is marked or stored.
        val conId = conversationId ?: return

        val readIds = ReadStateStore.getReadIds(conId)?: mutableSetOf()


        list.forEach { bon ->
            // 状态为 0 且未记录过的约局标记为新
            if (bon.getLetsBonStatus() == 0 &&
                !readIds.contains(bon.getChatLetsBonId())
            ) {
                bon.setLetsBonStatus(LetsBonListAdapter.LetsBonStatus.NEW.code)
                readIds.add(bon.getChatLetsBonId()!!)
            }
        }

        // The whole set is written back on every call, even when nothing was added.
        ReadStateStore.saveReadIds(conId, readIds)

    }

    private fun showEmpty(){
        binding.emptyImage.setImageResource(R.drawable.icon_letsbon_list_empty)
        binding.emptyText.text = getString(R.string.map_notifications_messagecenter_empty)
        binding.emptyLayout.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
    }

    /**
     * Creates the dialog on first use; later calls show it again only when it is hidden and the
     * activity is still alive. Tapping outside cancels it.
     */
    private fun showLoading(){
        if(loadingDialog == null){
            loadingDialog = LoadingDialog(this).apply {
                setCanceledOnTouchOutside(true)
            }
            loadingDialog?.show()
        }else if (!loadingDialog!!.isShowing && !isDestroyed){
            loadingDialog?.show()
        }
    }

    /**
     * Sets only the image, so the empty text keeps whatever showEmpty or the layout last put
     * there.
     */
    private fun showNoNetwork(){
        dismissLoading()
        binding.emptyImage.setImageResource(R.drawable.icon_letsbon_list_no_net)
        binding.emptyLayout.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
    }

    private fun showPopup(){
        // The mask and up arrow set here mark the popup as open for the title toggle.
        popupWindow?.s(binding.titleBar, 0, 0)
        binding.maskView.visibility = View.VISIBLE
        binding.titleIcon.setImageResource(R.drawable.icon_letsbon_arrow_up)
    }

    private fun trackLetsBonClick(letsBonId:String){
        val params = LocalTrack.PageParams()
        params.withParam("page","PageBonList")
        params.withParam("card","lets_bon_card")
        params.withParam("lets_bon_id",letsBonId)
        // Any type other than PRIVATE is reported with group_id.
        if(conversationType == Conversation.ConversationType.PRIVATE){
            params.withParam("friend_id",conversationId)
        }else{
            params.withParam("group_id",conversationId)
        }
        LocalTrack.clickDoc(params.build())
    }

    private fun trackFilterClick(actionId:String){
        val params = LocalTrack.PageParams()
        params.withParam("page","PageBonList")
        params.withParam("card","filter_card")
        params.withParam("action_id",actionId)
        if(conversationType == Conversation.ConversationType.PRIVATE){
            params.withParam("friend_id",conversationId)
        }else{
            params.withParam("group_id",conversationId)
        }
        // Passes a lambda that builds the params instead of the built params, unlike
        // trackLetsBonClick.
        LocalTrack.clickWidgetAsync { params.build() }
    }
}
