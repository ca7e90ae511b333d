/*
 * Builds a Gson adapter for any Collection type. It resolves the element type from the requested
 * generic type, asks Gson for that element's adapter, and gets a constructor for the concrete
 * collection class, then passes all three to CollectionTypeAdapter.
 */
package json.factory;

import app.json.adapter.CollectionTypeAdapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * Built with an empty instance-creator map, so no custom creators are consulted when
     * collections are constructed.
     */
    public final ConstructorConstructor constructorConstructor = new ConstructorConstructor(new HashMap());

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class rawType = typeToken.getRawType();
        if (Collection.class.isAssignableFrom(rawType)) {
            Type collectionElementType = $Gson$Types.getCollectionElementType(type, rawType);
            TypeAdapter adapter = gson.getAdapter(TypeToken.get(collectionElementType));
            ObjectConstructor constructor = this.constructorConstructor.get(typeToken);
            return new CollectionTypeAdapter(gson, collectionElementType, adapter, constructor);
        } else {
            // Returning null lets Gson try its next registered factory for non-collection types.
            return null;
        }
    }
}
