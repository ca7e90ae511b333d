package com.md.wcdb

/**
 * Settings for opening the encrypted database: trace flag, cipher key and switch, storage
 * directory and callback. These are collected through the chained Builder. The constructor is
 * private, so a Config comes only from Builder.build.
 */
class Config private constructor(builder: Builder) {
    class Builder {
        var isOpenTrace = false

        // 数据库加密密码
        var cipherKey: String = ""
        /**
         * Encryption is on by default, so callers who want a plain database must call
         * isCipherOpen(false).
         */
        var isCipherOpen = true

        // 数据库保存目录
        var dbPath: String

        // 数据库回调接口
        var callBack: IDataBaseCallBack? = null

        /**
         * dbPath starts empty until dbPath() is called.
         */
        constructor() {
            this.dbPath = ""
        }

        /**
         * Each setter returns this so calls chain, e.g. Builder().dbPath(p).cipherKey(k).build().
         */
        fun isCipherOpen(isCipherOpen: Boolean): Builder {
            this.isCipherOpen = isCipherOpen
            return this
        }

        fun build(): Config {
            return Config(this)
        }

        fun callBack(callBack: IDataBaseCallBack?): Builder {
            this.callBack = callBack
            return this
        }

        fun cipherKey(cipherKey: String): Builder {
            this.cipherKey = cipherKey
            return this
        }

        fun dbPath(dbPath: String): Builder {
            this.dbPath = dbPath
            return this
        }

        /**
         * WCDB 打开日志追踪的标记，若为true会打印所有的sql语句
         * @param isOpenTrace 是否开启日志追踪的标记
         * @return Builder 返回 Builder 实例
         */
        fun isOpenTrace(isOpenTrace: Boolean): Builder {
            this.isOpenTrace = isOpenTrace
            return this
        }
    }
    var isOpenTrace: Boolean

    // 数据库加密密码
    var cipherKey: String
    var isCipherOpen: Boolean

    // 数据库保存目录
    var dbPath: String
    var callBack: IDataBaseCallBack? = null

    /**
     * Values are copied once at build time, so later changes to the Builder do not change this
     * Config. The callback object itself is shared.
     */
    init {
        this.isOpenTrace = builder.isOpenTrace
        this.cipherKey = builder.cipherKey
        this.isCipherOpen = builder.isCipherOpen
        this.dbPath = builder.dbPath
        this.callBack = builder.callBack
    }
}
