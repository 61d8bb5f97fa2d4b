/*
 * Lets the website screen read all library rows and add, update or delete a book, with each call
 * forwarded to LibraryRepository. initDb must run first, because the repository and readAllData
 * are lateinit and any earlier access throws.
 */
package org.app.afkarmosbat.viewmodel

import android.app.Application
import android.content.Context
import org.app.afkarmosbat.db.LibraryDatabase
import org.app.afkarmosbat.db.ModelLibrary
import org.app.afkarmosbat.repository.LibraryRepository
import org.app.afkarmosbat.view.base.BaseViewModel

class WebSiteViewModel(private val application: Application):BaseViewModel(application) {

    private lateinit var repository: LibraryRepository

    lateinit var readAllData: List<ModelLibrary>

    fun initDb(context: Context) {
        val libraryDao = LibraryDatabase.getDatabase(context).libraryDao()
        repository = LibraryRepository(libraryDao = libraryDao)
        readAllData = repository.readAllData
    }

    /**
     * None of the write methods reassign readAllData, so it keeps what was read at the last initDb
     * call.
     */
    fun addBook(book: ModelLibrary) {
        repository.addBook(book)
    }
    fun updateBook(book: ModelLibrary) {
        repository.updateBook(book)
    }
    fun deleteBook(book: ModelLibrary) {
        repository.deleteBook(book)
    }
}
