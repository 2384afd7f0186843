package com.caltedor.android

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caltedor.android.view.launch.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the program as the manifest declares it (CalteDor, then SplashActivity) and prints what
 * the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashScreenShowsItsLayout() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        printTree(activity.window.decorView, 0)
        // SplashActivity hides the app rows and keeps the retry button of activity_splash.
        assertNotNull(activity.findViewById<View>(R.id.retryButton))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.defaultApp).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.selectedApp).visibility)
    }

    /** One line a view: class, id entry name, text of a TextView. */
    private fun printTree(view: View, depth: Int) {
        val id = if (view.id == View.NO_ID) null
        else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
        val text = (view as? TextView)?.text
        println("  ".repeat(depth) + view.javaClass.simpleName +
                (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
    }
}
