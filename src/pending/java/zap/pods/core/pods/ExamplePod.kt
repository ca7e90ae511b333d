/*
 * Registers via anyAction a handler whose first lambda always returns true and which answers with
 * res.fail code 100.
 */
package zap.pods.core.pods

import unnamed.BasePod
import unnamed.PodBus

internal class ExamplePod(bus: PodBus) : BasePod(bus) {
    init {
        anyAction(
            { true },
            { _, res ->
                res.fail(100, "This is just an example")
            }
        )
    }

    companion object
}
