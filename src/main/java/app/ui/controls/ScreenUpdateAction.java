/*
 * One LiveData observer serves three screens, and the constructor used fixes which behavior runs.
 * For a details activity it swaps the record-details fragment to match an emitted layout style.
 * For a sorting dialog it fills the field spinner and restores the saved sort field and direction.
 * For a map activity it turns a list of names into categories. Target and argument are stored as
 * Object and cast back in onChanged, so each constructor's pairing of type, target and argument
 * must stay in step with its case.
 */
package app.ui.controls;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.caltedor.android.R;
import com.caltedor.android.model.FieldTitle;
import com.caltedor.android.model.FieldTitleKt;
import com.caltedor.android.model.SortingType;
import com.caltedor.android.model.UISchema;
import com.caltedor.android.model.formview.SortDefinition;
import com.caltedor.android.model.styles.RecordDetailsStyleType;
import com.caltedor.android.view.details.ViewDetailsActivity;
import com.caltedor.android.view.layoutmap.LayoutMapActivity;

import app.cloud.files.DetailsFragment;
import app.formview.SortingCriteriaDialogFragment;
import app.formview3.FieldViewData;
import app.session.AppDataCache;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class ScreenUpdateAction implements Observer {
    /**
     * 0 is the details activity, 1 the sorting dialog and 2 the map activity; onChanged treats any
     * value other than 0 or 1 as the map case.
     */
    public final int type;
    public final Object target;
    public final Object arg;
    public ScreenUpdateAction(ViewDetailsActivity detailsActivity, ParamViewDetails param){
        type=0;
        target=detailsActivity;
        arg=param;
    }
    public ScreenUpdateAction(LayoutMapActivity targetObj, String displayName){
        type=2;
        target=targetObj;
        arg=displayName;
    }
    /**
     * The selectedPosition holder is kept by reference, and onChanged writes the chosen spinner
     * position into its n field, so anyone sharing the holder sees the result.
     */
    public ScreenUpdateAction(SortingCriteriaDialogFragment dialogFragment,
                              hp.t_2 selectedPosition){
        type=1;
        target=dialogFragment;
        arg=selectedPosition;
    }
    @Override
    public final void onChanged(Object o) {
        switch(type){
            case 0: {
                // show the record details in the layout style that was chosen
                FragmentActivity host=(ViewDetailsActivity)target;
                ParamViewDetails param=(ParamViewDetails)arg;
                RecordDetailsStyleType styleType=(RecordDetailsStyleType)o;
                ViewDetailsActivity. Companion companion=ViewDetailsActivity.Companion;
                // Tab and Pill both use TabDetailsFragment, told apart by its "type" argument of 0
                // or 1. PillMultiline uses the chip fragment, and None uses the plain details
                // fragment built from the record ids. A style matching none of these leaves the
                // current fragment in place.
                if(Objects.equals(styleType,RecordDetailsStyleType.Tab.INSTANCE)){
                    Fragment fragment=new TabDetailsFragment();
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",0);
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager=host.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction=fragmentManager.beginTransaction();
                    // replace removes whatever fragment containerLayout holds, so repeated style
                    // emissions swap fragments rather than stacking them.
                    transaction.replace(R.id.containerLayout,fragment,null);
                    transaction.commit();
                }
                else if(Objects.equals(styleType,RecordDetailsStyleType.Pill.INSTANCE)){
                    Fragment fragment=new TabDetailsFragment();
                    Bundle bundle=new Bundle();
                    bundle.putInt("type",1);
                    fragment.setArguments(bundle);
                    FragmentManager fragmentManager=host.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction=fragmentManager.beginTransaction();
                    transaction.replace(R.id.containerLayout,fragment,null);
                    transaction.commit();
                }
                else if(Objects.equals(styleType,RecordDetailsStyleType.PillMultiline.INSTANCE)){
                    ChipTabDetailsFragment fragment=new ChipTabDetailsFragment();
                    FragmentManager fragmentManager=host.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction=fragmentManager.beginTransaction();
                    transaction.replace(R.id.containerLayout,fragment,null);
                    transaction.commit();
                }
                else if(Objects.equals(styleType,RecordDetailsStyleType.None.INSTANCE)){
                    // swipeEnabled takes its default, true.
                    DetailsFragment fragment=DetailsFragment.Companion.newInstance(
                            param.getRecordId(), param.getFormId(), param.getClientId(), param.getAppId(), true);
                    FragmentManager fragmentManager=host.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction=fragmentManager.beginTransaction();
                    transaction.replace(R.id.containerLayout,fragment,null);
                    transaction.commit();
                }
                break;
            }

            case 1: {
                // fill the field spinner and restore the current sort selection
                SortingCriteriaDialogFragment dialog=(SortingCriteriaDialogFragment)target;
                hp.t_2 selectedPosition=(hp.t_2)arg;
                ArrayList fieldList=(ArrayList)o;
                int index=SortingCriteriaDialogFragment.INDEX;
                SortDefinition sortDefinition=dialog.getViewModel().getSortDefinition();
                // Titles are built in field order. Spinner index 0 is later taken by the prompt,
                // so the field at list index i appears at spinner index i+1.
                ArrayList titles=new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fieldList,10));
                int position=0;
                for(Object item:fieldList){
                    int nextPosition=position+1;
                    // Guards against the counter wrapping past Integer.MAX_VALUE;
                    // throwIndexOverflow throws, so the throw null after it is not reached.
                    if(position<0){
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    FieldViewData field=(FieldViewData)item;
                    // On a name match, n is set to the field's spinner position. For example, the
                    // third field (index 2) gives 3. If several fields match, the last one wins.
                    if(sortDefinition!=null&&Objects.equals(sortDefinition.getFieldName(),field.getUiField().getName()))
                        selectedPosition.n=nextPosition;

                    FieldTitle title=field.getTitle();
                    Context context=dialog.requireContext();
                    titles.add(FieldTitleKt.getLocalizedString(title,context));
                    position=nextPosition;
                }

                ArrayList selections=new ArrayList<>();
                CollectionsKt.toCollection(titles,selections);
                // Putting the prompt at the front is what shifts every field down by one, matching
                // the nextPosition values recorded above.
                selections.add(0,dialog.getString(R.string.select_a_field));
                ArrayAdapter adapter=new ArrayAdapter<>(dialog.requireContext(),R.layout.layout_add_form_view_spinner_item,selections);
                adapter.setDropDownViewResource(R.layout.layout_ui_field_drop_down_item);
                View spinnerRoot=dialog.getView();
                ((Spinner)(spinnerRoot==null?null:spinnerRoot.findViewById(R.id.fieldSpinner))).setAdapter(adapter);
                // The alternate creation-date name is tried only when no field matched, leaving n
                // at 0, the prompt. Any other saved name gives a blank alternate, and the second
                // pass is skipped.
                if(sortDefinition!=null&&selectedPosition.n==0){
                    // the creation date field may be stored under either name
                    String fieldName=sortDefinition.getFieldName();
                    String alternateName;
                    if(Objects.equals(fieldName,"CreateDate"))alternateName="DateCreated";
                    else if(Objects.equals(fieldName,"DateCreated"))alternateName="CreateDate";
                    else alternateName="";

                    if(!StringsKt.isBlank(alternateName)){
                        ArrayList results=new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fieldList,10));
                        int fieldIndex=0;
                        for(Object item:fieldList){
                            int nextIndex=fieldIndex+1;
                            if(fieldIndex<0){
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }

                            if(Objects.equals(((FieldViewData)item).getUiField().getName(),alternateName))
                                selectedPosition.n=nextIndex;

                            results.add(vo.k_2.a);
                            fieldIndex=nextIndex;
                        }
                    }
                }

                // Selects without animation. If n is still 0, the prompt stays selected.
                View selectionRoot=dialog.getView();
                ((Spinner)(selectionRoot==null?null:selectionRoot.findViewById(R.id.fieldSpinner)))
                        .setSelection(selectedPosition.n,false);
                SortingType sortingType;
                if(sortDefinition==null)sortingType=null;
                else sortingType=sortDefinition.getSortingType();
                // Ascending is the default and is used both for Asc and when there is no saved
                // sort definition. Desc picks the descending button, and any other non-null type
                // throws NoWhenBranchMatchedException.
                int checkedId=R.id.ascendingRadioButton;
                if(!Objects.equals(sortingType,SortingType.Asc.INSTANCE)){
                    if(Objects.equals(sortingType,SortingType.Desc.INSTANCE))checkedId=R.id.descendingRadioButton;
                    else if(sortingType!=null)throw new NoWhenBranchMatchedException();
                }

                View groupRoot=dialog.getView();
                RadioGroup radioGroup=(RadioGroup)(groupRoot==null?null:groupRoot.findViewById(R.id.sortingTypeGroup));
                // Like the spinner, the radio group must already be in the dialog's view.
                radioGroup.check(checkedId);
                break;
            }

            default: {
                // list the place categories found, or report that there are none
                LayoutMapActivity mapActivity=(LayoutMapActivity)target;
                String displayName=(String)arg;
                List data=(List)o;
                int i=LayoutMapActivity.defaultMode;
                // A null or empty list skips all category work and goes to the no-places branch
                // below.
                if(data!=null&&!data.isEmpty()){
                    // The view model's list receives a copy of the names before any category is
                    // built.
                    mapActivity.getViewModel().list.setValue(CollectionsKt.toList(data));
                    Iterator iterator=data.iterator();
                    int position=0;

                    while(iterator.hasNext()){
                        Object item=iterator.next();
                        int nextPosition=position+1;
                        if(position<0){
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        String name=(String)item;
                        // Each name is looked up in the cached UI schemas for this app
                        // identification. Names with no schema are skipped, so fewer categories
                        // than names may be added.
                        HashMap<String, UISchema> uiSchemaMap=(HashMap)AppDataCache.INSTANCE.getUiSchemaMap().get(mapActivity.getViewModel().getAppIdentification());
                        UISchema schema;
                        if(uiSchemaMap==null)schema=null;
                        else schema=uiSchemaMap.get(name);
                        if(schema!=null){
                            // The second argument is true only for the name at position 0 of the
                            // input. If that name has no schema, every added category gets false.
                            // Categories are appended to whatever categoryList already holds.
                            mapActivity.categoryList.add(new LayoutMapActivity.CategoryData(schema,position==0,0,4));
                        }

                        position=nextPosition;
                    }

                    // A single notify after the loop refreshes the adapter for all added
                    // categories at once.
                    mapActivity.categoryAdapter.notifyDataSetChanged();
                }else{
                    ((LottieAnimationView)mapActivity.findViewById(R.id.searchLoaderView)).setVisibility(8);
                    ((FrameLayout)mapActivity.findViewById(R.id.footer)).setVisibility(8);
                    // The preceding visibility 8 is View.GONE, hiding the loader and footer;
                    // duration 1 is Toast.LENGTH_LONG, and the message includes displayName.
                    Toast.makeText(mapActivity,mapActivity.getString(R.string.no_place_marker_found,displayName),1).show();
                }
            }
        }
    }
}
