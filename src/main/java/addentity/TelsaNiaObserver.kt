package addentity

import android.Manifest
import android.content.IntentSender
import androidx.lifecycle.Observer
import app.dialog.WaitLoaderDialog
import app.event.SuccessResult
import app.form.FieldUtils
import app.workflow.Logger
import autosave.MandatoryFieldDialog
import autosave.ParamUiControlInputParams
import telsania.ParamShowUIControlInputView
import app.resource.Resource
import app.resource.Resource.Status
import com.caltedor.android.model.Location
import com.caltedor.android.view.telsaNia.TelsaNiaActivity
import com.google.android.gms.common.api.ResolvableApiException

// type 0: loading state, 1: field input request, any other: location result
class TelsaNiaObserver(
    private val activity: TelsaNiaActivity,
    private val type: Int
) : Observer<Any> {

    /**
     * The meaning of value depends on type, so each branch casts it, and a value of the wrong kind
     * throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val loading = value as Boolean
                if (loading) {
                    // Not cancelable, so the user cannot dismiss the loader while work is still
                    // running.
                    activity.dialogRef = WaitLoaderDialog().apply { isCancelable = false }
                    val ft = activity.supportFragmentManager.beginTransaction()
                    ft.add(activity.dialogRef!!, "TelsaNiaActivity")
                    ft.commit()
                } else {
                    // Safe call: a false value that arrives before any true one finds no dialog
                    // and does nothing.
                    activity.dialogRef?.dismiss()
                }
            }
            1 -> {
                val paramUiControlInputView = value as ParamShowUIControlInputView
                val uiField = paramUiControlInputView.uiField
                // Control types 2 and 28 both open the option sheet; 28 allows multiple choice and
                // uses ";" as separator, 2 uses ",".
                if (FieldUtils.getEffectiveControlType(uiField) == 2) {
                    activity.showChooseOptionSheet(uiField, "", false, ",")
                } else if (FieldUtils.getEffectiveControlType(uiField) == 28) {
                    activity.showChooseOptionSheet(uiField, "", true, ";")
                } else {
                    // Any other control type goes through the mandatory field dialog, which reads
                    // formController, so it must be set before the dialog is shown.
                    activity.formController = ParamUiControlInputParams(
                        if (activity.getViewModel().entityArgs!!.isEdit) "Edit" else "Create",
                        activity.getViewModel().entityArgs!!.appIdentification,
                        activity.getViewModel().entityArgs!!.typeId,
                        uiField,
                        hashMapOf(),
                        hashMapOf()
                    )
                    MandatoryFieldDialog().show(activity.supportFragmentManager, null)
                }
            }
            else -> {
                val resource = value as Resource<Location?>
                when (resource.status) {
                    Status.SUCCESS -> {
                        val location = resource.data
                        if (location != null) {
                            // The first non-null fix stops further updates, so the location result
                            // is delivered once.
                            activity.getViewModel().locationLiveData.removeObservers(activity)
                            activity.getViewModel().locationResult(SuccessResult(location))
                        }
                    }
                    Status.ERROR -> {
                        val failure = resource.throwable
                        // IllegalAccessException is treated as a missing location permission; the
                        // flag ensures the permission is requested at most once per activity.
                        if (failure is IllegalAccessException) {
                            if (!activity.locationPermissionRequested) {
                                activity.locationPermissionRequested = true
                                activity.permissionHandler.requestPermission(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    "",
                                    10009
                                )
                            }
                        } else if (failure is ResolvableApiException) {
                            // A resolvable settings error starts the resolution only once; later
                            // errors are ignored so the user is not prompted repeatedly.
                            if (!activity.locationResolutionRequested) {
                                activity.locationResolutionRequested = true
                                try {
                                    activity.startIntentSenderForResult(
                                        failure.resolution.intentSender,
                                        12333,
                                        null,
                                        0,
                                        0,
                                        0,
                                        null
                                    )
                                } catch (sendEx: IntentSender.SendIntentException) {
                                    // Failure to launch the resolution is only logged, and the
                                    // flag stays set, so no retry happens.
                                    Logger.error(
                                        TelsaNiaActivity::class.java.simpleName,
                                        "PendingIntent unable to execute request. $sendEx"
                                    )
                                } catch (e: Exception) {
                                    Logger.error(TelsaNiaActivity::class.java.simpleName, e.toString())
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
