package app.entity.viewholder

import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import api.requests.findCreateDateAndCreatedByVisibility
import app.callback.RowClickListener
import app.clients.ItemClickListener
import app.entity.SchemaViewData
import app.fielddesc.dialog.PopupMenuShowListener
import app.form.formatDateWithLocale as formatWithLocale
import app.session.AppDataCache
import app.ui.util.buildDisplayName
import app.ui.util.getBiometricId
import app.ui.util.getEntityProfilePicture
import app.ui.util.getFirstListString
import app.ui.util.getParentDisplayName
import app.ui.util.getParentDisplayPicture
import app.ui.util.getQueueInTime
import app.ui.util.getQueueOutTime
import app.ui.util.getStatus
import app.ui.util.getTypeId
import app.ui.util.hasAppPrivilege
import app.ui.util.hasParentId
import app.ui.util.isStatusCompleted
import app.ui.util.parentHasDisplayImage
import app.workflow.AppUtils
import app.workflow.DateTimeUtils as DateUtils
import app.workflow.ImageUtils
import app.workflow.Logger
import app.customview.ModelRequests
import callback.MapCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.caltedor.android.R
import com.caltedor.android.custom.customviews.entitytile.GridVisibleRecordSection
import com.caltedor.android.model.UISchema
import util.toArrayList
import java.util.Locale

/**
 * Binds one record as a grid tile. isHidden is a var because bindRecord can switch it to true, and
 * once true it stays true for later binds of this holder.
 */
