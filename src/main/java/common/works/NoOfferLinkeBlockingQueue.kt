/*
 * A queue whose offer always refuses, so an executor using it never queues tasks.
 */
package common.works

import java.util.concurrent.LinkedBlockingQueue

internal class NoOfferLinkeBlockingQueue<E> : LinkedBlockingQueue<E>() {

    override val size: Int
        get() = super.size

    override fun offer(e: E): Boolean {
        return false
    }
}
