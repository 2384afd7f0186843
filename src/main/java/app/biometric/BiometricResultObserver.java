/*
 * Reacts to LiveData emissions from UpdateBiometricActivity's view model, and the kind field picks
 * one of five handlers behind the single onChanged entry point. Kind 0 turns a module name into
 * the face or fingerprint fragment in bioContainer, kind 1 forwards a BaseApiResponse, and kind 2
 * shows or hides the update button. Kind 3 and any other kind both take an ApiResponseExtra from a
 * biometric attempt. On success they store the id in the view model's biometric data. Code -4
 * either reuses the record's own id or opens RecordActionDialog on the record that owns the
 * biometric, and other codes clear the BiometricId field value and show a failure message on the
 * loader layer. All state is read from and written back to the activity and its view model, and
 * the observer itself holds only its two final fields.
 */
package app.biometric;

import app.dialog.RecordActionDialog;
import app.addedit.FaceLinkFragment;
import app.addedit.FingerprintLinkFragment;
import app.workflow.Logger;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.caltedor.android.R;
import com.caltedor.android.custom.CompositeAnimationView;
import com.caltedor.android.custom.paging.PagingItem;
import com.caltedor.android.model.ApiResponseExtra;
import com.caltedor.android.model.App;
import com.caltedor.android.model.BaseApiResponse;
import com.caltedor.android.model.Client;
import com.caltedor.android.model.ParamsUpdateBiometric;
import com.caltedor.android.model.Records;
import com.caltedor.android.view.update.UpdateBiometricActivity;

import app.session.AppDataCache;

import java.util.ArrayList;

/**
 * One instance is built per observed LiveData, and kind must match what that LiveData emits,
 * because each branch casts value to a fixed type (String, BaseApiResponse, Boolean or
 * ApiResponseExtra). A mismatch throws ClassCastException.
 */
