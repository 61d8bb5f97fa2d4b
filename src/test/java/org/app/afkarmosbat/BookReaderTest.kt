/*
 * Opens a generated book in the reader and checks page rendering, page turns by the buttons, by
 * the page field and by dragging the curl, and the screenshot flag. Every page is one flat colour,
 * so the colour at one pixel of mForeground names the page shown.
 */
package org.app.afkarmosbat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import java.time.Duration
import org.app.afkarmosbat.pagecurl.PageCurlView
import org.app.afkarmosbat.view.MainActivity
import org.app.afkarmosbat.view.fragments.BookReaderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BookReaderTest : AppTest() {
    /**
     * ARGB values; toInt is needed because the literals exceed Int's range.
     */
    private val red = 0xffff0000.toInt()
    private val green = 0xff00ff00.toInt()
    private val blue = 0xff0000ff.toInt()

    private fun openBook(vararg colours: Int = intArrayOf(red, green, blue)): Pair<BookReaderFragment, ActivityController<MainActivity>> {
        val book = storeBook("divan", true, *colours)
        val controller = launch()
        // The reader gets the book through the bookId argument.
        shownFragment(controller.get()).findNavController().navigate(R.id.bookReaderFragment, Bundle().apply { putInt("bookId", book.id) })
        idle()
        val reader = shownFragment(controller.get()) as BookReaderFragment
        // The pages are rendered off the main thread, and the hidden progress bar marks the end of
        // that work.
        idleUntil { reader.bindingFragment.pbLoading.visibility == View.GONE }
        return reader to controller
    }

    /**
     * Any pixel would do on a flat page; (100, 150) just lies inside the rendered page.
     */
    private fun PageCurlView.shownColour() = mForeground.getPixel(100, 150)

    @Test
    fun rendersEveryPageAndTurnsThemWithinBounds() {
        val (reader, _) = openBook()
        val binding = reader.bindingFragment
        val pictures = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.resolve("pdf_images")
        // One PNG per page, named by its zero-based index.
        assertEquals(listOf(true, true, true), (0..2).map { pictures.resolve("image$it.png").exists() })
        assertEquals(red, binding.pgcurl.shownColour())

        // On the first page, the previous button leaves the index at 0.
        binding.btnPreviousPage.performClick()
        assertEquals(0, binding.pgcurl.mIndex)
        repeat(3) { binding.btnNextPage.performClick() }
        assertEquals(2 to blue, binding.pgcurl.mIndex to binding.pgcurl.shownColour())
        // The page field shows the zero-based index passed through onDataPassListener.
        assertEquals("2", binding.edPage.text.toString())
        binding.btnPreviousPage.performClick()
        assertEquals("1", binding.edPage.text.toString())

        binding.edPage.setText("0")
        assertEquals(0 to red, binding.pgcurl.mIndex to binding.pgcurl.shownColour())
        // An index past the last page is ignored.
        binding.edPage.setText("3")
        assertEquals(0, binding.pgcurl.mIndex)
        binding.edPage.setText("2")
        assertEquals(2, binding.pgcurl.mIndex)
    }

    @Test
    fun aOnePageBookLoadsAndShowsItsPage() {
        val binding = openBook(green).first.bindingFragment
        assertEquals(View.GONE to green, binding.pbLoading.visibility to binding.pgcurl.shownColour())
    }

    @Test
    fun draggingAPageEdgeCurlsItOverOrLetsItFallBack() {
        val (reader, _) = openBook()
        val curl = reader.bindingFragment.pgcurl
        val (w, h) = curl.width.toFloat() to curl.height.toFloat()
        fun touch(action: Int, x: Float) {
            val time = SystemClock.uptimeMillis()
            // y = h - 1 keeps the touch just above the bottom edge.
            curl.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, h - 1, 0))
        }
        fun drag(from: Float, to: Float, draw: () -> Unit = {}) {
            touch(MotionEvent.ACTION_DOWN, from)
            touch(MotionEvent.ACTION_MOVE, to)
            draw()
            touch(MotionEvent.ACTION_UP, to)
            // Runs the posted animation steps until the corner arrives and the page either turns
            // or falls back.
            shadowOf(curl.handler.looper).idleFor(Duration.ofSeconds(10))
        }

        // Forward from the right strip and released at 0.4w < w/2, the page turns to index 1; the
        // fold stands at (0.4w + w)/2 = 0.7w, so 0.55w falls on the flap.
        drag(w - 2, w * 0.4f) {
            // The fold stands halfway between the finger and the edge: the next page shows beyond it
            // and the flap's blank back between it and the finger.
            val screen = Bitmap.createBitmap(curl.width, curl.height, Bitmap.Config.ARGB_8888)
            curl.draw(Canvas(screen))
            val y = curl.height / 2
            assertEquals(listOf(red, 0xffe0e0e0.toInt(), green),
                listOf(screen.getPixel(2, y), screen.getPixel((w * 0.55f).toInt(), y), screen.getPixel(curl.width - 3, y)))
        }
        assertEquals(1, curl.mIndex)
        // Released at 0.75w, right of the middle, the forward turn falls back.
        drag(w - 2, w * 0.75f)
        assertEquals(1, curl.mIndex)
        // Backward and released at 0.25w, left of the middle, the page falls back too.
        drag(2f, w * 0.25f)
        assertEquals(1, curl.mIndex)
        drag(2f, w * 0.75f)
        assertEquals(0 to red, curl.mIndex to curl.shownColour())
    }

    @Test
    fun screenshotsAreBlockedOnlyWhileTheReaderShows() {
        val (_, controller) = openBook()
        // Infix and binds tighter than !=, so this tests the FLAG_SECURE bit.
        fun secure() = controller.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
        assertTrue(secure())
        // The flag must be cleared on pause and set again on resume.
        controller.pause()
        assertEquals(false, secure())
        controller.resume()
        assertTrue(secure())
    }
}
