/*
 * Tells a host whether the dashboard fragment is started or stopped.
 */
package app.dashboard

interface DashboardVisibilityListener
{
	fun onVisibilityChanged(visible: Boolean)
}
