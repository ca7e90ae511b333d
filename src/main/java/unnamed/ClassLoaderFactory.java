package unnamed;

import dalvik.system.DelegateLastClassLoader;

/**
 * Helper for creating {@link DelegateLastClassLoader} instances.
 */
public abstract class ClassLoaderFactory {

    /**
     * Creates a {@link DelegateLastClassLoader} with the provided configuration.
     *
     * @param dexPath the list of files containing the classes to load
     * @param parent the parent class loader
     * @return a new {@link DelegateLastClassLoader} instance backed by the given dexPath
     */
    public static DelegateLastClassLoader createDelegateLastClassLoader(String dexPath, ClassLoader parent) {
        // The loader searches its own dexPath before delegating to parent, so classes in dexPath
        // take precedence over the parent's copies.
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
