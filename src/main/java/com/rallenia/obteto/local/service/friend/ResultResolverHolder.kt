package com.rallenia.obteto.local.service.friend

import com.rallenia.obteto.xarc.xrouter.ResultResolver

//对谁发送了消息请求ID
class ResultResolverHolder(var requestId: Long, var resolver: ResultResolver)
