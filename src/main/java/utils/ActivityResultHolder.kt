/*
 * Pairs a result callback with the launcher whose results it should receive.
 */
package utils

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class ActivityResultHolder(
    val callback: ResultCallback,
    val launcher: ActivityResultLauncher<Intent>,
) {

}
