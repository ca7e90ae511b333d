/*
 * Maps an object to its Set size as a long; a non-Set argument throws ClassCastException.
 */
package unnamed;

import java.util.Set;
import java.util.function.ToLongFunction;

public final class SetSizeFunction implements ToLongFunction {

    @Override
    public final long applyAsLong(Object obj) {
        return ((Set<?>) obj).size();
    }
}
