/*
 * Builds the payload for publishing a post and reads its media back out. generatePublishMap
 * combines the text, media list, optional location alias and source into a HashMap. It uses
 * generateUniqueIdentifier for a per-call key, generateCurrentLocation for device coordinates and
 * generateJsonFromMediaList for the media block. getMediaListFromMap turns the media block back
 * into CopiedImageModel objects, with images first and then videos.
 */
package com.rallenia.obteto.local.publish.viewmodel

import android.app.Application
import com.rallenia.obteto.common.net.HttpOverseasConfig
import com.rallenia.obteto.local.googleMap.util.BLocationManager
import com.rallenia.obteto.local.publish.model.CopiedImageModel
import com.rallenia.obteto.local.publish.model.ImageType
import com.rallenia.obteto.local.showOff.model.LocationAliasItemEventBusBean
import org.json.JSONArray
import org.json.JSONObject
import java.security.MessageDigest
import utils.AppStateObservable

class DataGenerator(private val application: Application) {
    /**
     * Reads the last known location for the top activity. When none is available, lon and lat fall
     * back to 0.0, and the user's region code is sent alongside.
     */
    private fun generateCurrentLocation(): JSONObject {
        val data = BLocationManager.getLastKnowLocation(AppStateObservable.getTopActivity())
        return JSONObject().apply {
            put("location_info", JSONObject().apply {
                put("lon", data?.longitude ?: 0.0)
                put("lat", data?.latitude ?: 0.0)
                put(
                    "country_code",
                    HttpOverseasConfig.userLocalRegion
                )
            })
        }
    }

    /**
     * The key is the SHA-256 hex of the text, media paths and location joined by '|', with the
     * current milliseconds appended. Identical posts made at different moments therefore still get
     * distinct keys: a 64-character hash followed by the timestamp digits.
     */
    private fun generateUniqueIdentifier(
        textValue: String,
        mediaList: List<CopiedImageModel>,
        locationAliasItemEventBusBean: LocationAliasItemEventBusBean?
    ): String {
        // joinToString uses its default ", " separator, so paths "a" and "b" give "a, b"; an empty
        // list contributes an empty string.
        val mediaIdentifier = mediaList.joinToString { it.localPath }
        val locationIdentifier = locationAliasItemEventBusBean?.toString() ?: ""
        val combinedContent = textValue + "|" + mediaIdentifier + "|" + locationIdentifier
        val hashValue = hashString("SHA-256", combinedContent)
        return hashValue + System.currentTimeMillis()
    }

    /**
     * Each digest byte becomes two lowercase hex digits, so SHA-256 yields 64 characters;
     * toByteArray encodes the input as UTF-8.
     */
    private fun hashString(type: String, input: String): String {
        val bytes = MessageDigest.getInstance(type).digest(input.toByteArray())
        return bytes.joinToString("") { "%02x".format(it) }
    }

    private fun mapToJson(map: Map<String, Any>): JSONObject {
        return JSONObject(map)
    }

    fun generateJsonFromMediaList(mediaList: List<CopiedImageModel>): JSONObject {
        val jsonObject = JSONObject()
        val images = JSONArray()
        val videos = JSONArray()
        // A list holding exactly one video goes into the videos array with its cover and video
        // URLs. Any other list, including a mixed one, goes entry by entry into images, and videos
        // stays empty.
        if (mediaList.isNotEmpty() && mediaList.size == 1 && mediaList[0].type == ImageType.VIDEO) {
            val image = mediaList[0]
            val imageObject = JSONObject().apply {
                put("height", image.height)
                put("width", image.width)
                // An empty url falls back to the local cover path.
                put("url", image.url.ifEmpty { image.coverPath })
                put("coverRemotePath", image.coverRemotePath)
                put("coverRemoteUri", image.coverRemoteUri)
                put("coverPath", image.coverPath)
                put("video_url", image.remoteUrl)
                put("full_video_url", image.fullRemoteUrl)
                put("localPath", image.localPath)
            }
            videos.put(imageObject)
        } else {
            for (image in mediaList) {
                val imageObject = JSONObject().apply {
                    // type is 0 for NORMAL and 1 for every other type; getMediaListFromMap turns
                    // any non-zero value back into GIF.
                    put("type", if (image.type == ImageType.NORMAL) 0 else 1)
                    put("height", image.height)
                    put("width", image.width)
                    put("url", image.url)
                    put("remoteUrl", image.remoteUrl)
                    put("localPath", image.localPath)
                }
                images.put(imageObject)
            }
        }
        jsonObject.put("images", images)
        jsonObject.put("videos", videos)
        return jsonObject
    }

    fun generatePublishMap(
        textValue: String,
        mediaList: List<CopiedImageModel>,
        locationAliasItemEventBusBean: LocationAliasItemEventBusBean?,
        postFrom: Int
    ): HashMap<String, Any> {
        return HashMap<String, Any>().apply {
            put(
                "uniq_key",
                generateUniqueIdentifier(textValue, mediaList, locationAliasItemEventBusBean)
            )
            put(
                "post_osm_pos",
                "${locationAliasItemEventBusBean?.lon ?: ""},${locationAliasItemEventBusBean?.lat ?: ""}"
            )
            put("post_osm_name", locationAliasItemEventBusBean?.osmName ?: "")
            put("post_osm_id", locationAliasItemEventBusBean?.osmId ?: "")
            put("post_thought", textValue)
            put("post_from", postFrom)
            put("ext_data", generateCurrentLocation())
            put("post_media", generateJsonFromMediaList(mediaList))
            put("copiedPaths", ArrayList(mediaList.map { it.localPath }))
        }
    }

    /**
     * Expects post_media as a Map. JSONObject(map) wraps nested lists so that images and videos
     * read as JSONArray, and getJSONArray, getString and getInt throw JSONException when a key is
     * missing.
     */
    fun getMediaListFromMap(map: HashMap<String, Any>): List<CopiedImageModel> {
        val json = mapToJson(map["post_media"] as Map<String, Any>)
        val images = json.getJSONArray("images")
        val videos = json.getJSONArray("videos")
        val mediaList = mutableListOf<CopiedImageModel>()
        for (i in 0 until images.length()) {
            val jsonObject = images.getJSONObject(i)
            val image = CopiedImageModel().apply {
                localPath = jsonObject.getString("localPath")
                url = jsonObject.getString("url")
                type =
                    if (jsonObject.getInt("type") == 0) ImageType.NORMAL else ImageType.GIF
                width = jsonObject.getInt("width")
                height = jsonObject.getInt("height")
                remoteUrl = jsonObject.getString("remoteUrl")
            }
            mediaList.add(image)
        }
        for (i in 0 until videos.length()) {
            val jsonObject = videos.getJSONObject(i)
            val image = CopiedImageModel().apply {
                localPath = jsonObject.getString("localPath")
                url = jsonObject.getString("url")
                // The cover path comes from the url key, which generateJsonFromMediaList filled
                // with url or, if that was empty, with coverPath.
                coverPath = jsonObject.getString("url")
                coverRemoteUri = jsonObject.getString("coverRemoteUri")
                type = ImageType.VIDEO
                width = jsonObject.getInt("width")
                height = jsonObject.getInt("height")
                remoteUrl = jsonObject.getString("video_url")
                fullRemoteUrl = jsonObject.getString("full_video_url")
            }
            mediaList.add(image)
        }
        return mediaList
    }
}
