package wetc.view.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.widget.ViewAnimator;

public class AnimationFactory {

  /**
   * Create the two halves of a flip between two views. The first view is
   * flipped out and the second view is flipped in after it.
   *
   * @param view1 view flipped out; its size gives the pivot point
   * @param view2 view flipped in
   * @param flip type of flip
   * @param duration duration of each animation in miliseconds
   * @param accelerator {@link android.view.animation.Interpolator}, an accelerating one if null
   * @return an array of two animations, first for outAnimation, second for inAnimation
   */
  public static Animation[] createFlipAnimations(View view1, View view2, FlipDirection flip,
    long duration, Interpolator accelerator) {
    // create the first half of the animation for the first view
    float centerX = view1.getWidth() / 2.0f;
    // Both halves pivot on the first view's centre, so the two views are expected to share a size.
    float centerY = view1.getHeight() / 2.0f;

    // The first view turns from 0 to plus or minus 90 degrees, ending edge-on where the second
    // view's turn begins.
    FlipAnimation outFlip = new FlipAnimation(flip.getStartDegreeForFirstView(),
      flip.getEndDegreeForFirstView(), centerX, centerY, 0.6f, FlipAnimation.ScaleUpDownEnum.SCALE_DOWN);
    outFlip.setDuration(duration);
    outFlip.setFillAfter(true);
    outFlip.setInterpolator(accelerator == null ? new AccelerateInterpolator() : accelerator);
    // Vertical flips use rotation axis 0 and horizontal ones axis 1. Both halves must agree.
    if (flip == FlipDirection.BOTTOM_TOP || flip == FlipDirection.TOP_BOTTOM) {
      outFlip.setRotationAxis(0);
    } else {
      outFlip.setRotationAxis(1);
    }

    // create the second half of the animation for the second view
    FlipAnimation inFlip = new FlipAnimation(flip.getStartDegreeForSecondView(),
      flip.getEndDegreeForSecondView(), centerX, centerY, 0.6f, FlipAnimation.ScaleUpDownEnum.SCALE_UP);
    inFlip.setDuration(duration);
    inFlip.setFillAfter(true);
    inFlip.setInterpolator(accelerator == null ? new AccelerateInterpolator() : accelerator);
    // Delayed by one duration so the second half starts as the first ends. The whole flip takes
    // twice the duration, 700 ms with flipNext.
    inFlip.setStartOffset(duration);
    if (flip == FlipDirection.BOTTOM_TOP || flip == FlipDirection.TOP_BOTTOM) {
      inFlip.setRotationAxis(0);
    } else {
      inFlip.setRotationAxis(1);
    }

    AnimationSet outAnimation = new AnimationSet(true);
    outAnimation.addAnimation(outFlip);

    AnimationSet inAnimation = new AnimationSet(true);
    inAnimation.addAnimation(inFlip);

    return new Animation[] { outAnimation, inAnimation };
  }

  public static void flipNext(ViewAnimator animator, FlipDirection flip) {
    flipNextWithDuration(animator, flip, 350);
  }

  public static void flipNextWithDuration(ViewAnimator animator, FlipDirection flip, long duration) {
    View anchor = animator.getCurrentView();
    int currentDisplayChildIndex = animator.getDisplayedChild();

    // The animator needs at least one child, or the modulo throws. Wrapping from the last child to
    // the first reverses the direction: with 3 children, going from 2 to 0 flips the other way.
    int nextIndex = (currentDisplayChildIndex + 1) % animator.getChildCount();
    if (nextIndex < currentDisplayChildIndex) {
      flip = flip.theOtherDirection();
    }
    View next = animator.getChildAt(nextIndex);

    Animation[] animations = createFlipAnimations(anchor, next, flip, duration, null);

    animator.setOutAnimation(animations[0]);
    animator.setInAnimation(animations[1]);

    animator.showNext();
  }

  public enum FlipDirection {

    LEFT_RIGHT, RIGHT_LEFT, TOP_BOTTOM, BOTTOM_TOP;

    /**
     * Return all FlipDirection values as an array.
     *
     * @return all four flip directions
     */
    public static FlipDirection[] allDirections() {
      return new FlipDirection[] { LEFT_RIGHT, RIGHT_LEFT, TOP_BOTTOM, BOTTOM_TOP };
    }

    public float getStartDegreeForFirstView() {
      return 0.0f; // the first view starts in 0 position, the same for all
    }

    public float getEndDegreeForFirstView() {
      switch (this) {
        case RIGHT_LEFT:
          return -90;
        case BOTTOM_TOP:
          return -90;
        case LEFT_RIGHT:
          return 90;
        case TOP_BOTTOM:
          return 90;
      }
      // Reached only by a constant without a case here.
      return 0.0f;
    }

    public float getStartDegreeForSecondView() {
      switch (this) {
        case RIGHT_LEFT:
          return 90;
        case BOTTOM_TOP:
          return 90;
        case LEFT_RIGHT:
          return -90;
        case TOP_BOTTOM:
          return -90;
      }
      return 0.0f;
    }

    public float getEndDegreeForSecondView() {
      return 0; // the second view ends in 0 position, the same for all
    }

    /**
     * Get the opposite direction of the current one.
     * For example, FlipDirection.LEFT_RIGHT.theOtherDirection() == FlipDirection.RIGHT_LEFT
     *
     * @return the opposite FlipDirection
     */
    public FlipDirection theOtherDirection() {
      switch (this) {
        case RIGHT_LEFT:
          return LEFT_RIGHT;
        case LEFT_RIGHT:
          return RIGHT_LEFT;
        case BOTTOM_TOP:
          return TOP_BOTTOM;
        case TOP_BOTTOM:
          return BOTTOM_TOP;
      }
      // Unreachable for the four current constants. A new constant needs its own case.
      return null;
    }
  }
}
