package com.caltedor.android.custom.canvasdrawing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.drawing.pen.BooleanCallback

/**
 * The whiteboard's drawing surface: each touch stroke becomes a path drawn with the current pen
 * (colour, width, highlighter or eraser). Strokes can be undone and redone; [noItemsToUndo] and
 * [noItemsToRedo] tell whether there is anything to undo or redo, and the changed-callback whether
 * the drawing has any strokes.
 */
class DrawView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private class Stroke(val path: Path, val paint: Paint)

    private val strokes = ArrayList<Stroke>()
    private val undone = ArrayList<Stroke>()
    private var currentPath: Path? = null
    private var color = Color.BLACK
    private var width = 4f
    private var highlighter = false
    private var eraser = false
    private var changedCallback: BooleanCallback? = null

    val noItemsToUndo = MutableLiveData(true)
    val noItemsToRedo = MutableLiveData(true)

    init {
        // Software layer, so the eraser's CLEAR mode clears strokes rather than the window.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /** Receives whether the drawing has strokes, after each change. */
    fun setOnClickListener(callback: BooleanCallback) {
        changedCallback = callback
    }

    fun setColor(color: Int) {
        this.color = color
        highlighter = false
    }

    fun setWidth(width: Float) {
        this.width = width
    }

    fun setEraser(enabled: Boolean) {
        eraser = enabled
    }

    /** Draws with the current colour half transparent, until the next colour is set. */
    fun enableHighlighter() {
        highlighter = true
    }

    fun undo() {
        if (strokes.isEmpty()) return
        undone.add(strokes.removeAt(strokes.lastIndex))
        onStrokesChanged()
    }

    fun redo() {
        if (undone.isEmpty()) return
        strokes.add(undone.removeAt(undone.lastIndex))
        onStrokesChanged()
    }

    private fun newPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = width * resources.displayMetrics.density
        color = this@DrawView.color
        if (highlighter) alpha = 0x80
        if (eraser) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val path = Path().apply { moveTo(event.x, event.y) }
                currentPath = path
                strokes.add(Stroke(path, newPaint()))
                // A new stroke ends the redo history.
                undone.clear()
                onStrokesChanged()
            }
            MotionEvent.ACTION_MOVE -> {
                currentPath?.lineTo(event.x, event.y)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> currentPath = null
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        strokes.forEach { canvas.drawPath(it.path, it.paint) }
    }

    private fun onStrokesChanged() {
        noItemsToUndo.value = strokes.isEmpty()
        noItemsToRedo.value = undone.isEmpty()
        changedCallback?.onChanged(strokes.isNotEmpty())
        invalidate()
    }
}
