/*
 * Handles clicks for sixteen kinds of rows, images and menu entries through one listener class.
 * Each constructor stores a fixed kind number from 0 to 15 and up to three objects in the generic
 * owner, holder and data slots. What each slot holds depends on the constructor, and some
 * constructors put a data item in owner and a view holder in data. onClick switches on kind, casts
 * the slots back to the types that constructor took, and forwards the click to the matching
 * adapter, fragment, holder listener or activity. Adapter positions are read when the click
 * happens, not when the listener is built.
 */
package app.callback;

import android.view.View;

import app.base.ItemClickListener;
import app.customview.FieldPickerListener;
import app.dashboard2.ChartSource;
import app.details.ui.ImageAttachmentHolder;
import app.details.ui.ImageHolder;
import app.details.ui.MapFieldViewHolder;
import app.details.ui.ReferenceFieldHolder;
import app.details.ui.SearchGridViewHolder;
import app.entity.SchemaViewData;
import app.entity.viewholder.EntityViewHolder;
import app.entity.viewholder.EntityViewHolder2;
import app.filepicker.FileCategoryDialog;
import app.form.FieldUtils;
import app.marketplace2.CategoryAdapter;
import app.marketplace2.CategorySubcategory;
import app.menu.ChartsDashboardFragment;
import app.menu.QuickBookMenuTabFragment;
import app.session.AppDataCache;
import app.tabs.MenuItemListener;
import app.ui.list.MultimediaAdapter;
import app.ui.util.AppExtensionsKt;
import app.workflow.FieldViewListener;
import autosave.LayoutMapFragment;

import com.caltedor.android.custom.customviews.chartviews.CustomFlatTableChartView;
import com.caltedor.android.custom.paging.PagingItem;
import com.caltedor.android.model.DynamicMenuItem;
import com.caltedor.android.model.MultimediaFileViewData;
import com.caltedor.android.model.RecordViewItem;
import com.caltedor.android.model.SearchMenuItem;
import com.caltedor.android.model.UIField;
import com.caltedor.android.model.UISchema;
import com.caltedor.android.model.marketplace.CategoryContainer;
import com.caltedor.android.model.marketplace.TemplateSubCategory;
import com.caltedor.android.view.main.OptionMenuActivity;
import com.caltedor.android.view.search.SearchActivity;

import kotlin.jvm.internal.Ref;

import app.util.ListUtils;

public final class RowClickListener implements View.OnClickListener {

    /**
     * The three slots are typed as Object because the constructors store unrelated types in them;
     * only the branch chosen by kind gives them meaning.
     */
    public final Object     owner;
    /**
     * Selects the branch in onClick. Each constructor sets its own value, so the casts in each
     * branch match the types that constructor stored.
     */
    public final int        kind;
    public final Object     holder;
    public final Object     data;

    public RowClickListener(CustomFlatTableChartView.RowAdapter owner, CustomFlatTableChartView.RowAdapter.DataRowHolder holder, CustomFlatTableChartView chartView) {
        this.owner = owner;
        this.kind   = 0;
        this.holder = holder;
        this.data = chartView;
    }

    public RowClickListener(MultimediaAdapter owner, MultimediaAdapter.MultimediaViewHolder holder, MultimediaFileViewData mediaFile) {
        this.owner = owner;
        this.kind   = 1;
        this.holder = holder;
        this.data = mediaFile;
    }

    public RowClickListener(LayoutMapFragment.RecordListAdapter owner, LayoutMapFragment.RecordListAdapter.RecordHolder holder, PagingItem clickedItem) {
        this.owner = owner;
        this.kind   = 2;
        this.holder = holder;
        this.data = clickedItem;
    }

    /**
     * For a search grid row, the record item goes in owner and the view holder goes in data, the
     * reverse of the adapter-based constructors.
     */
    public RowClickListener(PagingItem owner, UISchema holder, SearchGridViewHolder data) {
        this.owner = owner;
        this.kind   = 3;
        this.holder = holder;
        this.data   = data;
    }

