/*
 * Offers one static method that does nothing when called.
 */
package unnamed;

public abstract class NoOpHelperOne {

    public static void noOp() {
    }
}
