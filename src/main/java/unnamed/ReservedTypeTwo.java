/*
 * Abstract class whose body is empty, so it holds no fields or methods.
 */
package unnamed;

public abstract class ReservedTypeTwo {
}
