/*
 * Shows the language choices in a RecyclerView built in code and saves the one tapped. The view
 * model is created along with the view, and its list use case then fills the adapter. A tap on a
 * row runs onLanguagePicked, which saves the setting, tells the hosting activity and leaves the
 * screen, all inside the view model's scope.
 */
package app.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.di.factory.LanguageViewData
import app.di.factory.ResultGetLanguageViewDataList
import app.event.SuccessResult
import com.caltedor.android.R
import com.caltedor.android.model.LanguageSettings
import kotlinx.coroutines.launch

/**
 * Settings screen listing the languages: the current one is checked; picking one saves it and
 * reports its locale value to the hosting [LanguageSelectionListener].
 */
class LanguageSelectionFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: LanguageSelectionViewModel

    /**
     * The view is a bare RecyclerView with no layout file, and onViewCreated relies on this when
     * it casts the view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(inflater.context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[LanguageSelectionViewModel::class.java]
        viewModel.scope.launch {
            val result = viewModel.getLanguageViewDataList.execute(Any())
            // Only a successful result sets an adapter; on failure the list stays empty.
            if (result is SuccessResult<ResultGetLanguageViewDataList>) {
                (view as RecyclerView).adapter = LanguageAdapter(result.data.viewList)
            }
        }
    }

    private fun onLanguagePicked(item: LanguageViewData) {
        viewModel.scope.launch {
            // The save finishes before the activity hears of it and before the back stack pops.
            viewModel.languageSettingsUseCase.execute(item.languageSettings)
            // Any setting other than AppSupported, such as the device default, reports an empty
            // locale. An activity that isn't a LanguageSelectionListener gets no call, yet the
            // screen still closes.
            val locale = (item.languageSettings as? LanguageSettings.AppSupported)?.language?.value ?: ""
            (activity as? LanguageSelectionListener)?.onLanguageSelected(locale)
            parentFragmentManager.popBackStack()
        }
    }

    private inner class LanguageAdapter(val items: List<LanguageViewData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false)
            ) {}

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // The framework's single-choice row is a CheckedTextView, so its check mark can show
            // the current language.
            val row = holder.itemView as CheckedTextView
            row.text = when (val settings = item.languageSettings) {
                is LanguageSettings.AppSupported -> settings.language.name
                else -> getString(R.string.device_default)
            }
            row.isChecked = item.isSelected
            row.setOnClickListener { onLanguagePicked(item) }
        }
    }
}
