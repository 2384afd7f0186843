package mlkit.common;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * To be extended by all input classes.
 */
@KeepForSdk
public interface Input {}
