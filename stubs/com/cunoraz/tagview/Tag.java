/*
 * Replacement for TagView's Tag, which is not served: a text and the colour of its label.
 */
package com.cunoraz.tagview;

public class Tag {
    public String text;
    public int layoutColor;

    public Tag(String text) {
        this.text = text;
    }
}
