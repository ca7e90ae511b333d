package com.rallenia.obteto.push.outlink.handle

/**
 * deeplink的处理
 */
interface IDeepLinkHandle : IHandle
