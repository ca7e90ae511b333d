/*
 * Holds the state behind the floating filter and feedback popups and publishes it through shared
 * flows. initFloatingItems loads a gender-and-language config, first from the MMKV cache or a
 * default and then from the network. Each result goes through onFloatingConfigResponse, which
 * loads the language list from assets if needed and has parseData rebuild and emit the popup rows.
 * modifyFloatingConfig reads the user's choices back out of those rows, so parseData must have run
 * first. reportFeedBack reads selected reasons from the replay cache that initFeedbackData fills,
 * so that list must have been delivered before.
 */
package com.rallenia.obteto.local.floating.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.md.im.MDLog
import com.rallenia.obteto.common.net.adapter.BaseObserver
import com.rallenia.obteto.common.utils.AppLanguageUtil
import com.rallenia.obteto.common.utils.GsonUtil
import com.rallenia.obteto.common.utils.MMKVHelper
import com.rallenia.obteto.common.utils.toJson
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.http.NetworkManager
import com.rallenia.obteto.local.MainApp
import com.rallenia.obteto.local.floating.bean.FloatingFilterConfig
import com.rallenia.obteto.local.floating.bean.FloatingFilterPopBean
import com.rallenia.obteto.local.model.AppLanguageItemModel
import com.rallenia.obteto.track.LocalTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import utils.UserInfoServiceManager

class FloatingPopViewModel : ViewModel() {
    /**
     * Has no replay, so a list emitted while nothing is collecting is dropped rather than kept for
     * a later collector.
     */
    val floatingFilterItems = MutableSharedFlow<List<FloatingFilterPopBean>>()
    /**
     * Keeps the latest feedback list (replay = 1) because reportFeedBack reads the selected
     * reasons from replayCache instead of from a separate field.
     */
    val floatingFeedbackItems = MutableSharedFlow<List<FloatingFilterPopBean>>(replay = 1)
    val floatingModifyResponse = MutableSharedFlow<JSONObject>()
    val floatingFeedbackResponse = MutableSharedFlow<JSONObject>()
    private val TAG = "FloatingFilterViewModel"
    /**
     * Null or empty means the asset list has not been loaded or gave nothing, which makes
     * onFloatingConfigResponse read the asset again.
     */
    private var localLangList: List<String>? = null
    /**
     * Starts with the gender from defaultGender and only the system language tag. It is replaced
     * by a cached or server config, and modifyFloatingConfig updates and caches this same object.
     */
    private var floatingConfig = FloatingFilterConfig(
        defaultGender(),
        listOf(AppLanguageUtil.getSystemLangLocalTag(MainApp.instance)),
    )
    /**
     * Rebuilt by parseData; modifyFloatingConfig reads the chosen gender and languages back from
     * the type 2 and type 4 rows here.
     */
    private val items = arrayListOf<FloatingFilterPopBean>()
    /**
     * The key ends with the user id read when the view model is created, so each user has a
     * separate saved config.
     */
    private val configKey = "floating_filter_config${UserInfoServiceManager.userId}"
    /**
     * Matched to localLangList by index: parseData looks up the display name for localLangList[i]
     * using langTagList[i]. Both lists must therefore be in the same order, and this one must be
     * at least as long; removing zh-TW shifts every later index.
     */
    private val langTagList by lazy {
        val langs = arrayListOf<String>()
        langs.addAll(AppLanguageUtil.getLanguageTagListFloating())
        langs.remove("zh-TW")
        langs
    }

    /**
     * Maps the user's gender to the filter gender value: 0 gives 1, 1 gives 3, and any other value
     * gives 2.
     */
    private fun defaultGender() = when (UserInfoServiceManager.gender) {
        0 -> 1
        1 -> 3
        else -> {
            2
        }
    }

    /**
     * Turns each feedback reason into a type 4 row, using the reason key for the text and for both
     * language names, and emits the list on floatingFeedbackItems. For three reasons with
     * showOtherReason true, the types are 4, 4, 5. A failed request emits nothing, so collectors
     * keep the last replayed list, if there is one.
     */
    fun initFeedbackData() {
        NetworkManager.getFloatingFeedbackConfig(mapOf("" to ""), object :
            BaseObserver<FeedBackConfig>() {
            override fun onSuccess(result: FeedBackConfig?) {
                super.onSuccess(result)
                result?.let {
                    val feedbackList = it.feedbackItems.mapIndexed { index, feedbackItem ->
                        FloatingFilterPopBean(
                            // The last entry becomes the free-text reason when the server allows it
                            if (index == it.feedbackItems.size - 1 && it.showOtherReason) 5 else 4,
                            text = feedbackItem.feedbackKey,
                            languageItem = AppLanguageItemModel(
                                feedbackItem.feedbackKey.getStrRes(),
                                feedbackItem.feedbackKey.getStrRes(),
                            )
                        ).apply {
                            feedbackId = feedbackItem.feedbackId
                        }
                    }.toMutableList()

                    // emit suspends, so it is launched in viewModelScope from the callback and is
                    // cancelled together with the view model.
                    viewModelScope.launch { floatingFeedbackItems.emit(feedbackList) }
                }
            }

            override fun onFailure(code: Int, reason: String?, msg: String?, errorResult: Any?) {
                super.onFailure(code, reason, msg, errorResult)
            }
        })
    }

