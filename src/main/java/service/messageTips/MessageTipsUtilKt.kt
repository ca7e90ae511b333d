/*
 * Exposes the MessageTipsUtil singleton as a lazily initialised top-level value.
 */
package service.messageTips

val messageTipsUtil by lazy {
    MessageTipsUtil.instance
}
