package app.adapters2

/** [UserGroupAdapter] under the name the schedule screens use. */
typealias UserGroupsAdapter = UserGroupAdapter
