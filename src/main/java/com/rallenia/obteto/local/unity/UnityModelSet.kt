/*
 * Turns a friend's avatar asset properties into a UnityModelSet, a set of named outfit slots, from
 * either of two bean families: FriendAssetsBean, which can use local file paths or network fields,
 * and NetFriendAssetsBean, which uses network fields only. The public convert overloads create a
 * fresh set and pass each unityInfo entry to a per-entry convert, which switches on that entry's
 * propertyId to pick a slot. Single-model slots are overwritten by later entries, while list slots
 * collect entries in order. shoeType is shared by the shoe and jumpsuit branches, so the order of
 * entries decides its final value.
 */
package com.rallenia.obteto.local.unity

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.rallenia.obteto.unity.bean.FriendAssetsBean

import service.friend.bean.NetFriendAssetsBean

@Keep
class UnityModelSet {

    var skin: UnityModel? = null;       // 皮肤
    var hair: UnityModel? = null;       // 头发
    var coat: UnityModel? = null;       // 大衣
    var mustache: UnityModel? = null;   // 胡子
    /**
     * Built lazily by the per-entry convert: the first matching entry creates the list and later
     * ones append to it.
     */
    var headwears: ArrayList<UnityModel>? = null;     // 帽子
    var glass: UnityModel? = null;      // 眼镜
    var mouth: UnityModel? = null;      // 嘴巴
    var earring: UnityModel? = null;    // 耳环
    var neck: ArrayList<UnityModel>? = null;          // 项链
    var handwears: ArrayList<UnityModel>? = null;     // 手饰
    var bag: UnityModel? = null;        // 背后包包
    var gloves: UnityModel? = null;     // 手套
    var hands: ArrayList<UnityModel>? = null;         // 手上饰品
    var watch: UnityModel? = null;      // 手表
    var chests: ArrayList<UnityModel>? = null;        // 身体包括腿部纹身
    var trousers: UnityModel? = null;    // 裤子
    var shoulders: ArrayList<UnityModel>? = null;     // 肩部附件
    var jumpsuits: UnityModel? = null;  // 连体
    var rears: ArrayList<UnityModel>? = null;         // 背后
    var socks: UnityModel? = null;      // 袜子
    /**
     * The shoe branch replaces this with a one-element list (or null), so several shoe entries
     * never add up here.
     */
    var shoes: List<UnityModel>? = null;       // 鞋
    var legs: ArrayList<UnityModel>? = null;          // 腿部附件
    var animations: ArrayList<UnityModel>? = null;    // 表情动画
    /**
     * Stays -1 until a shoe or jumpsuit entry is seen. A shoe entry raises -1 to 0, and any entry
     * carrying extInfo overwrites it with that heel value.
     */
    var shoeType = -1;

    /**
     * Gson reads and writes this under the JSON key "clear_keys" rather than the Kotlin name.
     */
    @SerializedName("clear_keys")
    var clearKeys: List<Int>? = null;
    var faceDecoration: List<UnityModel>? = null;//脸部装饰
    var clearAll: Boolean = false;

