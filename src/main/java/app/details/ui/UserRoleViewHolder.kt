/*
 * Shows the user attached to a record: name, role and email, or a no-user panel when no user data
 * is present. setData2 reads a UserInformation item. It shows the detach button only when the
 * record role privilege passes ActivityWindowHelper.hasPrivilege, and it resolves the role name
 * from the role list cached for the current app. The email is rendered as a clickable link span.
 * Labels and values are styled once in init.
 */
package app.details.ui

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.customview.ClickActionHandler
import app.util.ActivityWindowHelper
import app.session.AppDataCache
import app.ui.click.ClickDispatcher
import app.ui.state.ContentItem
import app.workflow.ClickableLinkSpan
import com.caltedor.android.R
import com.caltedor.android.model.LinkData
import com.caltedor.android.model.Role
import com.caltedor.android.model.ThemeCollection

internal class UserRoleViewHolder(view: View, itemType: Int) : BaseFieldHolder<Any?>(view, itemType)
{
  private val emailValue: TextView?
  private val nameValue: TextView?
  private val noUserLayout: View?
  private val roleLabel: TextView?
  private val roleValue: TextView?
  private val userLayout: View?
  private val detachButton: Button?

  init
  {
    this.userLayout = view.findViewById(R.id.userLayout)
    this.noUserLayout = view.findViewById(R.id.noUserLayout)
    this.roleLabel = view.findViewById(R.id.roleLabel)
    this.nameValue = view.findViewById(R.id.nameValue)
    this.emailValue = view.findViewById(R.id.emailValue)
    this.roleValue = view.findViewById(R.id.roleValue)
    this.detachButton = view.findViewById(R.id.detachButton)
    val textView = view.findViewById<TextView>(com.caltedor.android.R.id.title)
    val nameText = view.findViewById<TextView>(R.id.nameLabel)
    val emailText = view.findViewById<TextView>(R.id.emailLabel)
    // Only the value views are kept as fields; the title and field labels are looked up here just
    // to be styled.
    ThemeCollection.applyGroupBoxLabelStyleFromViewDetails(textView.getContext(), textView)
    ThemeCollection.applyLabelStyleForDetails(nameText.getContext(), nameText)
    ThemeCollection.applyLabelStyleForDetails(emailText.getContext(), emailText)
    ThemeCollection.applyLabelStyleForDetails(this.roleLabel!!.getContext(), this.roleLabel)
    ThemeCollection.applyTextStyleForDetails(this.nameValue!!.getContext(), this.nameValue)
    ThemeCollection.applyTextStyleForDetails(this.emailValue!!.getContext(), this.emailValue)
    ThemeCollection.applyTextStyleForDetails(this.roleValue!!.getContext(), this.roleValue)
  }
  override fun setData2(value: Any?)
  {
    val item = value as ContentItem
    super.setData2(item)
    val data = (value as ContentItem.UserInformation?)
    val userData = data!!.userData
    val rolePriviledge = data.recordRolePrivilege
    // Detach visibility is set before the empty check, so it follows privilege alone; its click
    // listener is attached only when a user is shown.
    this.detachButton!!.setVisibility(if (ActivityWindowHelper.hasPrivilege(rolePriviledge,  1, 2, 4)) View.VISIBLE else View.GONE)
    if (userData != null && !userData.isEmpty())
    {
      this.userLayout!!.setVisibility(View.VISIBLE)
      this.noUserLayout!!.setVisibility(View.GONE)
      this.detachButton.setOnClickListener(ClickDispatcher(this, userData))
      var name = userData["Name"]?.toString()
      if (name == null)
        name = ""
      this.nameValue!!.text = name
      var roleName = ""
      // Example: with roles with ids 2 and 7 and RoleId 7, the lookup picks the second role's
      // name. The first match wins. No list or no match leaves roleName blank, which hides both
      // the role label and the role value.
      val roleList = (AppDataCache.roleMap[AppDataCache.currentAppIdentification] as List<Role>?)
      if (roleList != null)
        for (r in roleList) {
          if (r.roleId == userData.get("RoleId")?.toString())
          {
            roleName = r.roleName ?: ""
            break
          }
        }
      this.roleValue!!.text = roleName
      this.roleValue.setVisibility(if (roleName.isBlank()) View.GONE else View.VISIBLE)
      val showLabel = this.roleLabel!!
      showLabel.setVisibility(if (roleName.isNotBlank()) View.VISIBLE else View.GONE)
      val email = userData["Email"]?.toString()?: ""
      val valueString = SpannableStringBuilder()
      // The link span covers the whole email, from 0 to its length; an empty email yields a
      // zero-length span.
      val data2 = LinkData(ClickableLinkSpan(getContext2(), Color.argb(255, 0, 0, 255), Color.argb(220, 0, 0, 255), email, true), 0, email.length)
      val spannableString = email
      valueString.append(spannableString)
      valueString.setSpan(data2.span, data2.startIndex, data2.endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      this.emailValue!!.text = valueString
      // The view also gets its own click handler with the email, separate from the span.
      this.emailValue.setOnClickListener(ClickActionHandler(email, 3))
      return
    } else {
      // Only the two layouts change here; the name, role and email views keep whatever text they
      // had before.
      this.userLayout!!.setVisibility(View.GONE)
      this.noUserLayout!!.setVisibility(View.VISIBLE)
      return
    }
  }

  companion object
  {
    const val DEFAULT_POSITION: Int = 0
  }
}
