/*
 * Passes book reads and writes through to LibraryDao, so callers deal with one object for the
 * whole library; only the id lookup adds a rule, failing fast on a missing book.
 */
package org.app.afkarmosbat.repository

import org.app.afkarmosbat.db.LibraryDao
import org.app.afkarmosbat.db.ModelLibrary

class LibraryRepository(private val libraryDao: LibraryDao) {

    /**
     * The books stored when this repository was made; a new repository reads them again.
     */
    val readAllData: List<ModelLibrary> = libraryDao.readAllData()

    /**
     * Throws NullPointerException when no book has that id.
     */
    fun getBookWithBookId(bookId: Int): ModelLibrary = libraryDao.getBookWithBookId(bookId)!!

    fun addBook(book: ModelLibrary) = libraryDao.addBook(book)

    fun updateBook(book: ModelLibrary) = libraryDao.updateBook(book)

    fun deleteBook(book: ModelLibrary) = libraryDao.deleteBook(book)
}
