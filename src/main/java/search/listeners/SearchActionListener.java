/*
 * Runs the click actions of EntitySearchFragment's search screen, with the switchId fixed at
 * construction choosing one of eight branches. Some branches start other activities for a result
 * or through TelsaNiaActivity.Launcher, using ids read from the fragment, and one navigates back.
 * The last two clear the search field and any calendar records, then ask the fragment to reload
 * and search again. Fragment fields are read at click time, and an unset lateinit string or
 * viewModel throws UninitializedPropertyAccessException naming it.
 */
package search.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.caltedor.android.R;
import com.caltedor.android.model.formview.FormViewTypeValue;
import com.caltedor.android.view.telsaNia.TelsaNiaActivity;
import com.caltedor.android.view.barcodeScan.BarCodeScannerActivity;
import com.caltedor.android.view.formview.FormViewActivity;
import com.caltedor.android.view.nfc.NFCScanActivity;
import com.caltedor.android.view.search.fragment.EntitySearchFragment;

import app.base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import search.viewmodel.SearchEntityViewModel;

public final class SearchActionListener implements View.OnClickListener {
    /**
     * Values 0 to 6 pick the matching case; any other value runs the default branch.
     */
    public final int switchId;
    public final EntitySearchFragment fragment;

    public SearchActionListener(EntitySearchFragment entitySearchFragment, int switchId) {
        this.switchId = switchId;
        this.fragment = entitySearchFragment;
    }

