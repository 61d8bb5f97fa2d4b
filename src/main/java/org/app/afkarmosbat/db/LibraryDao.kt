/*
 * Room DAO for the library_database table. It reads all books, fetches one by id (null when
 * absent), inserts while skipping a row whose primary key already exists, and deletes or updates
 * the row matching a book's id.
 */
package org.app.afkarmosbat.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LibraryDao {
    @Query("SELECT * FROM library_database")
    fun readAllData(): List<ModelLibrary>

    @Query("SELECT * FROM library_database WHERE id = :bookId")
    fun getBookWithBookId(bookId : Int): ModelLibrary?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addBook(book: ModelLibrary)

    @Delete
    fun deleteBook(book: ModelLibrary)

    @Update
    fun updateBook(book: ModelLibrary)

}
