/*
 * Forwards results from different input sources to the filter criteria dialog's DataHolder, with
 * kind choosing how the observed value is read. Kind 0 wraps a user list in a map under UserList.
 * Kind 1 passes a barcode result string and kind 2 passes NFC data. Any other kind turns a form
 * selection into a map of field entries. Missing strings inside a result become empty strings,
 * while a null form result clears the holder with null. When the dialog's dataHolder is null the
 * value is dropped.
 */
package app.formview;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.lifecycle.Observer;

import app.input.DataHolder;
import app.input.InputViewBarCodeResult;
import app.input.InputViewFormResult;
import app.input.InputViewNFCResult;
import app.form.FieldUtils;
import app.workflow.MessageParcel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes selection results to the filter criteria dialog's data holder.
 */
public final class FormInputValueObserver implements Observer {
    public final FilterCriteriaDialog fragment;
    /**
     * 0 is the user list, 1 barcode, 2 NFC, and anything else a form result. The observed value
     * must match the kind's type or the cast fails.
     */
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        // Empty-string fallback. It is declared Object so the NFC branch can also store a
        // MessageParcel in it.
        Object str = "";
        switch (kind) {
            case 0: {
                FilterCriteriaDialog this$0 = fragment;
                ArrayList arrayList = (ArrayList) obj;
                int i2 = FilterCriteriaDialog.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                HashMap hashMap = new HashMap<>();
                // The list is stored as it is, even when empty.
                hashMap.put("UserList", arrayList);
                DataHolder dataHolder = this$0.dataHolder;
                if (dataHolder != null) {
                    dataHolder.setData(hashMap);
                }
                return;
            }
            case 1: {
                FilterCriteriaDialog this$02 = fragment;
                InputViewBarCodeResult inputViewBarCodeResult = (InputViewBarCodeResult) obj;
                int i3 = FilterCriteriaDialog.defaultIndex;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                DataHolder dataHolder2 = this$02.dataHolder;
                if (dataHolder2 != null) {
                    String str2 = inputViewBarCodeResult.getResult();
                    // A null scan result is stored as an empty string, so this branch never hands
                    // the holder null.
                    if (str2 != null) {
                        str = str2;
                    }
                    dataHolder2.setData(str);
                    return;
                }
                return;
            }
            case 2: {
                FilterCriteriaDialog this$03 = fragment;
                InputViewNFCResult inputViewNFCResult = (InputViewNFCResult) obj;
                int i4 = FilterCriteriaDialog.defaultIndex;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                DataHolder dataHolder3 = this$03.dataHolder;
                if (dataHolder3 != null) {
                    MessageParcel messageParcel = inputViewNFCResult.getNfcData();
                    // Without NFC data the holder receives the empty string instead of a
                    // MessageParcel.
                    if (messageParcel != null) {
                        str = messageParcel;
                    }
                    dataHolder3.setData(str);
                }
                return;
            }
            default: {
                FilterCriteriaDialog this$04 = fragment;
                InputViewFormResult inputViewFormResult = (InputViewFormResult) obj;
                int i5 = FilterCriteriaDialog.defaultIndex;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                if (inputViewFormResult != null) {

                    /*put the form id and display name*/
                    HashMap hashMap2 = new HashMap<>();
                    // Control type 500 fields are stored as a parent reference under fixed keys.
                    // Other fields are keyed by their own name.
                    boolean isControlZeroFiveZero = FieldUtils.isControlType500(inputViewFormResult.getFormField());
                    if (isControlZeroFiveZero) {
                        hashMap2.put("ParentId",
                                inputViewFormResult.getReferenceId());
                        String str3 = inputViewFormResult.getDisplayName();
                        if (str3 != null) {
                            str = str3;
                        }
                        hashMap2.put("ParentDisplayName",
                                str);
                    } else {
                        String name = inputViewFormResult.getFormField().getName();
                        String str4 = inputViewFormResult.getDisplayName();
                        if (str4 == null) {
                            str4 = "";
                        }
                        // Example: a field named Customer yields the keys Customer,
                        // CustomerReferenceId and CustomerReferenceTypeId.
                        hashMap2.put(name, str4);

                        //formInputview field name reference id concat
                        hashMap2.put(Intrinsics.stringPlus(inputViewFormResult.getFormField().getName(), "ReferenceId"),
                                inputViewFormResult.getReferenceId());

                        //formInputview field name reference type Id concat
                        String r = Intrinsics.stringPlus(inputViewFormResult.getFormField().getName(), "ReferenceTypeId");
                        String referenceTypeId = inputViewFormResult.getFormField().getReferenceTypeId();
                        // No earlier step in this branch changes str, so a null reference type id
                        // is stored as an empty string.
                        if (referenceTypeId != null) {
                            str = referenceTypeId;
                        }
                        hashMap2.put(r, str);
                    }

                    /*put flag to identify from formInputView Selection */
                    hashMap2.put("FormInputViewFromSelection", true);

                    DataHolder dataHolder4 = this$04.dataHolder;
                    if (dataHolder4 != null) {
                        dataHolder4.setData(hashMap2);
                    }
                } else {
                    // A null result clears the holder's data with null instead of leaving the
                    // previous map.
                    DataHolder dataHolder5 = this$04.dataHolder;
                    if (dataHolder5 != null) {
                        dataHolder5.setData(null);
                    }
                }
                return;
            }
        }
    }

    public FormInputValueObserver(FilterCriteriaDialog fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
