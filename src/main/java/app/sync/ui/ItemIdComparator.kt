/*
 * Treats two SyncData items as the same item whenever their endpoints are equal.
 */
package app.sync.ui

import app.sync.SyncData

internal object ItemIdComparator : (SyncData, SyncData) -> Boolean {
	override fun invoke(oldItem: SyncData, newItem: SyncData): Boolean {
		return oldItem.endpoint == newItem.endpoint
	}
}
