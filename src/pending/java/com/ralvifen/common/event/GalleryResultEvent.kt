/*
 * Carries the selected (Int, String) pairs, defaulting to an empty list.
 */
package com.ralvifen.common.event

/**返回多个选中的list**/
class GalleryResultEvent(
        var selectedList: List<Pair<Int, String>> = emptyList(),
) {
    /**
     * Forwards only selectedList to the primary constructor; contentText is not stored.
     */
    constructor(selectedList: List<Pair<Int, String>> = emptyList(), contentText: String?) : this(selectedList)
}
