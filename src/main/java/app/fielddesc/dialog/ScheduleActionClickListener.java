/*
 * Handles the action buttons of ScheduleDetailDialog, reading and writing the fragment's fields.
 * Kind 0 opens AddScheduleActivity for the schedule's id. Any other kind opens record details when
 * a record is linked and the user holds the privilege. Otherwise it loads the schedule's parent
 * record, first launching a fingerprint or face capture when both UI schemas ask for biometrics.
 * Launches use request codes 3435, 123 and 124, so their results go back to the fragment, not to
 * this listener.
 */
package app.fielddesc.dialog;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import matching.AppMatchingUtil;

import app.session.AppDataCache;
import app.schedule.listeners.ScheduleSettingsViewModel;
import app.ui.util.AppExtensionsKt;

import com.caltedor.android.R;
import com.caltedor.android.model.Schedule;
import com.caltedor.android.model.ScheduleEvent;
import com.caltedor.android.model.ScheduleEventDataModel;
import com.caltedor.android.model.UISchema;
import com.caltedor.android.view.details.ViewDetailsActivity;
import com.caltedor.android.view.schedules.AddScheduleActivity;
import com.caltedor.facelibraryv2.views.FaceCaptureActivity;

import app.workflow.AppUtils;
import app.workflow.Logger;

import options.CaptureOptions;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * A listener for the schedule action buttons in [ScheduleDetailDialog].
 * It replaces an anonymous [View.OnClickListener] implementation.
 */
public final class ScheduleActionClickListener implements View.OnClickListener {
    /**
     * 0 is the edit button; every other value runs the details or parent-load path.
     */
    public final int kind;
    public final ScheduleDetailDialog fragment;
    public final ScheduleEventDataModel scheduleEventDataModel;

