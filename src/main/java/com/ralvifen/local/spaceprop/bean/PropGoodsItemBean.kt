/*
 * Describes one prop goods item as Gson maps it from server JSON: each field names the key it
 * binds to, and @Keep holds classes and fields through code shrinking so reflection still finds
 * them. Open-ended parts such as cdn_domains, asset_list, particle and animations stay as raw
 * JsonObject trees, while list becomes typed SingleGoodsItemBean entries. Two nested classes,
 * ParticleInfoDTO and AssetInfoDTO, are declared here, but no field of the outer class is typed
 * with them.
 */
package com.ralvifen.local.spaceprop.bean

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
class PropGoodsItemBean {
    /**
     * Primitive Int fields such as this start at 0, and Gson keeps that value when the key is
     * missing because the class has a no-argument constructor, so 0 reads the same as an absent
     * key.
     */
    @SerializedName("id")
    @Keep
    var id = 0
    @SerializedName("user_id")
    @Keep
    var userId: String? = null
    @SerializedName("property_id")
    @Keep
    var propertyId = 0
    @SerializedName("property_type_id")
    @Keep
    var propertyTypeId = 0
    @SerializedName("version")
    @Keep
    var version = 0
    @SerializedName("spu_no")
    @Keep
    var spuId: String? = null
    @SerializedName("sku_no")
    @Keep
    var skuId: String? = null
    @SerializedName("sort")
    @Keep
    var sort = 0
    @SerializedName("name")
    @Keep
    var name: String? = null
    @SerializedName("thumb_url")
    @Keep
    var thumbUrl: String? = null
    // 设置图标时同时更新缩略图
    @SerializedName("icon_url")
    @Keep
    var iconUrl: String? = null
        set(icon_url) {
            field = icon_url
            // Keeps thumbUrl in step with iconUrl whenever code assigns it, including null:
            // setting "a.png" makes thumbUrl "a.png", setting null clears it. Gson writes fields
            // by reflection and skips this setter, so after parsing thumbUrl holds whatever
            // thumb_url the JSON carried.
            thumbUrl = icon_url
        }
    @SerializedName("price")
    @Keep
    var price = 0
    @SerializedName("file_name")
    @Keep
    var fileName: String? = null
    @SerializedName("android_json_id")
    @Keep
    var androidJsonId: String? = null
    @SerializedName("ios_json_id")
    @Keep
    var iosJsonId: String? = null
    @SerializedName("tag_name")
    @Keep
    var tagName: String? = null
    @SerializedName("create_time")
    @Keep
    var createTime: String? = null
    @SerializedName("ext")
    @Keep
    var ext: String? = null
    @SerializedName("note_number")
    @Keep
    var noteNumber = 0
    /**
     * Bound to the total key, separate from total_number, which goes into totalNumber.
     */
    @SerializedName("total")
    @Keep
    var total = 0
    @SerializedName("asset_id")
    @Keep
    var assetId: String? = null
    @SerializedName("coin_price")
    @Keep
    var coinPrice = 0
    @SerializedName("menu_id")
    @Keep
    var menuId: String? = null
    @SerializedName("android_version_min")
    @Keep
    var androidVersionMin: String? = null
    @SerializedName("android_version_max")
    @Keep
    var androidVersionMax: String? = null
    @SerializedName("ios_version_min")
    @Keep
    var iosVersionMin: String? = null
    @SerializedName("ios_version_max")
    @Keep
    var iosVersionMax: String? = null
    @SerializedName("exclude_property_ids")
    @Keep
    var excludePropertyIds: String? = null
    @SerializedName("cdn_domains")
    @Keep
    var cdnDomains: JsonObject? = null
    @SerializedName("prop_factor_info")
    @Keep
    var propFactorInfo: String? = null
    @SerializedName("asset_list")
    @Keep
    var assetList: List<JsonObject>? = null
    @SerializedName("particle")
    @Keep
    var particle: List<JsonObject>? = null
    @SerializedName("type")
    @Keep
    var type = 0
    /**
     * Maps the JSON key list into typed SingleGoodsItemBean entries.
     */
    @SerializedName("list")
    @Keep
    var privateList: List<SingleGoodsItemBean>? = null
    @SerializedName("file_json")
    @Keep
    var fileJson: String? = null
    @SerializedName("animations")
    @Keep
    var animations: JsonObject? = null
    @SerializedName("plaza_animations")
    @Keep
    var plazaAnimations: String? = null
    @SerializedName("group_animations")
    @Keep
    var groupAnimations: String? = null
    /**
     * Nullable Int defaulting to 0: an absent key leaves 0, while an explicit JSON null sets null,
     * so readers must handle both.
     */
    @SerializedName("original_price")
    @Keep
    var originalPrice: Int? = 0 // 单价