    public RowClickListener(ReferenceFieldHolder owner, UIField holder, PagingItem data) {
        this.owner = owner;
        this.kind   = 4;
        this.holder = holder;
        this.data   = data;
    }

    public RowClickListener(ImageHolder owner, UIField holder, String data) {
        this.owner = owner;
        this.kind = 5;
        this.holder = holder;
        this.data   = data;
    }

    public RowClickListener(ImageAttachmentHolder owner, UIField holder, String data) {
        this.owner = owner;
        this.kind = 6;
        this.holder = holder;
        this.data   = data;
    }

    /**
     * For a map field picker, the slot order matches the search grid constructor, with the field
     * definition in holder.
     */
    public RowClickListener(PagingItem owner, UIField holder, MapFieldViewHolder data) {
        this.owner = owner;
        this.kind   = 7;
        this.holder = holder;
        this.data   = data;
    }

    public RowClickListener(OptionMenuActivity.MenuAdapter owner, OptionMenuActivity.MenuAdapter.MenuViewHolder holder, OptionMenuActivity data) {
        this.owner = owner;
        this.kind   = 8;
        this.holder = holder;
        this.data   = data;
    }

    public RowClickListener(ChartsDashboardFragment owner, ChartsDashboardFragment.AddMenuAdapter holder, ChartsDashboardFragment.AddMenuAdapter.AddMenuViewHolder data) {
        this.owner = owner;
        this.kind   = 9;
        this.holder = holder;
        this.data   = data;
    }

    public RowClickListener(QuickBookMenuTabFragment owner, QuickBookMenuTabFragment.MenuAdapter holder, QuickBookMenuTabFragment.MenuAdapter.MenuViewHolder data) {
        this.owner = owner;
        this.kind   = 10;
        this.holder = holder;
        this.data   = data;
    }

    public RowClickListener(TemplateSubCategory owner, CategoryAdapter.CategoryViewHolder.SubcategoryItemHolder holder, CategoryContainer data) {
        this.owner = owner;
        this.kind   = 11;
        this.holder = holder;
        this.data   = data;
    }

    public RowClickListener(FileCategoryDialog owner, FileCategoryDialog.CategoryAdapter.CategoryViewHolder holder, FileCategoryDialog.CategoryAdapter data) {
        this.owner = owner;
        this.kind   = 12;
        this.holder = holder;
        this.data   = data;
    }

    //SchemaViewData data, UISchema schema, EntityViewHolder holder
    public RowClickListener(SchemaViewData owner, UISchema holder, EntityViewHolder data) {
        this.owner = owner;
        this.kind   = 13;
        this.holder = holder;
        this.data   = data;
    }

    /**
     * For an image inside an entity row, onClick reads only owner.
     */
    public RowClickListener(EntityViewHolder owner, Ref.BooleanRef holder, String data) {
        this.owner = owner;
        this.kind = 14;
        this.holder = holder;
        this.data   = data;
    }


    /**
     * Mirrors the kind 13 constructor for the second entity holder type, so its click builds the
     * same record item.
     */
    public RowClickListener(SchemaViewData owner, UISchema holder, EntityViewHolder2 data) {
        this.owner = owner;
        this.kind   = 15;
        this.holder = holder;
        this.data   = data;
    }

