/*
 * Abstract class with an empty body, so it has no fields or methods.
 */
package unnamed;

public abstract class ReservedTypeSix {
}
