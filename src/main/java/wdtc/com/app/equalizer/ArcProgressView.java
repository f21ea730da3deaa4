/*
 * Draws a pie-shaped wedge of a bitmap that grows with `degree`, for use as an arc progress
 * indicator. The constructor decodes a default drawable. `onSizeChanged` stores the view size and
 * calls `updateShader`, which places the bitmap at the view's center, installs it as the paint's
 * shader and copies its on-screen bounds into `arcRect`. `onDraw` then fills the wedge inside
 * `arcRect` with that shader. Until the first size change `arcRect` is empty, so nothing visible
 * is drawn.
 */
package wdtc.com.app.equalizer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import musicplayer.bassbooster.equalizer.R;

public class ArcProgressView extends View {

    public float degree = 0.0f;
    public Paint paint;
    public Context context;
    public Bitmap bitmap;
    public RectF arcRect;
    public float viewWidth;
    public float viewHeight;

    public ArcProgressView( Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pbb_bg);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcRect = new RectF();
    }

    // Centers the bitmap in the view and uses it as the paint's shader
    public final void updateShader() {
        Matrix matrix = new Matrix();
        final float width = bitmap.getWidth();
        final float height = bitmap.getHeight();
        RectF bitmapRectF = new RectF(0, 0, width, height);
        // The destination rectangle has the bitmap's own size, so the matrix only translates. For
        // example, a 400×300 view and a 200×200 bitmap give a destination of (100, 50, 300, 250).
        matrix.setRectToRect(bitmapRectF, new RectF(
                viewWidth / 2 - width / 2, viewHeight / 2 - height / 2,
                viewWidth / 2 + width / 2, viewHeight / 2 + height / 2),
                Matrix.ScaleToFit.CENTER
        );
        Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // `arcRect` receives the bitmap's bounds in view coordinates, which is (100, 50, 300, 250)
        // in the example above, so the wedge covers exactly the drawn image.
        matrix.mapRect(arcRect, bitmapRectF);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Canvas angles run clockwise from three o'clock, so the wedge starts at the bottom and
        // sweeps `degree` degrees clockwise; 360 shows the whole image.
        canvas.drawArc(arcRect, 90, degree, true, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        // The size must be stored before `updateShader` runs, because that method centers the
        // bitmap using `viewWidth` and `viewHeight`.
        updateShader();
    }

    public void setDegree(float degree) {
        this.degree = degree;
        invalidate();
    }

    public void setImageResource(int resId) {
        bitmap = BitmapFactory.decodeResource(getResources(), resId);
        updateShader();
        // The shader is rebuilt against the last stored view size, so a new image is centered
        // without waiting for another size change.
        postInvalidate();
    }

}
