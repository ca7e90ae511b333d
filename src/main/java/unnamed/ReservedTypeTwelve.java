/*
 * Declares an abstract class that has an empty body and no state.
 */
package unnamed;

public abstract class ReservedTypeTwelve {
}
