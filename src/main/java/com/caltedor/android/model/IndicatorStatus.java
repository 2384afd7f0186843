/*
 * Source-only int constants for an indicator's three states, from not completed to completed.
 */
package com.caltedor.android.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IndicatorStatus {
    int NOT_COMPLETED = 0;
    int WORKING = 1;
    int COMPLETED = 2;
}
