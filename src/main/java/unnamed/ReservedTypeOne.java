/*
 * Empty abstract class that has no members and holds no state.
 */
package unnamed;

public abstract class ReservedTypeOne {
}
