package app.workflow

import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable

/**
 * A place marker's shape on the layout map with the record colour data it stands for.
 */
class VectorWithMeta(val shape: ShapeGeometry, val entity: RecordColorParcel) : Parcelable {
    override fun describeContents(): Int = 0

    /** The shape goes first as its kind (1 point, 2 polyline, 3 circle) and values, then the record. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        when (shape) {
            is ShapeGeometry.PointShape -> {
                dest.writeInt(1)
                dest.writeFloat(shape.x)
                dest.writeFloat(shape.y)
            }
            is ShapeGeometry.PolylineShape -> {
                dest.writeInt(2)
                dest.writeTypedList(shape.points)
            }
            is ShapeGeometry.CircleShape -> {
                dest.writeInt(3)
                dest.writeFloat(shape.x)
                dest.writeFloat(shape.y)
                dest.writeFloat(shape.rotation)
            }
        }
        entity.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VectorWithMeta> = object : Parcelable.Creator<VectorWithMeta> {
            override fun createFromParcel(parcel: Parcel): VectorWithMeta {
                val shape = when (parcel.readInt()) {
                    1 -> ShapeGeometry.PointShape(parcel.readFloat(), parcel.readFloat())
                    2 -> ShapeGeometry.PolylineShape(ArrayList<PointF>().also { parcel.readTypedList(it, PointF.CREATOR) })
                    else -> ShapeGeometry.CircleShape(parcel.readFloat(), parcel.readFloat(), parcel.readFloat())
                }
                return VectorWithMeta(shape, RecordColorParcel.CREATOR.createFromParcel(parcel)!!)
            }

            override fun newArray(size: Int): Array<VectorWithMeta?> = arrayOfNulls(size)
        }
    }
}