public final class BiometricResultObserver implements Observer {
    // Selects which of the activity's LiveData values this observer handles
    public final int kind;
    /**
     * Every branch reads and updates this activity's views, view model and record fields, and it
     * is also handed to the finisher, handler and listener objects so their callbacks act on the
     * same screen.
     */
    public final UpdateBiometricActivity activity;

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        // Zero is View.VISIBLE; case 2 uses it as the shown state of the update button.
        int i = 0;
        switch (kind) {
            case 0:
                {
                    UpdateBiometricActivity activity = this.activity;
                    String type = (String) value;
                    int defaultCode = UpdateBiometricActivity.DEFAULT_CODE;
                    // Kotlin-style null guard that throws NullPointerException if the observer was
                    // built with a null activity, before any view or view model access; every
                    // branch repeats it.
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The comparison is null-safe, so a null module name falls to the else branch
                    // like any unknown string: a short toast, then finish() closes the screen.
                    if (Intrinsics.areEqual(type, "FACE")) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // replace removes whatever fragment currently sits in bioContainer, so a
                        // repeated emission of the same module name swaps the view model's
                        // fragment in again rather than stacking a second one.
                        transaction.replace(R.id.bioContainer, (FaceLinkFragment) activity.getViewModel().getRecordListFragment(), null);
                        // commit is asynchronous, so the fragment is attached on a later pass of
                        // the main thread, not by the time onChanged returns.
                        transaction.commit();
                    } else if (Intrinsics.areEqual(type, "FINGERPRINT")) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // Fingerprint takes its fragment from getRecordFormFragment, a different
                        // view model getter from the one the face branch uses.
                        transaction.replace(R.id.bioContainer, (FingerprintLinkFragment) activity.getViewModel().getRecordFormFragment(), null);
                        transaction.commit();
                    } else {
                        // 0 is Toast.LENGTH_SHORT; the warning shows while the activity finishes.
                        Toast.makeText(activity, R.string.biometric_setting_missing_warning, 0).show();
                        activity.finish();
                    }
                    return;
                }
            case 1:
                {
                    UpdateBiometricActivity activity = this.activity;
                    BaseApiResponse response = (BaseApiResponse) value;
                    int defaultCode = UpdateBiometricActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Throws if the emitted response is null, so handleUpdateResponse never
                    // receives null.
                    Intrinsics.checkNotNullExpressionValue(response, "it");
                    activity.handleUpdateResponse(response);
                    return;
                }
            case 2:
                {
                    AppCompatActivity activity = this.activity;
                    Boolean b2 = (Boolean) value;
                    int defaultCode = UpdateBiometricActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The cast target is AppCompatTextView, and the layout must contain
                    // updateButton, since a null result here would throw on setVisibility.
                    TextView view = (AppCompatTextView) activity.findViewById(R.id.updateButton);
                    Intrinsics.checkNotNullExpressionValue(b2, "it");
                    // true gives i (0, View.VISIBLE); false gives 8 (View.GONE), which also
                    // removes the button from layout. A null Boolean is rejected by the check
                    // above before it is unboxed.
                    view.setVisibility(!b2.booleanValue() ? 8 : i);
                    return;
                }
            case 3:
                {
                    UpdateBiometricActivity activity = this.activity;
                    ApiResponseExtra extra = (ApiResponseExtra) value;
                    int defaultCode = UpdateBiometricActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // A null emission is ignored entirely: no view model change and no UI
                    // feedback.
                    if (extra != null) {
                        // On success the result is cast to String, stored as the new biometric id
                        // with the renewal flag cleared, then sent with activity.recordId through
                        // updateBiometricId. The default branch differs here: it passes the extra
                        // straight to handleUpdateResponse.
                        if (extra.getSuccess()) {
                            activity.getViewModel().getBiometricData().setBiometricId((String) extra.getResult());
                            activity.getViewModel().getBiometricData().setRenewRequired(false);
                            Logger.debug("UpdateBiometricActivity", Intrinsics.stringPlus("Biometric Result -> ", extra.getResult()));
                            activity.getViewModel().updateBiometricId(new ParamsUpdateBiometric(activity.recordId, (String) extra.getResult()));
                        } else if (extra.getResponseCode() == -4) {
                            // Biometric is already registered: reuse it if it is this record's, else show the owning record
                            String recordBiometricId = activity.recordBiometricId;
                            // The 0/1 expression is 0 only when recordBiometricId is non-null and
                            // non-empty. Example: with record id "A1", a result of "A1" reuses the
                            // id via updateBiometricId, while an empty record id or a result of
                            // "B2" opens the dialog instead.
                            if ((recordBiometricId != null && recordBiometricId.length() != 0 ? 0 : 1) == 0 && Intrinsics.areEqual(activity.recordBiometricId, extra.getResult())) {
                                activity.getViewModel().updateBiometricId(new ParamsUpdateBiometric(activity.recordId, (String) extra.getResult()));
                            } else {
                                // getExtra is cast to Records naming the record that already holds
                                // this biometric, and only its first item is passed on. A null
                                // extra or a null item list gives the dialog a null item.
                                Records extra1 = (Records) extra.getExtra();
                                ArrayList<PagingItem> items;
                                PagingItem item;
                                if (extra1 != null && (items = extra1.getItems()) != null) {
                                    item = items.get(0);
                                } else {
                                    item = null;
                                }
                                AppDataCache cache = AppDataCache.INSTANCE;
                                Client client = AppDataCache.currentClient;
                                Long l;
                                if (client == null) {
                                    l = null;
                                } else {
                                    l = client.getId();
                                }
                                // Throws NullPointerException when AppDataCache has no current
                                // client or the client has no id, so this path requires a cached
                                // client; the boxed Long is then unboxed.
                                Intrinsics.checkNotNull(l);
                                long longValue = l;
                                App app = AppDataCache.currentApp;
                                String appId = app == null ? null : app.getId();
                                // Same requirement for the current app and its id.
                                Intrinsics.checkNotNull(appId);
                                String string = activity.getString(R.string.already_registered);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.already_registered)");
                                String string1 = activity.getString(R.string.details);
                                Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.details)");
                                // The dialog gets the owning record plus the client and app ids,
                                // with already_registered and details as its texts.
                                // BiometricRecordResultHandler wraps this activity to receive the
                                // dialog's outcome.
                                RecordActionDialog.newInstance(item, longValue, appId, string, string1, new BiometricRecordResultHandler(activity))
                                        .show(activity.getSupportFragmentManager(), "RecordActionDialog");
                            }
                        } else {
                            // Any failure other than -4 first blanks the BiometricId field value,
                            // so the form no longer carries an id after this attempt.
                            activity.getViewModel().getFieldValues().put("BiometricId", "");
                            int responseCode = extra.getResponseCode();
                            String string;
                            // Nested checks map the code to a message: -16 poor image quality, -12
                            // token generation failure, -2 server error, -1 network error, then
                            // -10 to -5 in the inner switch. Example: -7 passes all four checks
                            // and lands on abis_server_returned_error, while -3 or -15 end on
                            // local_error_warning.
                            if (responseCode != -16) {
                                if (responseCode != -12) {
                                    if (responseCode != -2) {
                                        if (responseCode == -1) {
                                            string = activity.getString(R.string.network_error_warning);
                                        } else {
                                            switch (responseCode) {
                                                case -10:
                                                    string = activity.getString(R.string.biometric_setting_missing_warning);
                                                    break;
                                                case -9:
                                                    string = activity.getString(R.string.server_side_error_warning);
                                                    break;
                                                case -8:
                                                    string = activity.getString(R.string.invalid_access);
                                                    break;
                                                case -7:
                                                    string = activity.getString(R.string.abis_server_returned_error);
                                                    break;
                                                case -6:
                                                    string = activity.getString(R.string.engine_exception);
                                                    break;
                                                case -5:
                                                    string = activity.getString(R.string.licence_expired);
                                                    break;
                                                default:
                                                    string = activity.getString(R.string.local_error_warning);
                                                    break;
                                            }
                                        }
                                    } else {
                                        string = activity.getString(R.string.server_side_error_warning);
                                    }
                                } else {
                                    string = activity.getString(R.string.failed_to_generate_access_token);
                                }
                            } else {
                                string = activity.getString(R.string.poor_image_quality);
                            }
                            // The long text is only the failure message used if getString returned
                            // null; the user never sees it.
                            Intrinsics.checkNotNullExpressionValue(string,
                                    "when (responseExtra.ResponseCode) {\n                        ResponseCodes.BIOMETRIC_SETTING_MISSING -> {\n                            getString(R.string.biometric_setting_missing_warning)\n                        }\n                        ResponseCodes.BIOMETRIC_CLOUD_API_ERROR -> {\n                            getString(R.string.abis_server_returned_error)\n                        }\n                        ResponseCodes.BIOMETRIC_INVALID_ACCESS -> {\n                            getString(R.string.invalid_access)\n                        }\n                        ResponseCodes.BIOMETRIC_ENGINE_EXCEPTION -> {\n                            getString(R.string.engine_exception)\n                        }\n                        ResponseCodes.BIOMETRIC_LICENSE_EXPIRED -> {\n                            getString(R.string.licence_expired)\n                        }\n                        ResponseCodes.BIOMETRIC_UNKNOWN, ResponseCodes.SERVER_ERROR -> {\n                            getString(R.string.server_side_error_warning)\n                        }\n                        ResponseCodes.TOKEN_GENERATION_FAILED -> {\n                            getString(R.string.failed_to_generate_access_token)\n                        }\n                        ResponseCodes.BIOMETRIC_POOR_IMAGE_QUALITY -> {\n                            getString(R.string.poor_image_quality)\n                        }\n                        ResponseCodes.NETWORK_ERROR -> {\n                            getString(R.string.network_error_warning)\n                        }\n                        else -> {\n                            getString(R.string.local_error_warning)\n                        }\n                    }");
                            // The loader layer switches to state -1 with failed_to_update as its
                            // title and the mapped message as detail, and a
                            // BiometricAnimationFinisher wrapping the activity is passed along
                            // with that state.
                            CompositeAnimationView view = (CompositeAnimationView) activity.findViewById(R.id.loaderLayer);
                            String string1 = activity.getString(R.string.failed_to_update);
                            Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.failed_to_update)");
                            view.showState(-1, string1, new BiometricAnimationFinisher(activity), string);
                        }
                    }
                    return;
                }
            // Any kind outside 0 to 3 lands here. This branch mirrors case 3, but on success, and
            // on a matching -4, it calls handleUpdateResponse with the extra itself instead of
            // issuing updateBiometricId, and it uses BiometricRecordResultListener and
            // BiometricAnimationEndFinisher as its callbacks.
            default:
                {
                    UpdateBiometricActivity activity = this.activity;
                    ApiResponseExtra extra = (ApiResponseExtra) value;
                    int defaultCode = UpdateBiometricActivity.DEFAULT_CODE;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (extra != null) {
                        if (extra.getSuccess()) {
                            activity.getViewModel().getBiometricData().setBiometricId((String) extra.getResult());
                            activity.getViewModel().getBiometricData().setRenewRequired(false);
                            Logger.debug("UpdateBiometricActivity", Intrinsics.stringPlus("Biometric Result -> ", extra.getResult()));
                            activity.handleUpdateResponse(extra);
                        } else if (extra.getResponseCode() == -4) {
                            // Biometric is already registered: reuse it if it is this record's, else show the owning record
                            String recordBiometricId = activity.recordBiometricId;
                            // Same non-empty-and-equal test as case 3. A match hands the extra to
                            // handleUpdateResponse as though it had succeeded, without touching
                            // the biometric data.
                            if ((recordBiometricId != null && recordBiometricId.length() != 0 ? 0 : 1) == 0 && Intrinsics.areEqual(activity.recordBiometricId, extra.getResult())) {
                                activity.handleUpdateResponse(extra);
                            } else {
                                Records extra1 = (Records) extra.getExtra();
                                ArrayList<PagingItem> items;
                                PagingItem item;
                                if (extra1 != null && (items = extra1.getItems()) != null) {
                                    item = items.get(0);
                                } else {
                                    item = null;
                                }
                                AppDataCache cache = AppDataCache.INSTANCE;
                                Client client = AppDataCache.currentClient;
                                Long l;
                                if (client == null) {
                                    l = null;
                                } else {
                                    l = client.getId();
                                }
                                Intrinsics.checkNotNull(l);
                                long longValue = l;
                                App app = AppDataCache.currentApp;
                                String appId = app == null ? null : app.getId();
                                Intrinsics.checkNotNull(appId);
                                String string = activity.getString(R.string.already_registered);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.already_registered)");
                                String string1 = activity.getString(R.string.details);
                                Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.details)");
                                RecordActionDialog.newInstance(item, longValue, appId, string, string1, new BiometricRecordResultListener(activity))
                                        .show(activity.getSupportFragmentManager(), "RecordActionDialog");
                            }
                        } else {
                            activity.getViewModel().getFieldValues().put("BiometricId", "");
                            String string;
                            // A flat switch that covers case 3's codes plus -15 and -14, which
                            // depend on the current value of getBiometricModuleName. FACE and
                            // FINGERPRINT get their own already-registered messages, and anything
                            // else, null included, gets the setting-missing warning. Example: -15
                            // with FINGERPRINT gives
                            // finger_already_registered_update_unsuccessful.
                            switch (extra.getResponseCode()) {
                                case -16:
                                    string = activity.getString(R.string.poor_image_quality);
                                    break;
                                case -15:
                                    if (Intrinsics.areEqual(activity.getViewModel().getBiometricModuleName().getValue(), "FACE")) {
                                        string = activity.getString(R.string.face_already_registered_update_unsuccessful);
                                        break;
                                    }
                                    if (Intrinsics.areEqual(activity.getViewModel().getBiometricModuleName().getValue(), "FINGERPRINT")) {
                                        string = activity.getString(R.string.finger_already_registered_update_unsuccessful);
                                        break;
                                    }
                                    string = activity.getString(R.string.biometric_setting_missing_warning);
                                    break;
                                case -14:
                                    if (Intrinsics.areEqual(activity.getViewModel().getBiometricModuleName().getValue(), "FACE")) {
                                        string = activity.getString(R.string.face_already_registered_update_unsuccessful);
                                        break;
                                    }
                                    if (Intrinsics.areEqual(activity.getViewModel().getBiometricModuleName().getValue(), "FINGERPRINT")) {
                                        string = activity.getString(R.string.finger_already_registered_update_unsuccessful);
                                        break;
                                    }
                                    string = activity.getString(R.string.biometric_setting_missing_warning);
                                    break;
                                case -12:
                                    string = activity.getString(R.string.failed_to_generate_access_token);
                                    break;
                                case -10:
                                    string = activity.getString(R.string.biometric_setting_missing_warning);
                                    break;
                                // -9 and -2 share the server-side message, the same result case 3
                                // reaches through its separate checks.
                                case -9:
                                case -2:
                                    string = activity.getString(R.string.server_side_error_warning);
                                    break;
                                case -8:
                                    string = activity.getString(R.string.invalid_access);
                                    break;
                                case -7:
                                    string = activity.getString(R.string.abis_server_returned_error);
                                    break;
                                case -6:
                                    string = activity.getString(R.string.engine_exception);
                                    break;
                                case -5:
                                    string = activity.getString(R.string.licence_expired);
                                    break;
                                case -1:
                                    string = activity.getString(R.string.network_error_warning);
                                    break;
                                default:
                                    string = activity.getString(R.string.local_error_warning);
                                    break;
                            }
                            Intrinsics.checkNotNullExpressionValue(string,
                                    "when (responseExtra.ResponseCode) {\n                        ResponseCodes.BIOMETRIC_SETTING_MISSING -> {\n                            getString(R.string.biometric_setting_missing_warning)\n                        }\n                        ResponseCodes.BIOMETRIC_CLOUD_API_ERROR -> {\n                            getString(R.string.abis_server_returned_error)\n                        }\n                        ResponseCodes.BIOMETRIC_INVALID_ACCESS -> {\n                            getString(R.string.invalid_access)\n                        }\n                        ResponseCodes.BIOMETRIC_ENGINE_EXCEPTION -> {\n                            getString(R.string.engine_exception)\n                        }\n                        ResponseCodes.BIOMETRIC_LICENSE_EXPIRED -> {\n                            getString(R.string.licence_expired)\n                        }\n                        ResponseCodes.BIOMETRIC_UNKNOWN, ResponseCodes.SERVER_ERROR -> {\n                            getString(R.string.server_side_error_warning)\n                        }\n                        ResponseCodes.TOKEN_GENERATION_FAILED -> {\n                            getString(R.string.failed_to_generate_access_token)\n                        }\n                        ResponseCodes.BIOMETRIC_POOR_IMAGE_QUALITY -> {\n                            getString(R.string.poor_image_quality)\n                        }\n                        ResponseCodes.MULTIPLE_BIOMETRIC_FOUND_BUT_NO_ENTITY -> {\n                            /*getString(\n                                R.string.multiple_bio_record_found_but_no_record,\n                                schemaTitle ?: \"\"\n                            )*/\n\n                            if (viewModel.showBioFragmentLiveData.value == GlobalCache.BIO_MODULE_FACE) {\n                                getString(R.string.face_already_registered_update_unsuccessful)\n                            } else if (viewModel.showBioFragmentLiveData.value == GlobalCache.BIO_MODULE_FINGER) {\n                                getString(R.string.finger_already_registered_update_unsuccessful)\n                            } else {\n                                getString(R.string.biometric_setting_missing_warning)\n                            }\n                        }\n                        ResponseCodes.BIOMETRIC_FOUND_BUT_NO_ENTITY -> {\n                            /*getString(\n                                R.string.biometric_found_but_no_entry_but_no_record,\n                                schemaTitle ?: \"\"\n                            )*/\n\n                            if (viewModel.showBioFragmentLiveData.value == GlobalCache.BIO_MODULE_FACE) {\n                                getString(R.string.face_already_registered_update_unsuccessful)\n                            } else if (viewModel.showBioFragmentLiveData.value == GlobalCache.BIO_MODULE_FINGER) {\n                                getString(R.string.finger_already_registered_update_unsuccessful)\n                            } else {\n                                getString(R.string.biometric_setting_missing_warning)\n                            }\n                        }\n                        ResponseCodes.NETWORK_ERROR -> {\n                            getString(R.string.network_error_warning)\n                        }\n                        else -> {\n                            getString(R.string.local_error_warning)\n                        }\n                    }");
                            CompositeAnimationView view = (CompositeAnimationView) activity.findViewById(R.id.loaderLayer);
                            String string1 = activity.getString(R.string.failed_to_update);
                            Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.failed_to_update)");
                            // Same failure display as case 3; only the object wrapped around the
                            // activity differs.
                            view.showState(-1, string1, new BiometricAnimationEndFinisher(activity), string);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * kind is not validated, so any int is accepted and values outside 0 to 3 select the default
     * branch.
     */
    public BiometricResultObserver(UpdateBiometricActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
