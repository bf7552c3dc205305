// Stand-in for Play Services' ConnectionResult (com.google.android.gms.common), not served here.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
