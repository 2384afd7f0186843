package app.entity

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import api.requests.findCreateDateAndCreatedByVisibility
import app.base.IndexedViewHolder as BaseViewHolder
import app.base.IndexedViewHolder
import app.base.ItemClickListener
import callback.MapCallback
import app.callback.RowClickListener
import app.clients.ActionClickListener
import app.base.DataViewHolder
import app.entity.viewholder.EntityMenuListener
import app.entity.viewholder.EntityViewHolder
import app.entity.viewholder.LoadingViewHolder
import app.fielddesc.dialog.PopupMenuShowListener
import app.fieldlist.ItemLongClickListener
import app.form.FieldUtils
import app.image.buildModelRequest
import app.number.parseNumberOrNull
import app.paging.BaseItemAdapter
import app.scheduling.ScheduledRunnable
import app.session.AppDataCache
import app.text.StringUtils
import app.workflow.AppUtils
import app.workflow.DateTimeUtils
import app.workflow.ImageUtils
import app.workflow.Logger
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.caltedor.android.R
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.UIField
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.truncate

class EntityAdapter(
    private val context: Context,
    private val schemaProvider: ItemClickListener,
    private val parentId: Long,
    private val entityType: String,
    private val listener: MapCallback,
    private val showHeader: Boolean,
    private val showFooter: Boolean = false,
    private val autoLoadMore: Boolean = false,
    private val layoutMode: Int = 1
) : BaseItemAdapter() {
    var fields: ArrayList<UIField>? = null
    private val handler = Handler()

    var isFinished = false
        private set

    var selectionEnabled = false

    /**
     * Order matters: the loading row is removed at index super.getItemCount() before isFinished
     * re-adds a row at that same index, so the footer slot is swapped rather than doubled.
     */
    fun refresh() {
        isLoading = false
        notifyItemRemoved(super.getItemCount())

        isFinished = true
        notifyItemInserted(super.getItemCount())
    }

    fun scheduleDelayedNotify() {
        handler.postDelayed(ScheduledRunnable(this), 150)
    }

    var isLoading: Boolean = false
        private set

    /**
     * The guard keeps a second call from notifying a second insert for a row that getItemCount()
     * counts only once.
     */
    fun startLoading() {
        if (isLoading) {
            return
        }

        isLoading = true
        notifyItemInserted(super.getItemCount())
    }

    /**
     * No guard here: calling this while not loading still notifies a removal at the footer index.
     */
    fun stopLoading() {
        isLoading = false
        notifyItemRemoved(super.getItemCount())
    }

    /**
     * The footer slot is counted when either isLoading or isFinished is set; both together still
     * add one row, so 20 items give a count of 21.
     */
    override fun getItemCount(): Int {
        return (if (isLoading || isFinished) 1 else 0) + super.getItemCount()
    }

    /**
     * Positions at or past the data count map to type 0, the footer, so the footer is always the
     * last row.
     */
    override fun getItemViewType(position: Int): Int {
        // 1: list tile, 2: card tile, 0: loading footer
        return when {
            position < super.getItemCount() -> when (layoutMode) {
                2 -> 2
                else -> 1
            }
            else -> 0
        }
    }

    /**
     * Only the first payload is inspected; "OPEN_ONLY_ITEM" replays a click on the row without
     * rebinding it, and any other payload falls back to a full bind.
     */
    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            payloads.isNotEmpty() -> when (payloads[0]) {
                "OPEN_ONLY_ITEM" -> holder.itemView.performClick()
                else -> onBindViewHolder(holder, position)
            }
            else -> onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: IndexedViewHolder, position: Int) {

        when (holder) {
            is DataViewHolder -> {
                // A missing item binds an empty PagingItem, so the holder never receives a null
                // record.
                val record = getItem(position) as PagingItem? ?: PagingItem()
                val data = SchemaViewData(record, fields, selectionEnabled)
                holder.bindRecord(data)

                // itemCount here includes the footer slot, so with the footer shown this is true
                // only when there is no data row at all.
                if (itemCount == 1 && autoLoadMore) {
                    scheduleDelayedNotify()
                }
            }
            is EntityViewHolder -> {
                val recordInfo = getItem(position) as PagingItem? ?: PagingItem()
                val viewData = SchemaViewData(recordInfo, fields, selectionEnabled)
                holder.setData2(viewData)

                // Once selected, a recycled holder stays selected; a record with no parent id also
                // marks it selected, which hides the parent block below.
                holder.selected = holder.selected || !StringUtils.hasParentId(viewData.record)

                val id = AppDataCache.AppIdentification(holder.id, holder.appId)

                // An absent type id becomes "", so the lookup misses and the row is logged and
                // left without click, title or menu wiring.
                val typeId = StringUtils.getTypeId(viewData.record) ?: ""

                val schema = AppDataCache.uiSchemaMap[id]?.get(typeId)

                if (schema == null) {
                    Logger.warn("__EntityViewHolder__", "No schema found with id: $typeId")
                } else {

                    holder.itemView.setOnClickListener(
                        RowClickListener(
                            viewData,
                            schema,
                            holder
                        )
                    )

                    holder.entityTitle.text =
                        StringUtils.getLocalizedTitle(viewData.record, holder.context2)
                            ?: holder.context2.getString(R.string.label_blank_data)

                    // Sharing type 0 checks app privilege 2; any other sharing type allows update
                    // only when sharingMode is 3.
                    val canUpdate = if (schema.sharingType == 0) {
                        StringUtils.hasAppPrivilege(schema.id, 2, id)
                    } else {
                        schema.sharingMode == 3
                    }

                    //Hide or cancel parent layout if not there
                    holder.parentLayout.visibility = if (holder.selected) View.GONE else View.VISIBLE
                    if (!holder.selected) {

                        val parentId =
                            StringUtils.getParentDisplayPicture((holder.getData2() as SchemaViewData).record)
                        val hasImage =
                            StringUtils.parentHasDisplayImage((holder.getData2() as SchemaViewData).record)

                        val parentName =
                            StringUtils.getParentDisplayName((holder.getData2() as SchemaViewData).record)
                        val parentProfilePicture =
                            ImageUtils.makeInitialsAvatar(
                                holder.context2,
                                parentName,
                                AppUtils.getColorPrimary(holder.context2),
                                ContextCompat.getColor(
                                    holder.context2,
                                    R.color.transparent
                                ), 2
                            )

                        holder.parentImage.setOnClickListener(
                            ActionClickListener(
                                holder,
                                parentId
                            )
                        )

                        //set the parent information
                        if (hasImage) {
                            Glide.with(holder.parentImage).load(
                                when {
                                    // A non-empty parent picture string is loaded as a Uri;
                                    // otherwise the initials avatar is loaded, which is also the
                                    // placeholder.
                                    !parentId.isNullOrEmpty() -> Uri.parse(parentId)
                                    else -> parentProfilePicture
                                }
                            ).apply(
                                buildModelRequest(parentProfilePicture).i(parentProfilePicture)
                                    .diskCacheStrategy(
                                        DiskCacheStrategy.ALL
                                    ).b()
                            )
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(holder.parentImage)
                            holder.parentImage.visibility = View.VISIBLE
                        } else {
                            holder.parentImage.visibility = View.GONE
                        }

                        holder.parentTitle.text =
                            StringUtils.getParentDisplayName((holder.getData2() as SchemaViewData).record)
                                ?: holder.context2.getString(R.string.label_blank_data)
                    }

                    var entityProfilePicture =
                        StringUtils.getEntityProfilePicture(viewData.record)

                    // The display image field is consulted only when the record has no profile
                    // picture of its own.
                    if (entityProfilePicture == null) {
                        entityProfilePicture =
                            StringUtils.getRecordRolePrivilege(
                                viewData.record,
                                schema.displayImageFieldName
                            )
                    }

                    var hasPicture = schema.hasDisplayImage

                    val recordName =
                        StringUtils.getLocalizedTitle(viewData.record, holder.context2)

                    val profilePictureDrawable =
                        ImageUtils.makeInitialsAvatar(
                            holder.context2,
                            recordName,
                            AppUtils.getColorPrimary(holder.context2),
                            ContextCompat.getColor(
                                holder.context2,
                                R.color.transparent
                            ), 2
                        )

                    // The flag is wrapped in a BooleanRef so the click listener shares the same
                    // holder object as the load decision below.
                    val imageHolder = Ref.BooleanRef()
                    imageHolder.element = hasPicture

                    // A record picture turns the image on even when the schema declares no display
                    // image.
                    if (!hasPicture) {
                        if (!entityProfilePicture.isNullOrEmpty()) {
                            hasPicture = true
                            imageHolder.element = hasPicture
                        }
                    }

                    holder.entityImage.setOnClickListener(
                        RowClickListener(
                            holder,
                            imageHolder,
                            entityProfilePicture
                        )
                    )

                    holder.entityImage.run {
                        when {
                            imageHolder.element -> {
                                Glide.with(this)
                                    .load(
                                        when {
                                            // With an empty or null picture the initials drawable
                                            // is loaded directly instead of a URL.
                                            entityProfilePicture.isNullOrEmpty() -> profilePictureDrawable
                                            else -> entityProfilePicture
                                        }
                                    )
                                    .apply(
                                        buildModelRequest(profilePictureDrawable).
                                            i(profilePictureDrawable)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .b())
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(this)
                                this.visibility = View.VISIBLE
                            }
                            else -> this.visibility = View.GONE
                        }
                    }

                    // A new PopupMenu is built on every bind, so items added below never pile up
                    // on a recycled holder.
                    val popMenu = PopupMenu(holder.context2, holder.optionButton)
                    //several options of edit/update/delete

                    val displayGridFields =
                        schema.fields?.filter { it.controlType == 37 && it.enableFaceDetection }
                            ?.toList()

                    //Mark whether the schema has face detection fields
                    val hasGridFields = displayGridFields.isNullOrEmpty().not()

                    //Check for write access
                    if (!holder.readOnly) {
                        //Only allow this if use has write access
                        holder.optionButton.visibility = View.GONE
                    } else {
                        holder.optionButton.setOnClickListener(
                            PopupMenuShowListener(
                                popMenu,
                                1
                            )
                        )

                        // Same rule as canUpdate, using privilege 4 for app-level sharing.
                        val canDelete = if (schema.sharingType == 0) {
                            StringUtils.hasAppPrivilege(schema.id, 4, id)
                        } else {
                            schema.sharingMode == 3
                        }

                        val hasPictureField = schema.hasDisplayImage

                        val isBiometicEnabled = schema.isBiometricEnabled

                        when {
                            canUpdate || canDelete -> {
                                holder.optionButton.visibility = View.VISIBLE

                                // Picture and biometric entries are offered only alongside edit,
                                // since both depend on canUpdate.
                                when {
                                    canUpdate -> {
                                        // Menu item ids: 3 edit, 1 update picture, 2 update
                                        // biometric, 4 delete; EntityMenuListener receives these
                                        // ids.
                                        popMenu.menu.add(
                                            0,
                                            3,
                                            0,
                                            holder.context2.getString(R.string.edit)
                                        )
                                        when {
                                            hasPictureField -> {
                                                popMenu.menu.add(
                                                    0,
                                                    1,
                                                    0,
                                                    holder.context2.getString(R.string.update_picture)
                                                )
                                            }
                                        }

                                        when {
                                            isBiometicEnabled -> {
                                                popMenu.menu.add(
                                                    0,
                                                    2,
                                                    0,
                                                    holder.context2.getString(R.string.update_biometric)
                                                )
                                            }
                                        }
                                    }
                                }

                                when {
                                    canDelete -> {
                                        popMenu.menu.add(
                                            0,
                                            4,
                                            0,
                                            holder.context2.getString(R.string.delete)
                                        )
                                    }
                                }
                            }
                            else -> {
                                holder.optionButton.visibility = View.GONE
                            }
                        }

                        popMenu.setOnMenuItemClickListener(
                            EntityMenuListener(
                                holder,
                                schema,
                                hasGridFields
                            )
                        )
                    }

                    //get the date and created by hidden properties
                    val createDateFieldLocator =
                        findCreateDateAndCreatedByVisibility(viewData.fields, schema)

                    val createdDateVisible = createDateFieldLocator.isCreatedDateVisible
                    val createdByVisible = createDateFieldLocator.isCreatedByVisible

                    // Hidden when neither creator nor create date is visible; the else branch
                    // covers the three other combinations.
                    if (!createdByVisible && !createdDateVisible) {
                        holder.createdByText?.visibility = View.GONE
                    } else {
                        holder.createdByText?.visibility = View.VISIBLE

                        val createdBy =
                            (holder.getData2() as SchemaViewData).record["CreatedBy"] as String?
                                ?: holder.context2.getString(R.string.label_blank_data)

                        // CreateDate is read as UTC and converted to local time before formatting.
                        val createdDateStr =
                            (holder.getData2() as SchemaViewData).record["CreateDate"] as String?

                        val pattern = "EEE dd MMM yyyy hh:mm aa"

                        val createdDate =
                            when {
                                createdDateStr.isNullOrBlank() -> holder.context2.getString(R.string.label_blank_data)
                                else -> FieldUtils.formatDateWithLocale(
                                    DateTimeUtils.utcToLocal(
                                        DateTimeUtils.parseDate(
                                            createdDateStr,
                                            false
                                        )
                                    ), pattern, appLocale(holder.context2)
                                )
                            }

                        when {
                            createdDateVisible && createdByVisible -> {
                                holder.createdByText?.text =
                                    holder.itemView.context.getString(
                                        R.string.both_created_by_date,
                                        createdBy,
                                        createdDate
                                    )
                            }
                            // The else branch below is reached only when creator is visible and
                            // the date is not.
                            createdDateVisible && !createdByVisible -> {
                                holder.createdByText?.text =
                                    holder.itemView.context.getString(
                                        R.string.only_created_date,
                                        createdDate
                                    )
                            }
                            else -> {
                                holder.createdByText?.text =
                                    holder.itemView.context.getString(
                                        R.string.only_created_by,
                                        createdBy
                                    )
                            }
                        }
                    }

                    // Pivot types show an active/inactive bar; queue types hide the bar and use
                    // check-in/out times; other types colour the bar by status when it is
                    // editable.
                    if (schema.isPivotType) {
                        val isActive =
                            StringUtils.isActiveRecord((holder.getData2() as SchemaViewData).record)

                        holder.statusBar.visibility = View.VISIBLE

                        if (isActive) {
                            holder.statusBar.setColorFilter(holder.activeColor)
                            holder.activeButton.visibility = View.VISIBLE
                            holder.activeButton.run {
                                text = holder.itemView.context.getString(R.string.deactivate)
                            }
                        } else {
                            holder.statusBar.setColorFilter(holder.inactiveColor)
                            holder.activeButton.visibility = View.GONE
                        }
                    } else if (schema.isQueueType) {
                        // Status 5 means the queue entry is still checked in, so only the in time
                        // is shown and the button offers check out.
                        val isCheckedOut =
                            StringUtils.getStatus((holder.getData2() as SchemaViewData).record) == 5

                        holder.statusBar.visibility = View.GONE

                        if (isCheckedOut) {
                            holder.activeButton.visibility = when {
                                canUpdate -> {
                                    View.VISIBLE
                                }
                                else -> View.GONE
                            }

                            holder.activeButton.run {
                                text = holder.itemView.context.getString(R.string.check_out)
                            }

                            val timeIn = formatQueueTime(
                                StringUtils.getQueueInTime((holder.getData2() as SchemaViewData).record),
                                holder.context2
                            )

                            // statusText is made visible but never hidden in this branch, so a
                            // recycled holder can keep a previous row's text when the time is
                            // empty.
                            if (!AppUtils.isEmpty(timeIn)) {
                                holder.statusText?.visibility = View.VISIBLE
                                holder.statusText.text = holder.context2.getString(R.string.in_time_text, timeIn)
                            }
                        } else {
                            holder.activeButton.visibility = View.GONE

                            val timeIn = formatQueueTime(
                                StringUtils.getQueueInTime((holder.getData2() as SchemaViewData).record),
                                holder.context2
                            )

                            val timeOut = formatQueueTime(
                                StringUtils.getQueueOutTime((holder.getData2() as SchemaViewData).record),
                                holder.context2
                            )

                            if (!AppUtils.isEmpty(timeIn) && !AppUtils.isEmpty(timeOut)) {
                                holder.statusText?.visibility = View.VISIBLE
                                holder.statusText.text =
                                    holder.context2.getString(R.string.in_out_time, timeIn, timeOut)
                            }
                        }
                    } else {
                        holder.statusText.visibility = View.GONE

                        holder.activeButton.visibility = View.GONE

                        val hasStatus = schema.statusEditable

                        when {
                            hasStatus -> {
                                val status =
                                    StringUtils.getStatus((holder.getData2() as SchemaViewData).record)
                                // Status 1 paints the inactive colour and 2 the active colour; any
                                // other value hides the bar.
                                when (status) {
                                    1 -> {
                                        holder.statusBar.visibility =
                                            View.VISIBLE
                                        holder.statusBar.setColorFilter(holder.inactiveColor)
                                    }
                                    2 -> {
                                        holder.statusBar.visibility =
                                            View.VISIBLE
                                        holder.statusBar.setColorFilter(holder.activeColor)
                                    }
                                    else -> {
                                        holder.statusBar.visibility = View.GONE
                                    }
                                }
                            }
                            else -> {
                                holder.statusBar.visibility = View.GONE
                            }
                        }
                    }

                    holder.activeButton.setOnClickListener(
                        ActionClickListener(
                            schema,
                            holder
                        )
                    )

                    val hasBiometric = schema.isBiometricEnabled

                    val bioId = StringUtils.getBiometricId(viewData.record)

                    when {
                        hasBiometric -> {
                            holder.bioImage.visibility = View.VISIBLE
                            // "FINGERPRINT" picks the fingerprint icon; every other module name
                            // falls back to the face scanner icon.
                            holder.bioImage.setImageResource(
                                when (AppDataCache.biometricModuleName) {
                                    "FINGERPRINT" -> {
                                        R.drawable.icon_fingerprint
                                    }
                                    else -> R.drawable.icon_facescanner
                                }
                            )

                            when {
                                !bioId.isNullOrEmpty() -> {
                                    holder.bioImage.setColorFilter(
                                        ContextCompat.getColor(
                                            holder.context2,
                                            R.color.biometric_active
                                        )
                                    )
                                }
                                else -> {
                                    holder.bioImage.setColorFilter(
                                        ContextCompat.getColor(
                                            holder.context2, R.color.biometric_inactive
                                        )
                                    )
                                }
                            }
                        }
                        else -> holder.bioImage.visibility = View.GONE
                    }

                    //get the first Primary and Secondary fields to show in the gridLabels
                    val displayFields =
                        when {
                            // Without list fields the schema's nested field list is used in full;
                            // otherwise only the first three are considered.
                            viewData.fields.isNullOrEmpty() -> AppDataCache.uiFieldNestedMap[id]?.get(
                                typeId
                            )
                            else -> ArrayList(viewData.fields.take(3))
                        }

                    if (!displayFields.isNullOrEmpty()) {
                        // counts only the fields that are shown
                        var index = 0
                        for (uiField in displayFields) {
                            val value: Any? = when {
                                FieldUtils.isRoleIdField(uiField) -> {
                                    AppDataCache.roleMap[id]?.firstOrNull {
                                        // A role id field shows the matching role name, or the
                                        // blank label when no role matches.
                                        it.roleId == (holder.getData2() as SchemaViewData).record[uiField.name] as String?
                                    }?.roleName
                                        ?: holder.context2.getString(R.string.label_blank_data)
                                }
                                else -> {
                                    // Control type 38 is resolved to the type of its lookup target
                                    // before formatting.
                                    val controlType = when {
                                        uiField.controlType == 38 -> uiField.lookupControlType
                                        else -> uiField.controlType
                                    }
                                    when (controlType) {
                                        1 -> {
                                            if ((holder.getData2() as SchemaViewData).record[uiField.name] == true) {
                                                holder.context2.getString(R.string.yes)
                                            } else {
                                                holder.context2.getString(
                                                    R.string.str_no
                                                )
                                            }
                                        }
                                        11 -> {
                                            DateTimeUtils.parseDate(
                                                (holder.getData2() as SchemaViewData).record[uiField.name] as String?,
                                                uiField.isUTCTime
                                            )?.let {
                                                FieldUtils.formatDateWithLocale(
                                                    it,
                                                    "dd MMM yyyy", appLocale(holder.context2)
                                                )
                                            } ?: holder.context2.getString(R.string.label_blank_data)
                                        }
                                        33 -> {
                                            DateTimeUtils.parseDate(
                                                (holder.getData2() as SchemaViewData).record[uiField.name] as String?,
                                                uiField.isUTCTime
                                            )?.let {
                                                FieldUtils.formatDateWithLocale(
                                                    it,
                                                    "hh:mm aa", appLocale(holder.context2)
                                                )
                                            } ?: holder.context2.getString(R.string.label_blank_data)
                                        }
                                        3 -> {
                                            DateTimeUtils.parseDate(
                                                (holder.getData2() as SchemaViewData).record[uiField.name] as String?,
                                                uiField.isUTCTime
                                            )?.let {
                                                FieldUtils.formatDateWithLocale(
                                                    it,
                                                    "EEE dd MMM yyyy hh:mm aa", appLocale(holder.context2)
                                                )
                                            } ?: holder.context2.getString(R.string.label_blank_data)
                                        }
                                        // `continue` skips the field before index is incremented.
                                        37 -> {
                                            continue
                                        }
                                        99 -> {
                                            when (uiField.name) {
                                                "LastModifyDate" -> {
                                                    val modifiedDate = StringUtils.getLastModifiedDate(
                                                        (holder.getData2() as SchemaViewData).record
                                                    )
                                                    if (modifiedDate.isNullOrBlank()) {
                                                        holder.context2.getString(R.string.label_blank_data)
                                                    } else {
                                                        FieldUtils.formatDateWithLocale(
                                                            DateTimeUtils.utcToLocal(
                                                                DateTimeUtils.parseDate(
                                                                    modifiedDate,
                                                                    false
                                                                )
                                                            ),
                                                            "EEE dd MMM yyyy hh:mm aa", appLocale(holder.context2)
                                                        )
                                                    }
                                                }
                                                "LastModifyBy" -> {
                                                    StringUtils.getLastModifiedBy((holder.getData2() as SchemaViewData).record)
                                                        ?: holder.context2.getString(R.string.label_blank_data)
                                                }
                                                else -> {
                                                    continue
                                                }
                                            }
                                        }
                                        4 -> {
                                            when (uiField.dataType) {
                                                3 -> {
                                                    (((holder.getData2() as SchemaViewData).record[uiField.name] ?: "").toString())
                                                        .run {
                                                            when {
                                                                isNotEmpty() -> {
                                                                    try {
                                                                        // Whole values print as integers, e.g. "12.00" gives
                                                                        // 12 and "12.50" gives "12.50"; toInt drops digits
                                                                        // above the Int range.
                                                                        val decimal =
                                                                            BigDecimal(this)
                                                                        val value = decimal.toDouble()

                                                                        when {
                                                                            value == truncate(value) -> {
                                                                                decimal.toInt()
                                                                            }
                                                                            else -> {
                                                                                decimal.toPlainString()
                                                                            }
                                                                        }
                                                                    } catch (e: Exception) {
                                                                        holder.context2.getString(R.string.label_blank_data)
                                                                    }

                                                                }
                                                                else -> holder.context2.getString(R.string.label_blank_data)
                                                            }
                                                        }
                                                }
                                                // An unparseable value falls back to the blank label
                                                // string.
                                                6 -> {
                                                    (((holder.getData2() as SchemaViewData).record[uiField.name] ?: "").toString())
                                                        .run {
                                                            (parseNumberOrNull()
                                                                ?: holder.context2.getString(R.string.label_blank_data)).toString()
                                                        }
                                                }
                                                else -> {
                                                    (holder.getData2() as SchemaViewData).record[uiField.name]
                                                }
                                            }
                                        }
                                        else -> (holder.getData2() as SchemaViewData).record[uiField.name]
                                    }
                                }
                            }

                            // Only two labels exist, so the loop stops at the third shown field.
                            when (index) {
                                0 -> {
                                    holder.gridLabel1.text = uiField.label
                                        ?: holder.context2.getString(R.string.label_blank_data)

                                    // The first label shows a value only for control type 18,
                                    // while the second does the opposite.
                                    when (uiField.controlType) {
                                        18 -> {
                                            holder.gridLabel1.visibility = View.VISIBLE
                                            holder.gridLabel1
                                            .run {
                                                text = gridText(value, holder.context2)
                                            }
                                        }
                                        else -> {
                                            holder.gridLabel1.visibility = View.GONE
                                        }
                                    }
                                }
                                1 -> {
                                    holder.gridLabel2.text = uiField.label
                                        ?: holder.context2.getString(R.string.label_blank_data)

                                    when (uiField.controlType) {
                                        18 -> {
                                            holder.gridLabel2.visibility = View.GONE
                                        }
                                        else -> {
                                            holder.gridLabel2.visibility = View.VISIBLE
                                            holder.gridLabel2.run {
                                                text = gridText(value, holder.context2)
                                            }
                                        }
                                    }
                                }
                                else -> break
                            }
                            index++
                        }
                    }

                    // Writable holders never show the status bar or active button, overriding the
                    // status logic above.
                    if (!holder.readOnly) {
                        holder.activeButton.visibility = View.GONE
                        holder.statusBar.visibility = View.GONE
                    }
                }

                holder.itemView.rootView.setOnLongClickListener(
                    ItemLongClickListener(
                        holder
                    )
                )

                // Repeats the empty-list check so card layouts also trigger the delayed notify.
                if (itemCount == 1 && autoLoadMore) {
                    scheduleDelayedNotify()
                }
            }

            is LoadingViewHolder -> {
                // The footer reads the flags as "true"/"false" strings.
                val result = HashMap<String, String>()
                result["IsLoading"] = isLoading.toString()
                result["IsFinished"] = isFinished.toString()

                holder.bindState(result)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedViewHolder {
        // View type 1 builds a DataViewHolder, 2 an EntityViewHolder, and anything else the
        // loading footer.
        val holder: BaseViewHolder = when (viewType) {
            1 -> {
                val view =
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_item_entity_tile, parent, false)
                DataViewHolder(view, viewType, parentId, entityType, showFooter, showHeader, listener)
            }
            2 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_item_entity_card_tile, parent, false)
                EntityViewHolder(view, viewType, parentId, entityType, showFooter, showHeader, listener)
            }
            else -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.loading_view_holder, parent, false)
                LoadingViewHolder(view, viewType)
            }
        }

        holder.listener = schemaProvider
        return holder
    }

    /**
     * Pending delayed notifies are dropped so none runs against a detached adapter.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Flags are cleared before the list is emptied so getItemCount() shows no footer slot
     * afterwards.
     */
    fun reset() {
        isLoading = false
        isFinished = false
        resetItemState()
        submitList(null)
    }

    private fun appLocale(context: Context): Locale {
        val config = context.resources.configuration
        // config.locales exists from API 24; earlier versions only offer the single locale.
        return if (Build.VERSION.SDK_INT >= 24) config.locales[0] else config.locale
    }

    private fun formatQueueTime(time: Any?, context: Context): String {
        // A null time becomes the text "null", which is non-empty, so parseDate is still called
        // with null; an unparseable time yields "".
        val date = if (time.toString().isNotEmpty()) DateTimeUtils.parseDate(time as String?, true) else null
        return if (date != null) {
            FieldUtils.formatDateWithLocale(date, "EEE dd MMM yyyy hh:mm aa", appLocale(context))
        } else {
            ""
        }
    }

    /**
     * A non-empty list shows its first element trimmed; it must be a CharSequence or the cast
     * throws.
     */
    private fun gridText(value: Any?, context: Context): String {
        return if (value is ArrayList<*> && value.isNotEmpty()) {
            (value[0] as CharSequence).trim().toString()
        } else {
            (value?.toString() ?: context.getString(R.string.label_blank_data)).trim()
        }
    }
}
