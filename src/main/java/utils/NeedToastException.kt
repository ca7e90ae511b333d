/*
 * IllegalStateException subclass that only carries a required message string.
 */
package utils

class NeedToastException(message: String): IllegalStateException(message)