    @Override
    public final void onClick(View it) {

        // Starts empty, so in the kind 8 branch a missing current app, or an app without an id,
        // leaves it as the empty string.
        String appId = "";

        switch (kind) {
            // RowAdapter.DataRowHolder holder, CustomFlatTableChartView this_, View it -> called from CustomFlatTableChartView.RowAdapter
            case 0: {
                // The row is looked up by the holder's position at click time, so it matches the
                // row shown now even after the list changed. The cast requires the row at that
                // position to be a ValueChartSource.
                ChartSource.ValueChartSource categorySource =
                        (ChartSource.ValueChartSource) ((CustomFlatTableChartView.RowAdapter) owner).getRows().get(
                                ((CustomFlatTableChartView.RowAdapter.DataRowHolder) holder).getBindingAdapterPosition());
                // The callback is taken from the chart view held in data; with none set, the click
                // is dropped.
                ActionCallback callback= ((CustomFlatTableChartView) data).getClickListener();
                if(callback!=null)
                    callback.onAction(categorySource);
                break;
            }

            case 1: {
                ItemClickListener listener= ((MultimediaAdapter) owner).getItemListener();
                if(listener!=null){
                    MultimediaAdapter.MultimediaViewHolder holder1 =
                                                     (MultimediaAdapter.MultimediaViewHolder) holder;
                    // The media file sent is the one bound when this listener was created, while
                    // the position is read at click time. 0, 47 and -1 are passed as fixed values.
                    listener.onItemClick(holder1.itemView,holder1.getBindingAdapterPosition(),
                                                                                        0, 47,
                                                                                                                        (MultimediaFileViewData) data, -1);
                }
                break;
            }
            // The listener receives a new PagingItem built from the clicked item, not the bound
            // instance itself, along with the fixed code 46.
            case 2: {
                ((LayoutMapFragment.RecordListAdapter) owner).getListener().onItemClick(((LayoutMapFragment.RecordListAdapter.RecordHolder) holder).itemView,
                        ((LayoutMapFragment.RecordListAdapter.RecordHolder) holder).getBindingAdapterPosition(),
                        0, 46,
                        new PagingItem((PagingItem) data), -1);
                break;
            }
            case 3:{
                PagingItem data = (PagingItem) this.owner;
                UISchema schema = (UISchema) this.holder;
                SearchGridViewHolder holder1 = (SearchGridViewHolder) this.data;
                // Builds a RecordViewItem for the tapped record from its id, the schema's type and
                // id, a display name resolved with the holder's context, a picture, and the record
                // itself.
                String recordId = AppExtensionsKt.getRecordId(data);
                int schemaType = schema.getType();
                String schemaId = schema.getId();
                String displayName = AppExtensionsKt.displayName(data, holder1.getContext2());
                String entityProfilePicture = AppExtensionsKt.getEntityProfilePicture(data);
                String displayImageFieldName = schema.getDisplayImageFieldName();

                // When the record has no profile picture, the first string listed under the
                // schema's display image field is used instead.
                if (entityProfilePicture == null) {
                    entityProfilePicture = AppExtensionsKt.getFirstListString(data, displayImageFieldName);
                }

                RecordViewItem viewItem = new RecordViewItem(recordId, schemaType, schemaId, displayName, entityProfilePicture, data);

                ItemClickListener clickListener = holder1.getListener();
                // The listener gets the clicked view, both the holder's adapter position and its
                // own position field, and code 19, the same code both entity row branches send.
                if (clickListener != null)
                    clickListener.onItemClick(it, holder1.getBindingAdapterPosition(), holder1.position,
                            19,
                            viewItem, -1);
                break;
            }

            case 4: {
                // UIField field, PagingItem data, View it
                FieldViewListener listener2 = ((ReferenceFieldHolder) owner).getListener4();
                // The tapped view, the field definition and the referenced record go to the
                // reference holder's field listener; nothing happens without a listener.
                if(listener2!=null)
                    listener2.bindField(it,(UIField) holder,(PagingItem) data);
                break;
            }
            case 5: {
                FieldViewListener listener3 = ((ImageHolder) owner).getListener4();
                // The holder's own image view is passed instead of the clicked view, together with
                // the image string bound at creation.
                if(listener3!=null)
                    listener3.bindField(((ImageHolder) owner).image,(UIField) holder,(String) data);
                break;
            }
            case 6: {
                FieldViewListener listener4 = ((ImageAttachmentHolder) owner).getListener4();
                // Works like the image field branch, but for an attachment holder's image.
                if(listener4!=null)
                    listener4.bindField(((ImageAttachmentHolder) owner).image,(UIField) holder,(String) data);
                break;
            }

            case 7: {
                PagingItem item = (PagingItem) this.owner;
                UIField field = (UIField) this.holder;
                MapFieldViewHolder holder5 = (MapFieldViewHolder) this.data;
                String str = "";
                // Each value is looked up under the field name plus a suffix. For a field named
                // site, the keys are siteReferenceField, siteMapUrl, siteReferenceId and
                // siteReferenceTypeId.
                Object obj = item.get(field.getName() + "ReferenceField");
                // A missing key, or a value whose toString returns null, becomes the empty string,
                // so none of the four strings sent to the picker is null.
                if (obj == null || (str = obj.toString()) == null) {
                    str = "";
                }
                String str2 = "";
                Object obj2 = item.get(field.getName() + "MapUrl");
                if (obj2 == null || (str2 = obj2.toString()) == null) {
                    str2 = "";
                }
                String str3 = "";
                Object obj3 = item.get(field.getName() + "ReferenceId");
                if (obj3 == null || (str3 = obj3.toString()) == null) {
                    str3 = "";
                }
                String str4 = "";
                Object obj4 = item.get(field.getName() + "ReferenceTypeId");
                if (obj4 == null || (str4 = obj4.toString()) == null) {
                    str4 = "";
                }
                FieldPickerListener listener5 = holder5.getListener4();
                if (listener5 != null) {
                    // The picker also receives a new PagingItem built from the row item, with the
                    // field name repeated as the last argument.
                    listener5.onPickerResult(field, str, str2, str3, str4, new PagingItem(item), field.getName());
                }
                break;
            }
                // OptionMenuActivity.MenuAdapter adapter, MenuAdapter.MenuViewHolder holder, OptionMenuActivity this_, View view
            case 8: {

                 // The menu entry is taken from the adapter's items at the holder's current
                 // position.
                 SearchMenuItem searchMenuItem= ((OptionMenuActivity.MenuAdapter) owner).getItems()
                         .get(((OptionMenuActivity.MenuAdapter.MenuViewHolder) holder).getBindingAdapterPosition());
                // A grouped entry only flips its selected flag and redraws that single row; no
                // screen is opened.
                if(searchMenuItem.isGrouped()){
                    searchMenuItem.setSelected(!searchMenuItem.getSelected());
                    ((OptionMenuActivity.MenuAdapter) owner).notifyItemChanged
                                                        (((OptionMenuActivity.MenuAdapter.MenuViewHolder) holder).getBindingAdapterPosition());
                }else {
                    // An ungrouped entry opens the search view for the first menu item in its
                    // list; that item supplies the type id, schema type and layout theme.
                    DynamicMenuItem dynamicMenuItem= ListUtils.first(searchMenuItem.getMenuList());
                    String menuId= dynamicMenuItem.getTypeId();
                    int schemaType= dynamicMenuItem.getType(), menuTheme = dynamicMenuItem.getMenuViewTLayout();
                    // Client and app ids come from the shared AppDataCache. The client id falls
                    // back to 0 when there is no current client, and the app id falls back to the
                    // empty string when there is no current app or it has no id.
                    long clientId= AppDataCache.INSTANCE.currentClient ==null ? 0 : AppDataCache.INSTANCE.currentClient.getId();
                    String appId1= AppDataCache.INSTANCE.currentApp ==null || AppDataCache.INSTANCE.currentApp.getId() == null ? "" : AppDataCache.INSTANCE.currentApp.getId();
                    long ccId= AppDataCache.INSTANCE.currentClient ==null ? 0 : AppDataCache.INSTANCE.currentClient.getId();
                    appId= AppDataCache.INSTANCE.currentApp == null || AppDataCache.INSTANCE.currentApp.getId() == null ? appId :AppDataCache.INSTANCE.currentApp.getId();
                    // The gantt preference is looked up with the current client and app pair,
                    // keyed by the menu's type id.
                    AppDataCache.AppIdentification appIdentification= new AppDataCache.AppIdentification(ccId,appId);
                    boolean isGanttEnabled = FieldUtils.isPreferenceEnabled(appIdentification,dynamicMenuItem.getTypeId());

                    // The activity held in data is the context that starts the search view,
                    // passing the menu's filter, sort, schema type, theme and title.
                    SearchActivity.Companion.startViewActivity(
                            ((OptionMenuActivity) data),menuId,
                            dynamicMenuItem.getFilterQuery(),dynamicMenuItem.getSortQuery(),schemaType, clientId,
                    appId1 ,isGanttEnabled,menuTheme,dynamicMenuItem.getTitle());
                }
                break;
            }

                // Set listener for Add menu tab
            case 9: { //ChartsDashboardFragment dashboardFragment,
                // AddMenuAdapter adapter,AddMenuViewHolder holder, View it
                MenuItemListener menuItemListener = ((ChartsDashboardFragment) owner).getListener();
                // When the fragment has no listener, the add menu list is not read at all.
                if (menuItemListener != null) {
                    // The menu item is taken from the adapter's add menu list at the holder's
                    // current position.
                    DynamicMenuItem menuItem =       ((ChartsDashboardFragment.AddMenuAdapter) holder).getAddMenuList().get(
                    ((ChartsDashboardFragment.AddMenuAdapter.AddMenuViewHolder) data).getBindingAdapterPosition() );
                    menuItemListener.onItemSelected(menuItem);
                }
                break;
            }


                // Set listener for Quick Book tab
            case 10: { //QuickBookMenuTabFragment quickBookMenuTabFragment,
                // MenuAdapter adapter, MenuViewHolder holder, View it
                ((QuickBookMenuTabFragment) owner).onItemSelected(
                                               ((QuickBookMenuTabFragment.MenuAdapter) holder).getAddMenuList().get(
                                               ((QuickBookMenuTabFragment.MenuAdapter.MenuViewHolder) data).getBindingAdapterPosition())
                                               );
                // The fragment handles the selection itself, so unlike the add menu branch there
                // is no listener to check first.
                break;
            }


            case 11: {
                TemplateSubCategory subCategory = (TemplateSubCategory) this.owner;
                CategoryAdapter.CategoryViewHolder.SubcategoryItemHolder holder3 =
                        (CategoryAdapter.CategoryViewHolder.SubcategoryItemHolder) this.holder;
                CategoryContainer category = (CategoryContainer) this.data;

                // The subcategory is marked selected before the listener runs, so the listener
                // already sees the new state.
                subCategory.setSelected(true);
                ItemClickListener subcategoryListener = holder3.getListener();
                if(subcategoryListener != null) {
                    // The listener gets the category and subcategory paired in one
                    // CategorySubcategory, along with code 42 and both positions of the holder.
                    subcategoryListener.onItemClick(holder3.itemView,holder3.getBindingAdapterPosition(), holder3.position,
                    42,
                    new CategorySubcategory(category, subCategory), -1);
                }
                break;
            }

            case 12: {
                FileCategoryDialog dialog  =(FileCategoryDialog) this.owner;
                FileCategoryDialog.CategoryAdapter.CategoryViewHolder viewHolder = (FileCategoryDialog.CategoryAdapter.CategoryViewHolder) this.holder;
                FileCategoryDialog.CategoryAdapter adapter1 = (FileCategoryDialog.CategoryAdapter) this.data;
                // Clearing every category first keeps the selection single: after the next lines,
                // only the tapped category is selected.
                for(FileCategoryDialog.FileCategory object : dialog.getCategories()){
                    ((FileCategoryDialog.FileCategory) object).setSelected(false);
                }
                // This branch uses the absolute adapter position, while the other branches use the
                // binding position.
                FileCategoryDialog.FileCategory fileCategory = dialog.getCategories().get(viewHolder.getAbsoluteAdapterPosition());
                fileCategory.setSelected(true);
                FileCategoryDialog.FileCategoryParam fileCategoryParam = dialog.getFileCategoryParam();
                // The chosen category is also written into the dialog's parameter object, so the
                // selection is kept outside the category list too.
                fileCategoryParam.setCategory(fileCategory.getCategory());
                // The whole list is redrawn, because the tap may have cleared the selection on any
                // other row.
                adapter1.notifyDataSetChanged();
                break;
            }

            case 13: {
                SchemaViewData data1 = (SchemaViewData) this.owner;
                UISchema schema = (UISchema) this.holder;
                EntityViewHolder holder4 = (EntityViewHolder) this.data;
                // Builds the same record item as the search grid branch, but the record comes from
                // the SchemaViewData instead of a paging item.
                String recordId = AppExtensionsKt.getRecordId(data1.getRecord());
                int schemaType = schema.getType();
                String schemaId = schema.getId();
                String displayName = AppExtensionsKt.displayName(data1.getRecord(), holder4.getContext2());
                String entityProfilePicture = AppExtensionsKt.getEntityProfilePicture(data1.getRecord());
                String displayImageFieldName = schema.getDisplayImageFieldName();

                // Falls back to the first string in the schema's display image field when the
                // record has no profile picture.
                if (entityProfilePicture == null) {
                    entityProfilePicture = AppExtensionsKt.getFirstListString(data1.getRecord(), displayImageFieldName);
                }

                RecordViewItem viewItem = new RecordViewItem(recordId, schemaType, schemaId, displayName, entityProfilePicture, data1.getRecord());

                ItemClickListener clickListener2 = holder4.getListener();
                if (clickListener2 != null) {
                    // Sends code 19 with the holder's adapter position and its own position field,
                    // as in the search grid branch.
                    clickListener2.onItemClick(it, holder4.getBindingAdapterPosition(), holder4.position, 19, viewItem, -1);
                }

                break;
            }

            case 14: {
                // an image click is handled as a click on the whole row
                EntityViewHolder holder6 = (EntityViewHolder) this.owner;
                // performClick runs whatever click listener the row's itemView has, such as a kind
                // 13 listener if one was set on it.
                holder6.itemView.performClick();
                break;
            }

            case 15: {
                SchemaViewData data2 = (SchemaViewData) this.owner;
                UISchema schema3 = (UISchema) this.holder;
                EntityViewHolder2 holder7 = (EntityViewHolder2) this.data;
                // Identical to the kind 13 branch, except that the holder is an EntityViewHolder2
                // and supplies the context and listener.
                String recordId2 = AppExtensionsKt.getRecordId(data2.getRecord());
                int schemaType2 = schema3.getType();
                String schemaId2 = schema3.getId();
                String displayName2 = AppExtensionsKt.displayName(data2.getRecord(), holder7.getContext2());
                String entityProfilePicture2 = AppExtensionsKt.getEntityProfilePicture(data2.getRecord());
                String displayImageFieldName2 = schema3.getDisplayImageFieldName();

                if (entityProfilePicture2 == null) {
                    // Uses the same picture fallback as the other record branches.
                    entityProfilePicture2 = AppExtensionsKt.getFirstListString(data2.getRecord(), displayImageFieldName2);
                }

                RecordViewItem viewItem2 = new RecordViewItem(recordId2, schemaType2, schemaId2, displayName2, entityProfilePicture2, data2.getRecord());
                ItemClickListener clickListener3 = holder7.getListener();
                if (clickListener3 != null) {
                    // The listener receives code 19 and the clicked view, as in both other record
                    // branches.
                    clickListener3.onItemClick(it, holder7.getBindingAdapterPosition(), holder7.position, 19, viewItem2, -1);
                }
                break;
            }

        }


    }
}
