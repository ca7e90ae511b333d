/*
 * Provides a single static method whose body is empty.
 */
package unnamed;

public abstract class NoOpHelperTwo {

    public static void noOp() {}
}
