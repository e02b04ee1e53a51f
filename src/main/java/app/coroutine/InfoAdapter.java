/*
 * Turns one class into several different callbacks, with the kind field choosing the behaviour of
 * each switch-based method, so each shared VARIANT instance stands in for a separate small
 * callback object. read parses a single JSON object into a ModuleRecord. apply runs an
 * update/delete statement. createExtractors, a and fromBundle hand off to static factory methods
 * picked by kind. Apart from kind the class holds no state, so the same instances can be reused
 * anywhere.
 */
package app.coroutine;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import app.encoding.TypeRegistry;
import app.mapping.Mapper;
import app.model.Encodings;
import app.model.ModuleRecord;
import app.reporting.JsonSupport;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.applovin.exoplayer2.am;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class InfoAdapter implements Mapper, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, JsonSupport.JsonDecoder {
    /**
     * Chooses the branch that createExtractors and fromBundle take; it is set once in the
     * constructor and never changes.
     */
    public final int kind;
    /**
     * Prebuilt shared instances, one for each kind from 0 to 6, so callers can pass a constant
     * instead of constructing a new adapter.
     */
    public static final InfoAdapter VARIANT_0 = new InfoAdapter(0);
    public static final InfoAdapter VARIANT_1 = new InfoAdapter(1);
    public static final InfoAdapter VARIANT_2 = new InfoAdapter(2);
    public static final InfoAdapter VARIANT_3 = new InfoAdapter(3);
    public static final InfoAdapter VARIANT_4 = new InfoAdapter(4);
    public static final InfoAdapter VARIANT_5 = new InfoAdapter(5);
    public static final InfoAdapter VARIANT_6 = new InfoAdapter(6);

    public InfoAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        final TypeRegistry moshi = JsonSupport.registry;
        jsonReader.beginObject();
        String name = null;
        String uuid = null;
        Long baseAddress = null;
        Long size = null;
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            Objects.requireNonNull(key);
            switch (key) {
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    break;
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "size":
                    size = jsonReader.nextLong();
                    break;
                case "uuid":
                    // The uuid value arrives as base64 text, decoded without line wrapping, and
                    // its bytes are turned back into a String with the Encodings.DEFAULT charset.
                    byte[] bytes = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                    uuid = new String(bytes, Encodings.DEFAULT);
                    break;
                default:
                    jsonReader.skipValue();
            }
        }

        jsonReader.endObject();
        // Collects the names of absent required fields, each with a leading space; for example,
        // missing size and name give " size name", so the message reads "Missing required
        // properties: size name".
        String missing = "";
        if (baseAddress == null) {
            missing = " baseAddress";
        }

        if (size == null) {
            missing = missing + " size";
        }

        if (name == null) {
            missing = missing + " name";
        }

        if (missing.isEmpty()) {
            return new ModuleRecord(baseAddress, size, name, uuid, null);
        } else {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (kind) {
            case 2:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            default:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
        }
    }

    @Override
    public final Object apply(Object arg) {
        // Returns the number of rows the statement changed, boxed; the argument must be a
        // SupportSQLiteStatement, or the cast throws ClassCastException.
        return ((SupportSQLiteStatement) arg).executeUpdateDelete();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kind 2 takes the first factory and every other kind takes the second.
        switch (kind) {
            case 2:
                return com.applovin.exoplayer2.e.e.d_2.i();
            default:
                return com.applovin.exoplayer2.e.i.e_2.b();
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kind 1 and kind 4 each have their own factory, and all other kinds fall through to the
        // default one.
        switch (kind) {
            case 1:
                return am.b(bundle);
            case 4:
                return com.applovin.exoplayer2.i.a_2.b(bundle);
            default:
                return com.applovin.exoplayer2.j.c_2.e_2.b(bundle);
        }
    }
}
