/*
 * Declares an abstract class with no members, so it adds no behavior.
 */
package unnamed;

public abstract class ReservedTypeFive {
}
