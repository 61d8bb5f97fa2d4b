/*
 * Lists the books in the local library database, or shows an empty-state view when there are none,
 * and reloads them when a matching download finishes. onViewCreated registers a download-complete
 * receiver, then loads rows through LibraryViewModel into allData and binds them to a new
 * AdapterRecLibrary. The receiver repeats that load-then-bind pair, and onDestroyView unregisters
 * it. Loading must come before binding, since both steps share allData.
 */
package org.app.afkarmosbat.view.fragments

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.app.afkarmosbat.R
import org.app.afkarmosbat.adapters.AdapterRecLibrary
import org.app.afkarmosbat.databinding.LibraryFragmentBinding
import org.app.afkarmosbat.db.ModelLibrary
import org.app.afkarmosbat.view.base.BaseFragment
import org.app.afkarmosbat.viewmodel.LibraryViewModel

class LibraryFragment : BaseFragment<LibraryFragmentBinding>(R.layout.library_fragment) {
    private val viewModel: LibraryViewModel by viewModels()
    /**
     * Replaced on each initDataBase call, never mutated here; the adapter gets this same list
     * reference.
     */
    private var allData: ArrayList<ModelLibrary> = arrayListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and later the flag overload is used; RECEIVER_NOT_EXPORTED keeps other apps
        // from sending broadcasts to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragmentContext.registerReceiver(
                onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            fragmentContext.registerReceiver(
                onDownloadComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
        initDataBase()
        initRecLibrary()
    }

    private fun initDataBase() {
        viewModel.initDb(fragmentContext)
        // initDb must run first, because readAllData is lateinit and reading it earlier throws.
        allData = viewModel.readAllData as ArrayList<ModelLibrary>
        // Exactly one of the empty-state layout and the list is visible at a time.
        if (allData.isEmpty()) {
            bindingFragment.llvEmptyList.visibility = View.VISIBLE
            bindingFragment.recLibrary.visibility = View.GONE
        } else {
            bindingFragment.llvEmptyList.visibility = View.GONE
            bindingFragment.recLibrary.visibility = View.VISIBLE
        }

    }

    private fun initRecLibrary() {
        // Each call builds a fresh adapter, so a download refresh replaces the old adapter instead
        // of updating it.
        val adapterRecLibrary = AdapterRecLibrary(this)
        val linearLayoutManager =
            LinearLayoutManager(fragmentContext, RecyclerView.VERTICAL, false)
        bindingFragment.recLibrary.layoutManager = linearLayoutManager
        bindingFragment.recLibrary.adapter = adapterRecLibrary
        adapterRecLibrary.lsModelLibrary = allData
    }

    // Reloads the library once the PDF download started from WebSiteFragment has finished
    private val onDownloadComplete : BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast without the extra yields -1, and only the id held in
                // WebSiteFragment.downloadPdfId causes a reload.
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                if (id == WebSiteFragment.downloadPdfId) {
                    initDataBase()
                    initRecLibrary()
                }
            }
        }

    override fun onDestroyView() {
        // Drops the receiver registered in onViewCreated so broadcasts no longer reach this
        // destroyed view; onViewCreated registers it again for the next one.
        fragmentContext.unregisterReceiver(onDownloadComplete)
        super.onDestroyView()
    }

}
