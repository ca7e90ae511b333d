package com.rallenia.obteto.local.googleMap.bean

/**
 * 地理解码 信息
 * @param geoCountry 国家信息
 * @param geoAdminstrativeArea 省级信息 (二级信息)
 * @param geoLocality 区域 (三级信息)
 * @param geoSubLocality 城区 （四级信息)
 * @param geoThoroughfare 街道 （五级信息)
 */
data class LocationGeoInfo(
    val lon:Double,
    val lat:Double,
    val countryCode : String? = null,
    val geoCountry: String? = null, // 国家信息
    val count: String? = null,      // 二级区域码
    val geoAdminstrativeArea: String? = null,   // 二级区域码
    val geoLocality: String? = null,            // 三级
    val geoSubLocality: String? = null,         // 四级
    val geoThoroughfare: String? = null,        // 五级
)
