/*
 * Abstract base for deep link handles; adds no members to IDeepLinkHandle.
 */
package com.rallenia.obteto.push.outlink.handle

abstract class BaseDeepLinkHandle : IDeepLinkHandle {

}
