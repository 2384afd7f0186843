package ul

import android.view.View
import tl.a_2

/**
 * Creates the holder for a day cell view ([a]) and binds a day to it ([b]).
 */
interface g_2 {
    fun a(view: View): m_2
    fun b(container: m_2, day: a_2)
}
