package com.rallenia.obteto.common.utils

/**
 * Snapshot of one battery broadcast; status, health and plugged hold raw BatteryManager constants,
 * and level is not converted to a percentage.
 */
data class BatteryInfo(
    val technology: String = "",//电池技术
    val voltage: Int = 0,//获取电池电压
    val level: Int = 0,//获取电池的电量等级
    val temperature: Int = 0,//获取电池的温度
    val status: Int,//获取electric芯充电状态:BATTERY_STATUS_FULL 电池充满; BATTERY_STATUS_CHARGING 正在充电; BATTERY_STATUS_DISCHARGING 电池放电:(没有在充电);BATTERY_STATUS_NOT_CHARGING正在充电充电中断。BATTERY_STATUS_UNKNOWN未知状态
    val health: Int,//电池健康程度:BATTERY_HEALTH_GOOD 良好; BATTERY_HEALTH_COLD 过冷;BATTERY_HEALTH_DEAD 没电了; BATTERY_HEALTH_OVER_VOLTAGE 过压; BATTERY_HEALTH_UNSPECIFIED_FAILURE 未知错误;BATTERY_HEALTH_UNKNOWN 未知的值
    val plugged: Int,//获取充电器的类型:BATTERY_PLUGGED_USB 使用USB充电;BATTERY_PLUGGED_AC 使用交流电源插头充电; BATTERY_PLUGGED_WIRELESS 无线充电
    val capacity: String//获取电池容量
)
