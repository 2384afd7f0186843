/*
 * Hosts a drawing screen and tracks whether the drawing has unsaved edits. drawView reports edits
 * through a BooleanCallback, and that flag drives the done button's state and whether leaving asks
 * for confirmation. Every event from penSetView goes through one listener, which first clears
 * eraser mode and then applies width, color, highlighter, undo, redo or eraser to drawView. The
 * undo and redo availability streams are observed with the activity as lifecycle owner. store is
 * assigned in onCreate, so nothing may read it earlier.
 */
package com.caltedor.android.view.whiteboard

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.storage.AppDirectories
import app.drawing.pen.BooleanCallback
import app.drawing.pen.DrawingAction
import app.drawing.pen.DrawingActionListener
import app.navigation.NavClickListener
import app.navigation.UndoRedoObserver
import app.ui.controls.ClickDispatcher
import app.workflow.DialogClickListener
import com.caltedor.android.R
import kotlinx.android.synthetic.main.activity_whiteboard.*

class WhiteboardActivity : AppCompatActivity() {

    // Written only by drawView's BooleanCallback and read by confirmDiscard. It starts false, so
    // pressing back before any edit finishes the screen without a dialog.
    var hasChanges = false

    // Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
    lateinit var store: AppDirectories

    companion object {
        /**
         * Leaving without edits reports RESULT_CANCELED to the caller.
         */
        const val NO_RESULT_CODE = Activity.RESULT_CANCELED
    }

    // With edits pending, this shows a yes/no dialog instead of closing. Otherwise it sets the
    // cancelled result and finishes straight away.
    fun confirmDiscard() {
        if (hasChanges) {
            val alertDialog = AlertDialog.Builder(this)
                .setMessage(R.string.discard_changes_question)
                .setNegativeButton(R.string.str_no, null)
                .setPositiveButton(R.string.yes, DialogClickListener(this))
                .show()
            // getButton returns null until the dialog is shown, so this must come after show(). It
            // replaces the null listener given to setNegativeButton.
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setOnClickListener(ClickDispatcher(alertDialog))
        }else {
            // setResult must come before finish so the caller receives the result.
            setResult(NO_RESULT_CODE)
            finish()
        }
    }

    // super is not called, so back never closes the screen directly; every exit goes through
    // confirmDiscard.
    override fun onBackPressed() {
        confirmDiscard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_whiteboard)
        store = AppDirectories.getInstance(this)

        // Mirrors the edit flag onto the done button. For example, true enables it at alpha 1.0,
        // and false disables it at alpha 0.5.
        drawView.setOnClickListener(object : BooleanCallback {
            override fun onChanged(value: Boolean) {
                hasChanges = value
                if (hasChanges) {
                    doneButton.isEnabled = true
                    doneButton.alpha = 1.0f
                }else {
                    doneButton.isEnabled = false
                    doneButton.alpha = 0.5f
                }
            }

        })

        // The second argument, 0 or 1, tells the two observers apart. Observation stops when the
        // activity's lifecycle ends.
        drawView.noItemsToUndo.observe(this, UndoRedoObserver(this, 0))
        drawView.noItemsToRedo.observe(this, UndoRedoObserver(this, 1))

        penSetView.actionListener = object : DrawingActionListener {
            override fun onAction(action: DrawingAction) {
                // Runs before the when, so any action other than EraserAction, including undo or a
                // color pick, turns the eraser off.
                drawView.setEraser(false)
                when(action) {
                    is DrawingAction.PenWidthChange -> {
                        drawView.setWidth(action.width)
                        drawView.setColor(action.color)
                    }

                    is DrawingAction.ColorChange -> {
                        // Only this branch writes the chosen color back to penSetView.
                        penSetView.selectedColor = action.color
                        drawView.setColor(action.color)
                    }

                    is DrawingAction.Highlighter -> {
                        drawView.setColor(action.color)
                        drawView.enableHighlighter()
                    }

                    is DrawingAction.PenSizeChange -> {
                        drawView.setWidth(action.width)
                        drawView.setColor(action.color)
                    }

                    is DrawingAction.StrokeStyle -> {
                        drawView.setWidth(action.width)
                        drawView.setColor(action.color)
                    }

                    is DrawingAction.RedoAction -> {
                        drawView.redo()
                    }
                    is DrawingAction.UndoAction -> {
                        drawView.undo()
                    }
                    // Matched by equality rather than with is, since EraserAction is a single
                    // object; it turns the eraser back on after the reset above.
                    DrawingAction.EraserAction -> {
                        drawView.setEraser(true)
                    }
                    else -> {}
                }
            }

        }

        // navBack and doneButton use the same listener class and differ only in the second
        // argument, 0 or 1.
        navBack.setOnClickListener(
            NavClickListener(
                this,
                0
            )
        )

        doneButton.setOnClickListener(
            NavClickListener(
                this,
                1
            )
        )
    }
}
