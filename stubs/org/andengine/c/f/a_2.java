// Stand-in for AndEngine: AutoWrap (how text wraps at its wrap width).
package org.andengine.c.f;

public enum a_2 {
    /**
     * AndEngine's AutoWrap also has NONE, LETTERS and CJK.
     */
    WORDS
}
