/*
 * Room database holding the ModelLibrary table, shared through getDatabase as one instance per
 * process. The instance is built at most once, under a lock, and kept in a volatile field. On a
 * version change with no migration, Room drops and recreates the tables, so stored books are lost.
 * Queries are also allowed on the main thread.
 */
package org.app.afkarmosbat.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [ModelLibrary::class], version = 3, exportSchema = false)
abstract class LibraryDatabase : RoomDatabase(){

    abstract fun libraryDao():LibraryDao

    companion object {

        @Volatile
        private var INSTANCE : LibraryDatabase?=null


        fun getDatabase(context: Context): LibraryDatabase {
            // The fast path reads the volatile field without locking once the database exists.
            return if (INSTANCE != null) INSTANCE!! else
                synchronized(this) {
                    // Another thread may have built it while this one waited for the lock.
                    INSTANCE?.let { return it }
                    // The context passed in on the first call is the one the database is built
                    // with; later calls ignore their context.
                    val instance = Room.databaseBuilder(
                        context, LibraryDatabase::class.java,
                        "library_database"
                    )
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()
                    INSTANCE = instance
                    return instance
                }
        }
    }


}
