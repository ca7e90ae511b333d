/*
 * Turns JSON feed cards into FeedItem models chosen by card_type, filters and searches the
 * recommendation cards (types 203 and 204), and batches user-id exposure reports. When a parsed
 * page ends with a vertical recommendation card, the exposure cache is cleared and a delayed flush
 * is queued on a shared Handler. The flush posts the buffer as one comma-joined parameter and then
 * empties it. The cache, buffer and handler are singleton state shared by every caller.
 */
package com.ralvifen.local.state

import android.os.Handler

import com.ralvifen.local.model.EmptyModel
import com.ralvifen.local.model.FriendFallsModel
import com.ralvifen.local.model.HorRecommendModel
import com.ralvifen.local.model.PublishModel
import com.ralvifen.local.model.RecommendBase
import com.ralvifen.local.model.TitleModel
import com.ralvifen.local.model.VerRecommendModel
import com.rallenia.obteto.utils.GsonUtils
import com.rallenia.obteto.local.state.FriendStreamEntity
import com.google.gson.reflect.TypeToken

import org.json.JSONArray
import org.json.JSONObject

import unnamed.FeedItem
import com.rallenia.obteto.http.NetworkManager as HttpClient

object FriendStreamFactory {
    /**
     * Cleared whenever parseModels yields a list ending in a VerRecommendModel; nothing in this
     * object adds to it.
     */
    val recommendExposureCache: ArrayList<String> by lazy { arrayListOf<String>() }
    val recommendExposureBuffer: ArrayList<String> by lazy { arrayListOf<String>() }
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that first reads this
     * property, and throws if that thread has none.
     */
    val recommendExposureHandler: Handler by lazy { Handler() }

    // Reports the buffered user ids as one comma-separated list, then empties the buffer
    fun flushExposures() {
        if (recommendExposureBuffer.isEmpty()) {
            return
        }

        val sb = StringBuilder()
        // Joins the ids with commas and no trailing separator; for example, a buffer of "7" and
        // "9" gives "7,9".
        recommendExposureBuffer.forEachIndexed { idx, it -> sb.append("${if (idx != 0) "," else ""}${it}") }
        val params = mutableMapOf("exposeuids" to sb.toString())
        HttpClient.postParams(params, ExposureCallback())

        // Clearing after the post means each id is reported once, and ids added later wait for the
        // next flush.
        recommendExposureBuffer.clear()
    }

    /**
     * Returns null for any card_type not matched below. A missing card_type reads as 0 through
     * optInt.
     */
    fun parseModel(target: JSONObject): FeedItem? {
        var model: FeedItem? = null
        val cardType = target.optInt("card_type")
        if (cardType == 305) {
            model = GsonUtils.gson.fromJson(target.toString(), EmptyModel::class.java)
        } else if (cardType == 307) {
            model = GsonUtils.gson.fromJson(target.toString(), EmptyModel::class.java)
        } else
            if (cardType == FriendStreamEntity.TYPE_TITLE) {
                model = GsonUtils.gson.fromJson(target.toString(), TitleModel::class.java)
            } else if (cardType == 204) {
                model = GsonUtils.gson.fromJson(target.toString(), VerRecommendModel::class.java)
            } else if (cardType == 203) {
                // A TypeToken is needed because Gson cannot recover the element type of a generic
                // List at runtime.
                val listRecommendType = object : TypeToken<List<RecommendBase>>() {}.type
                val recommends : List<RecommendBase> =
                    GsonUtils.gson.fromJson(
                        target.optJSONArray("recommend").toString(),
                        listRecommendType
                    )

                val recommendModel = HorRecommendModel()
                recommendModel.recommends.addAll(recommends)
                model = recommendModel
            } else if (cardType == 111) {
                model = GsonUtils.gson.fromJson(target.toString(), PublishModel::class.java)
            } else if (cardType == 112) {
                model = GsonUtils.gson.fromJson(target.toString(), FriendFallsModel::class.java)
            }

        return model
    }


    fun parseModels(target: JSONArray): ArrayList<FeedItem> {
        var list = ArrayList<FeedItem>()

        // When the array is empty the range is 0..-1, so the loop runs zero times. Cards that
        // parse to null are dropped.
        for(i in 0..target.length()-1) {
            var model = parseModel(target.getJSONObject(i))
            model?.let {
                list.add(it)
            }
        }

        // Only the last item is checked, so a vertical recommendation card earlier in the page
        // does not trigger the flush.
        if(!list.isEmpty() && list.last() is VerRecommendModel) {
            recommendExposureCache.clear()
            scheduleFlush(true)
        }
        return list
    }

    /**
     * Keeps only the 203 and 204 cards. Other cards are skipped without being parsed.
     */
    fun parseRecommendCards(target: JSONArray): ArrayList<FeedItem> {
        var list = ArrayList<FeedItem>()

        for(i in 0..target.length()-1) {
            val cardType = target.getJSONObject(i).optInt("card_type")
            if(cardType == 203
                || cardType == 204) {
                var jsonObject = target.getJSONObject(i)
                var model = parseModel(jsonObject)
                model?.let {
                    list.add(it)
                }
            }
        }

        return list
    }

    fun removeRecommendCards(data: MutableList<FeedItem>) : MutableList<FeedItem> {
        // Inside apply, iterator() is called on the Iterator itself, which returns the same
        // iterator, so hasNext, next and remove all act on one cursor. The list is changed in
        // place and the same instance is returned.
        data.iterator().apply {
            while (iterator().hasNext()) {
                val itemType = next().getItemType()
                if(itemType == 204
                    || itemType == 203) {
                    remove()
                }
            }
        }
        return data
    }

    /**
     * Returns at the first match. A 204 card is compared by its own userid; a 203 card is compared
     * by each of its nested recommends.
     */
    fun hasRecommendUser(friendsId: String, data: List<FeedItem>) : Boolean {
        data.iterator().apply {
            while (iterator().hasNext()) {
                val item = next()
                if(item.getItemType() == 204) {
                    if((item as VerRecommendModel).userid == friendsId) {
                        return true
                    }
                } else if(item.getItemType() == 203) {
                    (item as HorRecommendModel).recommends.iterator().apply {
                        while (iterator().hasNext()) {
                            if(next().userid == friendsId) {
                                return true
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    fun scheduleFlush(delay: Boolean) {
        // The flush is posted even with a 0 ms delay, so it runs on a later pass of the looper.
        // Repeated calls queue several flushes, and the later ones return early because the buffer
        // is empty.
        recommendExposureHandler.postDelayed({ flushExposures() }, if(delay) 1000 else 0)
    }
}
