package com.ralvifen.local.unity.bean

import androidx.annotation.Keep

/**
 * Kept from shrinking so field names survive for reflection-based serialization; theme fields are
 * numeric codes while the rest are display strings taken from the weather provider.
 */
@Keep
data class WeatherInfo(
    /*
    * 天气，对应第三方定义的天气
    * */
    var weather: String,
    /*
    * 对应第三方定义的温度
    * 带“°C”
    * */
    var temperature: String,
    /*
    * 风向 对应第三方定义的风向
    * */
    var winddirection: String,
    /*
    * 风力，对应第三方定义的风力
    * */
    var windpower: String,
    /* 空气湿度 */
    var humidity: Int,
    /*
    * 空气质量，对应第三方定义的空气质量
    * */
    var air_quality: String,
    /*
    * 天气主题
    * 0- 晴
    * 1- 多云
    * 2- 阴
    * 3- 雷阵雨
    * 4- 雨
    * 5- 雪
    * 6- 沙尘
    * 7- 雾霾
    * */
    var weather_type: Int,
    /*
    * 空气质量主题
    * 0- 优
    * 1- 良
    * 2- 中
    * 3- 差
    * */
    var air_quality_type: Int,
)
