/*
 * Handles the user list loaded for AddScheduleActivity. It stores the list on the view model,
 * turns each user into a UserGroupData.UserData, marks the users whose ids are in selectedUserIds,
 * and adds those to the activity's selectedUserGroups.
 */
package com.caltedor.android.view.schedules

import app.session.AppDataCache
import com.caltedor.android.model.User
import com.caltedor.android.model.UserGroupData
import app.event.Result
import app.event.SuccessResult

class UserResultsHandler(
    private val context: AddScheduleActivity, private val selectedUserIds: ArrayList<String>
) : (Result<ArrayList<User>>) -> Unit {
    override fun invoke(results: Result<ArrayList<User>>) {
        // Non-success results are ignored, and the view model is left unchanged.
        if (results !is SuccessResult) return
        // Store the users
        context.viewModel.users = (results.data as ArrayList<User>)
        // Create user group data
        for (user in results.data) {
            val userData = UserGroupData.UserData(
                user.name ?: "",
                user.id,
                user.email ?: "",
                user.pictureData
            )
            if (selectedUserIds.contains(user.id)) {
                userData.isSelected = true
                context.selectedUserGroups.add(userData)
            }
            // The current user is never appended here. If that user is selected, only an existing
            // current-user entry in userGroupData, if there is one, is marked as selected.
            if (userData.userId == AppDataCache.currentUser?.id) {
                if (userData.isSelected) context.viewModel.userGroupData.firstOrNull { it is UserGroupData.UserData && it.userId == AppDataCache.currentUser?.id }?.isSelected =
                    true
                continue
            }
            context.viewModel.userGroupData.add(userData)
        }
    }

}
