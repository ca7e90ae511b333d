/*
 * Captures the generic PaperContent type so Gson can deserialize it at runtime.
 */
package com.rallenia.obteto.editor.image

import com.google.gson.reflect.TypeToken

class PaperContentTypeToken : TypeToken<PaperContent>()
