/*
 * Fills a spinner with English country names taken from the device's available locales, with a
 * "select" prompt always at position 0. The spinner's item listener records the chosen name in
 * selectedCountryName, which getSelectedCountry returns. The two setters move the spinner by list
 * index, either from a region code turned into its English country name or from a name that has to
 * match an entry exactly.
 */
package com.caltedor.android.custom.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltedor.android.R
import java.util.Locale

class CustomCountryList : ConstraintLayout
{
    // Deduplicated and sorted names with the prompt at index 0; indices match the adapter's
    // positions.
    private val countries = ArrayList<String>()
    // Stays "" until the spinner reports a selection; choosing position 0 stores the prompt text
    // itself.
    private var selectedCountryName = ""
    private lateinit var countrySpinner:Spinner
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, 0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    // countrySpinner must be assigned before getCountryList, which sets its adapter.
    init {
        LayoutInflater.from(context).inflate(R.layout.custom_country_list, this, true)
        countrySpinner = findViewById(R.id.countryListSpinner)
        getCountryList()
        countrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedCountryName = countries[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Falls back to the prompt entry.
                countrySpinner.setSelection(countries.indexOf(context.getString(R.string.select)))
            }
        }
    }

    private fun getCountryList() {
        val locales: Array<Locale> = Locale.getAvailableLocales()
        for (locale in locales) {
            // Locales without a region give an empty name and are skipped; many locales share a
            // country, for example en_US and es_US, so repeats are dropped.
            val country: String = locale.getDisplayCountry(Locale.ENGLISH)
            if (country.isNotEmpty()) {
                if (!countries.contains(country)) {
                    countries.add(country)
                }
            }
        }
        // Sorting comes before the prompt is inserted, so the prompt stays first.
        countries.sortWith(String.CASE_INSENSITIVE_ORDER)
        countries.add(0,context.getString(R.string.select))
        val countriesArrayAdapter = ArrayAdapter(
            context,
            R.layout.item_country_spinner, countries
        )
        countrySpinner.adapter = countriesArrayAdapter
    }

    fun getSelectedCountry(): String
    {
        return if(selectedCountryName.isNotEmpty())
            selectedCountryName
        else
            ""
    }

    fun setEnable(isEnable:Boolean)
    {
        countrySpinner.isEnabled = isEnable
    }

    fun setSelectedCountryCode(code:String?)
    {
        if(!code.isNullOrEmpty()) {
            try {
                // Builds a region-only locale, so code "FR" becomes "France" and is found by that
                // English name.
                val obj = Locale("", code)
                countrySpinner.setSelection(countries.indexOf(obj.getDisplayCountry(Locale.ENGLISH)))
            } catch (e: Exception) {
                countrySpinner.setSelection(countries.indexOf(context.getString(R.string.select)))
                e.printStackTrace()
            }
        }
    }

    fun setSelectedCountryName(name:String?)
    {
        if(!name.isNullOrEmpty()) {
            try {
                // The name must match a list entry exactly, including case.
                countrySpinner.setSelection(countries.indexOf(name))
            } catch (e: Exception) {
                countrySpinner.setSelection(countries.indexOf(context.getString(R.string.select)))
                e.printStackTrace()
            }
        }
    }
}
