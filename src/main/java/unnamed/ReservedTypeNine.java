/*
 * Declares an abstract class that contains no fields or methods.
 */
package unnamed;

public abstract class ReservedTypeNine {
}
