/*
 * Observes view model values for the basic information edit screen and copies them into its
 * inputs. Kind 0 takes a country code, and any other kind takes a full client record. Both
 * branches skip null values and read the fragment's phoneEditText, which throws if the fragment
 * has not assigned it yet.
 */
package app.clientdetails;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.caltedor.android.R;
import com.caltedor.android.model.ClientDetails;
import com.lamudi.phonefield.PhoneField;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileDataObserver implements Observer {
    public final int kind;
    public final EditBasicInformationFragment owner;

    public ProfileDataObserver(EditBasicInformationFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    public final void onChanged(Object it) {

        switch (this.kind) {
            case 0: {
                EditBasicInformationFragment fragment = this.owner;
                {
                    // The value is cast to String, so the source observed with kind 0 must emit
                    // strings; the phone field then uses it as its default country.
                    String country = (String) it;
                    if (country != null) {
                        PhoneField phoneField = fragment.phoneEditText;
                        if (phoneField == null) {
                            // Kotlin's lateinit check: throws UninitializedPropertyAccessException
                            // while the fragment has not set phoneEditText.
                            Intrinsics.throwUninitializedPropertyAccessException("phoneEditText");
                        }

                        phoneField.setDefaultCountry(country);
                    }
                }
                return;
            }


            default: {
                EditBasicInformationFragment fragment = this.owner;
                {
                    // Fills contact person, contact email and phone number from the record's
                    // contacts, in that order, each looked up by id in the fragment's view.
                    ClientDetails porfileInfo = (ClientDetails) it;
                    if (porfileInfo != null) {
                        View view = fragment.getView();

                        EditText editText = (EditText) view.findViewById(R.id.contactPersonEt);

                        editText.setText(porfileInfo.getContacts().getPrimaryContactPerson());
                        view = fragment.getView();

                        editText = (EditText) view.findViewById(R.id.contactEmailEt);

                        editText.setText(porfileInfo.getContacts().getPrimaryContactEmail());

                        PhoneField phoneField = fragment.phoneEditText;
                        if (phoneField == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("phoneEditText");
                        }

                        phoneField.setPhoneNumber(porfileInfo.getContacts().getPrimaryContactNumber());

                    }

                    return;
                }
            }

        }
    }
}
