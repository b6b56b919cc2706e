// Stand-in for the Chartboost SDK: CBError (the error kinds passed to the delegate's failure callbacks).
package com.chartboost.sdk.Model;

public final class CBError {
    private CBError() {
    }

    /**
     * These enums are empty here, while the SDK's enums list the error kinds.
     */
    public enum CBImpressionError { }

    public enum CBClickError { }
}
