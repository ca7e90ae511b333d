/*
 * Backs detail screens for votes, team-ups, exchange moments and events by wrapping NetworkManager
 * requests in BaseObserver callbacks. Each result is posted to a private MutableLiveData exposed
 * as read-only LiveData, handed to a caller's success lambda, or both. Failures reach an error
 * lambda as the message string, except fetchEventSpace, which passes the numeric code. Because
 * postValue is used, observers get values on the main thread after the post, and only the latest
 * one if several arrive close together. joinGroup changes the team-up detail already held here, so
 * it only has an effect after fetchTeamupDetail has delivered.
 */
package com.ralvifen.local.unity.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.getString
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.model.CreatGroupChatBean
import com.rallenia.obteto.news.util.ToastUtils
import com.ralvifen.local.model.EventDetailBean
import com.ralvifen.local.model.EventMember
import com.ralvifen.local.model.EventMemberList
import com.ralvifen.local.model.ExchangeMomentDetail
import com.ralvifen.local.model.JoinEventAssetListBean
import com.ralvifen.local.model.Reply
import com.ralvifen.local.model.TeamupDetailBean
import com.ralvifen.local.model.VoteDetailBean
import com.ralvifen.local.model.VoteUsers
import org.json.JSONObject
import service.friend.friendRelationManager
import utils.UserInfoServiceManager

class PublishComponentsDetailViewModel : ViewModel() {

    /**
     * Sent with every vote-users request, while the page number comes from the caller, so both
     * together decide which slice of voters comes back.
     */
    private val pageSize = 20

    private val teamupDetailData = MutableLiveData<TeamupDetailBean>()
    /**
     * Only this view model can post to the mutable field; screens observe this read-only view.
     */
    val teamupDetail: LiveData<TeamupDetailBean> = teamupDetailData

    private val voteDetailData = MutableLiveData<VoteDetailBean>()
    val voteDetail: LiveData<VoteDetailBean> = voteDetailData

    private val voteUsersData = MutableLiveData<VoteUsers>()
    val voteUsers: LiveData<VoteUsers> = voteUsersData

    private val exchangeDetailData = MutableLiveData<ExchangeMomentDetail>()
    val exchangeDetail: LiveData<ExchangeMomentDetail> = exchangeDetailData

    private val eventMembersData = MutableLiveData<List<EventMember>>()
    val eventMembers: LiveData<List<EventMember>> = eventMembersData

    private val eventDetailData = MutableLiveData<EventDetailBean>()
    /**
     * Filled only by joinGroup, and only when the response lists no old-version users.
     */
    val createGroupChatData = MutableLiveData<CreatGroupChatBean>()

    private val joinEventAssetData = MutableLiveData<JoinEventAssetListBean>()
    val joinEventAsset: LiveData<JoinEventAssetListBean> = joinEventAssetData




    /**
     * voteForOption posts to the same LiveData, so any observer of the detail also sees the
     * refreshed state after a vote.
     */
    fun fetchVoteDetail(
        voteId: String,
        error: (String?) -> Unit
    ) {
        NetworkManager.getVoteDetail(voteId, object : BaseObserver<VoteDetailBean>() {
            override fun onSuccess(result: VoteDetailBean) {
                voteDetailData.postValue(result)
            }

            override fun onFailure(msg: String?) {
                error(msg)
            }
        })
    }

    /**
     * Pages are not merged here: each response replaces the previous voteUsers value, so page 2
     * replaces page 1 for observers.
     */
    fun fetchVoteUsers(
        voteId: String,
        page: Int,
        error: (String?) -> Unit
    ) {
        NetworkManager.getVoteUsers(
            voteId,
            page,
            pageSize,
            object : BaseObserver<VoteUsers>() {
                override fun onSuccess(result: VoteUsers) {
                    voteUsersData.postValue(result)
                }

                override fun onFailure(msg: String?) {
                    error(msg)
                }
            }
        )
    }

