package unnamed

import androidx.annotation.DrawableRes

/** One "how to use energy" entry of the energy page (written from EnergyAcquisitionActivity's calls). */
data class EnergyCaptionItem(val text: String, @DrawableRes val imageRes: Int)
