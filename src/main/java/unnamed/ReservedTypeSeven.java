/*
 * Declares an abstract class with nothing inside, neither fields nor methods.
 */
package unnamed;

public abstract class ReservedTypeSeven {
}
