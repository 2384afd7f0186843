/*
 * Click handler for a filter-criteria dialog's buttons, chosen by the index it is built with. The
 * confirming path reads a value from the rule value provider view placed in the dialog's
 * container, hands it to the dialog's result listener, then dismisses. Any exception on that path
 * keeps the dialog open and shows a short toast instead.
 */
package app.formview

import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import app.input.DataHolder as RuleValueProviderView
import com.caltedor.android.R
import com.caltedor.android.model.DataNoLoadedException
import com.caltedor.android.model.InvalidDataTypeException
import com.caltedor.android.model.InvalidEmailException
import com.caltedor.android.model.NotFoundException
import com.caltedor.android.model.exceptions.getLocalizedMessage

class DialogButtonListener(
	val owner: FilterCriteriaDialog,
	val index: Int
) : View.OnClickListener {
	// Index 0 closes the dialog; any other index passes the entered value on before closing.
	override fun onClick(v: View) {
		val dialog = owner
		when (index) {
			0 -> dialog.dismiss()
			else -> {
				try {
					// Only the container's first child is read, and it must be a
					// RuleValueProviderView; an empty container yields null, so the listener
					// receives null.
					val value = if ((dialog.view?.findViewById<FrameLayout>(R.id.ruleValueProviderViewContainer) as FrameLayout).childCount > 0)
						((dialog.view?.findViewById<FrameLayout>(R.id.ruleValueProviderViewContainer) as FrameLayout).getChildAt(0) as RuleValueProviderView).getData()
					else null
					// Dismissal comes after the listener call, so if getData or onResult throws,
					// the dialog is not dismissed.
					dialog.getResultListener().onResult(value)
					dialog.dismiss()
				} catch (e: Exception) {
					// Known input exceptions map to fixed prompt strings; any other exception
					// falls back to its own localized message.
					val msg =
						when (e) {
							is InvalidEmailException -> dialog.getString(R.string.provide_valid_email)
							is NotFoundException, is InvalidDataTypeException -> dialog.getString(R.string.provide_input)
							is DataNoLoadedException -> dialog.getString(R.string.please_wait_while_we_prepare)
							else -> e.getLocalizedMessage(dialog.requireContext())
						}
					Toast.makeText(dialog.requireContext(), msg, Toast.LENGTH_SHORT).show()
				}
			}
		}
	}
}
