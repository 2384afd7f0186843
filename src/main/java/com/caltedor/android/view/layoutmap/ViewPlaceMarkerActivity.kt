package com.caltedor.android.view.layoutmap

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import app.form.FieldUtils
import app.ui.util.getFieldLabel
import app.session.AppDataCache
import app.workflow.ShapeGeometry
import app.layoutmap2.LayoutMapViewModel
import app.customview.UriRequests
import observers.LayoutObserver
import app.ui.controls.ClickDispatcher

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ThemeCollection
import com.caltedor.android.model.UISchema

import kotlinx.android.synthetic.main.activity_view_layout_map_view.*
import kotlinx.coroutines.launch

/**
 * Read-only screen that draws one parent record's shape on its background image; the map is not
 * editable and new pins are never created here.
 */
class ViewPlaceMarkerActivity : ThemeActivity() {

    lateinit var viewModel: LayoutMapViewModel
    lateinit var label: String

    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * @param context The context invoking this activity
         * @param displayName: display name of parent entity
         * @param fieldName: key ui field identification for fetching BG and Image field values
         * @param label: Label for parent entity
         * @param item Paging item for parent entity
         * @param clientId project id
         * @param appId app identification
         */
        @JvmStatic
        fun launch(
            context: Context,
            displayName: String?,
            fieldName: String,
            label: String?,
            item: PagingItem?,
            clientId: Long,
            appId: String
        ) {
            // The extra keys here must match the ones read in onCreate; the item extra is read
            // back as a HashMap, so the paging item must serialize as one.
            val intent = Intent(context, ViewPlaceMarkerActivity::class.java).apply {
                putExtra("DisplayName", displayName)
                putExtra("RecordItem", item)
                putExtra("KeyUIField", fieldName)
                putExtra("ClientId", clientId)
                putExtra("Label", label)
                putExtra("AppId", appId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Selects the view-mode theme for this screen.
     */
    override fun getMode(): Int = ThemeCollection.ThemeData.MODE_VIEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, this.viewModelFactory)[LayoutMapViewModel::class.java]
        // Set the content view to the layout map view activity layout
        setContentView(R.layout.activity_view_layout_map_view)
        // Set before any pin is added so the map stays read-only.
        layoutMapView.setEditable(false)
        loaderView.visibility = View.VISIBLE
        layoutMapView.visibility = View.GONE
        // Get parent displayName from intent extras
        val displayName = intent.getStringExtra("DisplayName") ?: ""

        // Get uiField keys for fetching required field values from paging data
        val uiFieldKey = intent.getStringExtra("KeyUIField") ?: ""

        // A missing client id falls back to DEFAULT_FLAG, so it arrives as 0.
        val clientId = intent.getLongExtra("ClientId",DEFAULT_FLAG.toLong())

        val appId = intent.getStringExtra("AppId") ?: ""

        var mapLabel = intent.getStringExtra("Label") ?: ""

        //Get paging data for parent entity
        @Suppress("UNCHECKED_CAST", "DEPRECATION") val pagingItemData = intent?.getSerializableExtra("RecordItem") as HashMap<String, Any?>

        // Wraps the same map that the shape, color and image keys are read from further down, so
        // both views see the same values.
        val parentItem = PagingItem(pagingItemData)

        //Load parent data from its paging item queue
        val shapeKey = parentItem.get(uiFieldKey.plus("ReferenceId")) as String?
        val shcemaTypeId = parentItem.get(uiFieldKey.plus("ReferenceTypeId")) as String
        // The reference keys are built by suffixing the ui field key, for example "Site" gives
        // "SiteReferenceId", "SiteReferenceTypeId" and "SiteReferenceField".
        val referenceFieldId = parentItem.get(uiFieldKey.plus("ReferenceField")) as String
        // A record with no reference id searches with an empty parent id.
        val parentEntityId = shapeKey ?: ""
        // Must run before the cached schema lookup, which is keyed by viewModel.appIdentification.
        viewModel.initialize(clientId, appId)

        //If a cached ui schema is available, use the label of the referenced field
        (AppDataCache.uiSchemaMap[viewModel.appIdentification] as HashMap<String, UISchema>?)
            ?.let { map ->
                map[shcemaTypeId]?.fields?.firstOrNull { it.name == referenceFieldId }
                    ?.let { field -> getFieldLabel(field, this, false)?.let { mapLabel = it } }
            }
        //Assign the app label value
        label = mapLabel

        // Observer modes 0 and 1 separate the two live data sources.
        viewModel.layoutWorks.observe(this, LayoutObserver(this, 0))

        viewModel.parentLoading.observe(this, LayoutObserver(this, 1))

        // The search runs off the main flow; its results arrive through the observers above.
        viewModel.scope.launch {
            //Search for a parent entity
            viewModel.searchParentData(parentEntityId, label)
        }

        navBack.setOnClickListener(ClickDispatcher(this))

        titleTv.text = displayName

        hierarchyTitleTv.text = getString(R.string.place_marker_located, displayName)

        //get parent shape from parent item queue
        val shapeString = pagingItemData.get(uiFieldKey)?.toString() ?: ""
        // The shape is parsed once here and shared by both the plain pin path and the icon target.
        val shape=FieldUtils.parseShape(shapeString)

        //get parent color data from parent item queue
        val color = pagingItemData.get(uiFieldKey + "Color")?.toString() ?: ""

        //get parent background image from parent item queue
        val azureImage = pagingItemData.get(uiFieldKey + "MapUrl")?.toString() ?: ""

        //get parent icon image from parent item queue
        val azureIcon = pagingItemData.get(uiFieldKey + "Icon")?.toString() ?: ""

        // Create an image request builder
        val requestBuilder = Glide.with(this)
            .asBitmap()

        // Load the background image with a timeout
        requestBuilder.apply(UriRequests.buildUriRequest(azureImage, requestBuilder, R.drawable.photo_placeholder).timeout(20000)).into(object :
            CustomTarget<Bitmap>() {

            // The map stays hidden behind the loader until the background bitmap arrives, so pins
            // are only added after setupImage has built the base layer.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Image loading succeeded
                loaderView.visibility = View.GONE
                // The -1 passed to setupImage below is passed as is.
                layoutMapView.visibility = View.VISIBLE
                //Base layer with made with background image
                layoutMapView.setupImage(resource, PlaceMarkerShapeListener(this@ViewPlaceMarkerActivity), -1)

                // With no icon URL the pin is drawn straight away in the record's color; with one,
                // MarkerImageTarget draws it once the icon loads or fails.
                if (azureIcon.isNotEmpty()) {
                    val requestBuilder = Glide.with(this@ViewPlaceMarkerActivity)
                        .asBitmap()
                    //Pin added with icon image
                    requestBuilder.apply(UriRequests.buildUriRequest(azureIcon, requestBuilder, R.drawable.photo_placeholder).timeout(20000))
                        .into(MarkerImageTarget(shape,this@ViewPlaceMarkerActivity,color,azureIcon,parentItem))
                }else{
                    // Only point and polyline shapes are drawn; any other shape leaves the map
                    // without a pin.
                    when (shape) {
                        is ShapeGeometry.PointShape -> {
                            // Color.parseColor throws on an empty or malformed color string, so
                            // the record is expected to carry a valid color.
                            layoutMapView.addRectPin(shape.x, shape.y, Color.parseColor(color), pinTag = parentItem)
                        }

                        is ShapeGeometry.PolylineShape -> {
                            //Prepare polygon shape
                            layoutMapView.addPolygonPin(shape.points, Color.parseColor(color), pinTag = parentItem)
                        }
                        else -> return
                    }
                }
            }

            // Nothing holds the bitmap beyond setupImage, so there is nothing to release.
            override fun onLoadCleared(placeholder: Drawable?) {
                // Called when the target is being cleared, usually when it's removed from the view
            }
        })
    }
}
