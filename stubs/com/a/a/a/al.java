// Stand-in for Crashlytics Answers: ShareEvent (share method, printed by toString).
package com.a.a.a;

public class al {
    private String method;

    /** putMethod */
    public al a(String method) {
        this.method = method;
        return this;
    }

    @Override
    public String toString() {
        return "ShareEvent{method=" + method + "}";
    }
}
