package app.coroutine;

import android.database.Cursor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norroro.money.data.local.MoneyDatabase_Impl$OpenDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

import app.framework.FrameworkSQLiteDatabase;
import app.framework.FrameworkSQLiteStatement;
import app.migration.Migration;
import app.sqlite.SimpleSQLiteQuery;
import app.sqlite.SupportSQLiteDatabase;
import app.sqlite.SupportSQLiteOpenHelper;

/**
 * This callback creates, validates and migrates the database, and records the schema identity hash
 * in room_master_table row 42. configuration is needed only for migrations and is cleared after a
 * successful open.
 */
public class RoomOpenDelegate extends SupportSQLiteOpenHelper.Callback {
    @Nullable
    public DatabaseConfiguration configuration;
    @NonNull
    public final SchemaDelegate delegate;

    public RoomOpenDelegate(@NonNull final DatabaseConfiguration configuration,
            @NonNull final SchemaDelegate delegate,
            @NonNull final String identityHash,
            @NonNull final String legacyHash) {
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase db) {
        final FrameworkSQLiteDatabase frameworkDatabase = (FrameworkSQLiteDatabase) db;
        final boolean isEmptyDatabase;
        // android_metadata is created by Android itself and is left out of the count. A file
        // holding only that table therefore still counts as empty.
        try (Cursor cursor = frameworkDatabase.rawQuery(
                "SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'")) {
            isEmptyDatabase = cursor.moveToFirst() && cursor.getInt(0) == 0;
        }
        // Tables of the generated schema, created on the underlying database
        Objects.requireNonNull((MoneyDatabase_Impl$OpenDelegate) delegate);
        frameworkDatabase.sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `money_task_record` (`taskId` TEXT NOT NULL, `type` INTEGER NOT NULL, `taskCount` INTEGER NOT NULL, `taskProgress` INTEGER NOT NULL, `isReceived` INTEGER NOT NULL, `onlineTime` INTEGER NOT NULL, PRIMARY KEY(`taskId`))");
        frameworkDatabase.sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        frameworkDatabase.sqliteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c421818201fe947306903518d5eef0f6')");
        final ValidationResult validationResult;
        // A non-empty file at creation is treated as pre-packaged and must pass validation. That
        // check runs after the CREATE TABLE IF NOT EXISTS statements above, so it sees the
        // existing tables plus any just added.
        if (!isEmptyDatabase) {
            validationResult = delegate.validate(frameworkDatabase);
            if (!validationResult.valid) {
                throw new IllegalStateException(
                        android.support.v4.media.e_2.a("Pre-packaged database has an invalid schema: ")
                                .append(validationResult.message).toString());
            }
        }
        // This writes the same hash as the insert above. INSERT OR REPLACE leaves a single row 42
        // however often it runs.
        this.createRoomMasterTable(frameworkDatabase);
        final MoneyDatabase_Impl$OpenDelegate openDelegate = (MoneyDatabase_Impl$OpenDelegate) this.delegate;
        final List<RoomDatabase.Callback> callbacks = openDelegate.this$0.callbacks;
        if (callbacks != null) {
            int size = callbacks.size();
            // Registered callbacks get no work here beyond the null check
            for (int i = 0; i < size; i++) {
                Objects.requireNonNull(openDelegate.this$0.callbacks.get(i));
            }
        }
    }

