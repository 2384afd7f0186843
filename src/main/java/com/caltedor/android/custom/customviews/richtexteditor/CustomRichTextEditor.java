/*
 * Builds the editor in code: a vertical layout with a horizontally scrolling row of toolbar
 * buttons above a WYSIWYG view. Each button gets a listener that holds this view and a kind number
 * taken from the button's place in its label array, so reordering the labels changes which command
 * a button sends. The public getters and setters pass straight through to the WYSIWYG view, except
 * setToolbarVisibility, which acts on the toolbar.
 */
package com.caltedor.android.custom.customviews.richtexteditor;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltedor.android.R;
import com.caltedor.android.custom.WYSIWYG;

import app.editor.EditorCommandListener;
import app.editor.RichTextToolbarListener;

/**
 * Rich-text editor: a formatting toolbar above a WYSIWYG view (id richEditor). The toolbar's
 * buttons send the editor commands (EditorCommandListener kinds 0-13) and open the colour, image,
 * link, heading, size and font pickers (RichTextToolbarListener kinds 0-6).
 */
public class CustomRichTextEditor extends LinearLayout {

    /** Colour last chosen for text, offered again when the text colour picker opens. */
    public int textColor = Color.BLACK;
    /** Colour last chosen for the text background. */
    public int backgroundColor = Color.WHITE;

    private final HorizontalScrollView toolbar;
    private final WYSIWYG richEditor;

    public CustomRichTextEditor(Context context) {
        this(context, null);
    }

    public CustomRichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        String[] commandLabels = {"\u21B6", "\u201C", "\u2022", "1.", "</>", "\u21B7", "B", "I", "U", "S",
                "\u2190", "\u2192", "\u2194", "\u2261"};
        // The loop index is the command kind: the first label sends kind 0, the last of the 14
        // sends kind 13.
        for (int kind = 0; kind < commandLabels.length; kind++) {
            buttons.addView(button(context, commandLabels[kind], new EditorCommandListener(this, kind)));
        }
        String[] toolLabels = {"A", "\u25A0", "\u25A3", "\u260D", "H", "Aa", "F"};
        for (int kind = 0; kind < toolLabels.length; kind++) {
            // Kind 3 alone is built with the two-argument constructor, which takes no kind number.
            View.OnClickListener listener = kind == 3
                    ? new RichTextToolbarListener(this, context)
                    : new RichTextToolbarListener(context, this, kind);
            buttons.addView(button(context, toolLabels[kind], listener));
        }
        // Wrapping the row in a HorizontalScrollView lets the 21 buttons scroll sideways when they
        // are wider than the screen.
        toolbar = new HorizontalScrollView(context);
        toolbar.addView(buttons);
        addView(toolbar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        richEditor = new WYSIWYG(context);
        // The fixed id lets other code find the editor with findViewById.
        richEditor.setId(R.id.richEditor);
        addView(richEditor, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView button(Context context, String label, View.OnClickListener listener) {
        TextView button = new TextView(context);
        // 12 dp of padding converted to pixels: at density 2.0 that is 24 px on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(label);
        button.setOnClickListener(listener);
        return button;
    }

    public String getHtmlCode() {
        return richEditor.getHtml();
    }

    public void setHtmlCode(String html) {
        richEditor.setHtml(html);
    }

    public void setPlaceHolder(String placeHolder) {
        richEditor.setPlaceholder(placeHolder);
    }

    public void setTextEditorEditable(boolean editable) {
        richEditor.setEditable(editable);
    }

    public void setToolbarVisibility(boolean visible) {
        // GONE, unlike INVISIBLE, gives the toolbar's height back to the editor.
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The text selected in the editor, as the page last reported it. */
    public String getSelectedText() {
        return richEditor.getSelectedText();
    }
}
