// Stand-in for the Chartboost SDK: CBError (the error kinds passed to the delegate's failure callbacks).
package com.chartboost.sdk.Model;

public final class CBError {
    private CBError() {
    }

    public enum CBImpressionError { INTERNAL, INTERNET_UNAVAILABLE, NETWORK_FAILURE, NO_AD_FOUND }

    public enum CBClickError { URI_INVALID, URI_UNRECOGNIZED, INTERNAL }
}
