/*
 * Empty abstract base type with no members, so it adds no fields or behavior.
 */
package unnamed;

public abstract class BaseHolderB {
}
