/*
 * Puts many single-method callbacks behind one class, with kind choosing which branch apply,
 * createExtractors and fromBundle run. read parses a JSON object into a ChannelRecord. apply
 * handles three jobs: an SQL insert, turning cursor rows into EventContext objects, or stepping a
 * cursor. then returns a Task that has already finished, and deviceInfo writes its argument to the
 * AdRegistry logger. The shared VARIANT constants carry no state besides kind.
 */
package app.coroutine;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import app.encoding.TypeRegistry;
import app.mapping.Mapper;
import app.model.ChannelRecord;
import app.model.FrameList;
import app.persistence.EventStore;
import app.reporting.JsonSupport;
import app.reporting.JsonValueDecoder;
import app.runtime.EventContext;
import app.runtime.EventContextImpl;
import app.scheduling.Priorities;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.tasks.AdRegistry;
import app.transport.PayloadEncoding;
import com.anythink.core.api.DeviceInfoCallback;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.ba_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class ModelAdapter implements Mapper, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.e.l_2, EventStore.Transform, JsonSupport.JsonDecoder, SuccessContinuation, DeviceInfoCallback {
    /**
     * Selects the branch in apply, createExtractors and fromBundle; it is fixed at construction,
     * and the VARIANT constants cover values 0 to 10.
     */
    public final int kind;
    public static final ModelAdapter VARIANT_0 = new ModelAdapter(0);
    public static final ModelAdapter VARIANT_1 = new ModelAdapter(1);
    public static final ModelAdapter VARIANT_2 = new ModelAdapter(2);
    public static final ModelAdapter VARIANT_3 = new ModelAdapter(3);
    public static final ModelAdapter VARIANT_4 = new ModelAdapter(4);
    public static final ModelAdapter VARIANT_5 = new ModelAdapter(5);
    public static final ModelAdapter VARIANT_6 = new ModelAdapter(6);
    public static final ModelAdapter VARIANT_7 = new ModelAdapter(7);
    public static final ModelAdapter VARIANT_8 = new ModelAdapter(8);
    public static final ModelAdapter VARIANT_9 = new ModelAdapter(9);
    public static final ModelAdapter VARIANT_10 = new ModelAdapter(10);

    public ModelAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        final TypeRegistry moshi = JsonSupport.registry;
        jsonReader.beginObject();
        FrameList frames = null;
        Integer importance = null;
        String name = null;
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            Objects.requireNonNull(key);
            switch (key) {
                case "frames":
                    // The frames array is read element by element through JsonSupport.readList,
                    // with JsonValueDecoder.INSTANCE decoding each entry.
                    frames = JsonSupport.readList(jsonReader, JsonValueDecoder.INSTANCE);
                    break;
                case "importance":
                    importance = jsonReader.nextInt();
                    break;
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                default:
                    jsonReader.skipValue();
            }
        }

        jsonReader.endObject();
        // Builds a list of missing fields with a leading space before each; for example, a missing
        // importance alone gives "Missing required properties: importance".
        String missing = "";
        if (name == null) {
            missing = " name";
        }

        if (importance == null) {
            missing = missing + " importance";
        }

        if (frames == null) {
            missing = missing + " frames";
        }

        if (missing.isEmpty()) {
            return new ChannelRecord(name, importance, frames, null);
        } else {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
    }

    @Override
    public final void deviceInfo(String deviceInfo) {
        AdRegistry.logger.log("deviceInfo: " + deviceInfo);
    }

    @Override
    public final Object apply(Object arg) {
        // Kind 0 expects a statement and returns the new row id. Kind 6 expects a cursor and
        // returns a list of events. Every other kind expects a cursor and reports whether it could
        // move to another row.
        switch (kind) {
            case 0:
                return ((SupportSQLiteStatement) arg).executeInsert();
            case 6: {
                Cursor cursor = (Cursor) arg;
                PayloadEncoding encoding = EventStore.ENCODING;
                ArrayList<Object> list = new ArrayList<>();
                // Reads column 1 as the name, column 2 as the priority value mapped through
                // Priorities.fromValue, and column 3 as base64 extras; column 0 is not read. The
                // cursor is consumed but not closed here.
                while (cursor.moveToNext()) {
                    EventContext.Builder builder = EventContext.builder();
                    builder.setName(cursor.getString(1));
                    builder.setPriority(Priorities.fromValue(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // A null extras column stays null instead of being decoded, so events stored
                    // without extras keep null bytes.
                    byte[] bytes = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                    // The cast relies on EventContext.builder returning an
                    // EventContextImpl.Builder, because extras is set directly on that class's
                    // field rather than through the builder interface.
                    EventContextImpl.Builder implBuilder = (EventContextImpl.Builder) builder;
                    implBuilder.extras = bytes;
                    list.add(implBuilder.build());
                }
                return list;
            }
            default:
                // Moves the cursor forward once and returns true if a row was there, or false once
                // the rows run out or the cursor is empty.
                return ((Cursor) arg).moveToNext();
        }
    }

    @Override
    public final Task then(Object config) {
        // Ignores its argument and returns a Task that has already succeeded with a null result,
        // so a continuation chained on it goes on at once.
        return Tasks.forResult(null);
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        switch (kind) {
            case 3:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
            default:
                return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Kind 3 takes the first factory and every other kind takes the second.
        switch (kind) {
            case 3:
                return com.applovin.exoplayer2.e.c.b_2.e();
            default:
                return com.applovin.exoplayer2.e.i.c_2.b();
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Kind 1 builds the object with a constructor, kind 2 uses a static factory, and all other
        // kinds use the default factory.
        switch (kind) {
            case 1:
                return new ak(bundle);
            case 2:
                return ba_2.c_2.b(bundle);
            default:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
        }
    }
}
