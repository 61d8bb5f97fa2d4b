/*
 * Gets the zero-based index of each page turned to, as text.
 */
package org.app.afkarmosbat.interfaces

interface OnDataPassListener {
    fun onPageNumberChange(pageNumber: String)
}