    /**
     * Makes sure the language list is loaded and then builds the rows from the floatingConfig
     * field, not from the data argument. Callers therefore assign floatingConfig before calling
     * when they want new data shown.
     */
    private fun onFloatingConfigResponse(data: FloatingFilterConfig?) {
        MDLog.d(TAG, "onFloatingConfigResponse localLangList: $localLangList")
        if (localLangList.isNullOrEmpty()) {
            // The language list is loaded once from the bundled assets
            viewModelScope.launch(Dispatchers.IO) {

                val userId = UserInfoServiceManager.userId
                MainApp.instance.let {
                    val languageList = it.assets.open("config_rule/language_floating.json")
                        .use { it.bufferedReader().readText() }
                    // An empty file, a null parse result or a parse error all give an empty list,
                    // which leaves localLangList empty so the next call reads the asset again.
                    localLangList = if (languageList.isNotEmpty()) {
                        try {
                            GsonUtil.gson.fromJson<List<String>?>(
                                languageList,
                                object : TypeToken<List<String>>() {}.type
                            ) ?: arrayListOf()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            arrayListOf()
                        }
                    } else {
                        arrayListOf()
                    }

                    parseData(floatingConfig, "load assets")
                }
            }
            return
        }

        parseData(floatingConfig, "onFloatingConfigResponse")
    }

    /**
     * Clears the rows and refills them in a fixed order. The order is: gender heading (type 0),
     * gender picker (type 2, default 2), a type 3 row, language heading (type 0), language tip
     * (type 1), then one type 4 row per tag in localLangList.
     */
    private fun parseData(data: FloatingFilterConfig?, from: String) {
        MDLog.d(TAG, "parseData localLangList: ${items.size} from = $from")
        items.clear()
        if (items.isEmpty()) {
            items.add(FloatingFilterPopBean(
                type = 0,
                text = "world_floating_homepage_screening_popup_subheading_gender".getStrRes(),
            ))
            items.add(FloatingFilterPopBean(
                type = 2,
                selectedGender = data?.floatingGender ?: 2,
            ))
            items.add(FloatingFilterPopBean(
                type = 3,
            ))
            items.add(FloatingFilterPopBean(
                type = 0,
                text = "world_floating_homepage_screening_popup_subheading_language".getStrRes(),
            ))
            items.add(FloatingFilterPopBean(
                type = 1,
                text = "world_floating_homepage_screening_popup_tips_language".getStrRes(),
            ))
            // A name missing from the server language map becomes an empty string.
            localLangList?.forEachIndexed { index, lang ->
                val item = FloatingFilterPopBean(
                    type = 4,
                    languageItem = AppLanguageItemModel(
                        tag = lang,
                        name = AppLanguageUtil.getServerLanguageMap()[langTagList[index]] ?: "",
                    ),
                )

                // A saved zh-Hant-TW selection also marks zh-Hans-SG as selected
                item.isSelected = data?.floatingLanguages?.let {
                    // A null config or null language list leaves the row unselected. Example:
                    // saved languages ["en", "zh-Hant-TW"] select the en row, the zh-Hant-TW row
                    // and the zh-Hans-SG row.
                    it.contains(item.languageItem?.tag)
                            || (it.contains("zh-Hant-TW") && item.languageItem?.tag == "zh-Hans-SG")
                } ?: false

                items.add(item)
            }
        } else {
            items.find { it.type == 2 }?.selectedGender = data?.floatingGender ?: 2

            items.filter { it.type == 4 }.forEach {
                val tag = it.languageItem?.tag
                it.isSelected =
                    data?.floatingLanguages?.let { it.contains(tag) || (it.contains("zh-Hant-TW") && tag == "zh-Hans-SG") }
                        ?: false
            }
        }

        // The same items list object is emitted on every call, so a collector holds a reference
        // that the next parseData call clears and refills.
        viewModelScope.launch {
            MDLog.d(TAG, "parseData onFloatingConfigResponse items: $items")
            floatingFilterItems.emit(items)
        }
    }

    /**
     * Tracks the save click of the filter dialog with the chosen gender and languages.
     */
    fun clickAssistantCheck(gender: Int, language: String) {
        LocalTrack.clickDialog {
            LocalTrack.Builder()
                .setPage("PageFloatingStart")
                .setCard("select_card").addParams("action_id", "save")
                .addParams("select_gender", gender)
                .addParams("select_language", language)
                .build()
        }

    }

