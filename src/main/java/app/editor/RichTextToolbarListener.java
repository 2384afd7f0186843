/*
 * Opens the pickers behind the rich text toolbar's colour, image, heading, font size and font type
 * buttons, and wires each picker's result listener to the shared CustomRichTextEditor. Each click
 * builds a new dialog, seeds it with the editor's current value where there is one, attaches a
 * listener or handler holding the editor, and shows it. Kind 3 instead asks the WYSIWYG view for
 * its selection and continues 100 ms later through DispatchRunnable.
 */
package app.editor;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.caltedor.android.R;
import com.caltedor.android.custom.WYSIWYG;
import com.caltedor.android.custom.customviews.richtexteditor.CustomRichTextEditor;

import app.drawing.pen.CustomColorDialog;
import app.ui.tasks.DispatchRunnable;

public final class RichTextToolbarListener implements View.OnClickListener {

    public final int kind;
    public final Context context;
    public final CustomRichTextEditor editor;


    public RichTextToolbarListener(Context context, CustomRichTextEditor editor, int kind) {
        this.kind = kind;
        this.context = context;
        this.editor = editor;
    }

    /**
     * Shortcut constructor with the parameters in swapped order; it always creates kind 3.
     */
    public RichTextToolbarListener(CustomRichTextEditor editor, Context context) {
        this.kind = 3;
        this.editor = editor;
        this.context = context;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Context context = this.context;
                CustomRichTextEditor editor = this.editor;
                {
                    // Seeded with the editor's current text colour; the chosen colour goes to
                    // TextColorListener, which holds the editor.
                    CustomColorDialog customColorDialog = new CustomColorDialog(context, editor.textColor);
                    customColorDialog.listener = new TextColorListener(editor);
                    customColorDialog.show();
                }
                return;
            }


            case 1: {
                Context context = this.context;
                CustomRichTextEditor editor = this.editor;
                {
                    // Same as kind 0, but seeded with and writing back the background colour.
                    CustomColorDialog customColorDialog = new CustomColorDialog(context, editor.backgroundColor);
                    customColorDialog.listener = new TextBackgroundColorListener(editor);
                    customColorDialog.show();
                }
                return;
            }


            case 2: {
                Context context = this.context;
                CustomRichTextEditor editor = this.editor;
                {
                    UrlInputDialog urlInputDialog = new UrlInputDialog(context, null);
                    // The callback is what ActionClickListener kind 0 calls with the url and
                    // caption after its checks pass, so ImageInsertHandler gets the image url.
                    urlInputDialog.callback = new ImageInsertHandler(editor);
                    urlInputDialog.show();
                }
                return;
            }


            case 3: {
                CustomRichTextEditor editor = this.editor;
                Context context = this.context;
                {

                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    // The returned text is not used here; the call comes first and
                    // DispatchRunnable runs only after the 100 ms delay.
                    richEditor.getSelectedText();
                    // A Handler built with no looper uses the calling thread's looper, here the UI
                    // thread running onClick.
                    Handler handler = new Handler();
                    handler.postDelayed((Runnable) (new DispatchRunnable(context, editor)), 100L);
                }
                return;
            }

            case 4: {
                Context context = this.context;
                CustomRichTextEditor editor = this.editor;
                {
                    // Each dropdown takes a singleton option set and a formatter for the same
                    // property: kind 4 headings, kind 5 font size, and any other unmatched kind
                    // font type.
                    FormatDropdownDialog dialog = new FormatDropdownDialog(context, FormatOption.HeadingOption.INSTANCE);
                    dialog.listener = new HeadingFormatter(editor);
                    dialog.show();
                }
                return;
            }


            case 5: {
                Context context = this.context;
                CustomRichTextEditor editor = this.editor;
                {
                    FormatDropdownDialog dialog = new FormatDropdownDialog(context, FormatOption.FontSizeOption.INSTANCE);
                    dialog.listener = new FontSizeFormatter(editor);
                    dialog.show();
                }
                return;
            }


            default: {
                Context context = this.context;
                CustomRichTextEditor editor = this.editor;
                {
                    FormatDropdownDialog dialog = new FormatDropdownDialog(context, FormatOption.FontTypeOption.INSTANCE);
                    dialog.listener = new FontTypeFormatter(editor);
                    dialog.show();
                }
                return;
            }

        }
    }

}
