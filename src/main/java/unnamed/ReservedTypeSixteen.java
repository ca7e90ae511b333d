/*
 * Declares an empty abstract class that has no behavior of its own.
 */
package unnamed;

public abstract class ReservedTypeSixteen {
}
