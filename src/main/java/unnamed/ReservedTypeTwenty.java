/*
 * Abstract class with no members, so it offers nothing to call.
 */
package unnamed;

public abstract class ReservedTypeTwenty {
}
