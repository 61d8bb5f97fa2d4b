/*
 * Builds the argument-free navigation action from the library screen to the book reader. The
 * private constructor leaves the companion factory as the only way to get it.
 */
package org.app.afkarmosbat.view.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import org.app.afkarmosbat.R

class LibraryFragmentDirections private constructor() {
  companion object {
    public fun actionLibraryFragmentToBookReaderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_libraryFragment_to_bookReaderFragment)
  }
}
