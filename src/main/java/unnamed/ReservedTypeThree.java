/*
 * An abstract class with no declared fields or methods.
 */
package unnamed;

public abstract class ReservedTypeThree {
}
