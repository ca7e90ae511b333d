/*
 * An abstract class with an empty body, so it has no behavior.
 */
package unnamed;

public abstract class ReservedTypeNineteen {
}
