/*
 * Bridges LayoutMapView pin events into LayoutMapActivity, branching on activity.pinMode. In mode
 * 1, tapping a pin tagged with a PagingItem records it on the activity and opens
 * PlaceMarkerDetailsDialog, while in any other mode a tap only stops the pin bouncing. New pins
 * are handled only in mode 2, where they are tagged, styled, added to the view and followed by the
 * icon dialog. All state read and written lives on the activity.
 */
package com.caltedor.android.view.layoutmap

import android.os.Bundle

import com.caltedor.android.R
import com.caltedor.android.custom.customviews.layoutmap.LayoutMapView
import com.caltedor.android.custom.paging.PagingItem

import app.map.pin.MapPin

import app.placemarker.PlaceMarkerDetailsDialog
import app.ui.util.getTypeId
import app.ui.util.getRecordId
import app.ui.util.buildDisplayName
import app.ui.util.getEntityProfilePicture

class LayoutMapShapeListener(private val activity: LayoutMapActivity) : LayoutMapView.PinClickListener {
    override fun onPinClicked(pin: MapPin) {
        if (activity.pinMode == 1) {
            val data = pin.tag
            // Pins whose tag is null or not a PagingItem are ignored, leaving additionalData and
            // selectedPin unchanged.
            if (data != null && data is PagingItem) {
                activity.additionalData = data
                activity.selectedPin = pin
                val clientId = activity.viewModel.clientId
                val appId = activity.viewModel.appId
                val schemaType = activity.additionalData!!.getTypeId()
                val recordId = activity.additionalData!!.getRecordId()
                val displayName = activity.additionalData!!.buildDisplayName(activity)
                //get the display image of the selected record
                val azureIcon = activity.additionalData!!.getEntityProfilePicture()
                // Captured as a non-null local so the Bundle built below uses this same item.
                val additionalData = activity.additionalData!!
                // Kept on activity.tabListener so the activity can still reach the dialog after
                // the commit.
                activity.tabListener = PlaceMarkerDetailsDialog().apply {
                    arguments = Bundle().apply {
                        putInt("SchemaType", 1)
                        putString("SchemaTypeId", schemaType)
                        putString("RecordId", recordId)
                        putString("DisplayName", displayName)
                        putString("DisplayImage", azureIcon)
                        putSerializable("Additional", additionalData)
                        putLong("ClientId", clientId)
                        putString("AppId", appId)
                    }
                }
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                // Container id 0 adds the fragment without placing it in a layout container, and
                // the tag lets it be looked up by name.
                transaction.add(0, activity.tabListener!!, "ViewPlacemarkerDialog")
                transaction.commit()
            }
        } else {
            activity.findViewById<LayoutMapView>(R.id.layoutMapView).setPinBouncing(pin, false)
        }
    }

    override fun onPinCreated(pin: MapPin) {
        if (activity.pinMode == 2) {
            activity.findViewById<LayoutMapView>(R.id.layoutMapView).setPinSelected(pin, true)
            // Uses whatever record is currently in additionalData, so a pin created before any
            // selection gets a null tag.
            pin.tag = activity.additionalData
            activity.selectedPin = pin
            val sortOrder = activity.selectedShape.pinType
            pin.size = activity.selectedColor
            pin.sortOrder = sortOrder
            activity.findViewById<LayoutMapView>(R.id.layoutMapView).addPinView(pin)
            activity.findViewById<LayoutMapView>(R.id.layoutMapView).addPinEnable = false
            activity.showIconDialog()
        }
    }
}
