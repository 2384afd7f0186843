/*
 * Treats two SyncData items as having the same content only when both their endpoint and their
 * payload are equal.
 */
package app.sync.ui

import app.sync.SyncData

internal object ItemContentComparator : (SyncData, SyncData) -> Boolean {
	override fun invoke(oldItem: SyncData, newItem: SyncData): Boolean {
		return oldItem.endpoint == newItem.endpoint && oldItem.payload == newItem.payload
	}
}
