package unnamed;

/**
 * Abstract, so it is used only through its static method.
 */
public abstract class EmptyStaticHelper {

  /**
   * Performs no operation.
   */
	public static void doNothing() {
    /* EMPTY */
  }
}
