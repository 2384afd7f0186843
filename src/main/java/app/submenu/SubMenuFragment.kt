/*
 * Shows the DynamicMenuItem list passed in the arguments under "SearchMenuList" in a RecyclerView,
 * inflated with the fragment's own theme. The adapter reports clicks back to this fragment, which
 * forwards them to itemClickListener and then calls dismiss(). itemClickListener is lateinit, so
 * it must be assigned before any item is clicked.
 */
package app.submenu

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemClickListener
import app.base.ThemedBaseFragment
import app.main.menu.SubMenuAdapter
import com.caltedor.android.R
import com.caltedor.android.model.DynamicMenuItem

class SubMenuFragment: ThemedBaseFragment(),ItemClickListener {


    private lateinit var menuList: ArrayList<DynamicMenuItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing list becomes an empty list, but requireArguments throws when the fragment has
        // no arguments bundle at all.
        menuList = requireArguments().getParcelableArrayList<DynamicMenuItem>("SearchMenuList") ?: ArrayList<DynamicMenuItem>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cloning the inflater with a ContextThemeWrapper makes the inflated views use themeStyle
        // rather than the activity's theme.
        return inflater.cloneInContext(ContextThemeWrapper(requireActivity(), themeStyle)).inflate(
            R.layout.sub_menu_list_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.subList).layoutManager = LinearLayoutManager(context)
        // The fragment itself is the adapter's click listener, which routes clicks into
        // onItemClick below.
        requireView().findViewById<RecyclerView>(R.id.subList).adapter =
            SubMenuAdapter(this, menuList)

    }

    /**
     * The callback for when a menu items on the list is pressed.
     */
    lateinit var itemClickListener: ItemClickListener
    override fun onItemClick(
        view: View,
        position: Int,
        group: Int,
        child: Int,
        item: Any?,
        type: Int
    ) {
        // All click details are passed on unchanged, and dismiss() runs only after the listener
        // has handled the click.
        itemClickListener.onItemClick(view, position, group, child, item, type)
        dismiss()
    }
}
