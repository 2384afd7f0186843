package com.caltedor.android.model.workflow

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * When a workflow last fired: id is the workflow's id, date the moment it ran. Workflows with a
 * DAILY/WEEKLY/... frequency compare it with today.
 */
@Entity(tableName = "TriggerLog")
data class TriggerLog(
    @PrimaryKey val id: String,
    val date: Date
)