    @Override
    public void onUpgrade(final SupportSQLiteDatabase db, int oldVersion, final int newVersion) {
        // Upgrades and downgrades share one path; onDowngrade picks the direction by comparing the
        // two versions.
        this.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase db) {
        final FrameworkSQLiteDatabase frameworkDatabase = (FrameworkSQLiteDatabase) db;
        final boolean hasRoomMasterTable;
        final String identityHash;
        try (Cursor cursor = frameworkDatabase.rawQuery(
                "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'")) {
            // SELECT 1 yields a row only when the table exists.
            hasRoomMasterTable = cursor.moveToFirst() && cursor.getInt(0) != 0;
        }
        if (hasRoomMasterTable) {
            // Verify existing schema hash
            try (Cursor cursor = frameworkDatabase.query(
                    new SimpleSQLiteQuery(
                            "SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1"))) {
                // A missing row 42 gives null, which matches neither accepted hash and stops the
                // open.
                identityHash = cursor.moveToFirst() ? cursor.getString(0) : null;
            }
            // Exactly two stored hashes are accepted. Any other value means the file's schema does
            // not match this version.
            if (!"c421818201fe947306903518d5eef0f6".equals(identityHash)
                    && !"5338038af1c8e2fba2b2f9a893378bb1".equals(identityHash)) {
                throw new IllegalStateException(
                        "Room cannot verify the data integrity. Looks like you've changed schema but"
                                + " forgot to update the version number. You can simply fix this by"
                                + " increasing the version number.");
            }
        } else {
            // Verify the current schema is compatible and create the metadata
            // table with the current hash
            final RoomOpenDelegate.ValidationResult result = this.delegate.validate(frameworkDatabase);
            if (!result.valid) {
                throw new IllegalStateException(
                        android.support.v4.media.e_2.a("Pre-packaged database has an invalid schema: ")
                                .append(result.message).toString());
            }
            Objects.requireNonNull(this.delegate);
            this.createRoomMasterTable(frameworkDatabase);
        }
        final MoneyDatabase_Impl$OpenDelegate openDelegate = (MoneyDatabase_Impl$OpenDelegate) this.delegate;
        // The database handle is published before the invalidation tracker is set up.
        openDelegate.this$0.database = frameworkDatabase;
        final InvalidationTracker tracker = openDelegate.this$0.invalidationTracker;
        // Setup runs once per tracker, under its lock. A second open only logs, so the temp table
        // is never created twice.
        synchronized (tracker) {
            if (tracker.initialized) {
                Log.e("ROOM", "Invalidation tracker is initialized twice :/.");
            } else {
                frameworkDatabase.sqliteDatabase.execSQL("PRAGMA temp_store = MEMORY;");
                frameworkDatabase.sqliteDatabase.execSQL("PRAGMA recursive_triggers='ON';");
                frameworkDatabase.sqliteDatabase.execSQL("CREATE TEMP TABLE room_table_modification_log(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
                tracker.syncTriggers(frameworkDatabase);
                tracker.cleanupStatement = new FrameworkSQLiteStatement(frameworkDatabase.sqliteDatabase.compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1 "));
                tracker.initialized = true;
            }
        }
        final List<RoomDatabase.Callback> callbacks = openDelegate.this$0.callbacks;
        if (callbacks != null) {
            int size = callbacks.size();
            // Registered callbacks get no work here beyond the null check
            for (int i = 0; i < size; i++) {
                Objects.requireNonNull(openDelegate.this$0.callbacks.get(i));
            }
        }
        // Once this is cleared, any later onUpgrade or onDowngrade on this instance finds no
        // migrations and throws.
        this.configuration = null;
    }

    @Override
    public void onDowngrade(final SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        final DatabaseConfiguration configuration = this.configuration;
        boolean migrated = false;
        if (configuration != null) {
            final RoomDatabase.MigrationContainer migrationContainer = configuration.migrationContainer;
            Objects.requireNonNull(migrationContainer);
            List<Migration> migrations;
            // Walks from oldVersion toward newVersion, always taking the furthest available step
            findPath:
            {
                if (oldVersion != newVersion) {
                    final boolean upgrade = newVersion > oldVersion;
                    final List<Migration> path = new ArrayList<>();
                    int start = oldVersion;
                    while (upgrade ? start < newVersion : start > newVersion) {
                        final TreeMap<Integer, Migration> targets = migrationContainer.migrations.get(start);
                        if (targets != null) {
                            final Iterator<Integer> iterator =
                                    (upgrade ? targets.descendingKeySet() : targets.keySet()).iterator();
                            int target;
                            boolean found;
                            while (true) {
                                if (!iterator.hasNext()) {
                                    target = start;
                                    found = false;
                                    break;
                                }
                                target = iterator.next();
                                if (upgrade ? target <= newVersion && target > start
                                        : target >= newVersion && target < start) {
                                    path.add(targets.get(target));
                                    found = true;
                                    break;
                                }
                            }
                            if (found) {
                                start = target;
                                continue;
                            }
                        }
                        // If any version along the way has no usable step, the whole path is
                        // abandoned. migrations stays null and the method throws below.
                        migrations = null;
                        break findPath;
                    }
                    migrations = path;
                } else {
                    // Equal versions give an empty list. Nothing migrates, but validation and the
                    // master-table write still run.
                    migrations = Collections.emptyList();
                }
            }
            if (migrations != null) {
                Objects.requireNonNull((MoneyDatabase_Impl$OpenDelegate) delegate);
                // Content sync triggers of FTS tables are dropped before migrating
                final ArrayList<String> triggers = new ArrayList<>();
                // Trigger names are collected first and dropped only after the cursor closes, so
                // sqlite_master is not changed while it is being read.
                try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
                    while (cursor.moveToNext()) {
                        triggers.add(cursor.getString(0));
                    }
                }
                for (String trigger : triggers) {
                    // Only triggers with this prefix are dropped; all other triggers stay in
                    // place.
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        db.execSQL("DROP TRIGGER IF EXISTS " + trigger);
                    }
                }
                for (Migration migration : migrations) {
                    migration.migrate(db);
                }
                // Validation runs once, after all the steps, not after each one.
                final ValidationResult result = this.delegate.validate(db);
                if (!result.valid) {
                    throw new IllegalStateException(
                            android.support.v4.media.e_2.a("Migration didn't properly handle: ")
                                    .append(result.message).toString());
                }
                Objects.requireNonNull(this.delegate);
                this.createRoomMasterTable(db);
                migrated = true;
            }
        }

        // This is also reached when configuration is null, so no migration can run without it.
        if (!migrated) {
            throw new IllegalStateException(
                    android.support.v4.media.d_2.b("A migration from ", oldVersion, " to ", newVersion,
                            " was required but not found. Please provide the "
                                    + "necessary Migration path via "
                                    + "RoomDatabase.Builder.addMigration(Migration ...) or allow for"
                                    + " destructive migrations via one of the "
                                    + "RoomDatabase.Builder"
                                    + ".fallbackToDestructiveMigration* methods."));
        }
    }

    public final void createRoomMasterTable(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                + " VALUES(42, 'c421818201fe947306903518d5eef0f6')");
    }

    @Override
    public void onConfigure(final SupportSQLiteDatabase db) {
    }

    public abstract static class SchemaDelegate {
        public final int version;

        public SchemaDelegate(final int version) {
            this.version = version;
        }

        @NonNull
        public abstract ValidationResult validate(@NonNull SupportSQLiteDatabase db);
    }

    public static class ValidationResult {
        public final boolean valid;
        @Nullable
        public final String message;

        public ValidationResult(boolean valid, @Nullable String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
