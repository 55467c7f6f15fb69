/*
 * Defines the Room database over the youth, group and seating tables and hands out one shared
 * instance through get, from which the three DAOs are reached; Converters maps field types Room
 * cannot store directly.
 */
package com.dordatro.calledbyname.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [YouthEntity::class, GroupEntity::class, SeatingEntity::class],
    version = 3,
    exportSchema = false,
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun groups(): GroupDao
    abstract fun seating(): SeatingDao
    abstract fun youth(): YouthDao

    companion object {
        @Volatile private var instance: AppDatabase? = null
        fun get(context: Context): AppDatabase = instance ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a database; fallbackToDestructiveMigration means a version mismatch wipes
            // and recreates the tables, losing stored rows.
            instance ?: Room.databaseBuilder(
                context.applicationContext, AppDatabase::class.java, "called-by-name.db",
            ).fallbackToDestructiveMigration().build().also { instance = it }
        }
    }
}
