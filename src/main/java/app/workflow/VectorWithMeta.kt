/*
 * Carries a map marker's shape and its RecordColorParcel through a Parcel. writeToParcel writes an
 * int kind tag first, then the shape's floats or point list, then the meta. CREATOR reads these
 * back in exactly that order, so the two sides must change together.
 */
package app.workflow

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable

/** A marker's shape on a layout map together with its colour, label and record. */
class VectorWithMeta(val geometry: ShapeGeometry, val meta: RecordColorParcel) : Parcelable {
    override fun describeContents(): Int = 0

    /** Writes the shape kind (1 point, 2 polyline, 3 circle), its values, then the meta. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        when (geometry) {
            is ShapeGeometry.PointShape -> {
                out.writeInt(1)
                out.writeFloat(geometry.x)
                out.writeFloat(geometry.y)
            }
            is ShapeGeometry.PolylineShape -> {
                out.writeInt(2)
                // writeTypedList writes the point count before the points, and readTypedList reads
                // it back, so an empty polyline comes back empty.
                out.writeTypedList(geometry.points)
            }
            is ShapeGeometry.CircleShape -> {
                out.writeInt(3)
                out.writeFloat(geometry.x)
                out.writeFloat(geometry.y)
                out.writeFloat(geometry.rotation)
            }
        }
        meta.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VectorWithMeta> {
            override fun createFromParcel(parcel: Parcel): VectorWithMeta {
                // The tag picks how many values follow. For example, 3 means three floats in the
                // order x, y, rotation. An unknown tag throws, because reading on would misread
                // every later value, the meta included.
                val geometry = when (val kind = parcel.readInt()) {
                    1 -> ShapeGeometry.PointShape(parcel.readFloat(), parcel.readFloat())
                    2 -> ShapeGeometry.PolylineShape(ArrayList<PointF>().also { parcel.readTypedList(it, PointF.CREATOR) })
                    3 -> ShapeGeometry.CircleShape(parcel.readFloat(), parcel.readFloat(), parcel.readFloat())
                    else -> throw IllegalArgumentException("Unknown shape kind $kind")
                }
                // The meta is read last because writeToParcel wrote it after the shape.
                return VectorWithMeta(geometry, RecordColorParcel.CREATOR.createFromParcel(parcel)!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<VectorWithMeta>(size)
        }
    }
}
