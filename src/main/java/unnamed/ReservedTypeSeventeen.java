/*
 * An abstract class that declares no members and carries no logic.
 */
package unnamed;

public abstract class ReservedTypeSeventeen {
}
