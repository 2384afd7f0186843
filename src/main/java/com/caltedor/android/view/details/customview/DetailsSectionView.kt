/*
 * A vertical list that renders FieldView entries through a ViewModeAdapter and serves as that
 * adapter's FieldViewListener. Every callback the adapter raises is forwarded unchanged to the
 * listener set with setUIListener. This covers text, number, boolean and flag edits, media add,
 * update and remove, picker results, and bind requests. Until a listener is set, or after it is
 * set back to null, each callback does nothing. Unlike DetailsChildSectionView, this list adds no
 * divider decoration.
 */
package com.caltedor.android.view.details.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.detail.list.ViewModeAdapter
import app.ui.state.FieldView
import app.workflow.FieldViewListener
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.MultimediaFileViewData
import com.caltedor.android.model.RecordViewItem
import com.caltedor.android.model.UIField

class DetailsSectionView : RecyclerView, FieldViewListener {

    private var uiListener: FieldViewListener? = null
    /**
     * The adapter gets this view as its listener, so every adapter event passes through the
     * overrides below. It is built before the constructor body, which attaches it.
     */
    private val adapter: ViewModeAdapter = ViewModeAdapter(this)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        setLayoutManager(layoutManager)
        setAdapter(adapter)
    }

    fun setData(data: List<FieldView>) {
        // Entries are handed to the adapter's differ, not set on the adapter directly.
        adapter.differ.submitList(data)
    }

    fun setUIListener(listener: FieldViewListener?) {
        // Holds one listener at a time; a new call replaces the old one.
        uiListener = listener
    }

    override fun onFieldIndexChanged(field: UIField, index: Int) {
        uiListener?.onFieldIndexChanged(field, index)
    }

    override fun onMediaListChanged(field: UIField, data: ArrayList<MultimediaFileViewData>) {
        uiListener?.onMediaListChanged(field, data)
    }

    override fun onMediaClick(v: View, uiField: UIField, data: MultimediaFileViewData) {
        uiListener?.onMediaClick(v,uiField, data)
    }

    override fun onFieldReset(field: UIField) {
        uiListener?.onFieldReset(field)
    }

    /**
     * All seven picker values, including the nullable review item, are forwarded in the same
     * order.
     */
    override fun onPickerResult(
        field: UIField, root: String, path: String, name: String,
        extra: String, review: PagingItem?, placeMarkerFieldName: String
    ) {
        uiListener?.onPickerResult(field, root, path, name, extra, review, placeMarkerFieldName)
    }

    override fun onRecordFieldChanged(field: UIField, recordId: RecordViewItem, clear: Boolean) {
        uiListener?.onRecordFieldChanged(field, recordId, clear)
    }

    override fun onFieldTextEdited(
        field: UIField,
        edited: String,
        keepSelection: Boolean
    ) {
        uiListener?.onFieldTextEdited(field, edited, keepSelection)
    }

    override fun onFieldDeleted(field: UIField) {
        uiListener?.onFieldDeleted(field)
    }

    override fun onFieldBoolChanged(
        uiField: UIField,
        edited: Boolean
    ) {
        uiListener?.onFieldBoolChanged(uiField, edited)
    }

    /**
     * Bind requests are delegated outward too. With no listener set, a row bound here gets nothing
     * from this call.
     */
    override fun bindPaging(v: View, data: PagingItem) {
        uiListener?.bindPaging(v, data)
    }

    /**
     * The added item and the whole current choice list are both forwarded, so the receiver sees
     * the change and the result.
     */
    override fun onMediaAdded(
        field: UIField, data: MultimediaFileViewData,
        totalChoices: ArrayList<MultimediaFileViewData>
    ) {
        uiListener?.onMediaAdded(field, data, totalChoices)
    }

    /**
     * The field's current value may be null and is forwarded as is.
     */
    override fun bindField(view: View, uiField: UIField, value: Any?) {
        uiListener?.bindField(view, uiField, value)
    }

    /**
     * The lock state, flag and set/clear choice travel together in one call.
     */
    override fun onFieldFlagsChanged(
        uiField: UIField,
        lock: Boolean,
        flag: Int,
        set: Boolean
    ) {
        uiListener?.onFieldFlagsChanged(uiField, lock, flag, set)
    }

    override fun onFieldIntChanged(field: UIField, edited: Int) {
        uiListener?.onFieldIntChanged(field, edited)
    }

    override fun onFieldEdited(field: UIField) {
        uiListener?.onFieldEdited(field)
    }

    override fun onFieldPicked(uiField: UIField) {
        uiListener?.onFieldPicked(uiField)
    }

    /**
     * keepSelection is passed through untouched, as in onFieldTextEdited.
     */
    override fun onFieldStringChanged(field: UIField, edited: String, keepSelection: Boolean) {
        uiListener?.onFieldStringChanged(field, edited, keepSelection)
    }

    override fun onMediaUpdated(
        field: UIField,
        data: MultimediaFileViewData,
        totalChoices: ArrayList<MultimediaFileViewData>
    ) {
        uiListener?.onMediaUpdated(field, data, totalChoices)
    }

    /**
     * Messages are only forwarded; this view shows nothing itself.
     */
    override fun showMessage(message: String) {
        uiListener?.showMessage(message)
    }

    override fun onItemClick(
        view: View,
        groupId: Int,
        groupPosition: Int,
        childPosition: Int,
        data: Any?,
        type: Int
    ) {
        uiListener?.onItemClick(view, groupId, groupPosition, childPosition, data, type)
    }

    /**
     * Like onMediaAdded, this sends both the removed item and the remaining choices.
     */
    override fun onMediaRemoved(
        field: UIField, data: MultimediaFileViewData,
        totalChoices: ArrayList<MultimediaFileViewData>
    ) {
        uiListener?.onMediaRemoved(field, data, totalChoices)
    }
}
