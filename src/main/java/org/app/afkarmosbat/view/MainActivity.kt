/*
 * Hosts the app's screens in one activity. It wraps its context for ViewPump before anything is
 * inflated, inflates activity_main through data binding, and connects the bottom navigation to the
 * controller of the navigation host in fragment_controller_main.
 */
package org.app.afkarmosbat.view

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.app.afkarmosbat.R
import org.app.afkarmosbat.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun attachBaseContext(newBase: Context) {
        // Lets ViewPump hand every inflated text view the default font that AppController installs.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Found only after setContentView has inflated the layout; the cast fails if that
        // container holds another fragment type.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_controller_main) as NavHostFragment
        // The menu ids are the destination ids, so each item opens its destination.
        binding.bottomNavigationView.setupWithNavController(navHostFragment.navController)
    }
}