    /**
     * The posted object is the one joinGroup later marks as joined.
     */
    fun fetchTeamupDetail(
        teamUserid: String,
        teamId: String,
        error: (String?) -> Unit
    ) {
        NetworkManager.getTeamupDetail(
            teamUserid,
            teamId,
            object : BaseObserver<TeamupDetailBean>() {
                override fun onSuccess(result: TeamupDetailBean) {
                    teamupDetailData.postValue(result)
                }

                override fun onFailure(msg: String?) {
                    error(msg)
                }
            }
        )
    }

    /**
     * success() runs before the response is checked, so callers are told of success even when the
     * toast path runs or the bean is null.
     */
    fun joinGroup(
        groupId: String,
        userIds: String,
        teamId: String,
        success: () -> Unit,
        error: (String?) -> Unit
    ) {
        NetworkManager.createGroupChat(
            groupId,
            userIds,
            teamId,
            "",
            "",
            "",
            object : BaseObserver<CreatGroupChatBean>() {
                override fun onSuccess(bean: CreatGroupChatBean?) {
                    success()
                    // value holds whatever was last posted by fetchTeamupDetail; if nothing was
                    // fetched yet it is null and the flag update is skipped.
                    val teamupDetail = teamupDetailData.value
                    // The held object is changed in place without a new post, so observers are not
                    // notified; the change is seen only on the next read of the value.
                    teamupDetail?.hasJoined = true
                    // Users on an old app version are named in a toast; otherwise the created chat is published
                    if (bean?.oldVersionUidList?.isNotEmpty() == true) {
                        val stringBuilder = java.lang.StringBuilder()
                        // A's bean holds the list in a var: read once, as B's val was.
                        val oldVersionUidList = bean.oldVersionUidList.orEmpty()
                        oldVersionUidList.forEachIndexed { index, uid ->
                            val friendInfo = friendRelationManager.getFriend(uid)
                            // A uid with no friend entry yields a null nickname, which
                            // StringBuilder appends as the text "null".
                            stringBuilder.append(friendInfo?.nickname)
                            // The comma goes between entries only: for uids a, b and c with
                            // nicknames A, B and C the result is "A,B,C".
                            if (index != oldVersionUidList.size - 1) {
                                stringBuilder.append(",")
                            }
                        }
                        // The text that getString returns for oldVersionToast is used as the
                        // format pattern, and the joined nicknames are its one argument.
                        ToastUtils.show(
                            String.format(
                                getString(
                                    MainApp.instance,
                                    bean.oldVersionToast ?: ""
                                ), stringBuilder.toString()
                            )
                        )
                    } else {
                        // A null bean posts nothing, though success() has already run.
                        bean?.let {
                            createGroupChatData.postValue(it)
                        }
                    }

                }

                override fun onFailure(msg: String?) {
                    error(msg)
                }
            })
    }

    fun voteForOption(
        voteId: String,
        optionId: String,
        error: (String?) -> Unit
    ) {
        // The single chosen option is wrapped in a one-item list; the returned detail replaces the
        // current vote detail.
        NetworkManager.submitVote(voteId, arrayListOf(optionId), object : BaseObserver<VoteDetailBean>() {
            override fun onSuccess(result: VoteDetailBean) {
                voteDetailData.postValue(result)
            }

            override fun onFailure(msg: String?) {
                error(msg)
            }
        })
    }

    /**
     * The reply is only returned through success; no LiveData keeps it.
     */
    fun submitExchangeReply(
        exchangeUserid: String,
        exchangeId: String,
        imageUrl: String,
        success: (Reply) -> Unit,
        error: (String?) -> Unit
    ) {
        NetworkManager.addExchangeReply(
            exchangeUserid,
            exchangeId,
            imageUrl,
            object : BaseObserver<Reply>() {
                override fun onSuccess(result: Reply) {
                    success(result)
                }

                override fun onFailure(msg: String?) {
                    error(msg)
                }
            }
        )
    }

