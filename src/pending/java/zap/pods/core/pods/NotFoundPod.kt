/*
 * Registers via anyAction a handler whose first lambda always returns true and which answers
 * res.fail code 1, "target not found".
 */
package zap.pods.core.pods

import unnamed.BasePod
import unnamed.PodBus

internal class NotFoundPod(bus: PodBus) : BasePod(bus) {
    init {
        anyAction(
            { true },
            { _, res ->
                res.fail(1, "target not found")
            }
        )
    }

    companion object
}
