/*
 * Shows a stored book's PDF as page-curl images and blocks screenshots while the reader is
 * visible. When the view is created, it sets up the view model's database, reads "bookId" from the
 * arguments, loads that book's record and renders its PDF. An IO coroutine renders each page into
 * a bitmap in lsBitmap and saves a copy of it to a pictures folder. When rendering is done, a
 * main-thread coroutine gives the bitmaps to the curl view and hides the progress bar; only then
 * are the page buttons and the page-number field wired up. The fragment registers itself as the
 * curl view's OnDataPassListener, and onPageNumberChange writes the number it receives into the
 * field.
 */
package org.app.afkarmosbat.view.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.net.toFile
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.app.afkarmosbat.R
import org.app.afkarmosbat.databinding.BookReaderFragmentBinding
import org.app.afkarmosbat.db.ModelLibrary
import org.app.afkarmosbat.interfaces.OnDataPassListener
import org.app.afkarmosbat.view.base.BaseFragment
import org.app.afkarmosbat.viewmodel.BookReaderViewModel

class BookReaderFragment : BaseFragment<BookReaderFragmentBinding>(R.layout.book_reader_fragment), OnDataPassListener {

    private val viewModel: BookReaderViewModel by viewModels()
    private var bookId = -1
    private lateinit var book: ModelLibrary
    /**
     * Holds one bitmap per PDF page, in page order, so a list index is a page index. It is filled
     * on the IO thread and read on the main thread only after the loop has finished.
     */
    var lsBitmap =  ArrayList<Bitmap>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // FLAG_SECURE keeps the window's contents out of screenshots and non-secure displays.
        disableScreenShot()
        initDataBase()
        getBookIdFromBundle()
        getBookWithBookId()
        // The order matters: readBook needs book, book needs bookId, and the lookup needs the
        // database set up first.
        readBook()

    }

    override fun onResume() {
        super.onResume()
        // This is set again here because onPause clears the flag.
        disableScreenShot()
    }
    private fun disableScreenShot() {
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    private fun initDataBase() {
        viewModel.initDb(fragmentContext)
    }

    private fun getBookIdFromBundle() {
        // The default of -1 marks a missing argument.
        bookId = requireArguments().getInt("bookId", -1)
        if (bookId == -1) {
            Toast.makeText(fragmentContext, "خطا در اجرا کتاب", Toast.LENGTH_SHORT).show()
            findNavController().popBackStack()

        }
    }


    private fun getBookWithBookId() {
        book = viewModel.getBookWithBookId(bookId)
    }

    private fun readBook() {
        // androidx toFile accepts only a "file" scheme Uri and throws for any other scheme.
        getImagesFromPDF(
            Uri.parse(book.bookPdfUri).toFile(),
            File(
                fragmentContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "pdf_images"
            )
        )
    }

    // Renders every PDF page to a bitmap on the IO dispatcher, then hands the pages to the curl view on the main thread.
    private fun getImagesFromPDF(pdfFilePath: File?, destinationFolder: File) {
        // All rendering runs off the main thread; views are touched only inside the main-thread
        // launch below.
        CoroutineScope(Dispatchers.IO).launch {
            if (destinationFolder.exists()) {
                destinationFolder.delete()
            }
            destinationFolder.mkdirs()
            val fileDescriptor =
                ParcelFileDescriptor.open(pdfFilePath, ParcelFileDescriptor.MODE_READ_ONLY)
            val pdfRenderer =
                PdfRenderer(fileDescriptor)
            val numPages = pdfRenderer.pageCount
            for (i in 0 until numPages) {
                val page = pdfRenderer.openPage(i)
                val width = page.width
                val height = page.height
                // The bitmap uses the page's size in points, so an A4 page of 595 by 842 gives an
                // ARGB_8888 bitmap of 595*842*4 = 2,003,960 bytes.
                val bitmap =
                    Bitmap.createBitmap(
                        width, height,
                        Bitmap.Config.ARGB_8888
                    )
                val canvas = Canvas(bitmap)
                // The white fill gives pages with no background of their own a white backing,
                // because render draws over what is already in the bitmap.
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                page.render(
                    bitmap, null, null,
                    PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                )
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close()
                val file =
                    File(destinationFolder.absolutePath, "image$i.png")
                if (file.exists()) {
                    file.delete()
                }
                // Every rendered page is kept, even when its file can't be saved, so the indices
                // match the document's pages.
                lsBitmap.add(bitmap)
                try {
                    FileOutputStream(file).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        Log.v("Saved Image - ", file.absolutePath)
                        out.flush()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Closing the renderer also closes its file descriptor.
            pdfRenderer.close()
            CoroutineScope(Dispatchers.Main).launch {
                bindingFragment.pgcurl.onDataPassListener = this@BookReaderFragment
                bindingFragment.pgcurl.mPages = lsBitmap
                // A one-page book has no page beneath the first.
                bindingFragment.pgcurl.mForeground = lsBitmap[0]
                bindingFragment.pgcurl.mBackground = lsBitmap.getOrNull(1)
                bindingFragment.pgcurl.setCurlSpeed(150)
                bindingFragment.pgcurl.requestLayout()
                bindingFragment.pbLoading.visibility = View.GONE
                // The controls are wired only once the pages exist, so they do nothing while
                // loading.
                nextPage()
                previousPage()
                changePageWithUserNumber()

            }
        }
    }

    fun nextPage() {
        bindingFragment.btnNextPage.setOnClickListener {
            // In a 5-page book the last index is 4, so on that page the button does nothing.
            if (bindingFragment.pgcurl.mIndex != lsBitmap.size - 1) {
                bindingFragment.pgcurl.nextView()
                bindingFragment.pgcurl.requestLayout()
            }
        }
    }

    fun previousPage() {
        bindingFragment.btnPreviousPage.setOnClickListener {
            // On the first page, index 0, the button does nothing.
            if (bindingFragment.pgcurl.mIndex != 0) {
                bindingFragment.pgcurl.previousView()
                bindingFragment.pgcurl.requestLayout()
            }
        }
    }

    fun changePageWithUserNumber() {
        bindingFragment.edPage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        // Non-digit text or a value beyond Int range is no page and is ignored.
                        val number = s.toString().toIntOrNull() ?: return
                        if (number != bindingFragment.pgcurl.mIndex) {
                            // Numbers outside 0..size-1 are ignored; for example, 10 in a 10-page
                            // book.
                            if (number < lsBitmap.size && number >= 0) {
                                // The view steps one page at a time. If the field reads 3 and
                                // mIndex is 7, previousView runs four times.
                                while (bindingFragment.pgcurl.mIndex > number) {
                                    bindingFragment.pgcurl.previousView()
                                }
                                while (bindingFragment.pgcurl.mIndex < number) {
                                    bindingFragment.pgcurl.nextView()
                                }
                                // The layout is requested once, after all the steps.
                                bindingFragment.pgcurl.requestLayout()
                            }
                        }
                    }
                }
            }

        })
    }

    override fun onPageNumberChange(pageNumber: String) {
        // setText fires the TextWatcher above, which moves pages only when the parsed number
        // differs from mIndex.
        bindingFragment.edPage.setText(pageNumber)
        val inputEditText = bindingFragment.edPage
        // The cursor moves to the end only while the field has focus, so the user's typing
        // continues after the new text.
        if (inputEditText.isFocused) {
            inputEditText.setSelection(bindingFragment.edPage.text.length)
        }
    }

    override fun onPause() {
        // The flag is cleared before super.onPause, and onResume sets it again.
        enableScreenShot()
        super.onPause()
    }

    private fun enableScreenShot() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

}
