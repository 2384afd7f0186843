/*
 * A Glide request listener that copies a successfully loaded drawable into the Kotlin ObjectRef
 * holder passed to its constructor.
 */
package placeutil;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.internal.Ref;

/** Puts the loaded category icon into the holder; a failed load leaves the holder as it was. */
public final class MarkerIconListener implements RequestListener<Drawable> {
    private final Ref.ObjectRef<Drawable> icon;

    public MarkerIconListener(Ref.ObjectRef<Drawable> icon) {
        this.icon = icon;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on to notify the target of the failure as usual.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        icon.element = resource;
        // Returning false still lets Glide hand the drawable to the target as usual.
        return false;
    }
}
