/*
 * Shows the form for adding a new URL settings entry inside UrlSettingsActivity. The view model is
 * taken from the host activity's ViewModelProvider, so this form and any other fragment of that
 * activity share one UrlSettingsViewModel instance. onViewCreated wires the save button, listens
 * for error events and fills the auth URL field. onResume then sets the activity's title. Of all
 * error events, only Resources.NotFoundException produces a toast; any other error is received and
 * ignored here.
 */
package urlsettings

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.base.EventObserver as UiEvent
import com.caltedor.android.R
import com.caltedor.android.view.urlSettings.UrlSettingsActivity
import app.ui.controls.ClickDispatcher
import app.session.AppEndpoints
import app.urlsettings.viewmodel.UrlSettingsViewModel
import javax.inject.Inject

class AddUrlSettingsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: UrlSettingsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_add_url_settings, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The host must be UrlSettingsActivity, or this cast throws ClassCastException; the title
        // is reset on every resume because the list fragment writes its own title into the same
        // view.
        val activity = lifecycleActivity as UrlSettingsActivity
        activity.findViewById<AppCompatTextView>(R.id.titleTv).text =
            getString(R.string.new_settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity rather than this fragment, so state in the view model outlives
        // this fragment being replaced.
        viewModel = ViewModelProvider(lifecycleActivity as FragmentActivity, viewModelFactory)
            .get(UrlSettingsViewModel::class.java)
        requireView().findViewById<AppCompatButton>(R.id.saveButton)
            .setOnClickListener(ClickDispatcher(this))
        // Bound to viewLifecycleOwner, so the observer is dropped when this fragment's view is
        // destroyed and re-added on the next onViewCreated.
        viewModel.error.observe(viewLifecycleOwner, UiEvent {
            if (it is Resources.NotFoundException)
                Toast.makeText(context, R.string.provide_input, Toast.LENGTH_SHORT).show()
        })
        // Runs on every view creation, so returning to this fragment replaces whatever was typed
        // with AppEndpoints.accountBaseUrl.
        requireView().findViewById<AppCompatEditText>(R.id.authUrlEditText)
            .setText(AppEndpoints.accountBaseUrl)
    }

    companion object {
        const val defaultFlag = 0
    }
}
