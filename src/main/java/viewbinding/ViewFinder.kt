/*
 * Finds a view by id within a root, returning null when absent.
 */
package viewbinding

import android.view.View

object ViewFinder {
    fun findChild(root: View, id: Int): View? = root.findViewById(id)
}
