package unnamed;

import android.os.Binder;

/**
 * Helper for creating a {@link Binder} with a descriptor.
 */
public abstract class BinderFactory {

    public static Binder createBinder(String descriptor) {
        return new Binder(descriptor);
    }
}
