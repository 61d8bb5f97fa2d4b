/*
 * Shows a book website in a WebView once a network check passes, and turns taps on book pages into
 * PDF and cover-image downloads recorded in a local library through WebSiteViewModel. When a link
 * containing "act=showbook" is tapped, the book name is cut from its URL and checked against the
 * stored rows. If the name is not stored, two DownloadManager requests are queued and a library
 * row is added at once. A broadcast receiver later marks that row complete when the PDF download
 * id finishes. The book fields are shared state: the WebView client sets them, and the download
 * methods and the receiver read them. Back presses walk the WebView history first, then need a
 * second press within four seconds to close the app.
 */
package org.app.afkarmosbat.view.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels

import java.io.File

import org.app.afkarmosbat.R
import org.app.afkarmosbat.databinding.WebSiteFragmentBinding
import org.app.afkarmosbat.db.ModelLibrary
import org.app.afkarmosbat.interfaces.CheckNetworkCallback
import org.app.afkarmosbat.utils.CheckNetworkConnection
import org.app.afkarmosbat.view.base.BaseFragment
import org.app.afkarmosbat.viewmodel.WebSiteViewModel

class WebSiteFragment : BaseFragment<WebSiteFragmentBinding>(R.layout.web_site_fragment) {

    private val viewModel by viewModels<WebSiteViewModel>()
    /**
     * Set by the first back press when the WebView has no history to go back to, and cleared by a
     * delayed task 4000 ms later.
     */
    private var doubleBackToExitPressedOnce = false

    companion object {
        /**
         * Id of the most recent PDF request, or -1 before any has been queued. onDownloadComplete
         * ignores broadcasts carrying any other id, including the image download's id.
         */
        var downloadPdfId: Long = -1
    }

