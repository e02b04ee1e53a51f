/*
 * Supplies a shared TypeRegistry and a helper that decodes a JSON array, element by element, into
 * a FrameList.
 */
package app.reporting;

import android.util.JsonReader;

import java.io.IOException;

import app.encoding.TypeRegistry;
import app.model.FrameList;

/**
 * JSON reading for the crash-report models.
 */
public final class JsonSupport {
    private JsonSupport() {}

    public static final TypeRegistry registry = new TypeRegistry();

    /** Reads one JSON value from the reader. */
    public interface JsonDecoder {
        Object read(JsonReader jsonReader) throws IOException;
    }

    /** Reads a JSON array, each element with the decoder. */
    public static FrameList readList(JsonReader jsonReader, JsonDecoder decoder) throws IOException {
        FrameList list = new FrameList();
        // The reader must be at the start of an array, or beginArray throws IllegalStateException;
        // an empty array gives an empty list.
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            // Each decoder call must consume exactly one element, or the loop loses its place in
            // the array.
            list.add(decoder.read(jsonReader));
        }
        jsonReader.endArray();
        return list;
    }
}
