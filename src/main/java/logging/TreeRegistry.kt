package logging

import timber.log.Timber

/**
 * Where the app plants its log trees; every tree added receives all later Timber log calls.
 */
object TreeRegistry {
    @JvmStatic
    fun addTree(tree: Timber.Tree) {
        Timber.plant(tree)
    }
}
