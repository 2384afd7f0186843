package autosave;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.caltedor.android.R;
import com.caltedor.android.view.telsaNia.TelsaNiaActivity;
import com.caltedor.android.view.barcodeScan.BarCodeScannerActivity;
import com.caltedor.android.view.nfc.NFCScanActivity;

import app.customview.FieldActionsListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the search dialog; the action code chooses the behaviour, from reporting a
 * missing field to searching, scanning or adding a linked item.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final AutoSaveSearchDialog fragment;

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                AutoSaveSearchDialog fragment = this.fragment;
                AutoSaveSearchDialog.Companion companion = AutoSaveSearchDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The missing-field message is shown only when a callback is set, but the dialog
                // is dismissed either way.
                FieldActionsListener callback = fragment.callback;
                if (callback != null) {
                    Object[] formatArgs = new Object[1];
                    String value = fragment.getViewModel().title.getValue();
                    // A null title becomes an empty string so the formatted message never contains
                    // the word null.
                    if (value == null) {
                        value = "";
                    }
                    formatArgs[0] = value;
                    String string = fragment.getString(R.string.mandatory_field_missing, formatArgs);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(\n                    R.string.mandatory_field_missing,\n                    viewModel.title.value ?: \"\"\n                )");
                    FieldActionsListener.Companion.showMessage(callback, string, false, 2, null);
                }
                fragment.dismiss();
                break;
            }
            // Actions 1 and 2 do the same thing, which is to open the add screen for a new item
            // linked to the current parent.
            case 1: {
                AutoSaveSearchDialog fragment = this.fragment;
                AutoSaveSearchDialog.Companion companion = AutoSaveSearchDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TelsaNiaActivity.Launcher launcher = TelsaNiaActivity.Launcher;
                long clientId = fragment.clientId;
                String appId = fragment.appId;
                if (appId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appId");
                    throw null;
                }
                String typeId = fragment.typeId;
                if (typeId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeId");
                    throw null;
                }
                // All four id fields must be set; the first unset one throws and nothing is
                // launched.
                String linkedItemId = fragment.linkedItemId;
                if (linkedItemId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("linkedItemId");
                    throw null;
                }
                String linkedItemTypeId = fragment.linkedItemTypeId;
                if (linkedItemTypeId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("linkedItemTypeId");
                    throw null;
                }
                String linkedItemTypeValue = fragment.linkedItemTypeValue;
                if (linkedItemTypeValue != null) {
                    // The empty item id marks a new item; the trailing 3584 is passed on to the
                    // launcher unchanged.
                    launcher.launchForEdit(fragment, clientId, appId, typeId, "", linkedItemId, linkedItemTypeId, linkedItemTypeValue, fragment.additionalData, false, false, null);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("linkedItemTypeValue");
                    throw null;
                }
            }
            case 2: {
                AutoSaveSearchDialog fragment = this.fragment;
                AutoSaveSearchDialog.Companion companion = AutoSaveSearchDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                TelsaNiaActivity.Launcher launcher = TelsaNiaActivity.Launcher;
                long clientId = fragment.clientId;
                String appId = fragment.appId;
                if (appId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appId");
                    throw null;
                }
                String typeId = fragment.typeId;
                if (typeId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("typeId");
                    throw null;
                }
                String linkedItemId = fragment.linkedItemId;
                if (linkedItemId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("linkedItemId");
                    throw null;
                }
                String linkedItemTypeId = fragment.linkedItemTypeId;
                if (linkedItemTypeId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("linkedItemTypeId");
                    throw null;
                }
                String linkedItemTypeValue = fragment.linkedItemTypeValue;
                if (linkedItemTypeValue != null) {
                    launcher.launchForEdit(fragment, clientId, appId, typeId, "", linkedItemId, linkedItemTypeId, linkedItemTypeValue, fragment.additionalData, false, false, null);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("linkedItemTypeValue");
                    throw null;
                }
            }
            case 3: {
                AutoSaveSearchDialog fragment = this.fragment;
                AutoSaveSearchDialog.Companion companion = AutoSaveSearchDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                boolean hasQuery = false;
                // Reset both scan flags first so the next search is treated as typed input, not as
                // a scan result.
                fragment.isBarcodeScanned = false;
                fragment.isNfcScanned = false;
                View view2 = fragment.getView();
                // This assumes the view exists; a null view or a missing search box throws here.
                if (((AppCompatEditText) (view2 == null ? null : view2.findViewById(R.id.edtSearch))).length() > 0) {
                    hasQuery = true;
                }
                // With text present, the box is only cleared; a search runs only when it was
                // already empty.
                if (hasQuery) {
                    View view3 = fragment.getView();
                    ((AppCompatEditText) (view3 != null ? view3.findViewById(R.id.edtSearch) : null)).setText("");
                    break;
                } else {
                    fragment.performSearch();
                    break;
                }
            }
            case 4: {
                AutoSaveSearchDialog fragment = this.fragment;
                AutoSaveSearchDialog.Companion companion = AutoSaveSearchDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.performSearch();
                break;
            }
            case 5: {
                AutoSaveSearchDialog fragment = this.fragment;
                AutoSaveSearchDialog.Companion companion = AutoSaveSearchDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The barcode scanner is told whether a parent barcode is mandatory, and its
                // result comes back under request code 1245.
                Intent intent = new Intent(fragment.getLifecycleActivity(), BarCodeScannerActivity.class);
                intent.putExtra("IsParentSearch", fragment.parentBarcodeMandatory);
                fragment.startActivityForResult(intent, 1245);
                break;
            }
            default: {
                AutoSaveSearchDialog fragment = this.fragment;
                AutoSaveSearchDialog.Companion companion = AutoSaveSearchDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any action code above 5 starts the NFC scan, with its result under request code
                // 35499.
                fragment.startActivityForResult(new Intent(fragment.getLifecycleActivity(), NFCScanActivity.class), 35499);
            }
        }
    }

    public SearchClickListener(AutoSaveSearchDialog fragment, int i) {
        this.action = i;
        // The switch has only a default branch, so every action code stores the fragment the same
        // way.
        switch (i) {
            default:
                this.fragment = fragment;
        }
    }
}
