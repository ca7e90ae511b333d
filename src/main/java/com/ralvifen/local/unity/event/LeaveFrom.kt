/*
 * Enum with one constant, UnitySpaceIdeaDetailFragment, as its only possible value.
 */
package com.ralvifen.local.unity.event

enum class LeaveFrom {
    UnitySpaceIdeaDetailFragment,
}
