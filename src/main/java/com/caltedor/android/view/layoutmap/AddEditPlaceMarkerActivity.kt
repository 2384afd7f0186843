/*
 * Lets a user place or edit one place marker on a layout map image, opened from a fragment for a
 * result. start packs the caller's values into intent extras, and onCreate reads them back. In
 * edit mode, onCreate also takes the existing shape, color and icon from the serialized record
 * map, then loads the map image with Glide into AddEditMapImageTarget while a loader is shown. The
 * color and shape spinners and the icon dialog callback change the current marker on the
 * LayoutMapView only when marker is non-null.
 */
package com.caltedor.android.view.layoutmap

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.customview.UriRequests
import app.layoutmap.AddEditMapImageTarget
import app.layoutmap.AddEditPlaceMarkerClickListener
import app.layoutmap2.LayoutMapViewModel
import app.map.pin.MapPin
import app.form.FieldUtils
import app.marker.ColorAdapter
import app.marker.ShapeAdapter
import app.placemarker.IconListDialog
import app.placemarker.PlaceMarkerListener
import app.workflow.LocationResult2
import app.workflow.MarkerShape
import app.workflow.ShapeGeometry

import com.bumptech.glide.Glide
import com.caltedor.android.R
import com.caltedor.android.base.ThemeActivity
import com.caltedor.android.custom.customviews.CustomSpinner
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.model.ThemeCollection

class AddEditPlaceMarkerActivity : ThemeActivity(), PlaceMarkerListener {

    /* color array */
    lateinit var colorList : IntArray

    /**
     * Holds a color int from the pin_color resource array; it starts at the array's first entry
     * and changes whenever the color spinner selection changes.
     */
    var selectedColor: Int = 0
    /* shape list */
    lateinit var markerShapeList : ArrayList<MarkerShape>

    /**
     * Starts as the first entry of markerShapeList in onCreate and is replaced on each shape
     * spinner selection; reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var selectedShape: MarkerShape

    lateinit var url : String
    var isEdit = false
    var shape: ShapeGeometry? = null
    var icon: String? = null
    /**
     * color and placeMarkerFieldName are assigned only in edit mode, so reading them when isEdit
     * is false throws UninitializedPropertyAccessException.
     */
    lateinit var color: String
    lateinit var placeMarkerFieldName: String
    @JvmField var recordId: String = ""
    @JvmField var keyUIField = ""
    @JvmField var typeId = ""


    lateinit var viewModel : LayoutMapViewModel

    override fun getMode(): Int {
        return ThemeCollection.ThemeData.MODE_VIEW
    }

    companion object {
        /**
         * Each argument goes into an extra whose key onCreate reads back, so renaming a key on one
         * side alone silently yields the defaults; productId travels as the Long extra ClientId,
         * and the result returns to the fragment under requestCode.
         */
        fun start(
            fragment: Fragment,
            displayName: String?,
            title: String?,
            fieldName: String,
            url: String,
            recordId: String,
            typeId: String,
            productId: Long,
            appId: String,
            isEdit :Boolean,
            placeMarkerData: String?,
            recordsItem : PagingItem?,
            requestCode: Int
        ) {

            val starter = Intent(fragment.requireContext(), AddEditPlaceMarkerActivity::class.java)

                .putExtra("DisplayName", displayName)
                .putExtra("Title", title)
                .putExtra("LayoutMapUrl", url)
                .putExtra("KeyUIField", fieldName)
                .putExtra("RecordId", recordId)
                .putExtra("TypeID", typeId)
                .putExtra("ClientId", productId)
                .putExtra("AppId", appId)
                .putExtra("isEdit",isEdit)
                .putExtra("RecordItem", recordsItem)
                .putExtra("PlaceMarkerData", placeMarkerData)

            fragment.startActivityForResult(starter, requestCode)
        }
    }

