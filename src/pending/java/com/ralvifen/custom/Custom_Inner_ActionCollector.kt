/*
 * Fills a caller-supplied map from action name strings to handler classes, so an action string can
 * be resolved to an ActionHandler type. register only adds entries: it stores Class objects rather
 * than instances, reads nothing from the map and returns nothing. HashMap matches keys exactly, so
 * case and separator style matter, and put overwrites any key already present.
 */
package com.ralvifen.custom

import com.ralvifen.local.buzz.handler.OpenBuzzDetailHandler
import com.ralvifen.local.buzz.handler.OpenBuzzPostPreviewHandler
import com.ralvifen.local.buzz.handler.OpenTopicFlowHandler

import java.util.HashMap

import service.routePath.AllAlbumsPickerHandler
import service.routePath.AssociationActivityGroupHandler
import service.routePath.ExchangeNowCameraHandler
import service.routePath.OpenAddFriendHandler
import service.routePath.OpenAlterPostVisibleHandler
import service.routePath.OpenApartmentHandler
import service.routePath.OpenBonImChatHandler
import service.routePath.OpenBuzzTopicDetailHandler
import service.routePath.OpenCameraHandler
import service.routePath.OpenChoosePayChannelHandler
import service.routePath.OpenCommentLikePageHandler
import service.routePath.OpenContentStreamDetailHandler
import service.routePath.OpenContentStreamHandler
import service.routePath.OpenConversationGroupPageHandler
import service.routePath.OpenConversationHandler
import service.routePath.OpenCreateUnityAvatarHandler
import service.routePath.OpenDiscoverBonHandler
import service.routePath.OpenEnergyChargeHandler
import service.routePath.OpenEnergyMainHandler
import service.routePath.OpenEventDetailPageHandler
import service.routePath.OpenEventEditPageHandler
import service.routePath.OpenEventSpaceHandler
import service.routePath.OpenExchangeDetailPageHandler
import service.routePath.OpenExchangeNowPageHandler
import service.routePath.OpenFloatingHandler
import service.routePath.OpenFloatingPageHandler
import service.routePath.OpenFriendShelfHandler
import service.routePath.OpenGMapHandler
import service.routePath.OpenGalleryHandler
import service.routePath.OpenGelSpaceHandler
import service.routePath.OpenGiftPresentHandler
import service.routePath.OpenGroupDetailHandler
import service.routePath.OpenHomeHandler
import service.routePath.OpenHtmlPageHandler
import service.routePath.OpenInviteHandler
import service.routePath.OpenLandmarkBidPageHandler
import service.routePath.OpenLandmarkDetailsPageHandler
import service.routePath.OpenLandmarkRankingPageHandler
import service.routePath.OpenLetsBonDetailHandler
import service.routePath.OpenMusicContainerHandler
import service.routePath.OpenOccupySuccessDialogHandler
import service.routePath.OpenPhotosEditPageHandler
import service.routePath.OpenPictureTextEditHandler
import service.routePath.OpenPreviewHandler
import service.routePath.OpenProfileHandler
import service.routePath.OpenPurchaseVipHandler
import service.routePath.OpenPurseActiveTimeHandler
import service.routePath.OpenPurseGoodsDetailHandler
import service.routePath.OpenQuickPurchaseHandler
import service.routePath.OpenQuickRechargeHandler
import service.routePath.OpenRViewPaperHandler
import service.routePath.OpenRechargeCoinHandler
import service.routePath.OpenReportHandler
import service.routePath.OpenSettingFeedbackHandler
import service.routePath.OpenShareHandler
import service.routePath.OpenShoppingCartHandler
import service.routePath.OpenStartConversationHandler
import service.routePath.OpenTeamupDetailPageHandler
import service.routePath.OpenTeamupEditPageHandler
import service.routePath.OpenThrowPaperHandler
import service.routePath.OpenUnityContainerHandler
import service.routePath.OpenVipDetermineHandler
import service.routePath.OpenVipPresentSelectFriendHandler
import service.routePath.OpenVoteDetailPageHandler
import service.routePath.OpenVoteEditPageHandler
import service.routePath.OpenWalletHomeHandler
import service.routePath.PagePopHandler
import service.routePath.PreviewMediaPageHandler
import service.routePath.ReplyPhotoCameraHandler

