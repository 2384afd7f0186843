/*
 * Tags row kinds with singleton objects; each Int is an unstored constructor parameter, so it
 * cannot be read back.
 */
package app.ui.state

sealed class ItemType(type: Int) {
	object DisplayPictureType 		: ItemType(1)
	object UserInformationType 		: ItemType(2)
	object ParentInformationType 	: ItemType(3)
	object GroupsType 				: ItemType(4)
	object EmptyStateType			: ItemType(7)
	object QueueInformationType			: ItemType(8)
	object LoadingType				: ItemType(9)

	object ChildTabsType 			: ItemType(5)
	object LinkedFormsType 			: ItemType(6)
}
