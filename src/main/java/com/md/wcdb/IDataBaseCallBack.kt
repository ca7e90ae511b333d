package com.md.wcdb

import com.tencent.wcdb.core.Database

/**
 * WCDBManager calls every method here from inside its own locked init and from database trace
 * callbacks.
 */
interface IDataBaseCallBack {
    /**
     * 获取是否己登录
     * @return  返回是否己登录, 未登录不初始化数据库
     */
    fun hasLogin(): Boolean

    /**
     * log 函数类
     */
    fun log(tag: String, msg: String)

    /**
     * Database 对象初始化后的回调函数
     */
    fun onDbInit(database: Database?)
}
