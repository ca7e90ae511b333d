/*
 * One static method with an empty body, so a call has no effect.
 */
package unnamed;

public abstract class NoOpHelperThree {

    public static void noOp() {}
}
