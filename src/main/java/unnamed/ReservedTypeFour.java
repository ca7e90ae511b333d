/*
 * An empty abstract class that has no fields or methods to call.
 */
package unnamed;

public abstract class ReservedTypeFour {
}
