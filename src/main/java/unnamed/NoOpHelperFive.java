/*
 * A single static method with an empty body; calling it does nothing.
 */
package unnamed;

public abstract class NoOpHelperFive {

    public static void noOp() {}
}
