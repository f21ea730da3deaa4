/*
 * A view Animation that rotates the view with a Camera between two angles about one axis through a
 * given centre, scaling it linearly down to scale or up from it. initialize must run before
 * applyTransformation, because it creates the Camera that every frame uses.
 */
package wetc.view.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * One half of a 3-D flip: turns a view from one angle to another around its centre, shrinking
 * towards the edge-on middle of the flip and growing back from it.
 */
public class FlipAnimation extends Animation {

  public enum ScaleUpDownEnum {
    SCALE_UP, SCALE_DOWN
  }

  public final float fromDegrees;
  public final float toDegrees;
  public final float centerX;
  public final float centerY;
  public final float scale;
  public final ScaleUpDownEnum scaleType;
  /** 0 turns around the x axis (vertical flips), 1 around the y axis (horizontal flips). */
  public int rotationAxis = 1;
  public Camera camera;

  public FlipAnimation(float fromDegrees, float toDegrees, float centerX, float centerY,
    float scale, ScaleUpDownEnum scaleType) {
    this.fromDegrees = fromDegrees;
    this.toDegrees = toDegrees;
    this.centerX = centerX;
    this.centerY = centerY;
    // Any scale outside the open range 0 to 1 becomes 1, which turns the scaling off; for example,
    // 0.5 stays 0.5, while 0 or 1.5 becomes 1.
    this.scale = scale <= 0 || scale >= 1 ? 1f : scale;
    this.scaleType = scaleType;
  }

  public void setRotationAxis(int axis) {
    rotationAxis = axis;
  }

  @Override
  public void initialize(int width, int height, int parentWidth, int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
    camera = new Camera();
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t) {
    float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
    Matrix matrix = t.getMatrix();
    camera.save();
    if (rotationAxis == 0) {
      camera.rotateX(degrees);
    } else {
      camera.rotateY(degrees);
    }
    camera.getMatrix(matrix);
    camera.restore();
    // The pre- and post-translate move the centre to the origin for the rotation and back again,
    // so the view turns about (centerX, centerY) instead of its top-left corner.
    matrix.preTranslate(-centerX, -centerY);
    matrix.postTranslate(centerX, centerY);

    // With scale 0.8, SCALE_DOWN goes from 1 at time 0 to 0.9 at time 0.5 and 0.8 at time 1, while
    // SCALE_UP runs from 0.8 up to 1.
    float s = scaleType == ScaleUpDownEnum.SCALE_DOWN
      ? 1 - (1 - scale) * interpolatedTime : scale + (1 - scale) * interpolatedTime;
    matrix.preScale(s, s, centerX, centerY);
  }
}
