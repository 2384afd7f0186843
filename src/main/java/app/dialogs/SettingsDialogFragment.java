package app.dialogs;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import companyinfo.viewmodel.EditCompanyInformationViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

// Bottom sheet that edits the company website; WebsiteDialogClickListener saves or closes it.
public class SettingsDialogFragment extends BottomSheetDialogFragment {
    public static final int REQUEST_CODE = 0;

    // The company information screen's view model, shared through the hosting activity.
    public final Lazy<EditCompanyInformationViewModel> viewModel = LazyKt.lazy(
            () -> new ViewModelProvider(requireActivity()).get(EditCompanyInformationViewModel.class));
}
