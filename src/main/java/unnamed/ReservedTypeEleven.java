/*
 * Empty abstract class: it has no fields and no methods of its own.
 */
package unnamed;

public abstract class ReservedTypeEleven {
}
