/*
 * Decodes any JSON value into plain Java objects, recursing into objects and arrays. It starts
 * wherever the reader stands and consumes exactly one value, which is what JsonSupport.readList
 * needs of its decoders. Each nesting level adds one call to the stack.
 */
package app.reporting;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * INSTANCE reads one JSON value, such as a model's frames, as maps, lists, strings, numbers
 * (double), booleans or null.
 */
public final class JsonValueDecoder {
    private JsonValueDecoder() {}

    public static final JsonSupport.JsonDecoder INSTANCE = JsonValueDecoder::readValue;

    private static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT: {
                // LinkedHashMap keeps keys in document order, and a repeated key keeps its last
                // value.
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), readValue(reader));
                }
                reader.endObject();
                return map;
            }
            case BEGIN_ARRAY: {
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                reader.endArray();
                return list;
            }
            case STRING:
                return reader.nextString();
            case NUMBER:
                // Every number becomes a Double: 3 reads as 3.0, and integers above 2^53 can lose
                // precision.
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            // Any other token is skipped and yields null.
            default:
                reader.skipValue();
                return null;
        }
    }
}
