/*
 * Handles clicks on the biometric update screen. With caseId 0 it sends a back press to the
 * activity's dispatcher. With any other caseId it submits captured face or fingerprint data
 * through the activity's view model. A submit looks up the UI schema in the shared AppDataCache by
 * client id, app id and schema type, and resolves an owner app id. It then resets and re-observes
 * the matching result holder, starts the request, and shows a loading state on the loader layer.
 * The activity's appId must be assigned before a submit click, or the handler throws.
 */
package app.biometric;

import android.view.View;

import androidx.activity.ComponentActivity;

import app.session.AppDataCache;
import telsania.TelsaNiaViewModel;

import com.caltedor.android.R;
import com.caltedor.android.custom.CompositeAnimationView;
import com.caltedor.android.model.UISchema;
import com.caltedor.android.view.update.UpdateBiometricActivity;
import com.caltedor.datamodel.FingerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves several buttons; the caseId given to the constructor fixes which
 * action an instance performs for its whole life.
 */
public final class EnrollClickListener implements View.OnClickListener {
    // Selects which click handler body runs
    public final int caseId;
    /**
     * Source of appId, clientId, recordBiometricId, the view model and the loader view used by the
     * submit path.
     */
    public final UpdateBiometricActivity activity;

    public EnrollClickListener(UpdateBiometricActivity updateBiometricActivity, int caseId) {
        this.caseId = caseId;
        this.activity = updateBiometricActivity;
    }

