/*
 * Gson adapter wrapping a delegate. read lets the delegate parse the JSON, then calls postProcess
 * on the result when it is PostProcessable; write passes values through unchanged. delegate must
 * be assigned before either method runs.
 */
package com.ralvifen.network.converter.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import unnamed.PostProcessable;

public class PostProcessableTypeAdapterFactory$1 extends TypeAdapter {
    public TypeAdapter delegate;

    @Override
    public Object read(JsonReader in) throws IOException{
        Object object = this.delegate.read(in);
        if (object instanceof PostProcessable) {
            ((PostProcessable) object).postProcess();
        }
        return object;
    }


    @Override
    public void write(JsonWriter out, Object value) throws IOException{
        this.delegate.write(out, value);
    }
}
