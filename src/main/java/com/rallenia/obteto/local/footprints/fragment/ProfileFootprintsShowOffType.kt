/*
 * Defines the two constants, Full and Half, of this show-off type.
 */
package com.rallenia.obteto.local.footprints.fragment

enum class ProfileFootprintsShowOffType {
    Full, Half
}
