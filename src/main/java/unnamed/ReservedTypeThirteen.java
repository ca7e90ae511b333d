/*
 * Empty abstract class that declares no members at all.
 */
package unnamed;

public abstract class ReservedTypeThirteen {
}
