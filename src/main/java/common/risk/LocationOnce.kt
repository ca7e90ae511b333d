/*
 * Holds one latitude and longitude fix and a geocoded address line, which is empty when
 * unavailable.
 */
package common.risk

data class LocationOnce(
    val latitude: Double,
    val longitude: Double,
    val address: String = ""
)
