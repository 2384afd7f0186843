/*
 * Provides location dependencies: at index 0 it passes through a LocationInformationRepoImpl from
 * the upstream provider unchanged, and at any other index it turns a Context into a
 * FusedLocationProviderClient.
 */
package app.di2;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import java.util.Objects;

import app.repository.LocationInformationRepoImpl;
import kotlin.jvm.internal.Intrinsics;
import modules.LocationModule;
import javax.inject.Provider;

public final class LocationFactory implements Provider {
  public final LocationModule module;

  /**
   * Yields a LocationInformationRepoImpl at index 0 and a Context at other indices.
   */
  public final Provider<?> provider;

  public final int index;

  @Override
  public java.lang.Object get() {
    switch (index) {
      case 0: {
        final LocationModule module = this.module;
        final LocationInformationRepoImpl locationInformationRepoImpl =
            (LocationInformationRepoImpl) provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(locationInformationRepoImpl, "locationInformationRepoImpl");
        // Returned as is, with no wrapping.
        return locationInformationRepoImpl;
      }
      default: {
        final LocationModule module = this.module;
        final Context context = (Context) provider.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(context, "context");
        // The Google Play services location API builds a client bound to this context on each
        // call.
        FusedLocationProviderClient fusedLocationProviderClient = 
            LocationServices.getFusedLocationProviderClient(context);
        Intrinsics.checkNotNullExpressionValue(fusedLocationProviderClient, 
            "getFusedLocationProviderClient(context)");
        return fusedLocationProviderClient;
      }
    }
  }

  public LocationFactory(LocationModule module, Provider provider, int index) {
    this.index = index;
    // Both branches store the same fields, so the index affects only get().
    switch (index) {
      case 1: {
        this.module = module;
        this.provider = provider;
        break;
      }
      default: {
        this.module = module;
        this.provider = provider;
        break;
      }
    }
  }
}
