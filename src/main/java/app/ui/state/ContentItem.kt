/*
 * Describes each kind of row in a content list as a sealed subtype holding that row's data and an
 * itemId. Single rows use constant ids, while Groups, ChildTabs and LinkedForms return the id they
 * were built with. The ItemType argument is a plain constructor parameter, so it is not stored.
 */
package app.ui.state

import app.event.Result
import com.caltedor.android.custom.paging.PagingItem
import com.caltedor.android.custom.paging.PagingItem as UserData
import com.caltedor.android.model.RecordRolePrivilege
import com.caltedor.android.model.UIField
import com.caltedor.android.model.UISchema
import java.util.Date

sealed class ContentItem(type: ItemType, open val itemId: String) {

	data class DisplayPicture(val record : PagingItem) : ContentItem(ItemType.DisplayPictureType, "1")
	/**
	 * userData is a PagingItem under the UserData alias; both fields may be null.
	 */
	data class UserInformation(val userData: UserData?, val recordRolePrivilege: RecordRolePrivilege?) : ContentItem(ItemType.UserInformationType, "2")
	data class ParentInformation(val record : PagingItem) : ContentItem(ItemType.ParentInformationType, "3")
	data class QueueInformation(val status : Int, val queueInTime : Date?, val queueOutTime : Date?) : ContentItem(ItemType.QueueInformationType, "5")

	object EmptyState  : ContentItem(ItemType.EmptyStateType, "4")
	object Loading : ContentItem(ItemType.EmptyStateType, "6")

	data class Groups(val id : String, val groupConfig : UIField, val itemList : List<FieldView> ) : ContentItem(ItemType.GroupsType, id) {
		override val itemId: String
			get() = id
	}

	/**
	 * Its var fields can change in place, and the generated equals and hashCode read their current
	 * values.
	 */
	data class ChildTabs(val id: String, val uiSchema : UISchema, val itemCount : Long, var isExpanded : Boolean, val hasAddPermission : Boolean, var isLoading : Boolean, var recordList : Result<ArrayList<PagingItem>>?) : ContentItem(ItemType.GroupsType, id) {
		override val itemId: String
			get() = id
	}

	data class LinkedForms(
			val id: String,
			val uiSchema : UISchema,
			val itemCount: Long,
			var isExpanded : Boolean,
			val hasAddPermission : Boolean,
			var isLoading : Boolean,
			var recordList : Result<ArrayList<PagingItem>>?
	 	) : ContentItem(ItemType.GroupsType, id) {
		override val itemId: String
			get() = id
	}

}
