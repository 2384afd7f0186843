/*
 * Maps the current app's mobileLayout to a navigation target. Layout 1 gives 3, 3 gives 5 and 4
 * gives 6. Layout 2 gives 6 with the dashboard and 4 without it, and a missing or unknown layout
 * gives 4.
 */
package app.tabs

import app.session.AppDataCache

suspend fun MainViewModel.openNecessaryViewCoroutine() {
    when (AppDataCache.menuSettingsMap.get(AppDataCache.currentAppIdentification)?.mobileLayout) {
        2 -> {
            if (AppDataCache.isDashboardEnabled) {
                navigationTarget.value = 6
            } else {
                navigationTarget.value = 4
            }
        }
        1 -> {
            navigationTarget.value = 3
        }
        3 -> {
            navigationTarget.value = 5
        }
        4 -> {
            navigationTarget.value = 6
        }
        else -> {
            navigationTarget.value = 4
        }
    }
}
