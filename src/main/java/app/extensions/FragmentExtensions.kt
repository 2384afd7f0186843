package app.extensions

import androidx.fragment.app.Fragment
import app.form.FieldUtils

/** The fragment that holds this fragment's parent fragment, or null. */
val Fragment.grandParentFragment: Fragment?
    get() = FieldUtils.getGrandparentFragment(this)
