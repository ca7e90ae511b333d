package keys

import android.content.Context
import com.md.im.logic.message.model.DBMsgVersionModel
import com.md.im.logic.message.model.DBOfflinePageInfo
import com.md.im.logic.message.model.DBOfflinePageInfoRequest
import com.md.im.logic.message.model.db.DBChatListModel
import com.md.im.logic.message.model.db.DBGroupIdInfo
import com.md.im.logic.message.model.db.chatmodels.DBChatDBModel
import com.md.im.logic.message.model.db.groupchat.DBGroupChatDBModel
import com.md.wcdb.WCDBManager
import com.tencent.wcdb.core.Database
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Names the IM tables and hands out the open IM database (WCDBManager's), creating each table the
 * first time it is named: the shared tables (conversations, group ids, versions, offline pages)
 * and one message table per chat, keyed by chat type (0 single, 1 group) and chat id.
 */
class ChatKeyUtil private constructor(val context: Context) {

    val operation: Database?
        get() = getDatabase()

    fun getDatabase(): Database? {
        val database = WCDBManager.getInstance().database ?: return null
        if (createdFor !== database) {
            synchronized(created) {
                if (createdFor !== database) {
                    created.clear()
                    createdFor = database
                }
            }
        }
        ensure(database, "chatlistmodel") { it.createTable("chatlistmodel", DBChatListModel.INSTANCE) }
        ensure(database, "groupidinfo") { it.createTable("groupidinfo", DBGroupIdInfo.INSTANCE) }
        ensure(database, "msgversionmodel") { it.createTable("msgversionmodel", DBMsgVersionModel.INSTANCE) }
        ensure(database, "offlinepageinfo") { it.createTable("offlinepageinfo", DBOfflinePageInfo.INSTANCE) }
        ensure(database, "offlinepageinforequest") {
            it.createTable("offlinepageinforequest", DBOfflinePageInfoRequest.INSTANCE)
        }
        return database
    }

    companion object {
        @Volatile
        private var instance: ChatKeyUtil? = null

        private val created: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

        @Volatile
        private var createdFor: Database? = null

        @JvmStatic
        fun getInstance(context: Context): ChatKeyUtil? {
            return instance ?: synchronized(this) {
                instance ?: ChatKeyUtil(context.applicationContext ?: context).also { instance = it }
            }
        }

        private fun ensure(database: Database, table: String, create: (Database) -> Unit) {
            if (!created.contains(table)) {
                synchronized(created) {
                    if (!created.contains(table)) {
                        create(database)
                        created.add(table)
                    }
                }
            }
        }

        /** Key of one conversation in a batch: hash of its chat type and chat id. */
        @JvmStatic
        fun getChatKey(chatWithId: String?, chatType: Int): Int = "${chatType}_$chatWithId".hashCode()

        /**
         * Message table of one conversation: "chat_" (single) or "groupchat_" (group) and the chat
         * id with every character other than a letter, digit or underscore replaced by '_'.
         */
        @JvmStatic
        fun getTableName(chatWithId: String?, chatType: Int): String {
            val id = (chatWithId ?: "").replace(Regex("[^A-Za-z0-9_]"), "_")
            val table = (if (chatType == 1) "groupchat_" else "chat_") + id
            val database = instance?.getDatabase() ?: WCDBManager.getInstance().database
            if (database != null) {
                ensure(database, table) {
                    if (chatType == 1) {
                        it.createTable(table, DBGroupChatDBModel.INSTANCE)
                    } else {
                        it.createTable(table, DBChatDBModel.INSTANCE)
                    }
                }
            }
            return table
        }

        @JvmStatic
        fun getDbName(chatWithId: String?, chatType: Int): String = getTableName(chatWithId, chatType)
    }
}