    companion object {
        /**
         * Uses each entry's own propertyId, not the property's, to pick the slot. Properties whose
         * unityInfo is null add nothing, so an empty input returns a set with every slot null and
         * shoeType -1. With useLocalPath false, models get download fields instead of a local
         * path.
         */
        @JvmStatic
        fun convert(
            propertyList: List<FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO>,
            /*有的地方用网络路径，有的地方用本地路径*/
            useLocalPath: Boolean = true,
        ): UnityModelSet {
            val unityModelSet = UnityModelSet();
            for (property in propertyList) {
                property.unityInfo?.let {
                    for (unitInfo in it) {
                        UnityModelSet.convert(
                            unityModelSet,
                            unitInfo.propertyId,
                            unitInfo,
                            useLocalPath
                        )
                    }
                }
            }

            return unityModelSet;
        }

        /**
         * Reads only the first unityInfo entry and fills propertyId, id and local path. It returns
         * null when unityInfo is null or empty, or when its first element is null.
         */
        @JvmStatic
        private fun initUnityModel(bean: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO): UnityModel? {
            var unityModel: UnityModel? = null
            bean.unityInfo?.takeIf { it.isNotEmpty() }?.let {
                it[0]?.let { unityInfo ->
                    unityModel = UnityModel()
                    unityModel?.apply {
                        propertyId = unityInfo.propertyId;
                        id = unityInfo.assetId
                        assetBundleFile = unityInfo.localFilePath
                    }
                }
            }
            return unityModel
        }


        /**
         * A null or empty list skips the loop and returns an untouched new set. Net beans have no
         * local path option, so every model gets network fields.
         */
        @JvmStatic
        fun convert(propertyList: List<NetFriendAssetsBean.PropertyListDTO>?): UnityModelSet {
            val unityModelSet = UnityModelSet();
            if (propertyList != null && propertyList.isNotEmpty()) {
                for (property in propertyList) {
                    property.unityInfo?.let {
                        for (unitInfo in it) {
                            convert(unityModelSet, unitInfo.propertyId, unitInfo)
                        }
                    }
                }
            }
            return unityModelSet;
        }


        /**
         * Wraps the set-filling overload for one property, so the returned set holds only that
         * property's entries.
         */
        @JvmStatic
        fun convert(
            property: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO,
            /*有的地方用网络路径，有的地方用本地路径*/
            useLocalPath: Boolean = true,
        ): UnityModelSet {
            val unityModelSet = UnityModelSet();
            convert(unityModelSet, property, useLocalPath)
            return unityModelSet;
        }

        /**
         * Same wrapping for a single net property; there is no useLocalPath choice because net
         * models always take network fields.
         */
        @JvmStatic
        fun convert(property: NetFriendAssetsBean.PropertyListDTO): UnityModelSet {
            val unityModelSet = UnityModelSet();
            convert(unityModelSet, property)
            return unityModelSet;
        }

        /**
         * useLocalPath picks exactly one group of fields. True copies only localFilePath into
         * assetBundleFile. False copies the MD5s, URL, version and JSON fields and leaves
         * assetBundleFile unset. A null unityInfo returns null, which the per-entry convert stores
         * as is.
         */
        @JvmStatic
        private fun initUnityModel(
            unityInfo: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO.UnityInfoDTO?,
            useLocalPath: Boolean = true,//有的地方用网络路径，有的地方用本地路径
        ): UnityModel? {
            var unityModel: UnityModel? = null

            unityInfo?.let {
                unityModel = UnityModel()
                unityModel?.apply {
                    propertyId = unityInfo.propertyId;
                    id = unityInfo.assetId
                    if (useLocalPath) {
                        assetBundleFile = unityInfo.localFilePath
                    } else {
                        fileMd5 = unityInfo.fileMd5

                        fileUrl = unityInfo.fileUrl
                        assetVersion = unityInfo.assetVersion

                        fileJson = unityInfo.fileJson
                        fileJsonMd5 = unityInfo.fileJsonMd5
                        fileContentMd5 = unityInfo.fileContentMd5
                    }
                }

            }
            return unityModel
        }

        /**
         * Always copies the network fields; assetBundleFile is never set on these models.
         */
        @JvmStatic
        private fun initUnityModel(unityInfo: NetFriendAssetsBean.UnityInfoDTO?): UnityModel? {
            var unityModel: UnityModel? = null

            unityInfo?.let {
                unityModel = UnityModel()
                unityModel?.apply {
                    propertyId = unityInfo.propertyId;
                    fileMd5 = unityInfo.fileMd5;
                    fileUrl = unityInfo.fileUrl;
                    id = unityInfo.assetId
                    fileContentMd5 = unityInfo.fileContentMd5
                    fileJson = unityInfo.fileJson
                    fileJsonMd5 = unityInfo.fileJsonMd5
                    assetVersion = unityInfo.assetVersion

                }

            }
            return unityModel
        }


        /**
         * Fills an existing set, so entries already in it can be overwritten or appended to
         * depending on the slot.
         */
        @JvmStatic
        fun convert(
            set: UnityModelSet, property: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO,
            /*有的地方用网络路径，有的地方用本地路径*/
            useLocalPath: Boolean = true,
        ) {
            // A null unityInfo leaves the set unchanged, as in the list overload.
            property.unityInfo?.forEach {
                convert(set, it.propertyId, it, useLocalPath)
            }
        }

        @JvmStatic
        fun convert(set: UnityModelSet, property: NetFriendAssetsBean.PropertyListDTO) {
            // A null or empty unityInfo leaves the set unchanged; otherwise each entry is routed
            // by its own propertyId.
            property.unityInfo?.let {
                if (it.isNotEmpty()) {
                    property.unityInfo?.takeIf { it.isNotEmpty() }?.let {
                        it.forEach { unityInfo ->
                            convert(set, unityInfo.propertyId, unityInfo)
                        }
                    }
                }
            }
        }


        /**
         * 按属性分类 id 把模型放到对应的部位
         */
        @JvmStatic
        fun convert(
            set: UnityModelSet, propertyId: Int?,
            bean: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO.UnityInfoDTO?,

            /*有的地方用网络路径，有的地方用本地路径*/
            useLocalPath: Boolean = true,
        ) {

            // A null or unlisted propertyId changes nothing. When several ids share a slot, the
            // last entry wins: entries 5 then 69 leave coat holding the 69 model. A null bean on a
            // single slot sets that slot to null.
            when (propertyId) {
                2 -> set.mustache = initUnityModel(
                    bean, useLocalPath
                );
                3 -> set.hair =
                    initUnityModel(bean, useLocalPath);
                5, 69 -> set.coat =
                    initUnityModel(bean, useLocalPath);

                6, 71 -> set.trousers =
                    initUnityModel(bean, useLocalPath);
                7,
                57,
                58 -> {
                    // shoeType is touched only when extInfo is present; without it, any earlier
                    // value stays.
                    set.jumpsuits = initUnityModel(bean, useLocalPath)
                    bean?.extInfo?.apply {
                        set.shoeType = heel
                    }
                }

                8 -> set.socks =
                    initUnityModel(bean, useLocalPath)
                9 -> {
                    // The branch always leaves shoeType at 0 or above. For example, shoeType -1
                    // and no extInfo gives 0. If a jumpsuit entry already set heel 2, a shoe
                    // without extInfo keeps 2, while a shoe with extInfo heel 1 gives 1.
                    set.shoes = initUnityModel(bean, useLocalPath)?.let { arrayListOf(it) }
                    if (set.shoeType == -1) {
                        set.shoeType = 0
                    }
                    bean?.extInfo?.apply {
                        set.shoeType = heel
                    }
                }
                10, 64, 66, 72 -> {
                    // When the list exists, also returns that same list after appending, so the
                    // assignment keeps it. Otherwise the elvis operator starts a new one-element
                    // list. A null bean makes the whole expression null, which clears any headwear
                    // collected so far. The same pattern is used for every list slot below.
                    set.headwears = initUnityModel(bean, useLocalPath)?.let {
                        set.headwears.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }

                11 -> set.glass =
                    initUnityModel(bean, useLocalPath);
                12, 48 -> set.mouth =
                    initUnityModel(bean, useLocalPath)
                13 -> set.earring =
                    initUnityModel(bean, useLocalPath)
                14, 60, 61 -> {
                    set.neck = initUnityModel(bean, useLocalPath)?.let {
                        set.neck.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }

                }
                15, 52 -> {
                    set.handwears = initUnityModel(bean, useLocalPath)?.let {
                        set.handwears.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }
                16, 47, 54, 55, 56 -> set.bag =
                    initUnityModel(bean, useLocalPath);
                // Id 21 is matched on purpose so it has its own branch, but it changes nothing.
                21 -> {
                    // 不处理
                }
                41 -> set.gloves =
                    initUnityModel(bean, useLocalPath);
                42 -> set.watch =
                    initUnityModel(bean, useLocalPath);
                // Ids 45, 46 and 65 all append to the same hands list, so one list can mix these
                // kinds.
                45, 46, 65 -> {
                    set.hands = initUnityModel(bean, useLocalPath)?.let {
                        set.hands.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }

                50 -> {
                    set.shoulders = initUnityModel(bean, useLocalPath)?.let {
                        set.shoulders.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }

                51 -> {
                    set.rears = initUnityModel(bean, useLocalPath)?.let {
                        set.rears.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }

                53 -> {
                    set.legs = initUnityModel(bean, useLocalPath)?.let {
                        set.legs.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }

                // Three ids feed chests here, while the net overload maps only 59.
                59, 67, 68 -> {
                    set.chests = initUnityModel(bean, useLocalPath)?.let {
                        set.chests.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }
            }

        }

        /**
         * Same routing as the FriendAssetsBean overload, but with fewer ids. Ids 69, 71, 72, 67
         * and 68 are unlisted here, so net entries with those ids change nothing.
         */
        @JvmStatic
        fun convert(
            set: UnityModelSet, propertyId: Int?,
            bean: NetFriendAssetsBean.UnityInfoDTO?,
        ) {

            when (propertyId) {
                2 -> set.mustache = initUnityModel(
                    bean
                );
                3 -> set.hair =
                    initUnityModel(bean);
                5 -> set.coat =
                    initUnityModel(bean);

                6 -> set.trousers =
                    initUnityModel(bean);
                7, 57, 58 -> {
                    set.jumpsuits = initUnityModel(bean)
                    bean?.extInfo?.apply {
                        set.shoeType = heel
                    }
                }

                8 -> set.socks =
                    initUnityModel(bean)
                // Same shoeType rule as the other overload: -1 becomes 0, and heel from extInfo
                // overrides it.
                9 -> {
                    set.shoes = initUnityModel(bean)?.let { arrayListOf(it) }
                    if (set.shoeType == -1) {
                        set.shoeType = 0
                    }
                    bean?.extInfo?.apply {
                        set.shoeType = heel
                    }
                }

                // Headwear accepts 10, 64 and 66 here; 72 reaches a slot only through the
                // FriendAssetsBean overload.
                10, 64, 66 -> {
                    set.headwears = initUnityModel(bean)?.let {
                        set.headwears.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }

                11 -> set.glass =
                    initUnityModel(bean);
                12, 48 -> set.mouth =
                    initUnityModel(bean)
                13 -> set.earring =
                    initUnityModel(bean)

                14, 60, 61 -> {
                    set.neck = initUnityModel(bean)?.let {
                        set.neck.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }
                15, 52 -> {
                    set.handwears = initUnityModel(bean)?.let {
                        set.handwears.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }
                16, 47, 54, 55, 56 -> set.bag =
                    initUnityModel(bean);
                21 -> {
                    // 不处理
                }
                41 -> set.gloves =
                    initUnityModel(bean);
                42 -> set.watch =
                    initUnityModel(bean);
                45, 46, 65 -> {
                    set.hands = initUnityModel(bean)?.let {
                        set.hands.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }
                50 -> {
                    set.shoulders = initUnityModel(bean)?.let {
                        set.shoulders.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }

                51 -> {
                    set.rears = initUnityModel(bean)?.let {
                        set.rears.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }

                53 -> {
                    set.legs = initUnityModel(bean)?.let {
                        set.legs.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }

                // Only id 59 fills chests for net beans.
                59 -> {
                    set.chests = initUnityModel(bean)?.let {
                        set.chests.also { list ->
                            list?.add(it)
                        } ?: arrayListOf(it)
                    }
                }
            }

        }


        /**
         * Reads the first skeletonInfo entry rather than unityInfo and sets only id and local
         * path, leaving propertyId unset. Null, empty or a null first element gives null.
         */
        @JvmStatic
        private fun initUnityModelForSkeleton(bean: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO): UnityModel? {
            var unityModel: UnityModel? = null
            bean.skeletonInfo?.takeIf { it.isNotEmpty() }?.let { skeletonInfo ->
                skeletonInfo[0]?.let { info ->
                    unityModel = UnityModel()
                    unityModel?.apply {
                        id = info.assetId
                        assetBundleFile = info.localFilePath
                    }
                }
            }

            return unityModel
        }

        /**
         * Makes one model per unityInfo entry with only id set. The bundle path is assigned a
         * fixed literal instead of localFilePath, and no propertyId is set. It returns an empty
         * list, never null, when unityInfo is missing or empty.
         */
        @JvmStatic
        private fun initUnityModels(bean: FriendAssetsBean.ResultDTO.FriendListDTO.PropertyListDTO): ArrayList<UnityModel> {
            val list = ArrayList<UnityModel>()
            bean.unityInfo?.takeIf { it.isNotEmpty() }?.let {
                it.forEach { info ->
                    info.let {
                        val unityModel = UnityModel()
                        unityModel?.apply {
                            id = info.assetId
                            assetBundleFile = ""
                        }
                        list.add(unityModel)
                    }
                }
            }
            return list
        }
    }
}
