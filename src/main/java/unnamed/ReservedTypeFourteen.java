/*
 * Abstract class with no declared members; it holds no state or logic.
 */
package unnamed;

public abstract class ReservedTypeFourteen {
}
