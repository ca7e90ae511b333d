/*
 * Holds two compile-time integer codes, 0 and 11, referenced by name.
 */
package utils

object StrangerViewableConstants {
    const val ALL_INVISIBLE = 0
    const val THE_LAST_3_ARE_VISIBLE = 11
}
