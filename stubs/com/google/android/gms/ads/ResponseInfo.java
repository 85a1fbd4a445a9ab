// Stand-in for Google Mobile Ads' ResponseInfo (com.google.android.gms:play-services-ads).
package com.google.android.gms.ads;

/**
 * Holds a given adapter name; the real class is built by the library itself.
 */
public class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