    fun signUpEvent(eventId: String, success: () -> Unit, error: (String?) -> Unit) {
        // The JSON body is ignored; reaching onSuccess is the only signal passed on.
        NetworkManager.signUpEvent(mapOf("event_id" to eventId), object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                success()
            }

            override fun onFailure(msg: String?) {
                error(msg)
            }
        })
    }

    /**
     * The error lambda receives the numeric code instead of a message, for callers that branch on
     * specific codes.
     */
    fun fetchEventSpace(eventSpaceId: String, success: () -> Unit, error: (Int) -> Unit) {
        NetworkManager.getEventSpace(mapOf("event_space_id" to eventSpaceId), object : BaseObserver<JSONObject>() {
            override fun onSuccess(result: JSONObject) {
                success()
            }

            // This overrides the three-argument failure variant, and super runs first so the base
            // observer's own handling still happens before error(code).
            override fun onFailure(code: Int, msg: String?, localMsg: String?) {
                super.onFailure(code, msg, localMsg)
                error(code)
            }
        })
    }

    fun fetchEventMembers(eventId: String, success: () -> Unit, error: (String?) -> Unit) {
        NetworkManager.getEventMembers(mapOf("event_id" to eventId), object : BaseObserver<EventMemberList>() {
            override fun onSuccess(result: EventMemberList) {
                // The list is queued for observers before success() runs, but observers may
                // receive it after success() returns because postValue is asynchronous.
                eventMembersData.postValue(result.memberList)
                success()
            }

            override fun onFailure(msg: String?) {
                error(msg)
            }
        })

    }

    fun fetchExchangeDetail(
        exchangeUserid: String,
        exchangeId: String,
        thirdId: String?,
        success: (ExchangeMomentDetail) -> Unit,
        error: (String?) -> Unit
    ) {
        NetworkManager.getExchangeMomentDetail(
            exchangeUserid,
            exchangeId,
            thirdId,
            object : BaseObserver<ExchangeMomentDetail>() {
                override fun onSuccess(result: ExchangeMomentDetail) {
                    // success gets the result directly, before the post reaches exchangeDetail
                    // observers.
                    success(result)
                    exchangeDetailData.postValue(result)
                }

                override fun onFailure(msg: String?) {
                    error(msg)
                }
            }
        )
    }

    fun loadJoinEventAsset(
        assetsId: String,
        success: () -> Unit,
        error: (String?) -> Unit
    ) {
        // Both switches are fetched in sequence before the request is built, so the asset request
        // is sent only after both callbacks have fired.
        // B's fetchEconomicEntranceSwitch/fetchVipEntranceSwitch are A's checkEntranceWhiteList/checkVipWhiteList.
        UserInfoServiceManager.checkEntranceWhiteList { economicEntranceSwitch ->
            UserInfoServiceManager.checkVipWhiteList { vipEntranceSwitch ->
                val map = HashMap<String, Any?>()
                map["asset_id"] = assetsId
                // Booleans are sent as strings: true becomes "on" and false becomes "off", so a
                // user who passes only the first check sends economic "on" and vip "off".
                map["economic_entrance_switch"] = if (economicEntranceSwitch) "on" else "off"
                map["vip_entrance_switch"] =
                    if (vipEntranceSwitch) "on" else "off"
                NetworkManager.getJoinEventAssets(
                    map,
                    object : BaseObserver<JoinEventAssetListBean>() {
                        override fun onSuccess(result: JoinEventAssetListBean) {
                            // Posted before success(), so a success handler that reads
                            // joinEventAsset.value may still find the earlier value until the post
                            // is delivered.
                            joinEventAssetData.postValue(result)
                            success()
                        }

                        override fun onFailure(msg: String?) {
                            error(msg)
                        }
                    }
                )
            }
        }
    }

}
