/*
 * An empty abstract class that declares neither fields nor methods.
 */
package unnamed;

public abstract class ReservedTypeTwentyOne {
}
