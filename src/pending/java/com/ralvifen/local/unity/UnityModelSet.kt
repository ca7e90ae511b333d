/*
 * Builds a UnityModelSet outfit configuration from two kinds of friend-asset beans,
 * FriendAssetsBean and NetFriendAssetsBean, by routing each unityInfo entry to a body-slot field
 * according to its propertyId. The public convert overloads create a fresh set and pass every
 * entry to a per-entry convert dispatcher. The dispatcher calls initUnityModel to copy the bean
 * fields into a UnityModel, then either replaces a single-slot field or appends to a list field.
 * For FriendAssetsBean the local flag chooses between a local asset-bundle path and remote
 * download fields, while NetFriendAssetsBean entries always carry the remote fields. Entries are
 * applied in list order, and that order decides which model wins a shared slot and what shoeType
 * ends up as.
 */
package com.ralvifen.local.unity

import androidx.annotation.Keep
import com.ralvifen.unity.bean.FriendAssetsBean
import com.google.gson.annotations.SerializedName
import service.friend.bean.NetFriendAssetsBean

/**
 * Unity模型配置
 */
@Keep
class UnityModelSet {
    /**
     * Each single-model field holds one part. When several entries map to the same slot, the one
     * processed last replaces the earlier ones.
     */
    var skin: UnityModel? = null
    var earring: UnityModel? = null
    var glass: UnityModel? = null
    var hair: UnityModel? = null
    var mustache: UnityModel? = null
    var jumpsuits: UnityModel? = null
    var coat: UnityModel? = null
    var socks: UnityModel? = null
    var trousers: UnityModel? = null
    var bag: UnityModel? = null//斜跨
    var watch: UnityModel? = null//手表
    var gloves: UnityModel? = null//手套
    /**
     * The dispatchers only ever store zero or one shoe here, wrapped in a one-element list.
     */
    var shoes: List<UnityModel>? = null//鞋类
    /**
     * -1 means neither a shoe nor a jumpsuit with extInfo has been applied yet. A shoe entry turns
     * it into 0 and then into the entry's heel value if extInfo is present.
     */
    var shoeType: Int = -1//鞋类类型
    var faceDecoration: List<UnityModel>? = null//面饰 - 暂时无
    /**
     * The ArrayList fields start as null. The first matching entry creates the list, and later
     * entries are appended to that same list object in place.
     */
    var headwears: ArrayList<UnityModel>? = null//头饰
    var mouth: UnityModel? = null//口
    var handwears: ArrayList<UnityModel>? = null//手饰
    var neck: ArrayList<UnityModel>? = null//脖子
    var hands: ArrayList<UnityModel>? = null//手
    var shoulders: ArrayList<UnityModel>? = null//肩
    var rears: ArrayList<UnityModel>? = null//背后
    var legs: ArrayList<UnityModel>? = null//腿
    var chests: ArrayList<UnityModel>? = null//胸前
    var animations: ArrayList<UnityModel>? = null
    /**
     * Gson reads this field from the JSON key clear_keys instead of the Kotlin property name.
     */
    @SerializedName("clear_keys")
    var clearKeys: List<Int>? = null
    var clearAll: Boolean = false

