/*
 * Creates and returns a fresh exception object without throwing it, so the caller decides where
 * and whether to throw it.
 */
package unnamed;

import android.view.inspector.InspectionCompanion;

/**
 * Helper for creating
 * {@link InspectionCompanion.UninitializedPropertyMapException} instances.
 */
public abstract class UninitializedPropertyMapExceptions {

    public static InspectionCompanion.UninitializedPropertyMapException createException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
