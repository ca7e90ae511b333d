package com.rallenia.obteto.business.visitor_log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obteto.visitor.proto.api.ApiVisitorInfoGet
import com.obteto.visitor.proto.api.ApiVisitorLookmeList
import com.obteto.visitor.proto.api.ApiVisitorSeenList
import com.obteto.visitor.proto.common.LookmeInfoOuterClass.LookmeInfo
import com.obteto.visitor.proto.common.SeenInfoOuterClass.SeenInfo
import com.rallenia.obteto.common.YacBaseApplication

import java.text.SimpleDateFormat

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow

import utils.UserInfoServiceManager

class VisitorLogViewModel : ViewModel() {

    /**
     * These flows use the default MutableSharedFlow settings, which keep no replay or buffer, so a
     * value emitted while nothing is collecting is dropped; the UI must be collecting before it
     * calls a fetch method.
     */
    val visitorCountShared = MutableSharedFlow<ApiVisitorInfoGet.Response>()
    val visitorCountErrorShared = MutableSharedFlow<Boolean>()

    val visitorWhoSeeMeShared = MutableSharedFlow<List<VisitorDataWrapper<LookmeInfo>>>()
    val visitorWhoISeenShared = MutableSharedFlow<List<VisitorDataWrapper<SeenInfo>>>()

    val visitorWhoISeenNoMoreShared = MutableSharedFlow<Boolean>()
    val visitorWhoSeeMeNoMoreShared = MutableSharedFlow<Boolean>()

    val visitorWhoISeenErrorShared = MutableSharedFlow<Boolean>()
    val visitorWhoSeeMeErrorShared = MutableSharedFlow<Boolean>()


    /**
     * Sent as the cursor to request the first page; a response whose np equals this value marks
     * the end of the list.
     */
    private val PAGE_INDEX_DEFAULT = -1L

    /**
     * Day labels that already have a header row in the current list; refresh clears them so
     * headers start over.
     */
    private val whoSeeMeSet = HashSet<String>()
    private val whoISeenSet = HashSet<String>()

    /**
     * Cursor for the next page, overwritten by the np of each successful response.
     */
    private var whoSeeMeLastId = -1L
    private var whoISeenLastId = -1L

    /**
     * Day labels are formatted with the device's first configured locale, and items that format to
     * the same label share one header.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", YacBaseApplication.context.resources.configuration.locales[0])

    /**
     * Inserts a date header (type 1) the first time a label is seen since the last refresh, so a
     * day split across two pages gets only one header. Example: pages with dates A,A and A,B give
     * headers for A once and B once. With labelEnable false no header is ever added, but the label
     * is still recorded in the set.
     */
    // Mended: the wrapper was built with title/data, which VisitorDataWrapper names label/info.
    private fun <T> assembleVisitorData(set: HashSet<String>, label: String, item: T, tempList: MutableList<VisitorDataWrapper<T>>, labelEnable: Boolean = false, pageType: Int) {
        val oldSize = set.size
        set.add(label)
        if (set.size > oldSize && labelEnable) {
            tempList.add(VisitorDataWrapper(1, label = label))
        }
        tempList.add(VisitorDataWrapper(pageType, info = item))
    }

    /**
     * Emits the count response, or true on the error flow when the repository returns null.
     */
    fun fetchVisitorLogInfo() {
        viewModelScope.launch {
            val visitorLogCountResponse = VisitorLogRepo.fetchVisitorLogCount()
            if (visitorLogCountResponse == null) {
                visitorCountErrorShared.emit(true)
            } else {
                visitorCountShared.emit(visitorLogCountResponse)
            }
        }
    }

    fun fetchWhoISeenList(refresh: Boolean = false) {
        // The reset happens before launch, so the request built inside the coroutine already uses
        // the first-page cursor.
        if (refresh) {
            whoISeenSet.clear()
            whoISeenLastId = PAGE_INDEX_DEFAULT
        }
        viewModelScope.launch {
            val whoISeenRequest = ApiVisitorSeenList.Request.newBuilder()
                .setNp(whoISeenLastId)
                .build()
            val whoISeenResponse = VisitorLogRepo.fetchVisitorWhoISee(whoISeenRequest)
            if (whoISeenResponse == null) {
                visitorWhoISeenErrorShared.emit(true)
            } else {
                whoISeenLastId = whoISeenResponse.np
                val seenList = whoISeenResponse.listList
                val tempList = ArrayList<VisitorDataWrapper<SeenInfo>>()
                seenList?.forEach { seenInfo ->
                    val formattedDate = simpleDateFormat.format(seenInfo.visitTime)
                    assembleVisitorData(whoISeenSet, formattedDate, seenInfo, tempList, labelEnable = true, pageType = PAGE_TYPE_WHO_I_SEEN)
                }
                visitorWhoISeenShared.emit(tempList)
                // True only when this page produced rows and the returned cursor is back to -1.
                // For example, 5 rows with np -1 gives true, while 0 rows with np -1 gives false.
                // Header rows count toward tempList's size.
                visitorWhoISeenNoMoreShared.emit(tempList.isNotEmpty() && whoISeenLastId == PAGE_INDEX_DEFAULT)
            }
        }
    }

    fun fetchWhoSeeMeList(refresh: Boolean) {
        if (refresh) {
            whoSeeMeSet.clear()
            whoSeeMeLastId = PAGE_INDEX_DEFAULT
        }
        viewModelScope.launch {
            val whoSeeMeRequest = ApiVisitorLookmeList.Request.newBuilder()
                .setNp(whoSeeMeLastId)
                .build()
            val whoSeeMeResponse = VisitorLogRepo.fetchVisitorWhoSeeMe(whoSeeMeRequest)
            if (whoSeeMeResponse == null) {
                visitorWhoSeeMeErrorShared.emit(true)
            } else {
                whoSeeMeLastId = whoSeeMeResponse.np
                val lookmeList = whoSeeMeResponse.listList
                val tempList = ArrayList<VisitorDataWrapper<LookmeInfo>>()
                lookmeList?.forEach { lookmeInfo ->
                    val formattedDate = simpleDateFormat.format(lookmeInfo.visitTime)
                    // Non-VIP users get no date headers, and their rows use
                    // PAGE_TYPE_WHO_SEE_ME_NON_MEMBER. VIP status is checked again for every item.
                    assembleVisitorData(
                        whoSeeMeSet, formattedDate, lookmeInfo, tempList,
                        labelEnable = UserInfoServiceManager.isVip(),
                        pageType = if (UserInfoServiceManager.isVip()) PAGE_TYPE_WHO_SEE_ME
                        else PAGE_TYPE_WHO_SEE_ME_NON_MEMBER
                    )
                }
                // True only when rows were built and the returned np equals -1; an empty page
                // reports false.
                visitorWhoSeeMeNoMoreShared.emit(tempList.isNotEmpty() && whoSeeMeLastId == PAGE_INDEX_DEFAULT)
                visitorWhoSeeMeShared.emit(tempList)
            }
        }
    }

    companion object {
        const val PAGE_TYPE_WHO_SEE_ME_NON_MEMBER = 3
        const val PAGE_TYPE_WHO_I_SEEN = 2
        const val PAGE_TYPE_WHO_SEE_ME = 2
    }
}