    companion object {
        @JvmStatic
        fun convert(property: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO, local: Boolean): UnityModelSet {
            val unityModelSet = UnityModelSet()
            convert(unityModelSet, property, local)
            return unityModelSet
        }

        @JvmStatic
        fun convert(propertyList: List<NetFriendAssetsBean.PropertyListDTO>?): UnityModelSet {
            val unityModelSet = UnityModelSet()
            var list = propertyList
            // A null or empty list returns a set with every field at its default (nulls, shoeType
            // -1, clearAll false).
            if(list.isNullOrEmpty()) {
                return unityModelSet
            }
            list?.forEach { property ->
                property.unityInfo?.forEach { unity ->
                    convert(unityModelSet, unity.propertyId, unity)
                }
            }
            return unityModelSet
        }

        @JvmStatic
        fun convert(propertyList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>, local: Boolean = true): UnityModelSet {
            val unityModelSet = UnityModelSet()
            propertyList.forEach { property ->
                property.unityInfo?.forEach { unity ->
                    convert(unityModelSet, unity.propertyId, unity, local)
                }
            }
            return unityModelSet
        }

        @JvmStatic
        fun convert(property: NetFriendAssetsBean.PropertyListDTO): UnityModelSet {
            val unityModelSet = UnityModelSet()
            convert(unityModelSet, property)
            return unityModelSet
        }

        @JvmStatic
        fun convert(
                unityModelSet: UnityModelSet,
                property: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO,
                local: Boolean
        ) {
            // Unlike the other loops, unityInfo is dereferenced here without a null-safe call.
            property.unityInfo.forEach { unity ->
                convert(unityModelSet, unity.propertyId, unity, local)
            }
        }

        /**
         * Mutates unityModelSet in place and returns nothing. Callers own the set and may feed
         * many entries into it one after another.
         */
        @JvmStatic
        fun convert(
                unityModelSet: UnityModelSet,
                propertyId: Int?,
                unity: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO.UnityInfoDTO?,
                local: Boolean
        ) {
            // A null propertyId, or an id not listed below, matches no branch and leaves the set
            // untouched.
            when (propertyId) {
                2 -> { //胡子
                    unityModelSet.mustache = initUnityModel(unity,  local)
                }
                3 -> { //头发
                    unityModelSet.hair = initUnityModel(unity, local)
                }
                // Several ids share one slot. For example, entries with id 5 and then id 69 leave
                // coat holding the id-69 model.
                5, 69 -> { //上衣
                    unityModelSet.coat = initUnityModel(unity, local)
                }
                6, 71 -> { //裤子
                    unityModelSet.trousers = initUnityModel(unity, local)
                }
                7, 57, 58 -> { //连体服
                    // A null unity clears the slot, because initUnityModel returns null for it.
                    unityModelSet.jumpsuits = initUnityModel(unity, local)
                    // The jumpsuit's heel overwrites any shoeType set earlier, including one set
                    // by a shoe entry.
                    unity?.extInfo?.let {
                        unityModelSet.shoeType = it.heel
                    }
                }
                8 -> { //袜子
                    unityModelSet.socks = initUnityModel(unity, local)
                }
                9 -> { //鞋类
                    // The shoe list is replaced, not appended to, so only the last shoe entry
                    // remains.
                    unityModelSet.shoes = initUnityModel(unity, local)?.let{ arrayListOf(it)}
                    // Worked order: shoe entry without extInfo on a fresh set gives shoeType 0. A
                    // jumpsuit with heel 2 applied first keeps 2, since the -1 check fails and the
                    // shoe's missing extInfo changes nothing.
                    if (unityModelSet.shoeType==-1) {
                        unityModelSet.shoeType = 0
                    }
                    unity?.extInfo?.let {
                        unityModelSet.shoeType = it.heel
                    }
                }
                // Append pattern: the first model creates a one-item list, and later ones are
                // added to it. If initUnityModel returns null, let yields null and the field is
                // set to null, dropping the entries gathered so far.
                10, 64, 66, 72 -> { //头饰
                    val list = initUnityModel(unity, local)?.let{
                        unityModelSet.headwears?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.headwears = list
                }
                11 -> { //眼镜
                    unityModelSet.glass = initUnityModel(unity, local)
                }
                12, 48 -> { //口饰
                    unityModelSet.mouth = initUnityModel(unity, local)
                }
                13 -> { //耳饰
                    unityModelSet.earring = initUnityModel(unity, local)
                }
                14, 60, 61 -> { //颈部
                    val list = initUnityModel(unity, local)?.let{
                        unityModelSet.neck?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.neck = list
                }
                15, 52 ->  {//手饰
                    val list = initUnityModel(unity, local)?.let{
                        unityModelSet.handwears?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.handwears = list
                }
                16, 47, 54, 55, 56 -> { //斜跨
                    unityModelSet.bag = initUnityModel(unity, local)
                }
                41 -> { //手套
                    unityModelSet.gloves = initUnityModel(unity, local)
                }
                42 -> { //手表
                    unityModelSet.watch = initUnityModel(unity, local)
                }
                45, 46, 65 -> { //手
                    val list = initUnityModel(unity, local)?.let{
                        unityModelSet.hands?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.hands = list
                }
                50 -> { //肩
                    val list = initUnityModel(unity, local)?.let{
                        unityModelSet.shoulders?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.shoulders = list
                }
                51 -> { //背后
                    val list = initUnityModel(unity, local)?.let{
                        unityModelSet.rears?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.rears = list
                }
                53 -> { //腿
                    val list = initUnityModel(unity, local)?.let{ //腿
                        unityModelSet.legs?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.legs = list
                }
                59, 67, 68 -> {
                    val list = initUnityModel(unity, local)?.let{
                        unityModelSet.chests?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.chests = list
                }
            }
        }

        /**
         * Same routing as the FriendAssetsBean dispatcher, but without a local flag, so it always
         * copies remote download fields through the one-argument initUnityModel.
         */
        @JvmStatic
        fun convert(
                unityModelSet: UnityModelSet,
                propertyId: Int?,
                unity: NetFriendAssetsBean.UnityInfoDTO?
        ) {
            when (propertyId) {
                2 -> { //胡子
                    unityModelSet.mustache = initUnityModel(unity)
                }
                3 -> { //头发
                    unityModelSet.hair = initUnityModel(unity)
                }
                // Only id 5 maps to coat here and only 6 to trousers. Ids 69, 71, 72, 67 and 68
                // match no branch in this variant and are ignored.
                5 -> { //上衣
                    unityModelSet.coat = initUnityModel(unity)
                }
                6 -> { //裤子
                    unityModelSet.trousers = initUnityModel(unity)
                }
                7, 57, 58 -> { //连体服
                    unityModelSet.jumpsuits = initUnityModel(unity)
                    unity?.extInfo?.let {
                        unityModelSet.shoeType = it.heel
                    }
                }
                8 -> { //袜子
                    unityModelSet.socks = initUnityModel(unity)
                }
                9 -> { //鞋类
                    unityModelSet.shoes = initUnityModel(unity)?.let { arrayListOf(it) }
                    if (unityModelSet.shoeType == -1) {
                        unityModelSet.shoeType = 0
                    }
                    unity?.extInfo?.let {
                        unityModelSet.shoeType = it.heel
                    }
                }
                // Same append-or-reset pattern as the other list slots, with id 72 absent from
                // this variant's headwear ids.
                10, 64, 66 -> { //头饰
                    val list = initUnityModel(unity)?.let {
                        unityModelSet.headwears?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.headwears = list
                }
                11 -> { //眼镜
                    unityModelSet.glass = initUnityModel(unity)
                }
                12, 48 -> { //口饰
                    unityModelSet.mouth = initUnityModel(unity)
                }
                13 -> { //耳饰
                    unityModelSet.earring = initUnityModel(unity)
                }
                14, 60, 61 -> { //颈部
                    val list = initUnityModel(unity)?.let {
                        unityModelSet.neck?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.neck = list
                }
                15, 52 -> {//手饰
                    val list = initUnityModel(unity)?.let {
                        unityModelSet.handwears?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.handwears = list
                }
                16, 47, 54, 55, 56 -> { //斜跨
                    unityModelSet.bag = initUnityModel(unity)
                }
                41 -> { //手套
                    unityModelSet.gloves = initUnityModel(unity)
                }
                42 -> { //手表
                    unityModelSet.watch = initUnityModel(unity)
                }
                45, 46, 65 -> { //手
                    val list = initUnityModel(unity)?.let {
                        unityModelSet.hands?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.hands = list
                }
                50 -> { //肩
                    val list = initUnityModel(unity)?.let {
                        unityModelSet.shoulders?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.shoulders = list
                }
                51 -> { //背后
                    val list = initUnityModel(unity)?.let {
                        unityModelSet.rears?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.rears = list
                }
                53 -> { //腿
                    val list = initUnityModel(unity)?.let { //腿
                        unityModelSet.legs?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.legs = list
                }
                // Only id 59 feeds chests in this variant, whereas the other dispatcher also
                // accepts 67 and 68.
                59 -> {
                    val list = initUnityModel(unity)?.let {
                        unityModelSet.chests?.apply {
                            add(it)
                        } ?: arrayListOf(it)
                    }
                    unityModelSet.chests = list
                }
            }
        }

        @JvmStatic
        fun convert(
                unityModelSet: UnityModelSet,
                property: NetFriendAssetsBean.PropertyListDTO
        ) {
            // A null or empty unityInfo returns early, leaving the passed-in set unchanged.
            if (property.unityInfo.isNullOrEmpty()) {
                return
            }
            val list = property.unityInfo
            // Each entry is routed by its own propertyId, so one property can fill several slots.
            list?.takeUnless { it.isEmpty() }?.forEach { unity ->
                convert(unityModelSet, unity.propertyId, unity)
            }
        }

        @JvmStatic
        fun initUnityModel(
                unityInfo: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO.UnityInfoDTO?,
                local: Boolean
        ): UnityModel? {
            // Returns null for a null input, which is what lets the dispatchers clear or reset a
            // slot.
            return unityInfo?.let {
                UnityModel().apply {
                    propertyId = it.propertyId
                    id = it.assetId
                    // With local true, only the local asset-bundle path is copied and the remote
                    // fields stay at UnityModel's defaults. With local false, the reverse holds
                    // and assetBundleFile is not set.
                    if (local) {
                        assetBundleFile = it.localFilePath
                    } else {
                        fileMd5 = it.fileMd5
                        fileUrl = it.fileUrl
                        assetVersion = it.assetVersion
                        fileJson = it.fileJson //Json内容
                        fileJsonMd5 = it.fileJsonMd5
                        fileContentMd5 = it.fileContentMd5
                    }
                }
            }
        }

        @JvmStatic
        fun initUnityModel(property: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO): UnityModel? {
            // Uses only the first unityInfo entry and ignores the rest. A null or empty list, or a
            // null first element, yields null. It always fills the local path, never remote
            // fields.
            return property.unityInfo?.takeUnless { list -> list.isEmpty() }?.let{list->
                list[0]?.let {
                    UnityModel().apply {
                        propertyId = it.propertyId
                        id = it.assetId
                        assetBundleFile = it.localFilePath
                    }
                }
            }
        }

        @JvmStatic
        fun initUnityModel(unityInfo: NetFriendAssetsBean.UnityInfoDTO?): UnityModel? {
            // Copies the same remote fields as the non-local branch of the FriendAssetsBean
            // variant. No local path is set.
            return unityInfo?.let {
                UnityModel().apply {
                    propertyId = it.propertyId
                    fileMd5 = it.fileMd5
                    fileUrl = it.fileUrl
                    id = it.assetId
                    fileContentMd5 = it.fileContentMd5
                    fileJson = it.fileJson
                    fileJsonMd5 = it.fileJsonMd5
                    assetVersion = it.assetVersion
                }
            }
        }

        @JvmStatic
        fun initUnityModelForSkeleton(property: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO): UnityModel? {
            // Reads skeletonInfo instead of unityInfo and takes only its first entry. Unlike the
            // other builders, it leaves propertyId unset.
            return property.skeletonInfo?.takeUnless { list -> list.isEmpty() }?.let{list->
                list[0]?.let {
                    UnityModel().apply {
                        id = it.assetId
                        assetBundleFile = it.localFilePath
                    }
                }
            }
        }

        @JvmStatic
        fun initUnityModels(property: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO): ArrayList<UnityModel> {
            // Always returns a list, never null. A null or empty unityInfo gives an empty list.
            val list = arrayListOf<UnityModel>()
            property.unityInfo?.takeUnless { list -> list.isEmpty() }?.forEach {
                // Each model gets only an asset id and an empty assetBundleFile. propertyId and
                // the remote fields are left at UnityModel's defaults.
                val model = UnityModel().apply {
                    id = it.assetId
                    assetBundleFile = ""
                }
                list.add(model)
            }
            return list
        }

    }
}