    /**
     * The clicked view is ignored; the action depends only on caseId and on the activity's state
     * at click time.
     */
    @Override
    public final void onClick(View view) {
        String schemaOwnerAppId;
        String ownerAppId;
        boolean noRecordId;
        // Only 0 selects the back action; every other value, negatives included, falls to the
        // submit path.
        switch (this.caseId) {
            case 0:
                ComponentActivity updateBiometricActivity = this.activity;
                Intrinsics.checkNotNullParameter(updateBiometricActivity, "this$0");
                // Going through the dispatcher runs any registered back callbacks, the same as a
                // system back press.
                updateBiometricActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                UpdateBiometricActivity updateBiometricActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(updateBiometricActivity2, "this$0");
                // The cache is keyed first by (clientId, appId) and then by schema type id. A miss
                // at either level leaves schema null, which is tolerated because the owner app id
                // then falls back to appId.
                HashMap<AppDataCache.AppIdentification, HashMap<String, UISchema>> uiSchemaMap = AppDataCache.INSTANCE.getUiSchemaMap();
                long schemaClientId = updateBiometricActivity2.clientId;
                String schemaAppId = updateBiometricActivity2.appId;
                // appId is a late-set field; reading it before assignment throws instead of
                // building a lookup key with null.
                if (schemaAppId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appId");
                    throw null;
                }
                Map<String, UISchema> schemaMap = uiSchemaMap.get(new AppDataCache.AppIdentification(schemaClientId, schemaAppId));
                UISchema schema;
                if (schemaMap == null) {
                    schema = null;
                } else {
                    schema = schemaMap.get(updateBiometricActivity2.getSchemaTypeId());
                }
                // The branch follows the module name held by the view model; null or any name
                // other than FACE or FINGERPRINT makes the click do nothing.
                String biometricType = updateBiometricActivity2.getViewModel().getBiometricModuleName().getValue();
                if (Intrinsics.areEqual(biometricType, "FACE")) {
                    // A face submit needs exactly three captured images. With 2 or 4, the loader
                    // shows the enroll-face-first message and no request is sent.
                    if (updateBiometricActivity2.getViewModel().getBiometricData().getFaceImages().size() != 3) {
                        CompositeAnimationView compositeAnimationView = (CompositeAnimationView) updateBiometricActivity2.findViewById(R.id.loaderLayer);
                        Intrinsics.checkNotNullExpressionValue(compositeAnimationView, "loaderLayer");
                        String string = updateBiometricActivity2.getString(R.string.you_have_to_enroll_face_first);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.you_have_to_enroll_face_first)");
                        compositeAnimationView.showState(-1, string, null, null);
                        return;
                    }
                    String recordBiometricId = updateBiometricActivity2.recordBiometricId;
                    // Null and empty record ids both count as having no record id.
                    if (recordBiometricId != null && recordBiometricId.length() != 0) {
                        noRecordId = false;
                    } else {
                        noRecordId = true;
                    }
                    // With no record id the images go to updateFace, watched by the failure
                    // observer. With an id such as "abc", they go to registerFace, watched by the
                    // records observer.
                    if (noRecordId) {
                        // Remove old observers, clear the value, then observe. Repeated clicks
                        // then don't stack observers, and the new observer starts from null rather
                        // than a result left by an earlier submit.
                        updateBiometricActivity2.getViewModel().getUpdateFaceResult().removeObservers(updateBiometricActivity2);
                        updateBiometricActivity2.getViewModel().getUpdateFaceResult().setValue(null);
                        updateBiometricActivity2.getViewModel().getUpdateFaceResult().observe(updateBiometricActivity2, updateBiometricActivity2.getRecordsFailureObserver());
                        TelsaNiaViewModel viewModel = updateBiometricActivity2.getViewModel();
                        // Copies the image map's values into a new list, in the map's iteration
                        // order, so the request receives a list rather than the map's values view.
                        ArrayList arrayList = new ArrayList(updateBiometricActivity2.getViewModel().getBiometricData().getFaceImages().values());
                        String recordBiometricId2 = updateBiometricActivity2.recordBiometricId;
                        long clientId = updateBiometricActivity2.clientId;
                        // Worked case: a null schema, or an owner id of null or "", gives the
                        // activity's appId; an owner id of "app-7" gives "app-7".
                        if (schema == null) {
                            schemaOwnerAppId = null;
                        } else {
                            schemaOwnerAppId = schema.getOwnerAppId();
                        }
                        // Prefer the schema's owner app id, falling back to this app's id
                        if (schemaOwnerAppId == null || schemaOwnerAppId.length() == 0) {
                            ownerAppId = updateBiometricActivity2.appId;
                            if (ownerAppId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appId");
                                throw null;
                            }
                        } else {
                            // Reached only when the schema's owner id is non-empty, so schema is
                            // non-null here and the re-read returns that same id.
                            if (schema == null) {
                                ownerAppId = null;
                            } else {
                                ownerAppId = schema.getOwnerAppId();
                            }
                            if (ownerAppId == null) {
                                ownerAppId = updateBiometricActivity2.appId;
                                if (ownerAppId == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appId");
                                    throw null;
                                }
                            }
                        }
                        // Sends the copied images, the null or empty record id, the client id and
                        // the resolved owner id.
                        viewModel.updateFace(arrayList, recordBiometricId2, clientId, ownerAppId);
                    } else {
                        // The same reset-then-observe order on the registration result, so the
                        // records observer does not receive a stale registration outcome.
                        updateBiometricActivity2.getViewModel().getRegisterFaceResult().removeObservers(updateBiometricActivity2);
                        updateBiometricActivity2.getViewModel().getRegisterFaceResult().setValue(null);
                        updateBiometricActivity2.getViewModel().getRegisterFaceResult().observe(updateBiometricActivity2, updateBiometricActivity2.getRecordsObserver());
                        TelsaNiaViewModel viewModel2 = updateBiometricActivity2.getViewModel();
                        ArrayList arrayList2 = new ArrayList(updateBiometricActivity2.getViewModel().getBiometricData().getFaceImages().values());
                        String recordBiometricId3 = updateBiometricActivity2.recordBiometricId;
                        long clientId2 = updateBiometricActivity2.clientId;
                        if (schema == null) {
                            schemaOwnerAppId = null;
                        } else {
                            schemaOwnerAppId = schema.getOwnerAppId();
                        }
                        // Owner id resolution is identical to the update branch above.
                        if (schemaOwnerAppId == null || schemaOwnerAppId.length() == 0) {
                            ownerAppId = updateBiometricActivity2.appId;
                            if (ownerAppId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appId");
                                throw null;
                            }
                        } else {
                            if (schema == null) {
                                ownerAppId = null;
                            } else {
                                ownerAppId = schema.getOwnerAppId();
                            }
                            if (ownerAppId == null) {
                                ownerAppId = updateBiometricActivity2.appId;
                                if (ownerAppId == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appId");
                                    throw null;
                                }
                            }
                        }
                        viewModel2.registerFace(arrayList2, recordBiometricId3, clientId2, ownerAppId);
                    }
                    // Shown once the request has been started, whichever of updateFace or
                    // registerFace ran; the attached result observer handles what follows.
                    CompositeAnimationView compositeAnimationView2 = (CompositeAnimationView) updateBiometricActivity2.findViewById(R.id.loaderLayer);
                    Intrinsics.checkNotNullExpressionValue(compositeAnimationView2, "loaderLayer");
                    String string2 = updateBiometricActivity2.getString(R.string.str_loading_please_wait);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.str_loading_please_wait)");
                    compositeAnimationView2.showState(0, string2, null, null);
                    return;
                }
                if (Intrinsics.areEqual(biometricType, "FINGERPRINT")) {
                    // Fingerprint submits have no count check; the captured list is sent however
                    // many entries it holds, including none.
                    String recordBiometricId4 = updateBiometricActivity2.recordBiometricId;
                    if (recordBiometricId4 != null && recordBiometricId4.length() != 0) {
                        noRecordId = false;
                    } else {
                        noRecordId = true;
                    }
                    if (noRecordId) {
                        // The same reset-then-observe order as the face path, here on the
                        // fingerprint update result with the failure observer.
                        updateBiometricActivity2.getViewModel().getUpdateFingerprintResult().removeObservers(updateBiometricActivity2);
                        updateBiometricActivity2.getViewModel().getUpdateFingerprintResult().setValue(null);
                        updateBiometricActivity2.getViewModel().getUpdateFingerprintResult().observe(updateBiometricActivity2, updateBiometricActivity2.getRecordsFailureObserver());
                        TelsaNiaViewModel viewModel3 = updateBiometricActivity2.getViewModel();
                        // Passed to the request as returned, without the copy the face path makes.
                        ArrayList<FingerData> fingerprintData = updateBiometricActivity2.getViewModel().getBiometricData().getFingerprintData();
                        String recordBiometricId5 = updateBiometricActivity2.recordBiometricId;
                        long clientId3 = updateBiometricActivity2.clientId;
                        if (schema == null) {
                            schemaOwnerAppId = null;
                        } else {
                            schemaOwnerAppId = schema.getOwnerAppId();
                        }
                        if (schemaOwnerAppId == null || schemaOwnerAppId.length() == 0) {
                            ownerAppId = updateBiometricActivity2.appId;
                            if (ownerAppId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appId");
                                throw null;
                            }
                        } else {
                            if (schema == null) {
                                ownerAppId = null;
                            } else {
                                ownerAppId = schema.getOwnerAppId();
                            }
                            if (ownerAppId == null) {
                                ownerAppId = updateBiometricActivity2.appId;
                                if (ownerAppId == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appId");
                                    throw null;
                                }
                            }
                        }
                        viewModel3.updateFingerprint(fingerprintData, recordBiometricId5, clientId3, ownerAppId);
                    } else {
                        // Record id present: the fingerprints are registered and watched by the
                        // records observer.
                        updateBiometricActivity2.getViewModel().getRegisterFingerprintResult().removeObservers(updateBiometricActivity2);
                        updateBiometricActivity2.getViewModel().getRegisterFingerprintResult().setValue(null);
                        updateBiometricActivity2.getViewModel().getRegisterFingerprintResult().observe(updateBiometricActivity2, updateBiometricActivity2.getRecordsObserver());
                        TelsaNiaViewModel viewModel4 = updateBiometricActivity2.getViewModel();
                        ArrayList<FingerData> fingerprintData2 = updateBiometricActivity2.getViewModel().getBiometricData().getFingerprintData();
                        String recordBiometricId6 = updateBiometricActivity2.recordBiometricId;
                        long clientId4 = updateBiometricActivity2.clientId;
                        if (schema == null) {
                            schemaOwnerAppId = null;
                        } else {
                            schemaOwnerAppId = schema.getOwnerAppId();
                        }
                        if (schemaOwnerAppId == null || schemaOwnerAppId.length() == 0) {
                            ownerAppId = updateBiometricActivity2.appId;
                            if (ownerAppId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("appId");
                                throw null;
                            }
                        } else {
                            if (schema == null) {
                                ownerAppId = null;
                            } else {
                                ownerAppId = schema.getOwnerAppId();
                            }
                            if (ownerAppId == null) {
                                ownerAppId = updateBiometricActivity2.appId;
                                if (ownerAppId == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("appId");
                                    throw null;
                                }
                            }
                        }
                        viewModel4.registerFingerprint(fingerprintData2, recordBiometricId6, clientId4, ownerAppId);
                    }
                    // Loading state after either fingerprint request starts, matching the face
                    // path.
                    CompositeAnimationView compositeAnimationView3 = (CompositeAnimationView) updateBiometricActivity2.findViewById(R.id.loaderLayer);
                    Intrinsics.checkNotNullExpressionValue(compositeAnimationView3, "loaderLayer");
                    String string3 = updateBiometricActivity2.getString(R.string.str_loading_please_wait);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.str_loading_please_wait)");
                    compositeAnimationView3.showState(0, string3, null, null);
                    return;
                }
                // For an unrecognised module name, no request is made and the loader is left
                // unchanged.
                return;
        }
    }
}
