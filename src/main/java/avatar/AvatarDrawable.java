package avatar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

/**
 * A person's or item's initials drawn in the middle of a filled shape, used where no picture is
 * available (and as the placeholder while one loads). The builder gives the text, its font, the
 * shape, the shape's colour (color) and the text's colour (size).
 */
public class AvatarDrawable extends ShapeDrawable {

    /** What the avatar shows; set the fields, then pass it to the drawable's constructor. */
    public static final class Builder {
        public String text = "";
        public Typeface font;
        /** Colour of the initials. */
        public int size;
        /** Colour the shape is filled with. */
        public int color;
        public Shape shape = new RectShape();

        public Builder(Object unused) {
        }
    }

    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AvatarDrawable(Builder builder, Object unused) {
        super(builder.shape);
        text = builder.text == null ? "" : builder.text;
        getPaint().setColor(builder.color);
        textPaint.setColor(builder.size);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (builder.font != null) {
            textPaint.setTypeface(builder.font);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        int side = Math.min(bounds.width(), bounds.height());
        textPaint.setTextSize(side / 2f);
        float x = bounds.exactCenterX();
        float y = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, x, y, textPaint);
    }
}