import unnamed.ActionCollector
import unnamed.ActionHandler

/**
 * Holds no state, so a second call to register on the same map rewrites identical values.
 */
class Custom_Inner_ActionCollector : ActionCollector {
    /**
     * The value type allows null, but every entry written here is a non-null class literal. All 72
     * keys are distinct, so no put in this method replaces another made by this method.
     */
    override fun register(map: HashMap<String, Class<out ActionHandler>?>) {
        map["start_conversation_page"] = OpenStartConversationHandler::class.java
        map["bon_detail"] = OpenLetsBonDetailHandler::class.java
        map["energy_main_page"] = OpenEnergyMainHandler::class.java
        map["apartment_page"] = OpenApartmentHandler::class.java
        // pop is one of several short keys, along with share, report and floating. Lookups must
        // use the exact string, since no alias is registered.
        map["pop"] = PagePopHandler::class.java
        map["association_activity_group_page"] = AssociationActivityGroupHandler::class.java
        map["discover_bon_help_page"] = OpenDiscoverBonHandler::class.java
        map["teamup_detail_page"] = OpenTeamupDetailPageHandler::class.java
        map["quick_purchase_page"] = OpenQuickPurchaseHandler::class.java
        map["shopping_cart_page"] = OpenShoppingCartHandler::class.java
        map["preview_media_page"] = PreviewMediaPageHandler::class.java
        map["picture_preview"] = OpenPreviewHandler::class.java
        map["invite_page"] = OpenInviteHandler::class.java
        map["quick_recharge_coin_page"] = OpenQuickRechargeHandler::class.java
        map["reply_photo_camera_page"] = ReplyPhotoCameraHandler::class.java
        map["page_purse_goods_details"] = OpenPurseGoodsDetailHandler::class.java
        map["exchange_now_camera_page"] = ExchangeNowCameraHandler::class.java
        map["content_stream_detail_page"] = OpenContentStreamDetailHandler::class.java
        map["profile_page"] = OpenProfileHandler::class.java
        map["floating_page"] = OpenFloatingPageHandler::class.java
        // This key ends in success_receive while its handler class is named for a dialog, so
        // search by the string when tracing where an action goes.
        map["suprbon_landmark_success_receive"] = OpenOccupySuccessDialogHandler::class.java
        map["open_html_page"] = OpenHtmlPageHandler::class.java
        map["wallet_page"] = OpenWalletHomeHandler::class.java
        // virtual_image_edit_page is served by OpenCreateUnityAvatarHandler, another place where
        // the key's wording and the class name differ.
        map["virtual_image_edit_page"] = OpenCreateUnityAvatarHandler::class.java
        map["map_page"] = OpenGMapHandler::class.java
        map["photos_edit_page"] = OpenPhotosEditPageHandler::class.java
        // callSystemPhotoAbility is camelCase, unlike most keys. HashMap lookup is case-sensitive,
        // so call_system_photo_ability would find nothing. openCamera, native_homePage and
        // unityContainerPage need the same care.
        map["callSystemPhotoAbility"] = OpenGalleryHandler::class.java
        map["container_edit_page"] = OpenPictureTextEditHandler::class.java
        map["throw_paper_ball"] = OpenThrowPaperHandler::class.java
        map["event_edit_page"] = OpenEventEditPageHandler::class.java
        map["jump_to_gel_space"] = OpenGelSpaceHandler::class.java
        map["event_space_page"] = OpenEventSpaceHandler::class.java
        map["add_friends_page"] = OpenAddFriendHandler::class.java
        map["suprbon_landmark_details_page"] = OpenLandmarkDetailsPageHandler::class.java
        map["vote_edit_page"] = OpenVoteEditPageHandler::class.java
        map["group_detail_page"] = OpenGroupDetailHandler::class.java
        map["choose_pay_channel_page"] = OpenChoosePayChannelHandler::class.java
        // exchange_now_edit_page, exchange_now_camera_page and exchange_now_detail_page map to
        // three different classes, so each string selects its own handler.
        map["exchange_now_edit_page"] = OpenExchangeNowPageHandler::class.java
        map["openCamera"] = OpenCameraHandler::class.java
        map["comment_like_page"] = OpenCommentLikePageHandler::class.java
        // review_paper_ball and throw_paper_ball share a suffix but are bound to separate classes,
        // OpenRViewPaperHandler and OpenThrowPaperHandler.
        map["review_paper_ball"] = OpenRViewPaperHandler::class.java
        map["gift_present_dialog"] = OpenGiftPresentHandler::class.java
        map["vip_determine_page"] = OpenVipDetermineHandler::class.java
        map["all_albums_picker_page"] = AllAlbumsPickerHandler::class.java
        map["share"] = OpenShareHandler::class.java
        // buzz_topic_detail uses a handler from service.routePath. bon_preview_page,
        // circusee_choiceness_page and buzz_detail_page below use handlers from
        // com.ralvifen.local.buzz.handler, so moving a handler between packages changes only the
        // import here.
        map["buzz_topic_detail"] = OpenBuzzTopicDetailHandler::class.java
        map["active_times_purchase_page"] = OpenPurseActiveTimeHandler::class.java
        map["native_friend_shelf_list_page"] = OpenFriendShelfHandler::class.java
        // The key names a feed while the class names a content stream, so consume_feed_page
        // resolves to OpenContentStreamHandler. This table, not a naming rule, is the way to go
        // from a string to its class.
        map["consume_feed_page"] = OpenContentStreamHandler::class.java
        map["energy_charge_page"] = OpenEnergyChargeHandler::class.java
        map["native_homePage"] = OpenHomeHandler::class.java
        map["alter_post_visible"] = OpenAlterPostVisibleHandler::class.java
        map["bon_im_chat_panel"] = OpenBonImChatHandler::class.java
        map["vip_purchase_page"] = OpenPurchaseVipHandler::class.java
        map["event_detail_page"] = OpenEventDetailPageHandler::class.java
        map["report"] = OpenReportHandler::class.java
        map["recharge_coin_page"] = OpenRechargeCoinHandler::class.java
        map["open_conversation"] = OpenConversationHandler::class.java
        map["conversation_group_page"] = OpenConversationGroupPageHandler::class.java
        map["teamup_edit_page"] = OpenTeamupEditPageHandler::class.java
        // floating and the earlier floating_page differ only by a suffix, yet they are bound to
        // OpenFloatingHandler and OpenFloatingPageHandler respectively.
        map["floating"] = OpenFloatingHandler::class.java
        map["suprbon_landmark_bid_page"] = OpenLandmarkBidPageHandler::class.java
        map["setting_feedback"] = OpenSettingFeedbackHandler::class.java
        map["exchange_now_detail_page"] = OpenExchangeDetailPageHandler::class.java
        map["suprbon_landmark_ranking_page"] = OpenLandmarkRankingPageHandler::class.java
        map["open_vip_present_select_friend_page"] = OpenVipPresentSelectFriendHandler::class.java
        map["music_container_page"] = OpenMusicContainerHandler::class.java
        map["vote_detail_page"] = OpenVoteDetailPageHandler::class.java
        map["unityContainerPage"] = OpenUnityContainerHandler::class.java
        map["bon_preview_page"] = OpenBuzzPostPreviewHandler::class.java
        map["circusee_choiceness_page"] = OpenTopicFlowHandler::class.java
        // Adding an action means adding one put with a new key. A repeated key would replace the
        // earlier class in the same map without any error.
        map["buzz_detail_page"] = OpenBuzzDetailHandler::class.java
    }
}
