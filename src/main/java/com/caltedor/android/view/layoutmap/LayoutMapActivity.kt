/*
 * Loads the record's map image with Glide and hands it to LayoutMapView. It also builds a category
 * bar from the record types that have a place marker field. State lives in LayoutMapViewModel,
 * whose LiveData fields are watched by LayoutMapObserver instances told apart by an index; button
 * clicks go to LayoutMapClickListener the same way. A record picked in the search screen, returned
 * under request 111, switches the map to adding a pin. Choices from IconListDialog come back
 * through onDialogClick as update, delete, details or cancel. showViewMode and setEditingMode
 * change mode and pinMode together with the visibility of the controls.
 */
package com.caltedor.android.view.layoutmap

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.customview.UriRequests
import app.layoutmap.LayoutMapClickListener
import app.layoutmap.LayoutMapDialogClickListener
import app.layoutmap.LayoutMapObserver
import app.layoutmap2.LayoutMapViewModel
import app.map.pin.MapCorner
import app.map.pin.MapPin
import app.placemarker.DialogClickListener
import app.placemarker.IconListDialog
import app.placemarker.PlaceMarkerListener
import app.session.AppDataCache
import app.ui.click.ClickDispatcher
import app.ui.controls.ScreenUpdateAction
import app.workflow.LocationResult2
import app.workflow.MarkerShape
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.EnumCollection
import com.caltedor.android.model.SearchLayoutMapParameter
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UISchema
import com.caltedor.android.view.details.ViewDetailsActivity

/**
 * Layout map of one record: the map image with the place marker pins of the record types that
 * point at it. mode is 1 viewing, 2 adding a pin, 3 editing one; pinMode 1 opens a tapped pin's
 * record, pinMode 2 binds a newly placed pin.
 */
class LayoutMapActivity : ThemeActivity(), PlaceMarkerListener {

    /**
     * Assigned in onCreate from viewModelFactory. Reading it earlier throws because it is
     * lateinit.
     */
    lateinit var viewModel: LayoutMapViewModel

    /**
     * The current screen mode. Leaving adding or editing resets it to defaultMode.
     */
    @JvmField
    var mode = defaultMode
    /**
     * Changed together with mode: 2 while adding, 3 while editing, 1 otherwise.
     */
    var pinMode = 1
    var searchText: String? = null

    /**
     * The pin the user last tapped. The Details and Cancel dialog actions clear it.
     */
    @JvmField
    var selectedPin: MapPin? = null

    /** Copy of the pin as it stood before an edit, put back when the edit is cancelled or fails. */
    @JvmField
    var editedPin: MapPin? = null

    /** Record of the pin being placed or edited. */
    @JvmField
    var additionalData: PagingItem? = null

    /** Details dialog of the tapped pin. */
    @JvmField
    var tabListener: DialogFragment? = null

    /**
     * Shape and colour for a new pin. onCreate presets shape 1 with the pin drawable and the first
     * entry of the pin_color array.
     */
    lateinit var selectedShape: MarkerShape
    var selectedColor = 0

    /**
     * categoryAdapter reads this list directly, so its item count and bindings follow whatever the
     * list holds at layout time.
     */
    @JvmField
    val categoryList = ArrayList<CategoryData>()

    @JvmField
    val categoryAdapter = CategoryAdapter()

    companion object {
        // It lives in the companion, so the value is shared by every instance. Changing it changes
        // the mode all later screens return to.
        @JvmField
        var defaultMode = 1

        /**
         * @param recordId id of the record whose layout map is shown
         * @param typeId its type id
         * @param mapUrl the map image held in [fieldName]
         */
        @JvmStatic
        fun launch(
            context: Context,
            title: String?,
            displayName: String?,
            fieldName: String,
            recordId: String,
            typeId: String,
            mapUrl: String,
            clientId: Long,
            appId: String
        ) {
            // Each argument goes under the key that onCreate reads back. Absent string extras
            // become empty there, and an absent ClientId becomes 0.
            context.startActivity(
                Intent(context, LayoutMapActivity::class.java)
                    .putExtra("Title", title)
                    .putExtra("DisplayName", displayName)
                    .putExtra("KeyUIField", fieldName)
                    .putExtra("RecordId", recordId)
                    .putExtra("TypeID", typeId)
                    .putExtra("LayoutMapUrl", mapUrl)
                    .putExtra("ClientId", clientId)
                    .putExtra("AppId", appId)
            )
        }
    }