    @SerializedName("prop_type")
    @Keep
    var propType: String = "PUB" // 道具类型，文档说明：PRI（私密装扮），NOT（不做特效）, PUB(公开装扮，带特效)

    /**
     * 如果是包含sku的特效，这个值就是要添加的各个规格的数量之和，
     * 如果是私密装扮那么这里就是道具的座驾个数，如果是公开装扮，
     * 那么这就是道具的库存，公开装扮的不能创建sku，不能设置甜蜜度
     */
    @SerializedName("available_number")
    @Keep
    var availableNumber: Int? = 0 // 可用库存

    @SerializedName("total_number")
    @Keep
    var totalNumber: Int? = 0 // 总库存

    @SerializedName("sku_num")
    @Keep
    var skuNum: Int? = 0 // 规格数量

    @SerializedName("max_buy_num")
    @Keep
    var maxBuyNum: Int? = 0 // 每个用户限购数量,该值为0标识不限购

    @SerializedName("category_id")
    @Keep
    var categoryId: Int? = 0 // 所属分类

    @SerializedName("put_area")
    @Keep
    var putArea: Int? = 0 // 商品上架展示 1：联谊活动 2：虚拟直播间 3：挤人 4：修罗场 5：沙发
    @SerializedName("with_note")
    @Keep
    var withNote: Int? = 0 // 0为没有创建好道具，1为创建好了道具

    /**
     * No outer field uses this type, so particle items stay JsonObject unless converted
     * explicitly.
     */
    @Keep
    class ParticleInfoDTO {
        @SerializedName("android_json_file")
        @Keep
        var androidJsonFile: String? = null

        @SerializedName("android_json_id")
        @Keep
        var androidJsonId: String? = null

        @SerializedName("file_name")
        @Keep
        var fileName: String? = null

        @SerializedName("ios_json_file")
        @Keep
        var iosJsonFile: String? = null

        @SerializedName("ios_json_id")
        @Keep
        var iosJsonId: String? = null

        @SerializedName("particle_factor_info")
        @Keep
        var particleFactorInfo: String? = null
    }

    @Keep
    class AssetInfoDTO {

        /**
         * Long rather than Int, so ids beyond the Int range parse without overflow.
         */
        @SerializedName("id")
        @Keep
        var id: Long? = null // 对应表asset_list的id 唯一id

        @SerializedName("user_id")
        @Keep
        var userId: String? = null // 当前用户

        @SerializedName("prop_id")
        @Keep
        var propId: String? = null // 道具id

        @SerializedName("biz_id")
        @Keep
        var bizId: String? = null // 业务id

        @SerializedName("biz_type")
        @Keep
        var bizType: Int? = null // 业务类型

        @SerializedName("status")
        @Keep
        var status: Int? = null // 状态：0=未锁定 1=锁定

        @SerializedName("item_id")
        @Keep
        var itemId: String? = null // item
        @SerializedName("spu_no")
        @Keep
        var spuNo: String? = null // 道具id
        @SerializedName("sku_no")
        @Keep
        var skuNo: String? = null // 当前sku
        /**
         * JSON key sku_version maps to the field named skuersion.
         */
        @SerializedName("sku_version")
        @Keep
        var skuersion: String? = null // 当前sku版本

        @SerializedName("is_deleted")
        @Keep
        var isDeleted: Int? = null // 是否已删除：0=未删除 1=已删除

        /**
         * Boxed Int left null when the key is missing, unlike the outer class's 0 defaults.
         */
        @SerializedName("is_used")
        @Keep
        var isUsed: Int? = null

        @SerializedName("create_time")
        @Keep
        var createTime: String? = null

        @SerializedName("update_time")
        @Keep
        var updateTime: String? = null
    }
}
