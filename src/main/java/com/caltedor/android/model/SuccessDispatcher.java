/*
 * Passes a successful Play services task result to one of three receivers, picked by the
 * constructor that fixes kind and target. Kind 0 gives the location settings response to the
 * location live data. Kind 1 treats the result as a list of barcodes and posts the first one with
 * a raw value, or posts an ErrorResult when none has one. Kind 2 checks the fine location
 * permission. It then either sets status 1 and starts location updates, or sets status 3 with an
 * IllegalAccessException.
 */
package com.caltedor.android.model;

import android.content.res.Resources;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

import app.event.ErrorResult;

import app.event.SuccessResult;

import barcode.viewmodel.BarcodeViewModel;

import java.util.List;

import location.LocationUpdatesLiveData;
import app.resource.Resource;

import r2.b_2;

import com.google.mlkit.vision.barcode.common.Barcode;

public final class SuccessDispatcher implements OnSuccessListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onSuccess(Object obj) {
        int i = 0;
        switch (this.kind) {
            case 0:
                ((LocationLiveData) this.target).handleSettingsSuccess((LocationSettingsResponse) obj);
                return;
            case 1:
                BarcodeViewModel viewModel = (BarcodeViewModel) this.target;
                // post the first barcode that carries a value
                for (Barcode barcode : (List<Barcode>) obj) {
                    String value = barcode.getRawValue();
                    // A null or empty raw value is skipped. With raw values null, "" and "X", the
                    // third barcode is posted and the method returns.
                    if (value == null || value.length() == 0) continue;
                    viewModel.getScanResult().postValue(new SuccessResult<>(barcode));
                    return;
                }
                // An empty list, or one where every raw value is null or empty, ends here with a
                // not-found error.
                viewModel.getScanResult().postValue(new ErrorResult(new Resources.NotFoundException()));
                return;
            default:
                LocationUpdatesLiveData liveData = (LocationUpdatesLiveData) this.target;
                LocationSettingsResponse it = (LocationSettingsResponse) obj;
                Log.i(liveData.tag, "Successful acquisition of location after Updates!!");
                // i becomes 1 only when this check returns 0, and only then are location updates
                // started.
                if (b_2.a(liveData.context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    i = 1;
                }
                if (i != 0) {
                    // Status 1 is set before updates are requested. The callback runs on the
                    // calling thread's looper, taken from Looper.myLooper().
                    liveData.setValue(new Resource<>(1, null, null, null));
                    liveData.fusedLocationClient.requestLocationUpdates(liveData.locationRequest, liveData.locationCallback, Looper.myLooper());
                    return;
                }
                liveData.setValue(new Resource<>(3, null, new IllegalAccessException("Location permission needed"), null));
                return;
        }
    }

    public SuccessDispatcher(LocationLiveData target) {
        this.kind = 0;
        this.target = target;
    }

    public SuccessDispatcher(LocationUpdatesLiveData target) {
        this.kind = 2;
        this.target = target;
    }

    public SuccessDispatcher(BarcodeViewModel target) {
        this.kind = 1;
        this.target = target;
    }
}
