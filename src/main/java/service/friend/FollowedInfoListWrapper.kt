/*
 * Bundles one page of followed friends with whether it came from cache, the server timestamp and
 * the page count.
 */
package service.friend

import com.rallenia.obteto.local.photostudio.model.FriendsInfoListModel

data class FollowedInfoListWrapper(
    /**
     * 列表
     */
    val list: List<FriendsInfoListModel.FriendInfo>,
    /**
     * 是否是缓存
     */
    val isCache: Boolean,
    /**
     * 服务器时间戳
     */
    val timestamp: Long,
    /**
     * 分页数量
     */
    val pageCount: Int,
) {
    companion object {
        /**
         * Holds no entries and has a zero timestamp, yet reports isCache false, unlike obtain with
         * a zero timestamp.
         */
        fun empty() = FollowedInfoListWrapper(ArrayList(), false, 0L, 0)
        /**
         * isCache comes only from the timestamp: obtain(list, 0L, 1) gives isCache true, while any
         * nonzero timestamp gives false.
         */
        fun obtain(list: List<FriendsInfoListModel.FriendInfo>, timestamp: Long, pageCount: Int) =
            FollowedInfoListWrapper(
                list,
                timestamp == 0L,
                timestamp,
                pageCount,
            )
    }
}
