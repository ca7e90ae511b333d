/*
 * Carries a non-null JSONObject param, defaulting to a fresh empty object.
 */
package com.ralvifen.common.event

import org.json.JSONObject

class ShareResultEvent(val param: JSONObject = JSONObject())
