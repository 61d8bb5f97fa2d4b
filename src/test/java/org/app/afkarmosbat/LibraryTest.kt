/*
 * Robolectric tests of the library screen, opened by launching MainActivity and switching its
 * bottom navigation. Books are stored before or after the screen opens. The tests then read the
 * list's rows, tap them, and send DownloadManager's completion broadcast to see when the list is
 * rebuilt. The helpers only reach into the fragment's binding to keep the assertions short.
 */
package org.app.afkarmosbat

import android.app.DownloadManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.core.net.toFile
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.app.afkarmosbat.adapters.AdapterRecLibrary
import org.app.afkarmosbat.databinding.LibraryFragmentBinding
import org.app.afkarmosbat.view.MainActivity
import org.app.afkarmosbat.view.fragments.LibraryFragment
import org.app.afkarmosbat.view.fragments.WebSiteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class LibraryTest : AppTest() {
    private lateinit var activity: MainActivity

    /**
     * Idling lets the navigation run before the shown fragment is read; if the switch did not
     * happen, the cast throws.
     */
    private fun openLibrary(): LibraryFragment {
        activity = launch().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.libraryFragment
        idle()
        return shownFragment(activity) as LibraryFragment
    }

    private val LibraryFragment.list get() = bindingFragment.recLibrary
    /**
     * The pair is (placeholder, list): GONE to VISIBLE means the list is shown, and VISIBLE to
     * GONE means the placeholder is.
     */
    private fun LibraryFragmentBinding.shown() = llvEmptyList.visibility to recLibrary.visibility
    /**
     * Rows not yet laid out have no holder, so the cast throws for them.
     */
    private fun RecyclerView.row(position: Int) =
        findViewHolderForAdapterPosition(position) as AdapterRecLibrary.ItemViewHolder

    @Test
    fun listsBooksAndTapsOpenOnlyDownloadedOnes() {
        val done = storeBook("done", true, 0xff0000)
        val cover = Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888)
        // Only the finished book gets a 4x6 PNG at its cover path, so only its row can show a
        // cover; toFile throws for a URI that is not a file: URI.
        Uri.parse(done.bookImageUri).toFile().outputStream().use { cover.compress(Bitmap.CompressFormat.PNG, 100, it) }
        storeBook("loading", false, 0xff0000)
        val library = openLibrary()
        assertEquals(View.GONE to View.VISIBLE, library.bindingFragment.shown())
        val rows = (0..1).map { library.list.row(it) }
        assertEquals(listOf("done", "loading"), rows.map { it.tvBookName.text.toString() })
        assertEquals(listOf(1f, 0.5f), rows.map { it.itemView.alpha })
        // The cover appears after the rows bind, so the test waits for it before checking both
        // rows.
        idleUntil { rows[0].imgBook.drawable != null }
        assertEquals(listOf(true, false), rows.map { it.imgBook.drawable != null })

        // Tapping an unfinished book only shows a toast, and the destination stays the library.
        rows[1].itemView.performClick()
        assertNotNull(ShadowToast.getLatestToast())
        assertEquals(R.id.libraryFragment, library.findNavController().currentDestination!!.id)

        rows[0].itemView.performClick()
        idle()
        val controller = library.findNavController()
        assertEquals(R.id.bookReaderFragment, controller.currentDestination!!.id)
        assertEquals(done.id, controller.currentBackStackEntry!!.arguments!!.getInt("bookId"))

        // The reader replaced the library's view, so a finished download leaves that view alone.
        val shownAdapter = library.list.adapter
        // Both ids are 7, so the broadcast matches the PDF, which reloads the list when the
        // library view is still shown, as the next test shows.
        WebSiteFragment.downloadPdfId = 7
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L))
        idle()
        assertSame(shownAdapter, library.list.adapter)
    }

    @Test
    fun emptyLibraryShowsPlaceholderUntilThePdfDownloadCompletes() {
        val library = openLibrary()
        assertEquals(View.VISIBLE to View.GONE, library.bindingFragment.shown())
        storeBook("new", true, 0xff0000)
        WebSiteFragment.downloadPdfId = 7
        val complete = Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Id 8 differs from downloadPdfId 7, so the broadcast is ignored and the placeholder
        // stays.
        app.sendBroadcast(complete.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 8L))
        idle()
        assertEquals(View.VISIBLE to View.GONE, library.bindingFragment.shown())
        // putExtra overwrites the id on the same intent; 7 now matches, so the list reloads and
        // shows the one stored book.
        app.sendBroadcast(complete.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L))
        idle()
        assertEquals(View.GONE to View.VISIBLE, library.bindingFragment.shown())
        assertEquals(1, library.list.adapter!!.itemCount)
    }
}