    /**
     * Snapshot of the library rows, replaced by initDataBase before each lookup. The loops below
     * search it by exact bookName.
     */
    private var allData = ArrayList<ModelLibrary>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only checkInternetNetwork starts the database and the WebView, and only when the
        // connection is reported as up. The two button handlers let the user retry or open
        // settings while offline.
        checkInternetNetwork()
        tryAgainNetwork()
        openNetworkSetting()
        setOnBackPressed()
    }

    private fun checkInternetNetwork() {
        CheckNetworkConnection.isOnline(fragmentContext, object : CheckNetworkCallback {
            override fun onVpn() {}
            // Each retry that reports a connection runs this again, so the WebView settings are
            // reapplied and the start page is loaded again.
            override fun onConnected() {
                bindingFragment.llvNetworkError.visibility = View.GONE
                initDataBase()
                initWebViewSettings()
            }

            override fun onDisconnected() {
                bindingFragment.llvNetworkError.visibility = View.VISIBLE
            }
        })
    }

    private fun openNetworkSetting() {
        bindingFragment.btnInternetSetting.setOnClickListener {
            // On Android 10 and later this opens the system connectivity panel; earlier versions
            // get the data roaming settings screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val panelIntent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                fragmentContext.startActivity(panelIntent)
            } else {
                val intent = Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
                fragmentContext.startActivity(intent)
            }
        }
    }

    private fun tryAgainNetwork() {
        bindingFragment.btnTryAgain.setOnClickListener { checkInternetNetwork() }
    }

    private fun initDataBase() {
        viewModel.initDb(fragmentContext)
        // allData is replaced with the view model's current list, so lookups that follow see the
        // rows as of this call.
        viewModel.readAllData.also { allData = it as ArrayList<ModelLibrary> }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        bindingFragment.pbLoading.visibility = View.VISIBLE
        bindingFragment.webView.settings.loadWithOverviewMode = true
        bindingFragment.webView.settings.useWideViewPort = true
        bindingFragment.webView.settings.javaScriptEnabled = true  //access to the JavaScript of the web page
        bindingFragment.webView.settings.builtInZoomControls = false  //access the zoom functionality built into the web view
        bindingFragment.webView.settings.domStorageEnabled = true
        bindingFragment.webView.settings.allowContentAccess = true  // Content provider data
        bindingFragment.webView.settings.allowFileAccess = false  // Access file
        bindingFragment.webView.settings.databaseEnabled = true
        bindingFragment.webView.settings.allowFileAccessFromFileURLs = false // Access file
        bindingFragment.webView.settings.allowUniversalAccessFromFileURLs = false  // Access file
        bindingFragment.webView.loadUrl("https://books-site.example")
        bindingFragment.webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the WebView on the current page and handles the tap here;
            // returning false lets the WebView load the link itself.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                super.shouldOverrideUrlLoading(view, request)
                bindingFragment.pbLoading.visibility = View.VISIBLE
                val url = request?.url.toString()
                if (url.contains("act=showbook")) {
                    // Books already stored in the library are not downloaded again
                    initDataBase()
                    bookName = url.replace("https://books-site.example/", "")
                        .replace("?act=showbook", "").replace("/", "")
                    // The first row whose name matches stops the tap with a toast and no download.
                    // A name is compared as a whole string, so "Sample" and "Sample2" are
                    // different books.
                    for (mData in allData) {
                        if (bookName == mData.bookName) {
                            Toast.makeText(
                                fragmentContext,
                                "این کتاب قبلا دانلود شده است",
                                Toast.LENGTH_SHORT
                            ).show()
                            bindingFragment.pbLoading.visibility = View.GONE
                            return true
                        }
                    }
                    bindingFragment.pbLoading.visibility = View.GONE
                    bookPdfUrl = "https://books-site.example/books/${bookName}.pdf"
                    bookImageUrl = "https://books-site.example/books/${bookName}.jpg"
                    // The PDF must be queued first: downloadBookPdf sets bookPdfUri, and
                    // downloadBookImage reads it when building the library row.
                    downloadBookPdf()
                    downloadBookImage()
                    return true
                }
                return false
            }
        }

        bindingFragment.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The spinner is hidden once loading passes 60 percent, without waiting for the
                // page to finish.
                if (newProgress > 60)
                    bindingFragment.pbLoading.visibility = View.GONE
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // With read permission, the page's callback is stored and an image picker is
                // started with request code 1, which onActivityResult matches. Without it,
                // permission is requested and false tells the WebView no chooser was shown.
                if (ContextCompat.checkSelfPermission(
                        fragmentContext,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    // Permission is already granted
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "image/*"
                    this@WebSiteFragment.filePathCallback = filePathCallback
                    startActivityForResult(intent, 1)
                    return true
                } else {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        1
                    )
                    return false
                }
            }
        }
    }

    // Kept while the image picker is open; the page's file input gets the picked file through it.
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // parseResult turns the picker's result code and intent into the Uri array the page's
            // file input expects. Clearing the field afterwards stops a later result from reaching
            // an input that was already answered.
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            filePathCallback = null
        }
    }

    /**
     * These hold the last tapped book only. A second tap on another book overwrites them before
     * earlier downloads finish, and the receiver reads whatever is current.
     */
    private lateinit var bookName: String
    private lateinit var bookPdfUrl: String
    private lateinit var bookImageUrl: String
    private lateinit var bookPdfUri: Uri
    private lateinit var bookImageUri: Uri
    private fun downloadBookPdf() {
        val downloadDirectory =
            fragmentContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        // The file lands in the app-specific external Documents directory as bookName plus ".pdf",
        // for example Sample.pdf.
        bookPdfUri = File(downloadDirectory, "$bookName.pdf").toUri()
        val downloadManager =
            fragmentContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadUri = bookPdfUrl.toUri()
        val request = DownloadManager.Request(downloadUri).apply {
            // Both Wi-Fi and mobile data are allowed, and no system notification is shown for the
            // download.
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setTitle(bookName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            setDestinationUri(bookPdfUri)
        }

        // Enqueue the download and get the download ID
        downloadPdfId = downloadManager.enqueue(request)
        // The status is read right after enqueueing, so it usually reports pending or running and
        // the in-progress toast is shown. Completion is handled by onDownloadComplete.
        val query = DownloadManager.Query().setFilterById(downloadPdfId)
        val cursor = downloadManager.query(query)
        if (cursor != null && cursor.moveToFirst()) {
            when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    Toast.makeText(fragmentContext, "دانلود کتاب انجام شد", Toast.LENGTH_SHORT)
                        .show()
                }

                //STATUS_PAUSED, STATUS_PENDING, STATUS_RUNNING
                DownloadManager.STATUS_FAILED -> {
                    Toast.makeText(
                        fragmentContext,
                        "دانلود کتاب با شکست مواجه شد",
                        Toast.LENGTH_SHORT
                    ).show()
                    initDataBase()
                    // On failure, the rows stored under this book name are removed so that a later
                    // tap can queue the book again.
                    for (mData in allData) if (bookName == mData.bookName) deleteBookFromDb(mData)
                }

                else -> {
                    Toast.makeText(fragmentContext, "در حال دانلود کتاب", Toast.LENGTH_SHORT).show()
                }
            }
        }
        cursor?.close()

        // Android 13 and later require an export flag for runtime receivers; here the receiver is
        // registered as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragmentContext.registerReceiver(
                onDownloadComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            fragmentContext.registerReceiver(
                onDownloadComplete,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }

    private fun downloadBookImage() {
        val downloadDirectory =
            fragmentContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        bookImageUri = File(downloadDirectory, "$bookName.jpg").toUri()
        val downloadManager =
            fragmentContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val downloadUri = bookImageUrl.toUri()
        val request = DownloadManager.Request(downloadUri).apply {
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            setTitle(bookName)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            setDestinationUri(bookImageUri)
        }

        downloadManager.enqueue(request)
        // The library row is stored as soon as both downloads are queued, before any file arrives,
        // so a second tap on the same book is already treated as downloaded. It stays incomplete
        // until the download-complete receiver marks it.
        val item = ModelLibrary(
            0,
            bookName,
            bookImageUri.toString(),
            bookPdfUri.toString(),
            false
        )
        addBookToDb(item)
    }

    /**
     * Listens for DownloadManager completion broadcasts and reacts only to the PDF id saved in
     * downloadPdfId.
     */
    private val onDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // The cover image's completion carries a different id, so only the PDF decides whether
            // a book counts as complete.
            if (id == downloadPdfId) {
                initDataBase()
                // The stored row of this book is marked complete; with none, the book is added
                for (mData in allData) {
                    if (bookName == mData.bookName) {
                        mData.isDownloadedCompleted = true
                        updateToDb(mData)
                        Toast.makeText(context, "دانلود کتاب به پایان رسید", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                }
                // A fresh row already marked complete is added when no stored row matches, for
                // example after a failed-download cleanup removed it.
                addBookToDb(
                    ModelLibrary(
                        0,
                        bookName,
                        bookImageUri.toString(),
                        bookPdfUri.toString(),
                        true
                    )
                )
            }
        }
    }

    private fun setOnBackPressed() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // WebView history is consumed first, so the exit prompt appears only on the first
                // page.
                if (bindingFragment.webView.canGoBack()) {
                    bindingFragment.webView.goBack()
                } else {
                    if (doubleBackToExitPressedOnce) {
                        // A second press while the flag is still set finishes every activity in
                        // this task.
                        requireActivity().finishAffinity()
                    }
                    doubleBackToExitPressedOnce = true
                    Toast.makeText(
                        fragmentContext,
                        "لطفا برای خروج دوباره دکمه برگشت را فشار دهید",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Reset the flag after a short delay
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        doubleBackToExitPressedOnce = false
                    }, 4000)
                }
            }
        }
        // Bound to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * These three helpers only forward to the view model, which carries out the add, update and
     * delete.
     */
    private fun addBookToDb(book: ModelLibrary) {
        viewModel.addBook(book)
    }

    private fun updateToDb(book: ModelLibrary) {
        viewModel.updateBook(book)
    }

    private fun deleteBookFromDb(book: ModelLibrary) {
        viewModel.deleteBook(book)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The receiver is unregistered with the fragment itself, not with its view, so
            // downloads queued earlier can still be reported while the fragment is alive.
            fragmentContext.unregisterReceiver(onDownloadComplete)
        } catch (e: IllegalArgumentException) {
            // The receiver is only registered once a download has started
        }
    }

}
