/*
 * Holds one static method whose empty body has no effect.
 */
package unnamed;

public abstract class NoOpHelperFour {

    public static void noOp() {}
}
