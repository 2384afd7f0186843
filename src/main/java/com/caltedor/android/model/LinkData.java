/*
 * Holds a clickable link span together with the start and end index it covers in some text.
 */
package com.caltedor.android.model;

import app.workflow.ClickableLinkSpan;

public class LinkData {

    public LinkData(ClickableLinkSpan span, int startIndex, int endIndex) {
        this.span = span;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public ClickableLinkSpan span;
    public int startIndex;
    public int endIndex;
}
