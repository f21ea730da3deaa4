/*
 * The typeface, small icon size and text colour are read from ThemeUtils once, in the constructor,
 * so later changes there never reach an existing drawable's paint. Only the intrinsic size is read
 * again on each call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

/** One glyph of the icon font, centred in its bounds, iconSizeSmall square, in colorText. */
public class TextIconDrawable extends Drawable {
    private final String icon;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public TextIconDrawable(String icon) {
        this.icon = icon;
        paint.setTypeface(ThemeUtils.iconTypeface);
        paint.setTextSize(ThemeUtils.iconSizeSmall);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(ThemeUtils.colorText);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // ascent is negative and descent positive, so subtracting their half-sum centres the glyph
        // vertically: ascent -30 and descent 10 put the baseline 10 pixels below the centre.
        canvas.drawText(icon, bounds.exactCenterX(), bounds.exactCenterY() - ((paint.ascent() + paint.descent()) / 2), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return ThemeUtils.iconSizeSmall;
    }

    @Override
    public int getIntrinsicHeight() {
        return ThemeUtils.iconSizeSmall;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Only the glyph's pixels are drawn, so the rest of the bounds stays see-through.
        return PixelFormat.TRANSLUCENT;
    }
}
