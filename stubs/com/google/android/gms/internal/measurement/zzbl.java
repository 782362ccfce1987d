// Stands in for Play services measurement's internal function-name enum (only name() is used).
package com.google.android.gms.internal.measurement;

public enum zzbl {
    ADD, APPLY, GET, SET
}
