package org.app.afkarmosbat.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign the next id on insert.
 */
@Entity(tableName = "library_database")
data class ModelLibrary (
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "bookName")  val bookName: String,
    @ColumnInfo(name = "bookImageUri")  val bookImageUri: String,
    @ColumnInfo(name = "bookPdfUri")  val bookPdfUri: String,
    @ColumnInfo(name = "isDownloadedCompleted")  var isDownloadedCompleted: Boolean,
)
