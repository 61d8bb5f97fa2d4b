/*
 * Looks up a single library row by id for the book reader, through a LibraryRepository that initDb
 * builds from the LibraryDatabase DAO.
 */
package org.app.afkarmosbat.viewmodel

import android.app.Application
import android.content.Context
import org.app.afkarmosbat.db.LibraryDatabase
import org.app.afkarmosbat.db.ModelLibrary
import org.app.afkarmosbat.repository.LibraryRepository
import org.app.afkarmosbat.view.base.BaseViewModel

class BookReaderViewModel(private val application: Application) : BaseViewModel(application) {

    private lateinit var repository: LibraryRepository

    fun initDb(context: Context) {
        val libraryDao = LibraryDatabase.getDatabase(context).libraryDao()
        repository = LibraryRepository(libraryDao = libraryDao)
    }

   /**
    * repository is lateinit, so calling this before initDb throws
    * UninitializedPropertyAccessException.
    */
   fun getBookWithBookId(bookId: Int): ModelLibrary{
       return  repository.getBookWithBookId(bookId)
   }
}
