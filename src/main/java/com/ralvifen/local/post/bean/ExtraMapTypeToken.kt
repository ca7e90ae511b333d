/*
 * Captures the generic map type so Gson can deserialize string-to-string-list maps.
 */
package com.ralvifen.local.post.bean

import com.google.gson.reflect.TypeToken

class ExtraMapTypeToken: TypeToken<Map<String, List<String>>>() {

}