    override fun getMode(): Int = ThemeCollection.ThemeData.MODE_VIEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout_map)
        // The view model is scoped to this activity, so the same instance survives a configuration
        // change, though initialize runs again in each onCreate.
        viewModel = ViewModelProvider(this, viewModelFactory)[LayoutMapViewModel::class.java]
        val displayName = intent.getStringExtra("DisplayName") ?: ""
        viewModel.initialize(intent.getLongExtra("ClientId", 0), intent.getStringExtra("AppId") ?: "")
        viewModel.recordId = intent.getStringExtra("RecordId") ?: ""
        viewModel.recordTypeId = intent.getStringExtra("TypeID") ?: ""
        viewModel.uiFieldName = intent.getStringExtra("KeyUIField") ?: ""
        viewModel.mapUrl = intent.getStringExtra("LayoutMapUrl") ?: ""
        // The map opened from a record can take pins; the type's privilege is checked per category.
        viewModel.dirty = true

        selectedColor = resources.getIntArray(R.array.pin_color).first()
        selectedShape = MarkerShape(1, R.drawable.pin)

        findViewById<AppCompatTextView>(R.id.titleTv).text = displayName
        findViewById<AppCompatTextView>(R.id.subTitleTv).text = intent.getStringExtra("Title") ?: ""
        // The index given with this activity tells the button listeners apart: 0 is done, 1
        // discard, 2 addIcon and 4 addPlace.
        findViewById<ImageView>(R.id.doneButton).setOnClickListener(LayoutMapClickListener(this, 0))
        findViewById<ImageView>(R.id.discardButton).setOnClickListener(LayoutMapClickListener(this, 1))
        findViewById<ImageView>(R.id.addIcon).setOnClickListener(LayoutMapClickListener(this, 2))
        findViewById<ImageView>(R.id.navBack).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.addPlace).setOnClickListener(LayoutMapClickListener(this, 4))
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@LayoutMapActivity, RecyclerView.HORIZONTAL, false)
            adapter = categoryAdapter
        }

        // The observers are bound to this activity's lifecycle, so they stop delivering once it is
        // destroyed. keywordList is handled by ScreenUpdateAction, which is given the screen's
        // display name.
        viewModel.selectedTypeId.observe(this, LayoutMapObserver(this, 0))
        viewModel.layoutMeta.observe(this, LayoutMapObserver(this, 1))
        viewModel.recordDetailResult.observe(this, LayoutMapObserver(this, 2))
        viewModel.loading.observe(this, LayoutMapObserver(this, 3))
        viewModel.saveResponse.observe(this, LayoutMapObserver(this, 4))
        viewModel.iconsLoading.observe(this, LayoutMapObserver(this, 5))
        viewModel.keywordList.observe(this, ScreenUpdateAction(this, displayName))

        // The loader stays visible until onResourceReady hides it.
        findViewById<LinearLayout>(R.id.loaderView).visibility = View.VISIBLE
        val requestBuilder = Glide.with(this).asBitmap()
        // buildUriRequest prepares the request for mapUrl with photo_placeholder as the
        // placeholder. The 20,000 ms timeout bounds the image load.
        requestBuilder.apply(
            UriRequests.buildUriRequest(viewModel.mapUrl, requestBuilder, R.drawable.photo_placeholder)
                .timeout(20000)
        ).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                findViewById<LinearLayout>(R.id.loaderView).visibility = View.GONE
                val layoutMapView = findViewById<LayoutMapView>(R.id.layoutMapView)
                layoutMapView.setupImage(resource, LayoutMapShapeListener(this@LayoutMapActivity))
                // Placing new pins stays off until showViewMode(true) turns it on.
                layoutMapView.addPinEnable = false
                // The map is ready: pins of the selected type can be searched now.
                viewModel.iconsLoading.value = true
            }

            // Nothing needs releasing here, because the bitmap was handed to the map view when it
            // arrived.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })

        // The categories are the record types with a place marker field; their first such field
        // holds the pins drawn for that type.
        val schemas = AppDataCache.uiSchemaMap[viewModel.appIdentification] as HashMap<String, UISchema>?
        val typeIds = ArrayList<String>()
        // When no schemas are cached for this app, the loop is skipped and an empty list is
        // published, so the bar shows no categories.
        schemas?.forEach { (typeId, schema) ->
            val fields = schema.fields?.filter { it.controlType == EnumCollection.EnumControlType.PlaceMarker }
            if (!fields.isNullOrEmpty()) {
                // The place marker fields are cached per type id, so later lookups by the selected
                // type can find them.
                AppDataCache.uiFieldStringMap[typeId] = ArrayList(fields)
                typeIds.add(typeId)
            }
        }
        // Publishing the ids reaches ScreenUpdateAction through the observer registered above.
        viewModel.keywordList.value = typeIds
    }

    /** Pins of [typeId] that stand on this record's map, searched page by page. */
    fun searchPins(typeId: String) {
        // With no selected field there is nothing to match on. The search is skipped and the pins
        // on screen stay as they are.
        val field = viewModel.selectedField ?: return
        // Clearing the pins first keeps the previous type's pins from showing while the new search
        // runs.
        findViewById<LayoutMapView>(R.id.layoutMapView).setPins(ArrayList())
        // For type T1, field Location and record R9, the query is TypeId:"T1" AND
        // LocationReferenceId:"R9". It matches records of that type whose field points at this
        // record.
        val query = "TypeId:\"$typeId\" AND ${field.name}ReferenceId:\"${viewModel.recordId}\""
        viewModel.searchLayoutMapWorks(SearchLayoutMapParameter(query, viewModel.clientId, viewModel.appId, typeId))
    }

    /** Enters (true) or leaves (false) adding a pin. */
    fun showViewMode(adding: Boolean) {
        // Adding sets mode and pinMode to 2, enables pin placing and shows the control panel.
        // Leaving restores defaultMode and pinMode 1 and shows the addPlace button again.
        mode = if (adding) 2 else defaultMode
        pinMode = if (adding) 2 else 1
        findViewById<LayoutMapView>(R.id.layoutMapView).addPinEnable = adding
        findViewById<ImageView>(R.id.addPlace).visibility = if (adding) View.GONE else View.VISIBLE
        findViewById<FrameLayout>(R.id.mainControlPanel).visibility = if (adding) View.VISIBLE else View.GONE
    }

    /** Enters (true) or leaves (false) editing the selected pin. */
    fun setEditingMode(editing: Boolean) {
        // Unlike showViewMode, this leaves addPinEnable unchanged on the map.
        mode = if (editing) 3 else defaultMode
        pinMode = if (editing) 3 else 1
        findViewById<ImageView>(R.id.addPlace).visibility = if (editing) View.GONE else View.VISIBLE
        findViewById<FrameLayout>(R.id.mainControlPanel).visibility = if (editing) View.VISIBLE else View.GONE
    }

    fun showIconDialog() {
        // This activity is the dialog's listener, so the user's choices come back through
        // onDialogClick and onMarkerPositionChanged.
        val dialog = IconListDialog().also { it.listener = this }
        // The dialog is added without a container, so it is shown as a dialog under the tag
        // IconListDialog.
        supportFragmentManager.beginTransaction().add(dialog, "IconListDialog").commit()
    }

    /** Shows [message] over the map and slides it away again. */
    fun showMessage(message: String) {
        val layout = findViewById<FrameLayout>(R.id.messageLayout)
        findViewById<AppCompatTextView>(R.id.messageTv).text = message
        layout.visibility = View.VISIBLE
        // The disappear animation starts only after a 2000 ms offset, which keeps the message
        // readable first. HideMessageListener receives the animation's events.
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_option_dissappear)
        animation.startOffset = 2000
        animation.setAnimationListener(HideMessageListener(this))
        layout.startAnimation(animation)
    }

    override fun onMarkerPositionChanged(location: LocationResult2) {
        // This is ignored when no pin is selected. Otherwise the selected pin takes the chosen
        // icon and name.
        selectedPin?.let {
            findViewById<LayoutMapView>(R.id.layoutMapView).setPinIcon(it, location.icon, location.name)
        }
    }

    override fun onDialogClick(action: DialogClickListener) {
        val layoutMapView = findViewById<LayoutMapView>(R.id.layoutMapView)
        // Update copies the selected pin into editedPin with a new PointF for its point and for
        // each corner, so moving the live pin cannot change the saved copy. It then marks the pin
        // selected and enters editing. Delete only asks for confirmation; the OK button gets
        // listener index 0 and Cancel index 1.
        when (action) {
            is DialogClickListener.Update -> selectedPin?.let { pin ->
                editedPin = MapPin(
                    pin.id, PointF(pin.pinPoint.x, pin.pinPoint.y),
                    ArrayList(pin.corners.map { MapCorner(it.cornerIndex, PointF(it.point.x, it.point.y)) }),
                    pin.sortOrder, pin.icon, pin.size
                ).also { copy -> copy.label = pin.label; copy.rotation = pin.rotation; copy.tag = pin.tag }
                layoutMapView.setPinSelected(pin, true)
                setEditingMode(true)
            }
            is DialogClickListener.Delete -> AlertDialog.Builder(this)
                .setMessage(R.string.dialog_delete_confirm)
                .setPositiveButton(android.R.string.ok, LayoutMapDialogClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, LayoutMapDialogClickListener(this, 1))
                .show()
            is DialogClickListener.Details -> {
                // When the action carries no appId, this screen's app id is used.
                ViewDetailsActivity.start(
                    this, action.clientId, action.appId ?: viewModel.appId, action.schemaType,
                    action.schemaTypeId, action.recordId, action.displayName, null, null
                )
                // After the details screen opens, the pin stops bouncing and the selection and
                // bound record are dropped, so coming back shows nothing selected.
                layoutMapView.setPinBouncing(selectedPin, false)
                selectedPin = null
                additionalData = null
            }
            // Cancel ends the same way as Details but opens no screen.
            DialogClickListener.Cancel -> {
                layoutMapView.setPinBouncing(selectedPin, false)
                selectedPin = null
                additionalData = null
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111: the record picked in SearchActivity gets a pin placed for it by the next tap.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            val record = data?.getSerializableExtra("Additional") as HashMap<String, Any?>? ?: return
            // The picked record is held in additionalData while the user taps a spot for its new
            // pin.
            additionalData = PagingItem(record)
            showViewMode(true)
            showMessage(getString(R.string.tap_to_select_place_marker))
        }
    }

    /** One record type in the category bar. */
    class CategoryData(val schema: UISchema, var selected: Boolean, var count: Int, val viewType: Int)

    /**
     * A fun interface, so the adapter can supply the listener as a lambda.
     */
    fun interface CategoryListener {
        fun onItemClick(view: View, item: CategoryData, position: Int, viewType: Int)
    }

    /**
     * The holder carries the bound item and the listener, so a click handler given the holder can
     * reach both.
     */
    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var listener: CategoryListener? = null
        lateinit var item: CategoryData
        val label: AppCompatTextView = view.findViewById(R.id.label)
    }

    /**
     * It is an inner class so it can read the activity's categoryList and viewModel.
     */
    inner class CategoryAdapter : RecyclerView.Adapter<CategoryViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_layout_map, parent, false)
        )

        override fun getItemCount() = categoryList.size

        override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
            holder.item = categoryList[position]
            holder.label.text = holder.item.schema.title
            holder.itemView.isSelected = holder.item.selected
            // The listener is rebuilt on every bind. A click marks only the clicked item selected,
            // compared by identity, and redraws the whole bar. It then publishes the item's type
            // id to selectedTypeId, whose observer reacts to the new type.
            holder.listener = CategoryListener { _, item, _, _ ->
                categoryList.forEach { it.selected = it === item }
                notifyDataSetChanged()
                viewModel.selectedTypeId.value = item.schema.id
            }
            // ClickDispatcher gets the holder, so it sees the item and listener set by this bind.
            holder.itemView.setOnClickListener(ClickDispatcher(this@LayoutMapActivity, holder))
        }
    }
}
