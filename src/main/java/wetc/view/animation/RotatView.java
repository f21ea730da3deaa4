/*
 * Draws a bitmap as a rotary knob and turns it as a finger circles its centre. The view is a
 * square the size of the bitmap's diagonal, so the image fits at any angle, and onDraw rotates it
 * about its own centre by degree. Each touch move turns into an angle around the centre; the
 * change is added to degree within the scale, the vibrator buzzes at step changes, and both
 * listeners are told. Press and release swap between the pressed, default and highlight images.
 * Drawing and touch do nothing until setRotatBitmap or setRotatDrawableResource supplies a bitmap.
 */
package wetc.view.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.Styleables;

public class RotatView extends View {
	
	/**
	 * 若是需要知道当前值可以自己实现 该接口
	 */
	public interface OnRotateListener {
		/**
		 * Receives the degree and degree / 270 from both addDegree and setDegree.
		 */
		public void onValueChanged(float degree, float factor);
	}

	/**
	 * Told of the degree each time a touch turns the knob; setDegree does not call it.
	 */
	public interface OnChangeListener {
		void onChange(float degree);
	}
	
	/**
	 * Image ids from the layout attributes, 0 when absent: press shows pressed, release picks
	 * highlight or default, and setEnabled shows highlight.
	 */
	public int pressedResId;
	public int defaultResId;
	public int highlightResId;
	
	/**
	 * Set by setEnabled; while false, touches are consumed and ignored.
	 */
	public boolean touchEnabled = true;
	public boolean touching = false;
	public PaintFlagsDrawFilter drawFilter;	//抗锯齿
	public Bitmap bitmap;	
	public Paint paint = new Paint();
	
	public int bitmapWidth, bitmapHeight;	//原始bitmap的宽高
	
	/**
	 * Last twelfth of the scale reached; a change buzzes once.
	 */
	public int lastStep = 0;
	/**
	 * Dial position in degrees. addDegree keeps it on the scale, startDegree to startDegree +
	 * sweepDegree; setDegree stores any value.
	 */
	public float degree = 45;
	public float sensitivity = 0.01F;	//转动灵敏度
	public OnRotateListener listener;
	public OnChangeListener changeListener;
	/** The scale a caller maps its values onto: from startDegree over sweepDegree degrees. */
	public int startDegree = 45, sweepDegree = 270;
	public Vibrator vibrator;
	public boolean vibrationEnabled = true;
	
	public float downX, downY;
	public float moveX, moveY;

	/**
	 * Touch angle of the previous event around the centre, in degrees from calculateAngle; each
	 * move adds the difference from it.
	 */
	public float lastAngle;
	public float centerX, centerY;	//旋转按钮中心点
	
