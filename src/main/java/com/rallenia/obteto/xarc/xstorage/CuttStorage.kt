/*
 * Namespaces values per user and category, then passes them to getXStorageManager(). Both methods
 * build the domain as userId_isGlobal_category and the key as the tags joined by '_', followed by
 * '_' and forKey. For user "default", isGlobal false, category "img", tags a and b and key "k",
 * that gives domain "default_false_img" and key "a_b_k".
 */
package com.rallenia.obteto.xarc.xstorage

class CuttStorage private constructor() {

    companion object {
        @JvmStatic
        val instance: CuttStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CuttStorage() }
    }

    private var userId: String = "default"
    private var category: String = "default"

    fun <T> getValue(forKey: String, type: YacStorageType = YacStorageType.DISK,
                     isGlobal: Boolean = false, category: String?, tags: Array<out String>,
                     defaultValue: T?, tclass: Class<T>): T? {
        // A non-null category is kept and reused by later calls that pass null.
        if (category != null)
            this.category = category

        val domain = userId + "_" + isGlobal + "_" + this.category
        val realkey = StringBuilder().run {
            tags.forEach {
                if (length == 0) append(it) else append("_$it")
            }
            append("_").append(forKey)
            toString()
        }
        return getXStorageManager().getValue(realkey, type, domain, defaultValue, tclass)
    }

    fun <T> setValue(value: T, forKey: String, type: YacStorageType = YacStorageType.DISK,
                     isGlobal: Boolean = false, category: String?, vararg tags: String) {
        if (category != null)
            this.category = category

        val domain = userId + "_" + isGlobal + "_" + this.category
        val realkey = StringBuilder().run {
            tags.forEach {
                if (length == 0) append(it) else append("_$it")
            }
            // With no tags the key still starts with '_', as in "_k".
            append("_").append(forKey)
            toString()
        }
        getXStorageManager().setValue(value, realkey, type, domain)
    }


    fun switchUser(userId: String) {
        this.userId = userId
    }
}
