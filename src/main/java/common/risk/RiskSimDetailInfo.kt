package common.risk

import androidx.annotation.Keep

/**
 * 描述: sim卡详情
 */
@Keep
data class RiskSimDetailInfo(
    /**
     * sim卡类型  卡槽1(0:SIM卡  1:非SIM卡)
     */
    val type: String? = null,
    /**
     * 卡槽1:IMEI标识
     */
    val imei: String? = null,
    /**
     * 卡槽1:IMSI标识
     */
    val imsi: String? = null,
    /**
     * SIM卡对应手机号(未获取到权限可能获取不到手机号信息)
     */
    val phoneNo: String? = null,
    /**
     * 移动国家代码GSM
     */
    val mcc: String? = null,
    /**
     * 移动网络代码GSM
     */
    val mnc: String? = null,

    /**
     * sim卡归属地
     */
    val country: String? = null,

    /**
     * sim卡registered网络
     */
    val carrier: String? = null,

    )
