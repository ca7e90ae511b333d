package com.rallenia.obteto.push.controller

/**
 * Resolved names for a push; nickName and sendUserName are empty strings when unknown.
 */
data class PushUserInfo(
    var targetId:String,//会话id
    var type:Int,//会话类型
    var nickName:String,//会话名称
    var sendUserId:String,//发送人id
    var sendUserName:String//发送人名字
)
