/*
 * Gives Gson the full Landmark type for deserializing landmark snapshots.
 */
package com.ralvifen.local.googleMap.bean

import com.google.gson.reflect.TypeToken
import unnamed.Landmark

class LandmarkSnapshotToken : TypeToken<Landmark>()
