/*
 * Signal handler whose handle method ignores every signal passed to it.
 */
package unnamed;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalReceiver implements SignalHandler {

    @Override
    public void handle(Signal signal) {
    }
}