    /**
     * The pin being placed or edited on the map view; the spinner and icon callbacks skip all work
     * while this is null.
     */
    @JvmField var marker: MapPin? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_layout_map_view)
        // The provider keeps one LayoutMapViewModel per activity, so it is reused across
        // configuration changes instead of being built again.
        viewModel = ViewModelProvider(this, viewModelFactory)[LayoutMapViewModel::class.java]
        val displayName: String = intent.getStringExtra("DisplayName") ?: ""
        val title = intent.getStringExtra("Title") ?: ""
        url  = intent.getStringExtra("LayoutMapUrl") ?: ""
        recordId  = intent.getStringExtra("RecordId") ?: ""
        keyUIField  = intent.getStringExtra("KeyUIField") ?: ""
        typeId  = intent.getStringExtra("TypeID") ?: ""

        isEdit = intent.getBooleanExtra("isEdit", false)

        // Edit mode needs the RecordItem extra, because the non-null cast below throws if that
        // extra is missing or is not a HashMap.
        if(isEdit) {
            val rs: HashMap<String, Any?> = intent?.getSerializableExtra("RecordItem") as HashMap<String, Any?>
            // PlaceMarkerData carries the record field name, and the other keys come from it: for
            // the field "Pin", the shape is read from "Pin", the color from "PinColor" and the
            // icon from "PinIcon".
            placeMarkerFieldName = intent.getStringExtra("PlaceMarkerData") ?: ""
            val recordsItem = PagingItem(rs)


            // The cast to non-null String throws if the record has no value for the field.
            shape = FieldUtils.parseShape(rs[placeMarkerFieldName] as String)

            color = rs[placeMarkerFieldName + "Color"] as String
            // The nullable cast lets a record without an icon leave icon null.
            icon= rs[placeMarkerFieldName + "Icon"]  as String?


        }


        // Missing extras fall back to a productId of 0 and an empty appId before they reach the
        // view model.
        val productId = intent.getLongExtra("ClientId", 0)
        val appId = intent.getStringExtra("AppId") ?: ""
        viewModel.initialize(productId, appId)



        /*adding available shape list.
        * Currently adding only one
        * */

        /*getting color array*/
        colorList = resources.getIntArray(R.array.pin_color)
        /*initial selected color */
        selectedColor = colorList.first()
        /*added the shape into object list*/
        val markerShape1 = MarkerShape(1, R.drawable.pin)
        markerShapeList = arrayListOf(markerShape1)

        // Picks the only shape as the default and, as a side step, disables both spinners.
        selectedShape = markerShapeList.first().also {

            findViewById<CustomSpinner>(R.id.markerSpinner).isEnabled = false
            findViewById<CustomSpinner>(R.id.colorSpinner).isEnabled = false
        }

        // Show the loader and hide the map view before the image request starts;
        // AddEditMapImageTarget receives the loaded bitmap.
        findViewById<LinearLayout>(R.id.loaderView).visibility = View.VISIBLE
        findViewById<LayoutMapView>(R.id.layoutMapView).visibility = View.GONE
        val requestBuilder = Glide.with(this).asBitmap()
        // The request is built for url with photo_placeholder as the placeholder, and Glide's
        // timeout is in milliseconds, so 20000 gives up after 20 seconds.
        requestBuilder.apply(
            UriRequests.buildUriRequest(
                url,
                requestBuilder,
                R.drawable.photo_placeholder
            ).timeout(20000)
        ).into(AddEditMapImageTarget(this))

        findViewById<AppCompatTextView>(R.id.titleTv).text = displayName
        findViewById<AppCompatTextView>(R.id.subTitleTv).text = title

        // All four buttons share one listener class and pass indexes 0 to 3 (discard, done, back,
        // add icon) so it can tell them apart.
        findViewById<ImageView>(R.id.discardButton)
            .setOnClickListener(AddEditPlaceMarkerClickListener(this, 0))
        findViewById<ImageView>(R.id.doneButton)
            .setOnClickListener(AddEditPlaceMarkerClickListener(this, 1))
        findViewById<ImageView>(R.id.navBack)
            .setOnClickListener(AddEditPlaceMarkerClickListener(this, 2))
        findViewById<ImageView>(R.id.addIcon)
            .setOnClickListener(AddEditPlaceMarkerClickListener(this, 3))

            // ColorAdapter is built from colorList, so a spinner position maps straight to
            // colorList[position]; for example, position 2 selects the third pin color.
            findViewById<CustomSpinner>(R.id.colorSpinner).adapter = ColorAdapter(this, colorList)
        findViewById<CustomSpinner>(R.id.colorSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long) {
                selectedColor = colorList[position]
                val currentMarker = marker
                if (currentMarker != null)
                {
                    val layoutMapView = this@AddEditPlaceMarkerActivity.findViewById<LayoutMapView>(R.id.layoutMapView)
                    currentMarker.size = selectedColor
                    // The map view redraws only after invalidate, so without it the marker change
                    // would not show until the next redraw.
                    layoutMapView.invalidate()
                }
            }
        }

        findViewById<CustomSpinner>(R.id.markerSpinner).adapter = ShapeAdapter(this, markerShapeList)
        findViewById<CustomSpinner>(R.id.markerSpinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>?,
                                        view: View?,
                                        position: Int,
                                        id: Long) {
                // Spinner positions index markerShapeList in the same order ShapeAdapter was
                // given.
                this@AddEditPlaceMarkerActivity.selectedShape = this@AddEditPlaceMarkerActivity.markerShapeList[position]
                val currentMarker = marker
                if (currentMarker != null)
                {
                    val layoutMapView = this@AddEditPlaceMarkerActivity.findViewById<LayoutMapView>(R.id.layoutMapView)
                    // The chosen shape's pinType is handed to the map view together with the
                    // current marker.
                    layoutMapView.setPinSortOrder(currentMarker, this@AddEditPlaceMarkerActivity.selectedShape.pinType)
                }
            }
        }

    }
    /**
     * The dialog is added as a tagged fragment with this activity as its PlaceMarkerListener, so
     * the chosen icon comes back through onMarkerPositionChanged.
     */
    fun showIconListDialog()
    {
        val dialog = IconListDialog().also {
            it.listener = this
        }
        supportFragmentManager.beginTransaction().add(dialog, "IconListDialog").commit()
    }

    /**
     * Copies the icon and name from the LocationResult2 onto the current marker, and does nothing
     * when there is no marker.
     */
    override fun onMarkerPositionChanged(location: LocationResult2) {
        if(marker != null){
            val layoutMapView = this@AddEditPlaceMarkerActivity.findViewById<LayoutMapView>(R.id.layoutMapView)
            layoutMapView.setPinIcon(marker!!, location.icon, location.name)
        }
    }
}
