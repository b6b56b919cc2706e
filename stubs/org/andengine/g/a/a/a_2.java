// Stand-in for AndEngine: HorizontalAlign (text alignment).
package org.andengine.g.a.a;

public enum a_2 {
    LEFT, CENTER
}
