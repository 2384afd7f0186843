package app.customview;

import app.selsario.SelsaRioAdapter;

import com.caltedor.android.custom.customviews.CustomCheckBox;
import com.caltedor.android.custom.customviews.CustomSwitchView;

/** Shared CompoundButton.OnCheckedChangeListener; {@code kind} tells
 * which owner type {@code target} holds and where the change is
 * forwarded. */
public final class CheckedChangeDispatcher implements android.widget.CompoundButton.OnCheckedChangeListener {

    /**
     * Set only by the constructors: 0 for a CustomCheckBox, 1 for a CustomSwitchView, 2 for a
     * SelsaRioViewHolder; onCheckedChanged casts target by this value.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeDispatcher(CustomCheckBox target) {
        this.kind = 0;
        this.target = target;
    }

    public CheckedChangeDispatcher(CustomSwitchView target) {
        this.kind = 1;
        this.target = target;
    }

    public CheckedChangeDispatcher(SelsaRioAdapter.SelsaRioViewHolder target) {
        this.kind = 2;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                // Static helper receiving the owner explicitly, so one listener class serves every
                // checkbox.
                CustomCheckBox.onCheckChanged((CustomCheckBox) target, buttonView, isChecked);
                break;
            case 1:
                ((CustomSwitchView) target).setConditionals(isChecked);
                break;
            // Kind 2 lands here; a holder gets only the button, not the new checked state.
            default:
                SelsaRioAdapter.SelsaRioViewHolder t = (SelsaRioAdapter.SelsaRioViewHolder) target;
                t.onItemClicked(buttonView);
                break;
        }
    }
}
