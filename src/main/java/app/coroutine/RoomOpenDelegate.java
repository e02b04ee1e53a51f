/*
 * Drives the lifecycle of an SQLite database through the SupportSQLiteOpenHelper callbacks: it
 * creates the schema when the database is first made, checks the stored identity hash on each
 * open, and runs migrations when the version changes. SchemaDelegate supplies the schema version,
 * validation and the create and open hooks, while ValidationResult carries the outcome of a check.
 * The migration container in configuration is only reachable until the first successful open,
 * because onOpen sets configuration to null; after that any version change throws. The fixed
 * identity row in room_master_table is rewritten after create, after validating a database that
 * has no master table, and after migrations.
 */
package app.coroutine;

import android.database.Cursor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public class RoomOpenDelegate extends SupportSQLiteOpenHelper.Callback {
    /**
     * Read only by onDowngrade for its migration container, and set to null at the end of onOpen.
     */
    @Nullable
    public DatabaseConfiguration configuration;
    @NonNull
    public final SchemaDelegate delegate;

    public RoomOpenDelegate(@NonNull final DatabaseConfiguration configuration,
            @NonNull final SchemaDelegate delegate,
            @NonNull final String identityHash,
            @NonNull final String legacyHash) {
        // The helper compares delegate.version with the file's stored version to decide whether to
        // call onCreate, onUpgrade or onDowngrade.
        super(delegate.version);
        this.configuration = configuration;
        this.delegate = delegate;
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase db) {
        final FrameworkSQLiteDatabase frameworkDatabase = (FrameworkSQLiteDatabase) db;
        final boolean isEmptyDatabase;
        try (Cursor cursor = frameworkDatabase.query(
                "SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'")) {
            // The database counts as empty when nothing but android_metadata is in sqlite_master;
            // if the count query gives no row, moveToFirst is false and the database is treated as
            // not empty.
            isEmptyDatabase = cursor.moveToFirst() && cursor.getInt(0) == 0;
        }
        // Tables of the generated schema, created on the underlying database
        Objects.requireNonNull(delegate);
        // IF NOT EXISTS keeps any table of the same name that is already in a pre-packaged file,
        // and the validation below then checks it.
        frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS `money_task_record` (`taskId` TEXT NOT NULL, `type` INTEGER NOT NULL, `taskCount` INTEGER NOT NULL, `taskProgress` INTEGER NOT NULL, `isReceived` INTEGER NOT NULL, `onlineTime` INTEGER NOT NULL, PRIMARY KEY(`taskId`))");
        frameworkDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        frameworkDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c421818201fe947306903518d5eef0f6')");
        final ValidationResult validationResult;
        // Validation runs only when the file already held objects before these statements ran,
        // that is, a pre-packaged database; a freshly created one skips it.
        if (!isEmptyDatabase) {
            validationResult = delegate.validate(frameworkDatabase);
            if (!validationResult.valid) {
                throw new IllegalStateException(
                        new StringBuilder("Pre-packaged database has an invalid schema: ")
                                .append(validationResult.message).toString());
            }
        }
        // INSERT OR REPLACE makes writing the same identity row a second time harmless, since it
        // overwrites rather than duplicates.
        this.createRoomMasterTable(frameworkDatabase);
        // The database's own callbacks
        this.delegate.onCreate(frameworkDatabase);
    }

    @Override
    public void onUpgrade(final SupportSQLiteDatabase db, int oldVersion, final int newVersion) {
        // Upgrades and downgrades share one path, because onDowngrade compares the two versions to
        // decide which way to walk.
        this.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase db) {
        final FrameworkSQLiteDatabase frameworkDatabase = (FrameworkSQLiteDatabase) db;
        final boolean hasRoomMasterTable;
        final String identityHash;
        try (Cursor cursor = frameworkDatabase.query(
                "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name='room_master_table'")) {
            // True only when a table named room_master_table exists.
            hasRoomMasterTable = cursor.moveToFirst() && cursor.getInt(0) != 0;
        }
        if (hasRoomMasterTable) {
            // Verify existing schema hash
            try (Cursor cursor = frameworkDatabase.query(
                    new SimpleSQLiteQuery(
                            "SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1"))) {
                // A table with no row for the fixed id leaves identityHash null, which the check
                // below rejects.
                identityHash = cursor.moveToFirst() ? cursor.getString(0) : null;
            }
            // Either of the two hash literals is accepted; any other value, including null, stops
            // the open with an exception.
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
                        new StringBuilder("Pre-packaged database has an invalid schema: ")
                                .append(result.message).toString());
            }
            Objects.requireNonNull(this.delegate);
            this.createRoomMasterTable(frameworkDatabase);
        }
        // The database publishes its handle, sets up its invalidation tracker and runs its
        // callbacks.
        this.delegate.onOpen(frameworkDatabase);
        // From here on, a later onUpgrade or onDowngrade finds no configuration and throws the
        // "migration required" error.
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
                // Equal versions give an empty path, which still drops the sync triggers,
                // validates the schema and rewrites the hash.
                if (oldVersion != newVersion) {
                    final boolean upgrade = newVersion > oldVersion;
                    final List<Migration> path = new ArrayList<>();
                    int start = oldVersion;
                    while (upgrade ? start < newVersion : start > newVersion) {
                        // getMigrations is keyed by start version and then by end version; the map
                        // is copied into a TreeMap so its end versions can be walked in order.
                        final Map<Integer, Migration> found0 = migrationContainer.getMigrations().get(start);
                        final TreeMap<Integer, Migration> targets = found0 == null ? null : new TreeMap<>(found0);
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
                        // If no step leaves the current version, there is no path, so migrated
                        // stays false and the exception at the end is thrown.
                        migrations = null;
                        break findPath;
                    }
                    migrations = path;
                } else {
                    migrations = Collections.emptyList();
                }
            }
            if (migrations != null) {
                Objects.requireNonNull(delegate);
                // Content sync triggers of FTS tables are dropped before migrating
                final ArrayList<String> triggers = new ArrayList<>();
                // All trigger names are gathered while the cursor is open, and the matching ones
                // are dropped only after it has closed.
                try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'")) {
                    while (cursor.moveToNext()) {
                        triggers.add(cursor.getString(0));
                    }
                }
                for (String trigger : triggers) {
                    if (trigger.startsWith("room_fts_content_sync_")) {
                        db.execSQL("DROP TRIGGER IF EXISTS " + trigger);
                    }
                }
                // Migrations run in path order, each on the same database handle.
                for (Migration migration : migrations) {
                    migration.migrate(db);
                }
                // The schema is validated once, after the whole path has run, and not between
                // steps.
                final ValidationResult result = this.delegate.validate(db);
                if (!result.valid) {
                    throw new IllegalStateException(
                            new StringBuilder("Migration didn't properly handle: ")
                                    .append(result.message).toString());
                }
                Objects.requireNonNull(this.delegate);
                this.createRoomMasterTable(db);
                migrated = true;
            }
        }

        // Reached both when configuration is null and when no migration path exists.
        if (!migrated) {
            throw new IllegalStateException(
                    "A migration from " + oldVersion + " to " + newVersion
                            + " was required but not found. Please provide the "
                                    + "necessary Migration path via "
                                    + "RoomDatabase.Builder.addMigration(Migration ...) or allow for"
                                    + " destructive migrations via one of the "
                                    + "RoomDatabase.Builder"
                                    + ".fallbackToDestructiveMigration* methods.");
        }
    }

    /**
     * Safe to call more than once, since the table is created only if missing and the row is
     * replaced rather than added.
     */
    public final void createRoomMasterTable(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
                + "identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash)"
                + " VALUES(42, 'c421818201fe947306903518d5eef0f6')");
    }

    @Override
    public void onConfigure(final SupportSQLiteDatabase db) {
    }

    /**
     * Supplies the schema version and validation plus hooks; the base onCreate and onOpen hooks do
     * nothing.
     */
    public abstract static class SchemaDelegate {
        public final int version;

        public SchemaDelegate(final int version) {
            this.version = version;
        }

        /**
         * Must report whether the tables in db match the expected schema; onCreate, onOpen and
         * onDowngrade turn an invalid result into an IllegalStateException.
         */
        @NonNull
        public abstract ValidationResult validate(@NonNull SupportSQLiteDatabase db);

        // The database's own work once its tables are created: its callbacks.
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
        }

        // The database's own work on each open: publish the handle, set up the invalidation
        // tracker, run its callbacks.
        public void onOpen(@NonNull SupportSQLiteDatabase db) {
        }
    }

    /**
     * Result of a schema check; message is added to the exception text and may be null, in which
     * case "null" is appended.
     */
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