	/**
	 * Reused and rebuilt on every draw.
	 */
	public Matrix matrix;
	/**
	 * Stays 0 until a bitmap is set, so the view measures 0 by 0 until then.
	 */
	public double diagonal;		//自转以后的图像的长度，之后onMeasure的时候用到
	public RotatView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		initPaint();
		matrix = new Matrix();
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		TypedArray array=context.obtainStyledAttributes(attrs, Styleables.RotateView);
		pressedResId = array.getResourceId(Styleables.RotateView_pressedImage, 0);
		defaultResId = array.getResourceId(Styleables.RotateView_defaultImage, 0);
		highlightResId = array.getResourceId(Styleables.RotateView_highlightImage, 0);
		array.recycle();
	}
	
	//增加角度，并且控制角度范围 startDegree - startDegree + sweepDegree
	public final void addDegree(float v) {
		degree += v;
		if (degree > startDegree + sweepDegree) {
			degree = startDegree + sweepDegree;
		}
		if (degree < startDegree) {
			degree = startDegree;
		}
		if (listener != null) {
			// On the default scale the factor runs from 45/270, about 0.17, to 315/270, about 1.17.
			listener.onValueChanged(degree, degree/270);
		}
	}

	/**
	 * Angle of (x2, y2) around the centre in degrees; y grows downward, so right is 0, below 90,
	 * left 180 and above-right near 315. Straight above, and the centre itself, give -90 rather
	 * than 270.
	 */
	public float calculateAngle(float centerX, float centerY, float x2, float y2) {
		double tan = 0.0;
		double angle = 0.0;
		float diff_x = x2 - centerX, diff_y = y2 - centerY;
		if (diff_x != 0) {
			tan = Math.abs(diff_y / diff_x);
		}
		if (diff_x > 0) {
			if (diff_y >= 0) {
				angle = Math.atan(tan);
			} else {
				angle = 2 * Math.PI - Math.atan(tan);
			}
		} else if (diff_x < 0) {
			if (diff_y >= 0) {
				angle = Math.PI - Math.atan(tan);
			} else {
				angle = Math.PI + Math.atan(tan);
			}
		} else {
			if (diff_y > 0) {
				angle = Math.PI / 2;
			} else {
				angle = -Math.PI / 2;
			}
		}
		return (float) (angle * 180 / Math.PI);
	}

	public final void initPaint(){
		drawFilter=new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
		paint.setAntiAlias(true);
	}
	
	public final void updateCenter() {
		if (bitmap == null) {
			return;
		}
		
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
		
		//自转以后的图像的长度，就是图像的对角线
		diagonal = Math.sqrt(bitmapWidth*bitmapWidth+bitmapHeight*bitmapHeight);
		// A 60 by 80 bitmap gives a diagonal of 100 and a centre of (50, 50), which is the middle
		// of the square view onMeasure sets.
		centerX = centerY = (float) (diagonal/2);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The result of super is ignored and true is always returned, so this view keeps receiving
		// the rest of the gesture.
		super.dispatchTouchEvent(event);
		//父控件不可以在获取触屏消息了，由当前控件自己独占。由于要循环处理所以不能给UP和Move传递给父类
		getParent().requestDisallowInterceptTouchEvent(true);
		return true;
	}

	public void recycleBitmap() {
		if (bitmap != null) {
			//不回收，只释放引用
			bitmap = null;
		}
	}
	
	public float getDegree() {
		return degree;
	}
	
	/**
	 * The share of the scale the dial stands at, 0 at startDegree and 1 at its end, plus 1e-5
	 * that outweighs float rounding, so a dial placed for level k of n reads back k, not k - 1.
	 */
	public float getFraction(){
		// On the default scale a degree of 180 gives 135 / 270 = 0.5, plus 1e-5.
		return (degree - startDegree) / sweepDegree + 1e-5f;
	}
	
	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		recycleBitmap();
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (bitmap == null) {
			return;
		}

		// Rotates about the bitmap's own centre, then shifts it by half the size difference to
		// centre it in the diagonal square: a 60 by 80 bitmap in 100 moves by (20, 10).
		matrix.setTranslate(bitmapWidth / 2F, bitmapHeight / 2F);
		matrix.preRotate(degree);
		matrix.preTranslate(-bitmapWidth / 2F, -bitmapHeight / 2F);
		matrix.postTranslate((float) (diagonal - bitmapWidth) / 2F,
				(float) (diagonal - bitmapHeight) / 2);
		
		// The filter applies only to this bitmap draw and is cleared afterwards.
		canvas.setDrawFilter(drawFilter);
		canvas.drawBitmap(bitmap, matrix, paint);
		canvas.setDrawFilter(null);
	}
	
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Loads the default image only when a highlight image is configured; otherwise nothing is
		// drawn until a bitmap is set.
		if(RotatView.this.highlightResId != 0) {
			setRotatDrawableResource(RotatView.this.defaultResId);
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Replaces whatever size the measure specs allowed with the diagonal square.
		setMeasuredDimension((int)diagonal, (int)diagonal);	//设置自转后宽高
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {	
		
		if(!touchEnabled) return true;
		
		if(bitmap == null) {
			return true;
		}
		
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			if(!touchEnabled) return false;
				touching = true;
				downX = event.getX();
				downY = event.getY();
				// Records the starting angle so the first move adds only the turn made since the
				// press.
				lastAngle = calculateAngle(centerX, centerY, downX, downY);
				// Swapping the image recomputes the centre through setRotatBitmap.
				setRotatDrawableResource(pressedResId);
				sensitivity = 0.049999997F;
				break;
			case MotionEvent.ACTION_MOVE:
				if(touchEnabled) {
					//旋转到一定程度震动，在间隔内只震一次
					int step = (int) (this.getFraction() * 12);
					if(lastStep != step) {
						if(vibrationEnabled) vibrator.vibrate(new long[]{0, 10}, -1);
						lastStep = step;
					}
					
					// Uses the degree from before this move and buzzes on every move event where
					// the whole degree is a multiple of 22.
					int degree = (int)this.getDegree();
					if (degree%22 == 0) {
						if(vibrationEnabled) vibrator.vibrate(new long[]{0, 10}, -1);
					}
					
					moveX = event.getX();
					moveY = event.getY();
					float angle = calculateAngle(centerX, centerY, moveX, moveY);
					float deltaAngle = angle - lastAngle;
					downX = moveX;
					downY = moveY;
					// Folds back a jump across the 0/360 seam: going from 350 to 10 gives -340,
					// corrected to +20.
					if (deltaAngle < -270) {
						deltaAngle += 360;
					} else if (deltaAngle > 270) {
						deltaAngle -= 360;
					}
					addDegree(deltaAngle);
					if (changeListener != null) {
						changeListener.onChange(this.degree);
					}
					lastAngle = angle;
					
					postInvalidate();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touching = false;
				sensitivity = 0.01F;
				// Compares the last touch angle around the centre, not the dial degree, with 45.
				if (lastAngle > 45) {
					setRotatDrawableResource(highlightResId);
				}else {
					setRotatDrawableResource(defaultResId);
				}
				break;
			}
			return true;
		}
	
	/**
	 * Stores the value without clamping and does not call changeListener; the listener still gets
	 * degree / 270.
	 */
	public void setDegree(float degree) {
		this.degree = degree;
		if (listener != null) {
			listener.onValueChanged(degree, degree / 270);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		this.touchEnabled = enabled;
		// Shows the highlight image both when enabling and when disabling.
		this.setRotatDrawableResource(RotatView.this.highlightResId);
	}
	
	//无论是否触摸都会被回调通知
	public void setOnChangeListener(OnRotateListener l) {
		this.listener = l;
	}
	
	/**
	 * Called only from touch moves, after addDegree has clamped the degree.
	 */
	public void setOnChangeListener(OnChangeListener l) {
		this.changeListener = l;
	}

	/** Leaves arc degrees free at each end of the circle: the scale runs from arc to 360 - arc. */
	public void setArc(int arc) {
		// An arc of 30 gives a scale from 30 to 330, a sweep of 300; the listener's factor still
		// divides by 270.
		startDegree = arc;
		sweepDegree = 360 - 2 * arc;
	}

	//设置要旋转的图片
	public void setRotatBitmap(Bitmap b) {
		bitmap = b;
		updateCenter();
		postInvalidate();
	}
	
	public void setRotatDrawableResource(int resId) {
		// The resource must be a BitmapDrawable, or the cast throws ClassCastException.
		BitmapDrawable drawable = (BitmapDrawable)getContext().getResources().getDrawable(resId);
		setRotatBitmap(drawable.getBitmap());
	}
	
	public void setVibration(boolean vibrate) {
		vibrationEnabled = vibrate;
	}
}
