package com.rallenia.obteto.yac.core.zap

/**
 * 将每个分支理解为一个service，每个service处理自己的逻辑
 * 调用的时候是拿到service然后交由其执行，使用一个类似path的字段做区分
 */

/** 全局zap */
val zap = ZapManager.instance
