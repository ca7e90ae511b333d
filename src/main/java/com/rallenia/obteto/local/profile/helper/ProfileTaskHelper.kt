/*
 * Turns a profile task card's taskType string into its button label, icon and click action.
 * actionText picks the label string and drawable for each known type and pairs them with the
 * lambda built by actions, so a caller gets everything needed to draw one card in one call. Each
 * lambda opens a page, a Unity request or a router service call, and then records the click
 * through analysisHelper. Nothing navigates until the returned lambda is invoked. An unknown
 * taskType gets the post label and icon but a lambda that does nothing.
 */
package com.rallenia.obteto.local.profile.helper

import android.content.Context
import android.content.Intent
import android.view.View

import com.rallenia.obteto.R
import com.rallenia.obteto.common.bean.GalleryInfo
import com.rallenia.obteto.common.services.FromType
import com.rallenia.obteto.extend.getStrRes
import com.rallenia.obteto.local.analysis.ProfileAnalysisHelper
import com.rallenia.obteto.local.helper.NavigatorManager
import com.rallenia.obteto.local.model.ProfileModel
import com.rallenia.obteto.local.model.Tag
import com.rallenia.obteto.local.profile.activity.ProfileHostTagActivity
import com.rallenia.obteto.local.profile.bean.ProfileTask
import com.rallenia.obteto.local.profile.bean.haveBoop
import com.rallenia.obteto.local.profile.bean.wallId
import com.rallenia.obteto.local.publish.provider.GlobalViewModelProvider
import com.rallenia.obteto.news.util.ToastUtils
import com.rallenia.obteto.yac.core.zap.ZapTicket

import java.util.ArrayList

import org.json.JSONObject

import service.routePath.openPage

import utils.UserInfoServiceManager

import zap.UnityHoldMsgHelper
import zap.unity.UnityRequest

/**
 * profileModel and analysisHelper may both be null; each use goes through a safe call, so missing
 * values become null JSON fields or skipped tracking. spaceElementClick is invoked with null after
 * some picture wall and space decoration actions.
 */
