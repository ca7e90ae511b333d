/*
 * Describes the map page state; equality and the hash use only the UI-state string, permission
 * flag, zoom, camera position and first-load flag.
 */
package com.rallenia.obteto.local.googleMap.bean

import android.location.Location
import com.google.android.gms.maps.model.LatLng

data class MapUnityPageState(
    val mapUIState:String,//페이지의 UI상태
    var hasLocationPermission: Boolean = false,//위치권한
    val mapCameraZoom: Float? = null, //지도 확대,축소수치
    var myLocation: Location? = null, //현재 위치
    var mapCameraPosition: LatLng? = null,//지도 카메라 위치
    var showOffState: ShowOffState? = null, //페이지의 쇼오프 상태
    var isFirstLoad:Boolean=true,//화면이 처음 로딩인지 판단
) {
    // myLocation, showOffState는 비교에 포함하지 않음
    override fun equals(other: Any?): Boolean {
        if (other is MapUnityPageState) {
            if (this.hashCode()==other.hashCode()) {
                return true
            }
            // A null zoom or camera position here matches only another null.
            return this.mapUIState == other.mapUIState && this.hasLocationPermission == other.hasLocationPermission && this.mapCameraZoom == other.mapCameraZoom && this.mapCameraPosition==other.mapCameraPosition&&this.isFirstLoad==other.isFirstLoad
        }
        return false
    }

    override fun hashCode(): Int {
        // String concatenation turns each field into text, so "map", true, null, null, true give
        // "maptruenullnulltrue", which is then hashed.
        val unHashcode=mapUIState + hasLocationPermission + mapCameraZoom +  mapCameraPosition + isFirstLoad
        return unHashcode.hashCode()
    }

}