    /**
     * Shows cached or default settings first and then asks the server. On success the server
     * config replaces floatingConfig, is saved as JSON under configKey, and the rows are rebuilt.
     * On failure the rows are rebuilt from whatever floatingConfig already holds, so the rows are
     * built twice per call.
     */
    fun initFloatingItems() {
        val configString = MMKVHelper.getValue(configKey, "") as String?
        var fromCache: FloatingFilterConfig? = null
        // A missing, empty or unparseable cache entry leaves fromCache null, so the default
        // floatingConfig is used.
        if (!configString.isNullOrEmpty()) {
            try {
                fromCache = GsonUtil.gson.fromJson<FloatingFilterConfig>(
                    configString,
                    object : TypeToken<FloatingFilterConfig>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (fromCache != null) {
            floatingConfig = fromCache
            onFloatingConfigResponse(fromCache)
        } else {
            MDLog.d(TAG, "initFloatingItems MMKVHelper : $floatingConfig ")
            onFloatingConfigResponse(floatingConfig)
        }
        NetworkManager.getFloatingFilterConfig(mapOf<String, Any>(),
            object : BaseObserver<FloatingFilterConfig>() {
                override fun onSuccess(data: FloatingFilterConfig) {
                    floatingConfig = data
                    MDLog.d(
                        TAG,
                        "initFloatingItems queryFloatingFilterConfig response : $floatingConfig "
                    )
                    MMKVHelper.putValue(configKey, data.toJson())
                    onFloatingConfigResponse(data)
                }

                override fun onFailure(errorMessage: String?) {
                    super.onFailure(errorMessage)
                    onFloatingConfigResponse(floatingConfig)
                }
            })
    }

    /**
     * Joins the tags with commas and no trailing separator: ["en", "ja"] gives "en,ja", and null
     * or empty gives "".
     */
    private fun listToString(list: List<String>?): String {
        list ?: return ""
        if (list.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        for (i in list.indices) {
            sb.append(list[i])
            if (i < list.size - 1) {
                sb.append(",")
            }
        }
        return sb.toString()
    }

    /**
     * Uses gender 1 when there is no type 2 row and sends the tags of the selected type 4 rows.
     * The MMKV copy is written before the request, so the choice is kept even if the call fails.
     * Success writes it again and emits the reply; failure emits a JSONObject whose "error" key
     * holds the message.
     */
    fun modifyFloatingConfig() {
        val gender = items.find { it.type == 2 }?.selectedGender ?: 1
        val selectLanguage = items.filter { it.type == 4 }.filter { it.isSelected }
            .map { it.languageItem?.tag } as List<String>
        val params = mapOf(
            "floatingGender" to gender,
            "floatingLanguages" to selectLanguage
        )
        clickAssistantCheck(gender, listToString(selectLanguage))
        floatingConfig.floatingGender = gender
        floatingConfig.floatingLanguages = selectLanguage
        MMKVHelper.putValue(configKey, floatingConfig.toJson())
        NetworkManager.modifyFloatingOption(params, object :
            BaseObserver<JSONObject>() {
            override fun onSuccess(data: JSONObject) {
                floatingConfig.floatingGender = gender
                floatingConfig.floatingLanguages = selectLanguage
                MMKVHelper.putValue(configKey, floatingConfig.toJson())
                viewModelScope.launch { floatingModifyResponse.emit(data) }
            }

            override fun onFailure(errorMessage: String?) {
                super.onFailure(errorMessage)
                viewModelScope.launch {
                    floatingModifyResponse.emit(
                        JSONObject().apply { this.put("error", errorMessage) })
                }
            }
        })
    }

    /**
     * If initFeedbackData has not emitted yet, feedbackIds is empty. A selected reason with no id
     * is sent as an empty string, feedbackType is always -1, and blockUser is sent as 1 or 0.
     */
    fun reportFeedBack(floatingId: String, reason: String?, blockUser: Boolean) {
        val feedbackIds = arrayListOf<String?>()
        floatingFeedbackItems.replayCache.firstOrNull()?.filter { it.isSelected }
            ?.forEach { feedbackIds.add(it.feedbackId ?: "") }
        val params = mapOf(
            "floatingId" to floatingId,
            "feedbackType" to -1,
            "blockUser" to if (blockUser) 1 else 0,
            "feedbackIds" to feedbackIds,
            "otherReason" to reason,
        )
        MDLog.d(
            TAG,
            "reportFeedBack floatingId: $floatingId, reason: $reason, blockUser: $blockUser, feedbackIds: $feedbackIds"
        )
        NetworkManager.submitFeedback(params, object :
            BaseObserver<JSONObject>() {
            // A null result is replaced by an empty JSONObject so collectors still receive an
            // object.
            override fun onSuccess(result: JSONObject?) {
                super.onSuccess(result)
                viewModelScope.launch {
                    floatingFeedbackResponse.emit(result ?: JSONObject())
                }
            }

            override fun onFailure(code: Int, reason: String?, msg: String?, errorResult: Any?) {
                super.onFailure(code, reason, msg, errorResult)
                // Only a failure with code 0 reaches collectors, as a JSONObject whose "success"
                // key holds the failure reason; any other code emits nothing.
                if (code == 0)
                    viewModelScope.launch {
                        floatingFeedbackResponse.emit(JSONObject().apply {
                            this.put(
                                "success",
                                reason
                            )
                        })
                    }
            }
        })
    }
}
