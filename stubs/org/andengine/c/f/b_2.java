// Stand-in for AndEngine: Text (a string in a font, within the characters it was made for; its size is estimated from the font size).
package org.andengine.c.f;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.a.f;

public class b_2 extends org.andengine.c.d.b {
    private final f font;
    private final a_2 autoWrap;
    private final float autoWrapWidth;
    /**
     * Text built without a limit accepts any later length here. AndEngine caps such text at its
     * initial length.
     */
    private int maxCharacters = Integer.MAX_VALUE;
    private CharSequence text;

    public b_2(float x, float y, f font, CharSequence text, org.andengine.opengl.d.e vbom) {
        this(x, y, font, text, null, 0f, vbom);
    }

    public b_2(float x, float y, f font, CharSequence text, int maxCharacters, org.andengine.opengl.d.e vbom) {
        this(x, y, font, "", null, 0f, vbom);
        this.maxCharacters = maxCharacters;
        a(text);
    }

    protected b_2(float x, float y, f font, CharSequence text, a_2 autoWrap, float autoWrapWidth, org.andengine.opengl.d.e vbom) {
        super(x, y, 0, 0);
        this.font = font;
        this.autoWrap = autoWrap;
        this.autoWrapWidth = autoWrapWidth;
        a(text);
    }

    /** setText (the size follows the text); more characters than the text was made for throw. */
    public void a(CharSequence text) {
        // AndEngine throws its own OutOfCharactersException here, not IllegalArgumentException.
        if (text != null && text.length() > maxCharacters) {
            throw new IllegalArgumentException("Characters: maximum " + maxCharacters + ", required " + text.length());
        }
        this.text = text == null ? "" : text;
        List<String> lines = lines();
        float size = fontSize();
        int longest = 0;
        for (String line : lines) longest = Math.max(longest, line.length());
        setSize(autoWrap != null && autoWrapWidth > 0 ? autoWrapWidth : longest * size * 0.55f, lines.size() * size * 1.15f);
    }

    /** setHorizontalAlign. */
    public void a(org.andengine.g.a.a.a_2 align) {
    }

    public CharSequence getText() {
        return text;
    }

    private float fontSize() {
        return font instanceof org.andengine.opengl.a.a_2 ? ((org.andengine.opengl.a.a_2) font).getSize() : 32f;
    }

    /** The text split into lines, words wrapped at the wrap width when auto-wrap is on. */
    protected List<String> lines() {
        List<String> out = new ArrayList<>();
        float charWidth = fontSize() * 0.55f;
        int maxChars = autoWrap != null && autoWrapWidth > 0 && charWidth > 0 ? Math.max(1, (int) (autoWrapWidth / charWidth)) : Integer.MAX_VALUE;
        for (String line : text.toString().split("\n", -1)) {
            StringBuilder current = new StringBuilder();
            for (String word : line.split(" ", -1)) {
                if (current.length() > 0 && current.length() + 1 + word.length() > maxChars) {
                    out.add(current.toString());
                    current.setLength(0);
                } else if (current.length() > 0) {
                    current.append(' ');
                }
                current.append(word);
            }
            out.add(current.toString());
        }
        return out;
    }

    @Override
    public String getDescription() {
        return kindAndName(kind()) + " \"" + text.toString().replace("\n", "\\n") + "\"";
    }

    protected String kind() {
        return "Text";
    }
}
