/*
 * An abstract class with nothing declared in it, and so no state.
 */
package unnamed;

public abstract class ReservedTypeFifteen {
}
