/*
 * Hosts the settings screen. On creation it puts a SettingsFragment in R.id.container, then swaps
 * in a StyleSelectionFragment, LanguageSelectionFragment or SelsaRioSelectionFragment when the
 * matching view model event stream delivers true. Each swap is put on the back stack, so Back
 * returns to the previous fragment. A language pick comes back through onLanguageSelected, which
 * writes into versionText; an ObserverDispatcher bound to this activity observes versionText.
 */
package com.caltedor.android.view.settings

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import settings.style.StyleSelectionFragment
import app.settings.SettingsViewModel
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.model.ThemeCollection
import app.base.EventObserver
import app.base.ObserverDispatcher
import app.ui.controls.ClickDispatcher
import app.settings.listeners.SettingsFragment
import app.language.LanguageSelectionFragment
import app.language.LanguageSelectionListener
import app.selsario.SelsaRioSelectionFragment

class SettingsActivity : ThemeActivity(), LanguageSelectionListener {

    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_VIEW
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        // viewModel is lateinit and is assigned here before any observer is registered;
        // onLanguageSelected would throw if it ran before this line.
        viewModel = ViewModelProvider(this, viewModelFactory)[SettingsViewModel::class.java]

        // The first fragment is not added to the back stack, so it stays the root entry.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, SettingsFragment())
            .commit()

        findViewById<ImageView>(R.id.btnback).setOnClickListener(ClickDispatcher(this))

        viewModel.selsaRioEvents.observe(this, EventObserver {
            // Only true triggers navigation; a false event is ignored.
            if (it) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, StyleSelectionFragment())
                    .addToBackStack(null)
                    .commit()
            }
        })
        viewModel.spoofEvents.observe(this, EventObserver {
            if (it) {
                // The tag lets this fragment be found later with
                // findFragmentByTag("LanguageSelectionFragment").
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, LanguageSelectionFragment(), "LanguageSelectionFragment")
                    .addToBackStack(null)
                    .commit()
            }
        })

        viewModel.resultEvents.observe(this, EventObserver {
            if (it) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, SelsaRioSelectionFragment(), "SelsaRioSelectionFragment")
                    .addToBackStack(null)
                    .commit()
            }
        })

        viewModel.versionText.observe(this, ObserverDispatcher(this))
    }

    /**
     * Assigning value writes the MutableLiveData synchronously, so this must run on the main
     * thread; the versionText observer then receives the locale string.
     */
    override fun onLanguageSelected(locale: String) {
        viewModel.versionText.value = locale
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var viewModel: SettingsViewModel
}
