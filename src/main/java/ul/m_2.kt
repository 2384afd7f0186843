package ul

import android.view.View

/**
 * Holder of one day cell's view.
 */
open class m_2(val view: View)
