/*
 * Robolectric tests of the website screen, MainActivity's first destination. They cover the
 * connectivity check that chooses between loading the site and showing an error panel, and the
 * WebView clients' handling of progress, book links and file inputs. They also cover the back
 * button. openWebsite stores the launched activity in the shared field that later shadow checks
 * read. follow calls the page's WebViewClient directly with a built request, so link handling is
 * tested without loading pages. Network state is set before a launch or a Try again, since those
 * are when the check runs.
 */
package org.app.afkarmosbat

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.webkit.WebResourceRequest
import java.time.Duration
import org.app.afkarmosbat.view.MainActivity
import org.app.afkarmosbat.view.fragments.WebSiteFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class WebSiteTest : AppTest() {
    private lateinit var activity: MainActivity

    private fun openWebsite(): WebSiteFragment {
        activity = launch().get()
        return shownFragment(activity) as WebSiteFragment
    }

    private val WebSiteFragment.webView get() = bindingFragment.webView

    /** What the WebView asks when the page follows a link: true when the app takes it over. */
    private fun WebSiteFragment.follow(url: String) = webView.webViewClient.shouldOverrideUrlLoading(webView,
        object : WebResourceRequest {
            // A main-frame GET with a gesture and no redirect, like a tapped link; only the URL
            // varies.
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    @Test
    fun connectedLoadsTheSiteDisconnectedShowsTheErrorAndVpnChangesNothing() {
        network(internet = true)
        var website = openWebsite()
        assertEquals(View.GONE, website.bindingFragment.llvNetworkError.visibility)
        assertEquals("https://books-site.example", shadowOf(website.webView).lastLoadedUrl)
        assertTrue(website.webView.settings.javaScriptEnabled)
        // Progress 60 keeps the bar showing and 61 hides it, so the bar hides only above 60.
        website.webView.webChromeClient!!.onProgressChanged(website.webView, 60)
        assertEquals(View.VISIBLE, website.bindingFragment.pbLoading.visibility)
        website.webView.webChromeClient!!.onProgressChanged(website.webView, 61)
        assertEquals(View.GONE, website.bindingFragment.pbLoading.visibility)

        network(internet = false)
        // A fresh launch runs the check again with the network off.
        website = openWebsite()
        assertEquals(View.VISIBLE, website.bindingFragment.llvNetworkError.visibility)
        assertNull(shadowOf(website.webView).lastLoadedUrl)
        website.bindingFragment.btnInternetSetting.performClick()
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, shadowOf(activity).nextStartedActivity.action)
        // Internet together with a VPN still counts as offline, so Try again keeps the error
        // shown.
        network(internet = true, vpn = true)
        website.bindingFragment.btnTryAgain.performClick()
        assertEquals(View.VISIBLE, website.bindingFragment.llvNetworkError.visibility)
        network(internet = true)
        website.bindingFragment.btnTryAgain.performClick()
        assertEquals(View.GONE, website.bindingFragment.llvNetworkError.visibility)
        assertEquals("https://books-site.example", shadowOf(website.webView).lastLoadedUrl)
    }

    @Test
    fun bookLinkQueuesPdfAndCoverAndTheCompletedPdfMarksItsRow() {
        storeBook("other", false, 0xff0000)
        network(internet = true)
        val website = openWebsite()
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // A link without act=showbook is left to the WebView and queues no download.
        assertFalse(website.follow("https://books-site.example/about"))
        assertEquals(0, downloads.requestCount)

        assertTrue(website.follow("https://books-site.example/golestan?act=showbook"))
        // A book link is taken over and queues two requests: the PDF and its cover.
        assertEquals(2, downloads.requestCount)
        val folder = app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        val pdf = shadowOf(downloads.getRequest(WebSiteFragment.downloadPdfId))
        // The name in the path, golestan, becomes books/golestan.pdf on the same host, saved as
        // golestan.pdf in the app's external Documents folder.
        assertEquals("https://books-site.example/books/golestan.pdf", pdf.uri.toString())
        assertEquals(Uri.fromFile(folder!!.resolve("golestan.pdf")), pdf.destination)
        // The new book is added after the existing one and is not yet complete.
        assertEquals(listOf("other" to false, "golestan" to false), dao.readAllData().map { it.bookName to it.isDownloadedCompleted })

        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, WebSiteFragment.downloadPdfId))
        idle()
        // Only the book whose PDF id matched is marked complete.
        assertEquals(listOf("other" to false, "golestan" to true), dao.readAllData().map { it.bookName to it.isDownloadedCompleted })

        assertTrue(website.follow("https://books-site.example/golestan?act=showbook"))
        assertEquals("این کتاب قبلا دانلود شده است", ShadowToast.getTextOfLatestToast())
        // A book already complete is not queued again, so the request count stays 2.
        assertEquals(2, downloads.requestCount)
    }

    @Test
    fun backGoesBackInThePageThenTwoPressesWithinFourSecondsClose() {
        network(internet = true)
        val website = openWebsite()
        // With page history, back goes back in the WebView and the activity stays open.
        shadowOf(website.webView).setCanGoBack(true)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(website.webView).goBackInvocations)

        shadowOf(website.webView).setCanGoBack(false)
        activity.onBackPressedDispatcher.onBackPressed()
        // The first press without history only arms closing. Four seconds later the next press
        // counts as a first press again, and only the press right after it closes.
        shadowOf(activity.mainLooper).idleFor(Duration.ofSeconds(4))
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fileInputPicksAnImageWithPermissionElseAsksForIt() {
        network(internet = true)
        val website = openWebsite()
        val chrome = website.webView.webChromeClient!!
        var picked: Array<Uri>? = null
        // Without the storage permission, the chooser is declined by returning false, and the
        // permission is requested.
        assertFalse(chrome.onShowFileChooser(website.webView, { picked = it }, null))
        assertArrayEquals(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            shadowOf(activity).lastRequestedPermission.requestedPermissions)

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        assertTrue(chrome.onShowFileChooser(website.webView, { picked = it }, null))
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        // With the permission, the page gets a system picker for images only.
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", chooser.action to chooser.type)
        val image = Uri.parse("content://media/external/images/media/1")
        // The picker's data URI reaches the page's callback as a one-element array.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(image))
        assertArrayEquals(arrayOf(image), picked)
    }
}
