/*
 * Room database at version 1 with no exported schema. buildDatabase makes a new instance on every
 * call, and instance is a volatile slot where callers may keep one.
 */
package com.norroro.money.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.money.data.TaskRepository
import com.norroro.money.data.model.TaskRecord

/**
 * The money database: one table of task records. Room.databaseBuilder finds MoneyDatabase_Impl
 * beside this class by name, so the hand-kept implementation is what runs.
 */
@Database(entities = [TaskRecord::class], version = 1, exportSchema = false)
abstract class MoneyDatabase : RoomDatabase() {

    abstract fun taskRecordDao(): TaskRepository

    companion object {
        private const val DATABASE_NAME = "money.db"

        @Volatile
        var instance: MoneyDatabase? = null

        fun buildDatabase(context: Context): MoneyDatabase {
            // Using applicationContext avoids holding an activity for as long as the database
            // lives.
            return Room.databaseBuilder(context.applicationContext, MoneyDatabase::class.java, DATABASE_NAME)
                .build()
        }
    }
}
