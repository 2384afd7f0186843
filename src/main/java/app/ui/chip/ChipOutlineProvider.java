/*
 * Supplies a chip's view outline from its chip drawable, so the outline the framework uses for
 * shadows and clipping follows the drawable's shape.
 */
package app.ui.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

public class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @TargetApi(21)
    @Override
    public void getOutline(View view, Outline outline) {
        ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            // Without a drawable, a fully transparent outline is given, so no shadow is drawn.
            outline.setAlpha(0.0f);
        }
    }
}
