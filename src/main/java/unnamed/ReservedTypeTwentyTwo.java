/*
 * Declares an abstract class with no members and no behavior.
 */
package unnamed;

public abstract class ReservedTypeTwentyTwo {
}
