/*
 * Gives the Robolectric tests shared helpers: launching MainActivity and draining its looper,
 * waiting on work of other threads, finding the fragment the navigation host shows, faking the
 * active network, and storing a book whose PDF is generated with PDFBox. emptyLibrary runs before
 * each test to reset static state.
 */
package org.app.afkarmosbat

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.app.afkarmosbat.db.LibraryDatabase
import org.app.afkarmosbat.db.ModelLibrary
import org.app.afkarmosbat.view.MainActivity
import org.app.afkarmosbat.view.fragments.WebSiteFragment
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers

/** Runs the app as its launcher does; each test starts with an empty library. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up on each access, so it uses the database of the current test's application.
     */
    val dao get() = LibraryDatabase.getDatabase(app).libraryDao()

    @Before
    fun emptyLibrary() {
        // Both live in static fields that outlast a test's application.
        ReflectionHelpers.setStaticField(LibraryDatabase::class.java, "INSTANCE", null)
        WebSiteFragment.downloadPdfId = -1
    }

    /**
     * setup drives the activity to resumed; idle then runs what it posted.
     */
    fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets work of other threads (PDF pages, Glide) reach the main thread, for 10 s at most. */
    fun idleUntil(done: () -> Boolean) {
        // Checks done before each wait, so a met condition costs no further sleep; after 200
        // rounds it returns without failing, leaving the caller's asserts to catch a timeout.
        for (wait in 1..200) if (!done()) { Thread.sleep(50); idle() }
    }

    fun shownFragment(activity: MainActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_controller_main) as NavHostFragment
        // The navigation host's current destination; this fails if none is set.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** The active network, with or without internet, or a VPN. */
    fun network(internet: Boolean, vpn: Boolean = false) {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (vpn) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        // Only the flags asked for are present, so network(true, true) reaches onVpn, as
        // CheckNetworkConnection tests for a VPN first.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    /** Stores a book whose PDF has one page of each colour. */
    fun storeBook(name: String, complete: Boolean, vararg colours: Int): ModelLibrary {
        val pdf = File(app.filesDir, "$name.pdf")
        PDDocument().use { document ->
            for (colour in colours) {
                // Each PDF page is 200 by 300 points and fully painted in one colour.
                val page = PDPage(PDRectangle(200f, 300f))
                document.addPage(page)
                PDPageContentStream(document, page).use {
                    // java.awt.Color(int) takes RGB, so the alpha byte of colour is dropped.
                    it.setNonStrokingColor(java.awt.Color(colour))
                    it.addRect(0f, 0f, 200f, 300f)
                    it.fill()
                }
            }
            document.save(pdf)
        }
        dao.addBook(ModelLibrary(0, name, File(app.filesDir, "$name.jpg").toUri().toString(), pdf.toUri().toString(), complete))
        // Read back to get the id the database gave the row, taken as the last entry of
        // readAllData.
        return dao.readAllData().last()
    }
}
