/*
 * Lets an enum fall back to one chosen constant when the JSON holds a value the enum cannot map.
 * The factory checks each enum type Moshi requests for a constant whose field carries
 * @DefaultEnum. When it finds one, it wraps the adapter Moshi would otherwise have used. Reading
 * delegates to that adapter and swaps its data errors for the default, while writing passes
 * straight through.
 */
package com.quaralia.core.network.adapter;

import android.util.Log;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * This class is to be used when you want a default value chosen when the wanted value is
 * not (yet) part of the enum
 *
 * To do this, just add the @DefaultEnum annotation to the enum constant you want to be default
 **/

public class DefaultEnumAdapter extends JsonAdapter<Enum> {

    private static final String TAG = "DefaultEnumAdapter";
    private final JsonAdapter<Enum> provided;
    private final Enum defaultValue;

    private DefaultEnumAdapter(JsonAdapter<Enum> provided, Enum defaultValue) {
        this.provided = provided;
        this.defaultValue = defaultValue;
    }

    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        @Override
        public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            Class<?> rawType = Types.getRawType(type);
            if (rawType.isEnum()) {
                final Object[] constants = rawType.getEnumConstants();
                for (Object constant : constants) {
                    try {
                        // Enum constants are public fields named after the constant, so getField
                        // finds each one; the first annotated constant in declaration order
                        // becomes the default.
                        Field field = rawType.getField(((Enum) constant).name());
                        if (field.getAnnotation(DefaultEnum.class) != null) {
                            // nextAdapter skips this factory, so the wrapped adapter is the one
                            // Moshi would pick without it, and the lookup cannot loop back here.
                            JsonAdapter adapter = moshi.nextAdapter(this, type, annotations);
                            return new DefaultEnumAdapter(adapter, (Enum) constant);
                        }
                    } catch (NoSuchFieldException e) {
                        Log.e(TAG, e.getMessage(), e);
                    }
                }
            }
            // Enums with no @DefaultEnum constant, and non-enum types, get null, which makes Moshi
            // try the next factory.
            return null;
        }
    };

    @Override
    public Enum fromJson(JsonReader reader) throws IOException {
        // The whole value is consumed before conversion, so a rejected value still leaves the
        // reader past it and the enclosing object keeps parsing.
        Object jsonObject = reader.readJsonValue();
        try {
            return provided.fromJsonValue(jsonObject);
        } catch (JsonDataException e) {
            // For example, a string with no matching constant reads as the default; errors other
            // than JsonDataException still propagate.
            return defaultValue;
        }
    }

    @Override
    public void toJson(JsonWriter writer, Enum value) throws IOException {
        provided.toJson(writer, value);
    }
}
