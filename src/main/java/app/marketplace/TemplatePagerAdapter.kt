/*
 * Supplies the two pages of a template pager, picking a fragment for each position and passing the
 * user id, client id and usually the app-create privilege in its arguments. When
 * myTemplatesEnabled is true, the position of MyTemplateTab gets a TemplateListFragment2 and any
 * other position a TemplateListFragment; when false every position gets a TemplateListFragment.
 */
package app.marketplace

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.caltedor.android.model.marketplace.TemplateTabViewerOptions
import com.caltedor.android.view.marketplace.fragments.TemplateListFragment

import template.TemplateListFragment2

class TemplatePagerAdapter(
    fa: FragmentActivity,
    val userId: String,
    val clientId: Long,
    val myTemplatesEnabled: Boolean,
    val appCreatePrivilege: Boolean
) : FragmentStateAdapter(fa) {

    /**
     * The count is fixed at 2, so createFragment is asked only for positions 0 and 1.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // With my templates turned off, both branches build the same TemplateListFragment with the
        // same arguments, so every page shows it.
        if (myTemplatesEnabled.not()) {
            val fragment: Fragment =if(position == TemplateTabViewerOptions.CategoryTemplateTab.position){
                TemplateListFragment().also {
                    // Values travel in the arguments Bundle, which the fragment keeps when it is
                    // recreated from saved state.
                    it.arguments = Bundle().apply {
                        putString("UserID", userId)
                        putLong("ClientId", clientId)
                        putBoolean("AppCreatePrivilege", appCreatePrivilege)
                    }
                }
            }else{
                TemplateListFragment().also {
                    it.arguments = Bundle().apply {
                        putString("UserID", userId)
                        putLong("ClientId", clientId)
                        putBoolean("AppCreatePrivilege", appCreatePrivilege)
                    }
                }
            }
            return fragment
        }
        val fragment: Fragment = if (position == TemplateTabViewerOptions.CategoryTemplateTab.position) {
            TemplateListFragment().also {
                it.arguments = Bundle().apply {
                    putString("UserID", userId)
                    putLong("ClientId", clientId)
                    putBoolean("AppCreatePrivilege", appCreatePrivilege)
                }
            }

        } else if (position == TemplateTabViewerOptions.MyTemplateTab.position) {
            // Unlike the other pages, this fragment receives no AppCreatePrivilege value.
            TemplateListFragment2().also {
                it.arguments = Bundle().apply {
                    putString("UserID", userId)
                    putLong("ClientId", clientId)
                }
            }

        }else{
            // Positions matching neither tab fall back to the category-style fragment.
            TemplateListFragment().also {
                it.arguments = Bundle().apply {
                    putString("UserID", userId)
                    putLong("ClientId", clientId)
                    putBoolean("AppCreatePrivilege", appCreatePrivilege)
                }
            }

        }

        return fragment
    }
}
