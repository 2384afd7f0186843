/*
 * Describes one marketplace app template that Gson fills from JSON and that Android passes between
 * components as a Parcelable. Annotated properties take their values from the JSON keys named in
 * @SerializedName. The paging layer identifies items through getUniqueID and compares them with
 * isEquals. writeToParcel and the Parcel constructor are a matched pair: they must keep the same
 * field order and the same types.
 */
package com.caltedor.android.model.marketplace

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.paging.UniqueItem

/**
 * Every property has a default, so Gson or a caller can leave any field unset and still get a
 * usable instance.
 */
data class AppTemplate(
		@SerializedName("TemplateId")
		val templateId: String? = null,
		@SerializedName("TemplateTitle")
		val templateTitle: String? = null,
		val TemplateType: Int = 0,
		@SerializedName("TemplateIconUrl")
		val templateIconUrl: String? = null,
		@SerializedName("TemplateBannerUrl")
		val templateBannerUrl: String? = null,
		@SerializedName("TemplateSubTitle")
		val templateSubTitle: String? = null,
		val SellerId: Long = 0,
		@SerializedName("SellerName")
		val sellerName: String? = null,
		val BundleId: String? = null,
		@SerializedName("Pricing")
		val pricing: Float = 0.toFloat(),
		@SerializedName("TotalDownloads")
		val totalDownloads: Int = 0,
		@SerializedName("Rating")
		val rating: Float = 0.toFloat(),
		val NumberOfRatedUsers: Int = 0,
		val IsFavorite: Boolean = false,
		val IsInstalled: Boolean = false,
		val IsEditorsChoice: Boolean = false,
		@SerializedName("TemplateScreenshots")
		val templateScreenshots: ArrayList<ScreenShot>? = null,
		val TemplateOverview: String? = null,
		@SerializedName("ReviewRatingSummery")
		val reviewRatingSummery: ReviewRatingSummery? = null,
		@SerializedName("TemplateVersionDetails")
		val templateVersionDetails: TemplateVersionDetails? = null,
		val Reviews: Reviews? = null,
		val Website: String? = null,
		val SupportUrl: String? = null,
		val Copyright: String? = null,
		val PrivacyPolicyUrl: String? = null,
		val TermsOfServiceUrl: String? = null,
		val PrimaryLanguageId: String? = null,
		val CategoryId: String? = null,
		val SubCategoryId: String? = null,
		val Status: Int = 0,
		val Keywords: String? = null
) : UniqueItem, Parcelable {
	// A null templateId maps to the empty string, so all templates without an id share one key.
	override fun getUniqueID(): String = templateId ?: ""

	// This uses the data class equality over every constructor property, nested objects and the
	// screenshot list included, so a change to a single flag such as IsFavorite makes two items
	// unequal.
	override fun isEquals(o: Any?): Boolean = this == o

	// The reads follow the exact order and types of writeToParcel; for example SellerId is the
	// seventh value in both, as a Long. Inserting a field in only one of the two shifts every
	// later read.
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readLong(),
			parcel.readString(),
			parcel.readString(),
			parcel.readFloat(),
			parcel.readInt(),
			parcel.readFloat(),
			parcel.readInt(),
			parcel.readByte() != 0.toByte(),
			parcel.readByte() != 0.toByte(),
			parcel.readByte() != 0.toByte(),
			parcel.createTypedArrayList(ScreenShot.CREATOR),
			parcel.readString(),
			parcel.readParcelable(ReviewRatingSummery::class.java.classLoader),
			parcel.readParcelable(TemplateVersionDetails::class.java.classLoader),
			parcel.readParcelable(com.caltedor.android.model.marketplace.Reviews::class.java.classLoader),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readInt(),
			parcel.readString()) {
	}

	// Whenever a property is added or reordered, the Parcel constructor above must change in the
	// same way.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(templateId)
		parcel.writeString(templateTitle)
		parcel.writeInt(TemplateType)
		parcel.writeString(templateIconUrl)
		parcel.writeString(templateBannerUrl)
		parcel.writeString(templateSubTitle)
		parcel.writeLong(SellerId)
		parcel.writeString(sellerName)
		parcel.writeString(BundleId)
		parcel.writeFloat(pricing)
		parcel.writeInt(totalDownloads)
		parcel.writeFloat(rating)
		parcel.writeInt(NumberOfRatedUsers)
		// Booleans travel as bytes, 1 or 0, and the Parcel constructor turns any nonzero byte back
		// into true.
		parcel.writeByte(if (IsFavorite) 1 else 0)
		parcel.writeByte(if (IsInstalled) 1 else 0)
		parcel.writeByte(if (IsEditorsChoice) 1 else 0)
		// A null list is written as a marker, and createTypedArrayList returns null for it on the
		// read side.
		parcel.writeTypedList(templateScreenshots)
		parcel.writeString(TemplateOverview)
		// Nested objects are written together with their class name, and null entries come back as
		// null.
		parcel.writeParcelable(reviewRatingSummery, flags)
		parcel.writeParcelable(templateVersionDetails, flags)
		parcel.writeParcelable(Reviews, flags)
		parcel.writeString(Website)
		parcel.writeString(SupportUrl)
		parcel.writeString(Copyright)
		parcel.writeString(PrivacyPolicyUrl)
		parcel.writeString(TermsOfServiceUrl)
		parcel.writeString(PrimaryLanguageId)
		parcel.writeString(CategoryId)
		parcel.writeString(SubCategoryId)
		parcel.writeInt(Status)
		parcel.writeString(Keywords)
	}

	// Returns 0 because no field holds a file descriptor.
	override fun describeContents(): Int {
		return 0
	}

	// The companion is named CREATOR so the platform can find it when rebuilding instances from a
	// Parcel.
	companion object CREATOR : Parcelable.Creator<AppTemplate> {
		override fun createFromParcel(parcel: Parcel): AppTemplate {
			return AppTemplate(parcel)
		}

		/**
		 * The platform fills the slots in the returned array later.
		 */
		override fun newArray(size: Int): Array<AppTemplate?> {
			return arrayOfNulls(size)
		}
	}


}
