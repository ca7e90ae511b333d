// Stand-in for libpag's org.libpag.PAGComposition (libpag is not served): the composition a PAGView plays.
package org.libpag;

public class PAGComposition {
    /** Play time in microseconds; the stand-in files carry none, so a play ends at once. */
    public long duration() {
        return 0L;
    }
}
