/*
 * Gson TypeToken capturing List<String>, keeping the element type despite erasure.
 */
package com.ralvifen.local.unity.create

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