class EntityViewHolder2(
    itemView: View,
    viewType: Int,
    private val domainId: Long, private val appId: String, private var isHidden: Boolean, private val isEditable: Boolean, callback: MapCallback?
) : DraggableViewHolder(itemView, viewType) {

    val callback: MapCallback?
    private val parentLayout: LinearLayout
    private val parentImage: AppCompatImageView
    private val parentTitle: AppCompatTextView
    private val recordSection: GridVisibleRecordSection
    private val bioImage: ImageView
    private val statusBar: ImageView
    private val createdByView: AppCompatTextView?
    private val changeOptionButton: AppCompatImageButton
    private val activeButton: AppCompatTextView
    private val statusInOutView: AppCompatTextView
    private val activeColor: Int
    private val inactiveColor: Int

    fun bindRecord(record: SchemaViewData) {
        setData(record)
        // A record without a parent id always hides the parent header, whatever was passed in.
        isHidden = isHidden || !record.record.hasParentId()
        val schema: UISchema?
        val appIdentification = AppDataCache.AppIdentification(domainId, appId)
        val schemaId = record.record.getTypeId() ?: ""
        // Schema lookup is keyed by domain and app, then by type id. A missing type id becomes an
        // empty string, and a missing schema skips every view update below except the long-click
        // listeners.
        schema = AppDataCache.uiSchemaMap[appIdentification]?.get(schemaId)
        if (schema == null) {
            Logger.warn("__EntityViewHolder__", "No schema found with id: $schemaId")
        } else {
            itemView.setOnClickListener(RowClickListener(record, schema, this))


            // With sharingType 0, edit rights come from the app privilege check with code 2.
            // Otherwise only sharingMode 3 allows editing. The same flag later gates the check-out
            // button.
            val canEdit = if (schema.sharingType == 0) {
                hasAppPrivilege(schema.id, 2, appIdentification)
            } else {
                schema.sharingMode == 3
            }
            parentLayout.visibility = if (isHidden) View.GONE else View.VISIBLE
            if (!isHidden) {
                val url = data.record.getParentDisplayPicture()
                val hasImage = data.record.parentHasDisplayImage()
                val name = data.record.getParentDisplayName()
                val initialsDrawable = ImageUtils.makeInitialsAvatar(
                    context, name, AppUtils.getColorPrimary(
                        context
                    ), ContextCompat.getColor(context, R.color.transparent), 2
                )
                parentImage.setOnClickListener(ItemClickListener(this, url))
                // Without a display image the header picture is hidden and never loaded. Otherwise
                // the URL is loaded, falling back to the initials avatar when the URL is null,
                // empty or fails.
                parentImage.visibility = if (!hasImage) {
                    View.GONE
                } else {
                    Glide.with(parentImage)
                        .load(if (!url.isNullOrEmpty()) Uri.parse(url) else initialsDrawable)
                        .apply(
                            ModelRequests.buildModelRequest(initialsDrawable).error(initialsDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .timeout(20000)
                                .transform(
                                    RoundedCorners(
                                        AppUtils.dpToPx(
                                            itemView.context,
                                            8f
                                        )
                                    )
                                )
                        )
                        .transition(t6.c_2.b())
                        .into(parentImage)
                    View.VISIBLE
                }
                // Parent name falls back to the blank-data label when it is null.
                parentTitle.text = data.record.getParentDisplayName() ?: context.getString(R.string.label_blank_data)
            }

            // The profile picture field wins. The first list value of the schema's display image
            // field is used only when it is null.
            var profileUri = record.record.getEntityProfilePicture()
            if (profileUri == null) {
                profileUri = record.record.getFirstListString(schema.displayImageFieldName)
            }
            // A new PopupMenu is built on every bind, so menu items are not duplicated across
            // rebinds.
            val popupMenu = PopupMenu(context, changeOptionButton)
            val faceFields =
                schema.fields
                    ?.filter { it.controlType == 37 && it.enableFaceDetection }
                    ?.toList()
            val hasFaceDetectionFields = !faceFields.isNullOrEmpty()


            if (!isEditable) {
                changeOptionButton.visibility = View.GONE
            } else {
                changeOptionButton.setOnClickListener(
                    PopupMenuShowListener(
                        popupMenu,
                        2
                    )
                )


                // Delete rights follow the same rule as edit, using privilege code 4.
                val canDelete = if (schema.sharingType == 0) {
                    hasAppPrivilege(schema.id, 4, appIdentification)
                } else {
                    schema.sharingMode == 3
                }

                val hasDisplayImage = schema.hasDisplayImage
                val hasBiometric = schema.isBiometricEnabled
                // With neither edit nor delete rights the menu button is hidden, though the click
                // listener set above stays attached.
                if (!canEdit && !canDelete) {
                    changeOptionButton.visibility = View.GONE
                } else {
                    changeOptionButton.visibility = View.VISIBLE
                    if (canEdit) {
                        // Menu item ids: 3 edit, 1 picture, 2 biometric, 4 delete. The picture and
                        // biometric items exist only with edit rights.
                        popupMenu.menu.add(0, 3, 0, context.getString(R.string.edit))
                        if (hasDisplayImage) {
                            popupMenu.menu.add(0, 1, 0, context.getString(R.string.update_picture))
                        }
                        if (hasBiometric) {
                            popupMenu.menu.add(0, 2, 0, context.getString(R.string.update_biometric))
                        }
                    }
                    if (canDelete) {
                        popupMenu.menu.add(0, 4, 0, context.getString(R.string.delete))
                    }
                }
                // The listener receives whether any field has control type 37 with face detection
                // on.
                popupMenu.setOnMenuItemClickListener(GridMenuListener(this, schema, hasFaceDetectionFields))
            }

            //Created By and CreatedDate
            val (isCreatedDateVisible, isCreatedByVisible) =
                findCreateDateAndCreatedByVisibility(record.fields, schema)
            // The label shows when either flag is set. The three branches below pick the string
            // resource for both, date only, or name only.
            if (isCreatedByVisible || isCreatedDateVisible) {
                createdByView?.visibility = View.VISIBLE
                // A missing CreatedBy shows the blank-data label. The cast would throw if the
                // value is not a String.
                val createdByName: String = data.record["CreatedBy"] as String? ?: context.getString(R.string.label_blank_data)
                val dateCreated: String? = data.record["CreateDate"] as String?
                val showDate = if (dateCreated.isNullOrBlank()) {
                    context.getString(R.string.label_blank_data)
                } else {
                    val localDate = DateUtils.getLocalTime(DateUtils.convertDate(dateCreated, false))
                    val globalConfig = context.resources.configuration
                    val currentLocale: Locale =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Locale lookup differs by API level; the list form exists from API
                            // 24.
                            globalConfig.getLocales().get(0)
                        } else globalConfig.locale
                    // Example output: "Mon 05 Feb 2024 03:07 PM" in an English locale.
                    localDate.formatWithLocale("EEE dd MMM yyyy hh:mm aa", currentLocale)
                }
                if (isCreatedDateVisible && isCreatedByVisible) {
                    createdByView?.text = itemView.context.getString(R.string.both_created_by_date, createdByName, showDate)
                } else {
                    if (isCreatedDateVisible && !isCreatedByVisible) {
                        createdByView?.text = itemView.context.getString(R.string.only_created_date, showDate)
                    } else {
                        createdByView?.text = itemView.context.getString(R.string.only_created_by, createdByName)
                    }
                }
            } else {
                createdByView?.visibility = View.GONE
            }

            // Pivot records show a status bar that is active-coloured and a deactivate button only
            // when completed.
            if (schema.isPivotType) {
                val isCompleted = data.record.isStatusCompleted()
                statusBar.visibility = View.VISIBLE
                if (isCompleted) {
                    statusBar.setColorFilter(activeColor)
                    activeButton.visibility = View.VISIBLE
                    activeButton.text = itemView.context.getString(R.string.deactivate)
                } else {
                    statusBar.setColorFilter(inactiveColor)
                    activeButton.visibility = View.GONE
                }
            } else if (schema.isQueueType) {
                // For queue records, status 5 shows the check-out button to editors and the
                // in-time. Any other status shows in and out times.
                when (data.record.getStatus()) {
                    5 -> {
                        statusBar.visibility = View.GONE
                        activeButton.visibility = if (canEdit) View.VISIBLE else View.GONE
                        activeButton.text = itemView.context.getString(R.string.check_out)

                        val inTimeStr = data.record.getQueueInTime()
                        // A null in-time becomes the text "null" here, which is not empty, so the
                        // cast passes null to convertDate.
                        val inTimeDate = if (inTimeStr.toString().isNotEmpty()) DateUtils.convertDate(inTimeStr as String?, true) else null
                        val formattedInTime: String?
                        if (inTimeDate != null) {
                            val globalConfig = context.resources.configuration
                            val currentLocaleCheckOut: Locale =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    globalConfig.getLocales().get(0)
                                } else globalConfig.locale
                            formattedInTime = inTimeDate.formatWithLocale(
                                "EEE dd MMM yyyy hh:mm aa",
                                currentLocaleCheckOut
                            )
                        } else {
                            formattedInTime = ""
                        }
                        // statusInOutView is only ever made visible here, never hidden in the
                        // queue branch, so a recycled view can keep visibility from an earlier
                        // bind.
                        if (!AppUtils.isBlank(formattedInTime)) {
                            statusInOutView.visibility = View.VISIBLE
                            statusInOutView.text = context.getString(R.string.in_time_text, formattedInTime)
                        }
                    }

                    else -> {
                        statusBar.visibility = View.GONE
                        activeButton.visibility = View.GONE

                        val inTimeStr = data.record.getQueueInTime()
                        val inTimeDate = if (inTimeStr.toString().isNotEmpty()) DateUtils.convertDate(inTimeStr as String?, true) else null
                        val formattedInTime: String?
                        if (inTimeDate != null) {
                            val globalConfig = context.resources.configuration
                            val currentLocaleCheckOut: Locale =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    globalConfig.getLocales().get(0)
                                } else globalConfig.locale
                            formattedInTime = inTimeDate.formatWithLocale(
                                "EEE dd MMM yyyy hh:mm aa",
                                currentLocaleCheckOut
                            )
                        } else {
                            formattedInTime = ""
                        }

                        val outTimeStr = data.record.getQueueOutTime()
                        val outTimeDate = if (outTimeStr.toString().isNotEmpty()) DateUtils.convertDate(outTimeStr as String?, true) else null
                        val formattedOutTime: String?
                        if (outTimeDate != null) {
                            val globalConfig = context.resources.configuration
                            val currentLocaleCheckOut: Locale =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    globalConfig.getLocales().get(0)
                                } else globalConfig.locale
                            formattedOutTime = outTimeDate.formatWithLocale(
                                "EEE dd MMM yyyy hh:mm aa",
                                currentLocaleCheckOut
                            )
                        } else {
                            formattedOutTime = ""
                        }

                        // Both times must be non-blank before the combined text is shown.
                        if (!AppUtils.isBlank(formattedInTime) && !AppUtils.isBlank(formattedOutTime)) {
                            statusInOutView.visibility = View.VISIBLE
                            statusInOutView.text = context.getString(R.string.in_out_time, formattedInTime, formattedOutTime)
                        }
                    }
                }
            } else {
                statusInOutView.visibility = View.GONE
                activeButton.visibility = View.GONE
                // Status 1 uses the inactive colour and status 2 the active colour. Other values
                // hide the bar.
                if (schema.statusEditable) {
                    when (data.record.getStatus()) {
                        1 -> {
                            statusBar.visibility = View.VISIBLE
                            statusBar.setColorFilter(inactiveColor)
                        }

                        2 -> {
                            statusBar.visibility = View.VISIBLE
                            statusBar.setColorFilter(activeColor)
                        }

                        else -> statusBar.visibility = View.GONE
                    }
                } else {
                    statusBar.visibility = View.GONE
                }
            }

            // Set on every bind, even when the button is hidden.
            activeButton.setOnClickListener(ItemClickListener(schema, this))

            // biometric
            val hasBiometric = schema.isBiometricEnabled
            val id = record.record.getBiometricId()
            if (hasBiometric) {
                bioImage.visibility = View.VISIBLE
                // Any module name other than "FINGERPRINT" shows the face scanner icon.
                bioImage.setImageResource(if (AppDataCache.biometricModuleName == "FINGERPRINT") R.drawable.icon_fingerprint else R.drawable.icon_facescanner)
                // A non-empty biometric id gives the active tint, otherwise the inactive tint.
                if (!id.isNullOrEmpty()) {
                    bioImage.setColorFilter(ContextCompat.getColor(context, R.color.biometric_active))
                } else {
                    bioImage.setColorFilter(ContextCompat.getColor(context, R.color.biometric_inactive))
                }
            } else {
                bioImage.visibility = View.GONE
            }

            recordSection.let {
                it.setData(record)
                it.setEditable(false, false)
                it.setRowClickedCallback { itemView.performClick() }

                // The pending-update flag is just the schema's display image flag.
                val hasPendingUpdate = schema.hasDisplayImage
                val name = buildDisplayName(record.record, this.context)
                val nameInitials = ImageUtils.makeInitialsAvatar(
                    it.context, name, AppUtils.getColorPrimary(
                        it.context
                    ), ContextCompat.getColor(it.context, R.color.transparent), 2
                )
                it.setPendingUpdate(hasPendingUpdate, profileUri, nameInitials)
                // Record fields are capped at the first 3. With none, the cached nested field list
                // for the schema is used instead, and it may be null.
                val fields = if (record.fields.isNullOrEmpty()) {
                    AppDataCache.uiFieldNestedMap[appIdentification]?.get(schemaId)
                } else {
                    record.fields.take(3).toArrayList()
                }
                it.bindFields(fields, appIdentification)
            }

            // Read-only mode overrides every earlier visibility choice for the button and status
            // bar.
            if (!isEditable) {
                activeButton.visibility = View.GONE
                statusBar.visibility = View.GONE
            }
        }

        // Long-click listeners are attached even when no schema was found: 0 for the record
        // section, 1 for the root view.
        recordSection.setOnLongClickListener(EntityLongClickListener(this, 0))
        val rootViewGrid = itemView.rootView
        rootViewGrid.setOnLongClickListener(
            EntityLongClickListener(
                this,
                1
            )
        )
    }

    companion object {
        const val defaultFlag: Int = 0
    }

    /**
     * All views are looked up once here. createdByTv may be absent from the layout, hence
     * nullable.
     */
    init {
        this.callback = callback

        //Parent views
        parentLayout = itemView.findViewById(R.id.parentView)
        parentImage = itemView.findViewById(R.id.parentDisplayIv)
        parentTitle = itemView.findViewById(R.id.parentTitle)

        recordSection = itemView.findViewById(R.id.customGridVisibleRecordSection)
        // Record Views
        bioImage = itemView.findViewById(R.id.bioImage)
        statusBar = itemView.findViewById(R.id.statusBar)
        createdByView = itemView.findViewById(R.id.createdByTv)
        changeOptionButton = itemView.findViewById(R.id.changeOptionIb)
        activeButton = itemView.findViewById(R.id.btnActive)
        statusInOutView = itemView.findViewById(R.id.statusInOutTv)

        // Colours are resolved once per holder, not per bind.
        activeColor = ContextCompat.getColor(context, R.color.active_color)
        inactiveColor = ContextCompat.getColor(context, R.color.inactive_color)
    }
}
