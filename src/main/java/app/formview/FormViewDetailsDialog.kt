/*
 * Shows a read-only details screen for a form view. onCreate copies five strings from the fragment
 * arguments into lateinit fields, and onViewCreated writes them into the layout's text views. The
 * lifecycle runs onCreate before onViewCreated, which has to happen, since reading a lateinit
 * field before it is set throws.
 */
package app.formview

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.ThemedLayoutFragment
import com.caltedor.android.R

class FormViewDetailsDialog : ThemedLayoutFragment() {
    lateinit var title: String
    lateinit var sortDescription: String
    lateinit var ruleDescription: String
    lateinit var sharingType : String
    lateinit var viewType : String
    override fun layoutId(): Int =
        R.layout.dialog_form_view_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("Title", "") ?: ""
        // Bundle.getString returns the resource string when the key is absent, and the elvis gives
        // the same string when there are no arguments at all.
        sortDescription = arguments?.getString("Description", getString(R.string.empty_sorting_criteria_tittle))
            ?: getString(R.string.empty_sorting_criteria_tittle)
        ruleDescription = arguments?.getString("RuleDescription", getString(R.string.empty_filter_criteria_tittle))
            ?: getString(R.string.empty_filter_criteria_tittle)
        sharingType = arguments?.getString("Private", "") ?: ""
        viewType = arguments?.getString("List", "") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.formViewTitle).text = title
        requireView().findViewById<TextView>(R.id.sortDescriptionTextView).text = sortDescription
        // A rule description passed explicitly as "" still shows the empty-filter text. The sort
        // description has no such check, so an empty one shows as blank.
        if (ruleDescription.isEmpty())
            requireView().findViewById<TextView>(R.id.filterDescriptionTextView).setText(getString(R.string.empty_filter_criteria_tittle))
        else
            requireView().findViewById<TextView>(R.id.filterDescriptionTextView).text = ruleDescription
        requireView().findViewById<TextView>(R.id.viewTypeTextView).text = viewType
        requireView().findViewById<TextView>(R.id.sharingTypeTextView).text = sharingType
    }
}
