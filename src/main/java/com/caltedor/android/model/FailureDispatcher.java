/*
 * Passes a failed Play services task to one of three receivers. Each constructor fixes kind (0, 1
 * or 2) and the target that onFailure casts back. Kind 0 hands the exception to the location live
 * data's settings handler. Kind 1 logs it and posts an ErrorResult to the barcode scan result.
 * Kind 2 publishes a Resource with status 3 that carries the exception.
 */
package com.caltedor.android.model;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import app.event.ErrorResult;

import app.workflow.Logger;

import barcode.viewmodel.BarcodeViewModel;

import location.LocationUpdatesLiveData;
import app.resource.Resource;

public final class FailureDispatcher implements OnFailureListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onFailure(Exception it) {
        switch (kind) {
            case 0:
                ((LocationLiveData) target).handleSettingsFailure(it);
                return;
            case 1:
                BarcodeViewModel cameraViewModel = (BarcodeViewModel) target;
                Logger.error("BarcodeViewModel", it.toString());
                cameraViewModel.getScanResult().postValue(new ErrorResult(it));
                return;
            default:
                LocationUpdatesLiveData liveData = (LocationUpdatesLiveData) target;
                // 6: resolution required, 8502: settings change unavailable
                int statusCode = ((ApiException) it).getStatusCode();
                if (statusCode != 6) {
                    if (statusCode != 8502) {
                        Log.e(liveData.tag, it.toString());
                        liveData.setValue(new Resource<>(3, null, it, null));
                        return;
                    }
                    liveData.setValue(new Resource<>(3, null, it, null));
                    return;
                }
                // Code 6 passes the exception on, cast to ResolvableApiException. Code 8502 and
                // all other codes pass it as is, and only codes other than 6 and 8502 are logged.
                liveData.setValue(new Resource<>(3, null, (ResolvableApiException) it, null));
                return;
        }
    }

    public FailureDispatcher(LocationLiveData target) {
        this.kind = 0;
        this.target = target;
    }

    public FailureDispatcher(LocationUpdatesLiveData target) {
        this.kind = 2;
        this.target = target;
    }

    public FailureDispatcher(BarcodeViewModel target) {
        this.kind = 1;
        this.target = target;
    }
}
