/*
 * Supplies the Gson type token that ParticipateInfoBean.getSeatList uses to parse a FakeLandmark.
 */
package com.ralvifen.local.googleMap.bean

import com.google.gson.reflect.TypeToken
import unnamed.FakeLandmark

class LandmarkTypeToken : TypeToken<FakeLandmark>() {
}
