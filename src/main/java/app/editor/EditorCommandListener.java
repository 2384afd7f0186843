/*
 * Maps each rich text toolbar button to one JavaScript command run in the editor's WYSIWYG view,
 * chosen by the kind passed to the constructor. Every click looks the WYSIWYG view up again by id
 * inside the CustomRichTextEditor and passes a javascript: script to its exec method. The commands
 * therefore act on whatever the editor page defines for editor.undo, editor.setBold and the rest.
 * Kinds 0 to 12 each have their own command and any other value applies full justification.
 */
package app.editor;

import android.view.View;

import com.caltedor.android.R;
import com.caltedor.android.custom.WYSIWYG;
import com.caltedor.android.custom.customviews.richtexteditor.CustomRichTextEditor;

public final class EditorCommandListener implements View.OnClickListener {
    public final int kind;
    public final CustomRichTextEditor editor;

    /**
     * The switch has only a default branch, so the editor is stored whatever the kind.
     */
    public EditorCommandListener(CustomRichTextEditor editor, int kind) {
        this.kind = kind;
        switch (kind) {
            default:
                this.editor = editor;
        }
    }

    public final void onClick(View view) {
        switch (kind) {

            case 0: {
                CustomRichTextEditor editor = this.editor;
                {
                    // Looked up on each click rather than kept in a field, so the listener holds
                    // only the editor; findViewById searches the editor's own view tree for the
                    // richEditor id.
                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    // Kind 0 sends undo and kind 5 sends redo; exec receives the whole string
                    // including the javascript: prefix.
                    String script = "javascript:editor.undo();";
                    richEditor.exec(script);
                }
                return;
            }


            case 1: {
                CustomRichTextEditor editor = this.editor;
                {
                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    // Kinds 1 to 4 send the block commands: blockquote, bullets, numbers and code,
                    // in that order.
                    String script = "javascript:editor.setBlockquote();";
                    richEditor.exec(script);
                }
                return;
            }


            case 2: {
                CustomRichTextEditor editor = this.editor;
                {
                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    String script = "javascript:editor.setBullets();";
                    richEditor.exec(script);
                }
                return;
            }


            case 3: {
                CustomRichTextEditor editor = this.editor;
                {
                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    String script = "javascript:editor.setNumbers();";
                    richEditor.exec(script);
                }
                return;
            }


            case 4: {
                CustomRichTextEditor editor = this.editor;
                {
                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    String script = "javascript:editor.setCode();";
                    richEditor.exec(script);
                }
                return;
            }


            case 5: {
                CustomRichTextEditor editor = this.editor;
                {
                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    String script = "javascript:editor.redo();";
                    richEditor.exec(script);
                }
                return;
            }


            case 6: {
                CustomRichTextEditor editor = this.editor;
                {
                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    // Kinds 6 to 9 send the inline style commands: bold, italic, underline and
                    // strike-through.
                    String script = "javascript:editor.setBold();";
                    richEditor.exec(script);
                }
                return;
            }


            case 7: {
                CustomRichTextEditor editor = this.editor;
                {
                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    String script = "javascript:editor.setItalic();";
                    richEditor.exec(script);
                }
                return;
            }


            case 8: {
                CustomRichTextEditor editor = this.editor;
                {
                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    String script = "javascript:editor.setUnderline();";
                    richEditor.exec(script);
                }
                return;
            }


            case 9: {
                CustomRichTextEditor editor = this.editor;
                {
                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    String script = "javascript:editor.setStrikeThrough();";
                    richEditor.exec(script);
                }
                return;
            }


            case 10: {
                CustomRichTextEditor editor = this.editor;
                {
                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    // Kinds 10 to 12 and the default send the four alignment commands: left,
                    // right, centre and full.
                    String script = "javascript:editor.setJustifyLeft();";
                    richEditor.exec(script);
                }
                return;
            }


            case 11: {
                CustomRichTextEditor editor = this.editor;
                {
                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    String script = "javascript:editor.setJustifyRight();";
                    richEditor.exec(script);
                }
                return;
            }

            case 12: {
                CustomRichTextEditor editor = this.editor;
                {
                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    String script = "javascript:editor.setJustifyCenter();";
                    richEditor.exec(script);
                }
                return;
            }


            // Catches every kind outside 0 to 12, negatives included, so an unmatched kind number
            // justifies text fully instead of doing nothing.
            default: {
                CustomRichTextEditor editor = this.editor;
                {
                    WYSIWYG richEditor = (WYSIWYG) editor.findViewById(R.id.richEditor);

                    String script = "javascript:editor.setJustifyFull();";
                    richEditor.exec(script);
                }
                return;
            }

        }
    }
}
