/*
 * Handles item clicks for four menu adapters and the schedule adapter with one listener type. Each
 * constructor records its adapter, view holder and bind position with a kind code from 0 to 4.
 * onClick casts owner and holder back by that code and looks up the clicked item by the holder's
 * current binding position. It then forwards the view, both positions, a menu item code and the
 * item to an ItemClickListener. Menu items get a code computed from the item, while schedule rows
 * use a fixed code.
 */
package app.main.menu;

import android.view.View;

import app.adapters2.ScheduleAdapter;
import app.base.AppUtilsKt;
import app.base.ItemClickListener;
import app.main.SubMenuItem;

import com.caltedor.android.model.DynamicMenuItem;

import kotlin.jvm.internal.Intrinsics;

// Shared item click handler for the menu and schedule adapters; kind selects which owner/holder pair is used
public final class ScheduleClickListener implements View.OnClickListener {
    /**
     * Stored as Object and cast in onClick, so the owner and holder types must match kind; only
     * the constructors set them, which keeps each pair consistent.
     */
    public final Object owner;
    public final Object holder;
    /**
     * Adapter position captured when the listener was created; it is passed on next to the binding
     * position read at click time.
     */
    public final int position;
    /**
     * Fixed by whichever constructor ran, from 0 for MenuGroupAdapter rows to 4 for
     * ScheduleAdapter rows; kind 4 is handled by the default branch.
     */
    public final int kind;

    public ScheduleClickListener(MenuGroupAdapter owner, MenuGroupAdapter.ParentLessMenuHolder holder, int position) {
        this.kind = 0;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    public ScheduleClickListener(NestedMenuAdapter.SubChildMenuAdapter owner, NestedMenuAdapter.SubChildMenuAdapter.SubChildMenuViewHolder holder, int position) {
        this.kind = 1;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    public ScheduleClickListener(NestedMenuAdapter owner, NestedMenuAdapter.SubMenuViewHolder holder, int position) {
        this.kind = 2;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    public ScheduleClickListener(SubMenuAdapter owner, SubMenuAdapter.DynamicSubMenuViewHolder holder, int position){
        this.kind = 3;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    public ScheduleClickListener(ScheduleAdapter owner, ScheduleAdapter.ScheduleViewHolder holder, int position) {
        this.kind = 4;
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View it) {
        int menuItemCode;
        switch (this.kind) {
            case 0: {
                //Adapter
                final MenuGroupAdapter owner = (MenuGroupAdapter) this.owner;
                //Holder
                final MenuGroupAdapter.ParentLessMenuHolder holder = (MenuGroupAdapter.ParentLessMenuHolder) this.holder;
                //Position
                final int position = this.position;
                // Fails fast if the captured adapter or holder reference is null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // The item is looked up by the holder's binding position at click time, which can
                // differ from the stored position if the list changed since binding.
                Object entry = owner.getItems().get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(entry, "items[bindingAdapterPosition]");
                SubMenuItem item = (SubMenuItem) entry;
                // The click is dropped when the holder has no listener attached.
                ItemClickListener listener = holder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // For SubMenuItem entries the code comes from the wrapped item through
                    // fullMenuItemCode.
                    menuItemCode = AppUtilsKt.fullMenuItemCode(item.getItem());
                    // Mask 32 sets only the sixth parameter's bit, so that argument takes its
                    // declared default instead of the 0 passed here.
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, it, holder.getBindingAdapterPosition(), position, menuItemCode, item, 0, 32, null);
                }
                break;
            }
            case 1: {
                //Adapter
                final NestedMenuAdapter.SubChildMenuAdapter owner = (NestedMenuAdapter.SubChildMenuAdapter) this.owner;
                //Holder
                final NestedMenuAdapter.SubChildMenuAdapter.SubChildMenuViewHolder holder = (NestedMenuAdapter.SubChildMenuAdapter.SubChildMenuViewHolder) this.holder;
                //Position
                final int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Same flow as kind 0, but the item comes from the nested adapter's sub-child
                // list.
                Object entry = owner.getSubChildMenuList().get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(entry, "subChildMenuList[bindingAdapterPosition]");
                SubMenuItem item = (SubMenuItem) entry;
                ItemClickListener listener = holder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    menuItemCode = AppUtilsKt.fullMenuItemCode(item.getItem());
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, it, holder.getBindingAdapterPosition(), position, menuItemCode, item, 0, 32, null);
                }
                break;
            }
            case 2: {
                //Adapter
                final NestedMenuAdapter owner = (NestedMenuAdapter) this.owner;
                //Holder
                final NestedMenuAdapter.SubMenuViewHolder holder = (NestedMenuAdapter.SubMenuViewHolder) this.holder;
                //Position
                final int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Kind 2 reads the nested adapter's own sub-menu list; the rest matches kind 0.
                Object entry = owner.getSubMenuList().get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(entry, "subMenuList[bindingAdapterPosition]");
                SubMenuItem item = (SubMenuItem) entry;
                ItemClickListener listener = holder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    menuItemCode = AppUtilsKt.fullMenuItemCode(item.getItem());
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, it, holder.getBindingAdapterPosition(), position, menuItemCode, item, 0, 32, null);
                }
                break;
            }
            case 3: {
                //Adapter
                final SubMenuAdapter owner = (SubMenuAdapter) this.owner;
                //Holder
                final SubMenuAdapter.DynamicSubMenuViewHolder holder = (SubMenuAdapter.DynamicSubMenuViewHolder) this.holder;
                //Position
                final int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                Object entry = owner.getSubMenuList().get(holder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(entry, "subMenuList[bindingAdapterPosition]");
                // Dynamic entries are DynamicMenuItem, so their code comes from menuItemCode on
                // the item itself rather than from fullMenuItemCode.
                DynamicMenuItem item = (DynamicMenuItem) entry;
                ItemClickListener listener = holder.listener;
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    menuItemCode = AppUtilsKt.menuItemCode(item);
                    ItemClickListener.ItemClickDefaults.onItemClick$default(listener, it, holder.getBindingAdapterPosition(), position, menuItemCode, item, 0, 32, null);
                }
                break;
            }
            default: {
                //Adapter
                final ScheduleAdapter owner = (ScheduleAdapter) this.owner;
                //Holder
                final ScheduleAdapter.ScheduleViewHolder holder = (ScheduleAdapter.ScheduleViewHolder) this.holder;
                //Position
                final int position = this.position;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // The schedule branch takes its listener from the adapter, not the holder, and
                // calls it directly.
                ItemClickListener listener = owner.listener;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Schedule rows always report menu code 37, and the item is fetched from the
                // adapter's list by the current binding position.
                ItemClickListener.ItemClickDefaults.onItemClick$default(listener, it, holder.getBindingAdapterPosition(), position, 37, owner.getList().get(holder.getBindingAdapterPosition()), 0, 32, null);
                break;
            }
        }
    }
}
