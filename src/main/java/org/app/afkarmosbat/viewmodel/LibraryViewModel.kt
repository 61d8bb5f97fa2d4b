/*
 * Builds a LibraryRepository from the LibraryDatabase DAO in initDb and exposes its readAllData.
 * Callers may read that property only after initDb has run.
 */
package org.app.afkarmosbat.viewmodel

import android.app.Application
import android.content.Context
import org.app.afkarmosbat.db.LibraryDatabase
import org.app.afkarmosbat.db.ModelLibrary
import org.app.afkarmosbat.repository.LibraryRepository
import org.app.afkarmosbat.view.base.BaseViewModel

class LibraryViewModel(private val application: Application):BaseViewModel(application) {

    private lateinit var repository: LibraryRepository

    lateinit var readAllData: List<ModelLibrary>

    fun initDb(context: Context) {
        val libraryDao = LibraryDatabase.getDatabase(context).libraryDao()
        repository = LibraryRepository(libraryDao = libraryDao)
        // Read once per initDb call; calling initDb again fetches it from a newly built
        // repository.
        readAllData = repository.readAllData
    }


}
