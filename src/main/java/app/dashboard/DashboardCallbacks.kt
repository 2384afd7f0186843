/*
 * Lets a parent fragment or host activity react to the dashboard's layout changes.
 */
package app.dashboard

interface DashboardCallbacks
{
	fun setLayoutType(layoutType: DashboardFragment.LayoutType)
	fun setVisibility2(v: Int)
}
