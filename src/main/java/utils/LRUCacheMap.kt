/*
 * Keeps process-wide model cache state in a single lazily created instance. An access-ordered map
 * is capped at `mMaxKey` entries, 50 unless changed. Each `putValue` evicts the least recently
 * used entry when the map is full, then rewrites the whole map into the "spname_assets"
 * preferences under a per-user key. `getAssetsFromSharePreference` reloads it by splitting each
 * stored string. Several flags and id sets are kept alongside the map, and the clear methods wipe
 * the preference files.
 */
package utils

import com.rallenia.obteto.unity.bean.UnityUserIdsBean
import com.rallenia.obteto.utils.Preferences

class LRUCacheMap {
    var isLogout = false                                                //是否登出
    var friendUpdateState = false                                       //是否升级

    private var mMaxKey = 50

    //保存已经创建模型的id集合
    val set = HashSet<String>()

    //保存推荐的用户 service判断是否需要推荐
    val recommendSet =  HashSet<UnityUserIdsBean.RecommendFriendConversion>()

    /**
     * 是否初始化形象成功
     */
    var isInitSpritesSuccess: Boolean = false

    /**
     * 是否初始化ao控制成功
     */
    var assetInitSuccess: Boolean = false

    /**
     * 分割符
     */
    private val mAnd = "&"
    private val mAndDouble = "&&"

    companion object {
        /**
         * The synchronized lazy delegate creates at most one instance, even when it is first
         * reached from several threads.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LRUCacheMap() }
    }

    // 按访问顺序排列，便于淘汰最久未使用的项
    private val map: MutableMap<String, Any> = LinkedHashMap<String, Any>(1, 0.75F, true)

    /**
     * Returns this instance for chaining; lowering the cap does not trim the map, since each put
     * removes at most one entry.
     */
    fun setMaxKey(maxKey: Int) = apply { mMaxKey = maxKey }


    /**
     * 获取Assets模型的键
     */
    private fun getModelKey(): String {
        // The key includes the current user id, so each user's models are stored separately within
        // the same preference file.
        return "up_model" + UserInfoServiceManager.userId
    }

    /**
     * 获取用户Ids的键
     */
    private fun getUserIdsKey(): String {
        return "InitSprites" + UserInfoServiceManager.userId
    }

    /**
     * 将集合数据保存到sharedPreference中
     */
    private fun saveAssetsToSharePreference() {
        val sp = Preferences.getSP("spname_assets")
        val set = HashSet<String>()
        for (item in map) {
            // Each entry is stored as key, "&&", then the value's string form, so any value comes
            // back as a String after a reload.
            set.add(item.key + mAndDouble + item.value)
        }
        sp.putStringSet(getModelKey(), set)
    }

    fun clearAll() {
        clearCache()
        set.clear()
        map.clear()
    }

    /**
     * 清空所有缓存
     */
    fun clearCache() {
        val sp = Preferences.getSP("spname_assets")
        val sp2 = Preferences.getSP("spname_unity_userids")
        sp.cleanAll()
        sp2.cleanAll()
    }

    /**
     * 是否包含UserId为key的数据
     */
    fun containsKey(key: String): Boolean {
        return map.containsKey(key)
    }

    /**
     * 模型资产是否已经缓存
     */
    fun getAssetCacheState(): Boolean {
        val sp = Preferences.getSP("spname_assets")
        val stringSet = sp.getStringSet(getModelKey(), HashSet())
        return stringSet != null && stringSet.isEmpty()
    }

    /**
     * 从sharedPreference获取models数据set
     */
    fun getAssetsFromSharePreference() {
        val sp = Preferences.getSP("spname_assets")
        val set = sp.getStringSet(getModelKey(), HashSet())
        set?.forEach {
            // Only the first two pieces are used; a stored string without "&&" would make
            // `itemArr[1]` throw.
            val itemArr = it.split(mAndDouble)
            map[itemArr[0]] = itemArr[1]
        }
    }

    /**
     * 通过键获取map中对应值
     */
    fun getValue(key: String): Any? {
        return map[key]
    }

    /**
     * 在集合中保存数据
     */
    fun putValue(key: String, value: Any) {
        // When the map is full, one entry is evicted even if `key` is already present; with 50
        // entries, putting a 51st key removes the least recently used one first.
        if (map.size >= mMaxKey) {
            val eldest: Map.Entry<String, Any> = map.entries.iterator().next()
            map.remove(eldest.key)
        }
        map[key] = value
        saveAssetsToSharePreference() //将map内容存入Preferences
    }

    /**
     * 删除守护模型
     */
    fun removeAssets() {
        map.clear()
        set.clear()
        val sp = Preferences.getSP("spname_assets")
        sp.cleanAll()
    }

    /**
     * 删除对应UserId的模型json
     */
    fun removeMapUserId(userId: String) {
        if (containsKey(userId)) {
            map.remove(userId)
        }
    }

    /**
     * 删除守护对应UserId的模型json
     */
    fun removeUserIds() {
        // This clears the same in-memory map that holds the assets, as well as the user-ids
        // preference file.
        map.clear()

        val sp = Preferences.getSP("spname_unity_userids")
        sp.cleanAll()
    }
}
