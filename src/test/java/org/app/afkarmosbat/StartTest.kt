/*
 * Checks the app's starting state under Robolectric: the launcher intent resolves to MainActivity,
 * and the bottom navigation holds the library item, then the website item, with the website
 * checked and shown. Text gets the bundled byekanbold font by default.
 */
package org.app.afkarmosbat

import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.github.inflationx.calligraphy3.TypefaceUtils
import org.app.afkarmosbat.view.fragments.WebSiteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun launcherShowsBottomNavigationWebsiteAndDefaultFont() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("org.app.afkarmosbat.view.MainActivity", launch.component!!.className)
        val activity = launch().get()
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).menu
        assertEquals(listOf(R.id.libraryFragment, R.id.webSiteFragment), (0 until menu.size()).map { menu.getItem(it).itemId })
        assertTrue(menu.findItem(R.id.webSiteFragment).isChecked)
        val website = shownFragment(activity) as WebSiteFragment
        val text = website.bindingFragment.llvNetworkError.getChildAt(0) as TextView
        // The identity check works because TypefaceUtils.load caches one Typeface per path.
        assertSame(TypefaceUtils.load(activity.assets, "fonts/byekanbold.ttf"), text.typeface)
    }
}
