package app.appselection

import com.caltedor.android.model.App

/**
 * Host of the app option sheet: gives the app the options are for and takes the option picked.
 */
interface AppOptionListener {
    fun getApp(): App
    fun onOptionSelected(option: AppOptionChooserDialog.AppOption)
}