    public ScheduleActionClickListener(ScheduleDetailDialog fragment, ScheduleEventDataModel scheduleEventDataModel, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.scheduleEventDataModel = scheduleEventDataModel;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                AddScheduleActivity.Companion companion = AddScheduleActivity.Companion;
                ScheduleSettingsViewModel viewModel = fragment.viewModel;
                // Opens the schedule editor for an existing schedule by passing its id; the result
                // returns to the fragment under request code 3435.
                companion.startForResult(
                        fragment,
                        viewModel.userId,
                        viewModel.getAppId(),
                        null,
                        null,
                        scheduleEventDataModel.getSchedule().getId(),
                        null,
                        false,
                        null,
                        3435);
                return;
            }
            default: {
                Schedule currentSchedule = fragment.schedule;
                String scheduleRecordId = currentSchedule == null ? null : currentSchedule.getRecordId();
                // Order of priority: a record linked to the schedule itself comes first. Only when
                // that record id is null or empty does the code look at the event, and after that
                // at the parent record.
                if (scheduleRecordId != null && scheduleRecordId.length() != 0) {
                    Schedule schedule = fragment.schedule;
                    if (schedule != null) {
                        String recordTypeId = schedule.getRecordTypeId();
                        ScheduleSettingsViewModel viewModel = fragment.viewModel;
                        // Viewing needs the create privilege on the record type for the current
                        // app; without it a short toast is shown and nothing opens.
                        if (AppExtensionsKt.hasCreatePrivilege(recordTypeId, viewModel.getAppIdentification())) {
                            ViewDetailsActivity.Companion companion = ViewDetailsActivity.Companion;
                            ScheduleSettingsViewModel viewModel2 = fragment.viewModel;
                            companion.startFromFragment(
                                    fragment,
                                    viewModel2.userId,
                                    viewModel2.getAppId(),
                                    1,
                                    fragment.schedule == null ? null : fragment.schedule.getRecordTypeId(),
                                    fragment.schedule == null ? null : fragment.schedule.getRecordId(),
                                    null,
                                    null,
                                    null,
                                    null);
                        } else {
                            Toast.makeText(fragment.requireContext(), R.string.record_details_permission_not_found, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    ScheduleEvent event = fragment.scheduleEvent;
                    // The event's record is opened only when the event has status 0 and both its
                    // record id and type id are non-empty. Any other event, or no event at all,
                    // falls through to the parent-record path below.
                    if (event != null && event.getStatus() == 0) {
                        String eventRecordId = fragment.scheduleEvent == null ? null : fragment.scheduleEvent.getRecordId();
                        if (eventRecordId != null && eventRecordId.length() != 0) {
                            String eventRecordTypeId = fragment.scheduleEvent == null ? null : fragment.scheduleEvent.getRecordTypeId();
                            if (eventRecordTypeId != null && eventRecordTypeId.length() != 0) {
                                ScheduleEvent scheduleEvent = fragment.scheduleEvent;
                                // The field is read again here, and a null at this point ends the
                                // click with no action.
                                if (scheduleEvent == null) {
                                    return;
                                }
                                String recordTypeId = scheduleEvent.getRecordTypeId();
                                ScheduleSettingsViewModel viewModel = fragment.viewModel;
                                if (AppExtensionsKt.hasCreatePrivilege(recordTypeId, viewModel.getAppIdentification())) {
                                    ViewDetailsActivity.Companion companion = ViewDetailsActivity.Companion;
                                    ScheduleSettingsViewModel viewModel2 = fragment.viewModel;
                                    companion.startFromFragment(
                                            fragment,
                                            viewModel2.userId,
                                            viewModel2.getAppId(),
                                            1,
                                            fragment.scheduleEvent == null ? null : fragment.scheduleEvent.getRecordTypeId(),
                                            fragment.scheduleEvent == null ? null : fragment.scheduleEvent.getRecordId(),
                                            null,
                                            null,
                                            null,
                                            null);
                                    // Returning here keeps the parent-record path from also
                                    // running after a details screen or a toast.
                                    return;
                                }
                                Toast.makeText(fragment.requireContext(), R.string.record_details_permission_not_found, Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    // Looks up two UI schemas for the current app in the shared cache: one for the
                    // schedule's parent record type and one for its own record type. If the app
                    // has no map, or either type has no schema, biometrics are skipped and the
                    // parent data loads directly.
                    AppDataCache appDataCache = AppDataCache.INSTANCE;
                    HashMap<AppDataCache.AppIdentification, HashMap<String, UISchema>> uiSchemaMap = appDataCache.getUiSchemaMap();
                    Map<String, UISchema> parentSchemas = uiSchemaMap.get(fragment.viewModel.getAppIdentification());
                    UISchema parentSchema = parentSchemas == null ? null : parentSchemas.get(scheduleEventDataModel.getSchedule().getRecordParentTypeId());
                    HashMap<AppDataCache.AppIdentification, HashMap<String, UISchema>> uiSchemaMap2 = appDataCache.getUiSchemaMap();
                    Map<String, UISchema> schemas = uiSchemaMap2.get(fragment.viewModel.getAppIdentification());
                    UISchema schema = schemas == null ? null : schemas.get(scheduleEventDataModel.getSchedule().getRecordTypeId());
                    if (parentSchema != null && schema != null) {
                        // Parent type, id and display name are copied onto the fragment before any
                        // branch runs, so they are already set when a capture activity is
                        // launched.
                        fragment.parentTypeId = scheduleEventDataModel.getSchedule().getRecordParentTypeId();
                        fragment.extraId = scheduleEventDataModel.getSchedule().getRecordParentId();
                        fragment.extraTitle = scheduleEventDataModel.getSchedule().getRecordParentDisplayName();
                        // Biometrics are needed only when the parent schema has them enabled and
                        // the record schema requires identification; if either is false, the
                        // parent data loads straight away.
                        if (!parentSchema.isBiometricEnabled() || !schema.getBiometricIdentificationRequired()) {
                            ScheduleSettingsViewModel viewModel2 = fragment.viewModel;
                            String recordParentId = scheduleEventDataModel.getSchedule().getRecordParentId();
                            // loadParentData needs a parent id and type, so a schedule without
                            // them throws NullPointerException here.
                            Objects.requireNonNull(recordParentId);
                            String recordParentTypeId = scheduleEventDataModel.getSchedule().getRecordParentTypeId();
                            Objects.requireNonNull(recordParentTypeId);
                            viewModel2.loadParentData(recordParentId, recordParentTypeId);
                        } else if (!AppMatchingUtil.isBiometricConfigured(AppDataCache.currentApp)) {
                            Toast.makeText(fragment.requireContext(), R.string.biometric_setting_missing_warning, Toast.LENGTH_SHORT).show();
                        } else {
                            // The module name picks the capture method: FINGERPRINT starts an
                            // external plugin activity, FACE starts FaceCaptureActivity, and any
                            // other name loads the parent data without a capture.
                            if ("FINGERPRINT".equals(appDataCache.getBiometricModuleName())) {
                                Intent intent = new Intent();
                                Logger.info("__ScheduleSettingsViewModule__", "Device: " + Build.DEVICE);
                                String model = Build.MODEL;
                                Locale locale = Locale.ENGLISH;
                                // Locale.ENGLISH keeps the lowercasing independent of the device
                                // language, so the model comparison stays stable. Models "c71" and
                                // "handheld" get the chainway plugin action; all others get the
                                // secugen one.
                                String lowerCase = model.toLowerCase(locale);
                                if ("c71".equals(lowerCase) || "handheld".equals(lowerCase)) {
                                    intent.setAction("com.caltedor.chainwayplugin.finger_grab");
                                    intent.putExtra("SESSION_ID", AppDataCache.sessionId);
                                } else {
                                    intent.setAction("com.caltedor.secugenplugin.finger_grab");
                                    intent.putExtra("SESSION_ID", AppDataCache.sessionId);
                                }
                                // Both plugin actions receive the same session id and a Capture
                                // action id; the result returns under request code 123.
                                intent.putExtra("ACTION_ID", "Capture");
                                try {
                                    fragment.startActivityForResult(intent, 123);
                                } catch (ActivityNotFoundException e) {
                                    if (AppUtils.isPlayServicesAvailable(fragment.requireActivity())) {
                                        new AlertDialog.Builder(fragment.requireContext())
                                                .setTitle(fragment.getString(R.string.message))
                                                .setMessage(fragment.getString(R.string.no_supported_scanner_found_download))
                                                .setPositiveButton(fragment.getString(R.string.open_play_store), new StoreLinkClickListener(fragment, 0))
                                                .show();
                                    } else {
                                        new AlertDialog.Builder(fragment.requireContext())
                                                .setTitle(fragment.getString(R.string.message))
                                                .setMessage(fragment.getString(R.string.no_supported_scanner_found_download_drive))
                                                .setPositiveButton(fragment.getString(R.string.open_google_drive), new StoreLinkClickListener(fragment, 1))
                                                .show();
                                    }
                                    Toast.makeText(fragment.requireContext(), R.string.no_finger_print_scanner_app_found, Toast.LENGTH_SHORT).show();
                                } catch (Exception e2) {
                                    Logger.error("ScheduleDetailDialog", "Message: " + e2.getMessage());
                                }
                            } else if ("FACE".equals(appDataCache.getBiometricModuleName())) {
                                // Face capture reports back to the fragment under request code
                                // 124; spoof detection follows the cached setting.
                                FaceCaptureActivity.startFromFragment(fragment, new CaptureOptions(false, false, 1, appDataCache.isSpoofDetectionEnabled(), false, 17), 124);
                            } else {
                                ScheduleSettingsViewModel viewModel2 = fragment.viewModel;
                                String recordParentId2 = scheduleEventDataModel.getSchedule().getRecordParentId();
                                Objects.requireNonNull(recordParentId2);
                                String recordParentTypeId2 = scheduleEventDataModel.getSchedule().getRecordParentTypeId();
                                Objects.requireNonNull(recordParentTypeId2);
                                viewModel2.loadParentData(recordParentId2, recordParentTypeId2);
                            }
                        }
                    } else {
                        // Fallback when a schema is missing: the parent data loads with no
                        // biometric check, again needing a non-null parent id and type.
                        ScheduleSettingsViewModel viewModel2 = fragment.viewModel;
                        String recordParentId3 = scheduleEventDataModel.getSchedule().getRecordParentId();
                        Objects.requireNonNull(recordParentId3);
                        String recordParentTypeId3 = scheduleEventDataModel.getSchedule().getRecordParentTypeId();
                        Objects.requireNonNull(recordParentTypeId3);
                        viewModel2.loadParentData(recordParentId3, recordParentTypeId3);
                    }
                }
                return;
            }
        }
    }
}
