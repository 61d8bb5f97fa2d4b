/*
 * Application subclass that sets up ViewPump once at process start with a Calligraphy interceptor.
 * Views inflated through ViewPump get a default bold font asset, and a view can choose another
 * font through the fontPath attribute.
 */
package org.app.afkarmosbat

import android.app.Application
import android.content.Context
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class AppController:Application() {

    override fun onCreate() {
        super.onCreate()

        // This runs in onCreate so it happens before any activity inflates a layout.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(
                    object : CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                            .setDefaultFontPath("fonts/byekanbold.ttf")
                            .setFontAttrId(io.github.inflationx.calligraphy3.R.attr.fontPath)
                            .build()
                    ) {}).build()
        )
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Asks the VM for a collection when the system reports low memory; the VM may treat it
        // only as a hint.
        System.gc()
    }
}
