/*
 * An abstract class with no declared members, so it carries no behavior.
 */
package unnamed;

public abstract class ReservedTypeEight {
}