class ProfileTaskHelper(
    private val context: Context,
    private val profileModel: ProfileModel?,
    private val analysisHelper: ProfileAnalysisHelper?,
    val spaceElementClick: ((View?) -> Unit)? = null
) {

    /**
     * Does nothing when analysisHelper is null; callers invoke it after their navigation step, so
     * the click is recorded even when navigation did not happen.
     */
    private fun profileTaskClickTrack(item: ProfileTask) {
        analysisHelper?.profileTaskClickTrack(item.taskType)
    }

    /**
     * "post_publish" has no branch here and falls into else, which shares the post label and icon
     * with unknown types. For "photo_wall" the result is (upload label, photo wall icon, the
     * lambda from actions(item)).
     */
    fun actionText(item: ProfileTask): Triple<String, Int, () -> Unit> {
        return when (item.taskType) {
            "user_signature" -> Triple(
                getStrRes(R.string.mine_profile_missioncard_button_edit),
                R.drawable.icon_profile_task_user_desctiption, actions(item)
            )

            "photo_wall" -> Triple(
                getStrRes(R.string.mine_profile_missioncard_button_upload),
                R.drawable.icon_profile_task_photo_wall, actions(item)
            )

            "user_tag" -> Triple(
                getStrRes(R.string.mine_profile_missioncard_button_add),
                R.drawable.icon_profile_task_user_label, actions(item)
            )

            "user_space_decoration" -> Triple(
                getStrRes(R.string.mine_profile_missioncard_button_decorate),
                R.drawable.icon_profile_task_user_space,
                actions(item)
            )

            "boop_featured" -> Triple(
                getStrRes(R.string.mine_profile_missioncard_button_select),
                R.drawable.icon_profile_task_boop, actions(item)
            )

            else -> Triple(
                getStrRes(R.string.mine_profile_missioncard_button_post),
                R.drawable.icon_profile_task_post, actions(item)
            )
        }
    }

    /**
     * Builds the action only and does not run it. Every named branch ends with
     * profileTaskClickTrack, so each invocation is tracked once.
     */
    fun actions(item: ProfileTask): () -> Unit {
        return when (item.taskType) {
            "user_signature" -> {
                // 个人描述
                {
                    NavigatorManager.push(context, "change_brief_describe_page")
                    profileTaskClickTrack(item)
                }
            }

            "photo_wall" -> {
                // 照片墙
                {
                    // When the Unity channel is not ready, only a toast is shown, but the click is
                    // still tracked below.
                    if (UnityHoldMsgHelper.isChannelReady()) {
                        val wallId = item.wallId()
                        // An empty wall id sends Unity the picture wall entry request with an
                        // empty body. The callback calls spaceElementClick only when the reply
                        // body is the Boolean true; any other body is ignored.
                        if (wallId.isEmpty()) {
                            UnityRequest.api().profileEnterPictureWall(JSONObject()) { _, _, _, body ->
                                if (body is Boolean && body) {
                                    spaceElementClick?.invoke(null)
                                }
                            }
                        } else {
                            // With an existing wall, opens the album picker for that wall. These
                            // options are nested under "params" beside the routePath in
                            // paramsJson.
                            val params = JSONObject().apply {
                                put("showCamera", true)
                                put("ratio", 1)
                                put("key_max_size", 9)
                                put("show_describe_text", false)
                                put("from_type", FromType.NATIVE_PUBLISH.value)
                                put("cutOut", true)
                                put("needUpload", true)
                                val userId = profileModel?.userInfo?.userid
                                // When profileModel or its userInfo is null, userId is null, and
                                // org.json's put with a null value removes the key, so space_id is
                                // left out.
                                put("space_id", userId)
                                put("wall_id", wallId)
                                put("galleryInfo", GalleryInfo(false))
                            }
                            val paramsJson = JSONObject().apply {
                                put("routePath", "all_albums_picker_page")
                                put("params", params)
                            }
                            // This branch ships through the fully qualified zap.ZapTicket, while
                            // the other branches use the imported
                            // com.rallenia.obteto.yac.core.zap.ZapTicket.
                            zap.ZapTicket("PageRouterService").withAction("openPage").withServiceParams(paramsJson).ship()
                        }
                    } else {
                        ToastUtils.show(R.string.global_loading_downloading_resource)
                    }
                    profileTaskClickTrack(item)
                }
            }

            "user_tag" -> {
                // 个人标签
                {
                    // Tag editing needs both finishMbti and gender to be non-zero; otherwise the
                    // user is sent to the information completion page with type "all".
                    if (UserInfoServiceManager.finishMbti != 0 && UserInfoServiceManager.gender != 0) {
                        val intent = Intent(context, ProfileHostTagActivity::class.java)
                        // The cast yields null when tags is null or not an ArrayList, and the
                        // activity then receives a null extra.
                        intent.putParcelableArrayListExtra("tags", profileModel?.userInfo?.tags as? ArrayList<Tag>)
                        // The extra key is "previouse_page" as written, and the value is null when
                        // analysisHelper is null.
                        intent.putExtra("previouse_page", analysisHelper?.page)
                        context.startActivity(intent)
                    } else {
                        val params = JSONObject().apply {
                            put("type", "all")
                            put("previous_page", "PageProfileHost")
                        }
                        val paramsJson = JSONObject().apply {
                            put("routePath", "user_information_completion_page")
                            put("params", params)
                        }
                        ZapTicket("PageRouterService").withAction("openPage").withServiceParams(paramsJson).ship()
                    }
                    profileTaskClickTrack(item)
                }
            }

            "user_space_decoration" -> {
                // 个人空间
                {
                    val json = JSONObject().apply {
                        put("menutype", "117")
                    }
                    // Unlike the photo wall branch, spaceElementClick is invoked right after the
                    // request, whatever Unity replies.
                    UnityRequest.api().gotoEditorPanelTab(json)
                    spaceElementClick?.invoke(null)
                    profileTaskClickTrack(item)
                }
            }

            "boop_featured" -> {
                // BOOP精选
                {
                    // With haveBoop true, opens the footprints list for this profile's user.
                    // Otherwise it asks the speech service for permission and opens the show-off
                    // editor only when the result is a JSONObject whose hasPermission is true.
                    if (item.haveBoop()) {
                        openPage("allfootprints_page") {
                            put("userId", profileModel?.userInfo?.userid)
                            put("previousPage", analysisHelper?.page)
                        }
                    } else {
                        ZapTicket("NaSpeechService").withAction("showOffPermission").withServiceParams(JSONObject().apply {
                            put("sourceType", 3)
                        }).onResult { result ->
                            val response = result.result as? JSONObject
                            // A missing result, one that is not a JSONObject, or hasPermission
                            // false leaves the user on the current page.
                            if (response != null && response.optBoolean("hasPermission")) {
                                openPage(
                                    "show_off_page",
                                    JSONObject().apply {
                                        put("previousPage", analysisHelper?.page)
                                        put("sceneName", "ShowOffEditScene")
                                        put("sourceType", 3)
                                    },
                                )
                            }
                        }.ship()
                    }
                    profileTaskClickTrack(item)
                }
            }

            "post_publish" -> {
                // 动态发布
                {
                    // Page entry is handled by the shared publish view model.
                    GlobalViewModelProvider.postPublishViewModel.enterPublishPage()
                    profileTaskClickTrack(item)
                }
            }

            else -> {
                {}
            }
        }
    }
}
