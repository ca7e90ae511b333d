/*
 * Keeps the current page and an optional user id in shared static state that canShowBanner checks.
 * Call pageIn on entering a page and pageOut on leaving; otherwise stale values keep deciding.
 */
package service.banner

class BannerPageTrace private constructor(){
    companion object{

        /** 页面名称和uid  */
        private var pair: Pair<String, String?>? = null


        /**白名单页面，弹窗banner可以直接显示 */
        private val showPageList: List<String> by lazy {
            listOf("PageSpace",
                "PageStatusDetailFriend",
                "PageProfileHost",
                "PageChat1V1")
        }

        /**黑名单页面，不能显示普通弹窗banner */
        private val hidePageList: List<String> by lazy {
            listOf("PageChatList",
                "editPic",
                "showOffLocation",
                "showOffSearchLocation",
                "voice_call_page")
        }

        fun canShowBanner(targetId: String): Boolean {
            // Returns true unless the recorded id equals targetId or the page is in hidePageList.
            // With nothing recorded, pair is null, both checks pass, and the result is true.
            if (pair?.second != targetId && !hidePageList.contains(pair?.first)) {
                return true
            }
            return false
        }

        /**设置页面名称和uid**/
        fun pageIn(pageName: String, targetId: String? = null) {
            pair = Pair(pageName, targetId)
        }

        /**重置页面名称和uid**/
        fun pageOut(pageName: String) {
            pair = null
        }
    }

}