    @Override
    public final void onClick(View view) {
        int switchId = this.switchId;
        // Receives a view lookup result in case 6 and in the default branch, and stays null if
        // getView returns null there.
        View foundView = null;
        switch (switchId) {
            // Cases 0 and 1 start a scanner activity from the fragment; the returned value is not
            // handled in this listener.
            case 0: {
                EntitySearchFragment fragment = this.fragment;
                EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Results arrive through onActivityResult tagged with request code 1245, so any
                // handler for them must compare against this value.
                fragment.startActivityForResult(new Intent(fragment.getLifecycleActivity(), BarCodeScannerActivity.class), 1245);
                return;
            }
            case 1: {
                EntitySearchFragment fragment = this.fragment;
                EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This follows the same pattern with request code 55545 for NFCScanActivity.
                fragment.startActivityForResult(new Intent(fragment.getLifecycleActivity(), NFCScanActivity.class), 55545);
                return;
            }
            case 2: {
                BaseFragment baseFragment = this.fragment;
                EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.goBack();
                return;
            }
            case 3: {
                EntitySearchFragment fragment = this.fragment;
                EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TelsaNiaActivity.Launcher launcher = TelsaNiaActivity.Launcher;
                // Opens the edit launcher with an empty string in the slot after typeId, followed
                // by the fragment's linked item fields. All five checked string fields must be set
                // or the matching lateinit exception is thrown before launch, while
                // linkedAdditional is passed without a check.
                long clientId = fragment.clientId;
                String appId = fragment.appId;
                if (appId != null) {
                    String typeId = fragment.typeId;
                    if (typeId != null) {
                        String linkedItemId = fragment.linkedItemId;
                        if (linkedItemId != null) {
                            String linkedItemTypeId = fragment.linkedItemTypeId;
                            if (linkedItemTypeId != null) {
                                String linkedItemDisplayName = fragment.linkedItemDisplayName;
                                if (linkedItemDisplayName != null) {
                                    // Unlike the non-parent path of case 4, this passes false and
                                    // null in the last two slots instead of selsaRio and a form
                                    // view value.
                                    launcher.launchForEdit(fragment, clientId, appId, typeId, "", linkedItemId, linkedItemTypeId, linkedItemDisplayName, fragment.linkedAdditional, false, false, null);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("linkedItemDisplayName");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("linkedItemTypeId");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("linkedItemId");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("typeId");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("appId");
                throw null;
            }
            case 4: {
                EntitySearchFragment fragment = this.fragment;
                EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // searchFromParent chooses between launching for a result with the parent record's
                // details and launching for edit with the linked item, as case 3 does.
                if (fragment.searchFromParent) {
                    TelsaNiaActivity.Launcher launcher = TelsaNiaActivity.Launcher;
                    long clientId = fragment.clientId;
                    String appId = fragment.appId;
                    if (appId != null) {
                        String typeId = fragment.typeId;
                        if (typeId != null) {
                            String parentRecordId = fragment.parentRecordId;
                            if (parentRecordId != null) {
                                String parentRecordTypeId = fragment.parentRecordTypeId;
                                if (parentRecordTypeId != null) {
                                    // parentDisplayName, parentDisplayImage and parentAdditional
                                    // go through without checks; only the four fields tested above
                                    // must be set.
                                    launcher.launchForResult(fragment, clientId, appId, typeId, parentRecordId, parentRecordTypeId, fragment.parentDisplayName, fragment.parentDisplayImage, fragment.parentAdditional, null);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("parentRecordTypeId");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("parentRecordId");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("typeId");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("appId");
                    throw null;
                } else {
                    // This value is built before any lateinit check, so buildFormViewValue runs
                    // even when a later check throws.
                    FormViewTypeValue buildFormViewValue = fragment.buildFormViewValue();
                    TelsaNiaActivity.Launcher launcher = TelsaNiaActivity.Launcher;
                    long clientId = fragment.clientId;
                    String appId = fragment.appId;
                    if (appId != null) {
                        String typeId = fragment.typeId;
                        if (typeId != null) {
                            String linkedItemId = fragment.linkedItemId;
                            if (linkedItemId != null) {
                                String linkedItemTypeId = fragment.linkedItemTypeId;
                                if (linkedItemTypeId != null) {
                                    String linkedItemDisplayName = fragment.linkedItemDisplayName;
                                    if (linkedItemDisplayName != null) {
                                        // This differs from case 3 only in passing selsaRio and
                                        // the built form view value.
                                        launcher.launchForEdit(fragment, clientId, appId, typeId, "", linkedItemId, linkedItemTypeId, linkedItemDisplayName, fragment.linkedAdditional, false, fragment.selsaRio, buildFormViewValue);
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("linkedItemDisplayName");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("linkedItemTypeId");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("linkedItemId");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("typeId");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("appId");
                    throw null;
                }
            }
            case 5: {
                // Opens FormViewActivity for a result with the type, client and app ids; appId and
                // typeId must be set.
                EntitySearchFragment fragment = this.fragment;
                EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // before any intent is built.
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                long clientId = fragment.clientId;
                String appId = fragment.appId;
                if (appId != null) {
                    String typeId = fragment.typeId;
                    if (typeId != null) {
                        Intent intent = new Intent(requireContext, FormViewActivity.class);
                        // The extra keys TypeID, ClientId and AppId are case-sensitive, and
                        // ClientId is stored as a long. The receiving activity must read them with
                        // the same keys and type.
                        intent.putExtra("TypeID", typeId);
                        intent.putExtra("ClientId", clientId);
                        intent.putExtra("AppId", appId);
                        // Request code 41146 tags the result of FormViewActivity when it returns
                        // to the fragment.
                        fragment.startActivityForResult(intent, 41146);
                        // This is called right after starting the activity so the slide transition
                        // replaces the default animation for this launch.
                        fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("typeId");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("appId");
                throw null;
            }
            case 6: {
                EntitySearchFragment fragment = this.fragment;
                EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Resets both search-source flags and sets resultPending to false before touching
                // the field.
                fragment.barcodeSearched = false;
                fragment.searchedByText = false;
                fragment.getResultPending().setValue(Boolean.FALSE);
                // Every edtSearch lookup in this case re-reads the fragment's view. Calling it
                // before the view exists or after it is destroyed therefore throws
                // NullPointerException on the first cast.
                View focusRoot = fragment.getView();
                ((AppCompatEditText) (focusRoot == null ? null : focusRoot.findViewById(R.id.edtSearch))).clearFocus();
                View lengthRoot = fragment.getView();
                // Text is cleared only when present, so an empty field gets no setText call.
                if (((AppCompatEditText) (lengthRoot == null ? null : lengthRoot.findViewById(R.id.edtSearch))).length() > 0) {
                    View textRoot = fragment.getView();
                    if (textRoot != null) {
                        foundView = textRoot.findViewById(R.id.edtSearch);
                    }
                    ((AppCompatEditText) foundView).setText("");
                }
                // viewModel is read twice, once for isCalendarView and again to clear the records,
                // each time with its own lateinit check.
                SearchEntityViewModel searchEntityViewModel = fragment.viewModel;
                if (searchEntityViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (searchEntityViewModel.isCalendarView()) {
                    SearchEntityViewModel calendarViewModel = fragment.viewModel;
                    if (calendarViewModel != null) {
                        calendarViewModel.getCalendarPagedRecords().clear();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                // reloadResults runs before performSearch, for list and calendar views alike.
                fragment.reloadResults();
                fragment.performSearch();
                return;
            }
            default: {
                EntitySearchFragment fragment = this.fragment;
                EntitySearchFragment.Companion companion = EntitySearchFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // When biometricMandatory is set, the click is forwarded to btnBioSearch through
                // performClick and nothing else here runs, so the text, calendar records and
                // search stay untouched.
                if (fragment.biometricMandatory) {
                    View bioRoot = fragment.getView();
                    if (bioRoot != null) {
                        foundView = bioRoot.findViewById(R.id.btnBioSearch);
                    }
                    ((AppCompatImageView) foundView).performClick();
                    return;
                }
                View textRoot = fragment.getView();
                ((AppCompatEditText) (textRoot == null ? null : textRoot.findViewById(R.id.edtSearch))).setText("");
                SearchEntityViewModel searchEntityViewModel = fragment.viewModel;
                if (searchEntityViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (searchEntityViewModel.isCalendarView()) {
                    SearchEntityViewModel calendarViewModel = fragment.viewModel;
                    if (calendarViewModel != null) {
                        calendarViewModel.getCalendarPagedRecords().clear();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                // This is the same calendar clearing, reload and search sequence as case 6.
                fragment.reloadResults();
                fragment.performSearch();
                return;
            }
        }
    }
}
