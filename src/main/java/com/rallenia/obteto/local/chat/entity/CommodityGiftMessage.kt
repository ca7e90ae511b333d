/*
 * Represents a commodity gift as an order id plus an integer type, sent as UTF-8 JSON through Gson
 * with the SerializedName keys. The byte-array constructor decodes into a temporary instance and
 * copies the two fields across, and encode reverses that. The Parcel constructor and writeToParcel
 * move the same two fields in a fixed order.
 */
package com.rallenia.obteto.local.chat.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.md.common.ParcelUtils
import com.md.imlib.MessageTag
import com.md.imlib.model.MessageContent
import com.rallenia.obteto.utils.GsonUtils
import java.nio.charset.Charset

/**
 * 商品赠送的消息格式
 */
@MessageTag(value = "ZL:CommodityGiftMessage", flag = 3)
class CommodityGiftMessage : MessageContent {

    companion object{
        const val STATUS ="status"

        @JvmField
        val CREATOR: Parcelable.Creator<CommodityGiftMessage> =
            object : Parcelable.Creator<CommodityGiftMessage> {
                override fun createFromParcel(parcel: Parcel): CommodityGiftMessage {
                    return CommodityGiftMessage(parcel)
                }

                override fun newArray(size: Int): Array<CommodityGiftMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }

    //订单编号
    @SerializedName("orderId")
    var orderId:String = ""

    //类型
    @SerializedName("type")
    var type:Int = 0

    constructor(parcel: Parcel) : this() {
        orderId = ParcelUtils.readFromParcel(parcel)
        type = ParcelUtils.readIntFromParcel(parcel)
    }

    constructor() {}

    constructor(data: ByteArray)  : this() {
        val jsonStr = String(data, Charsets.UTF_8)
        // When Gson returns null, the defaults stay in place: an empty order id and type 0.
        val bean = GsonUtils.gson.fromJson(jsonStr, CommodityGiftMessage::class.java)
        if (bean!=null){
            orderId = bean.orderId
            type = bean.type
        }
    }


    override fun encode(): ByteArray {
        //序列化
        return try {
            val jsonString: String = GsonUtils.gson.toJson(this)
            jsonString.toByteArray(Charset.forName("UTF-8"))
        } catch (e: java.lang.Exception) {
            // A serialization failure yields an empty payload rather than an exception.
            byteArrayOf()
        }
    }

    /**
     * Builds and returns a fresh message and leaves the receiver untouched, so any existing
     * instance can act as a factory.
     */
    fun obtain(
        orderId: String,type:Int,
    ): CommodityGiftMessage {
        val message: CommodityGiftMessage = CommodityGiftMessage()
        message.orderId = orderId
        message.type = type
        return message
    }

    /**
     * 将各字段依次写入到 Parcel 中。
     *
     * @param dest  要写入数据的 Parcel 对象。
     * @param flags 用于指定与 Parcelable 相关的标记(这里没有使用)。
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {


        // The order id must be written before the type, matching the reads in the Parcel
        // constructor.
        ParcelUtils.writeToParcel(dest,orderId)
        ParcelUtils.writeToParcel(dest,type)

    }



}
