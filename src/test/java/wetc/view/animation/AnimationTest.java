/*
 * Tests two view helpers: AnimationFactory.flipNext on a ViewAnimator with two children, and
 * RotatView's degree limits, fraction and change listener. flipOf reaches the FlipAnimation as the
 * first child of the AnimationSet that the factory installs.
 */
package wetc.view.animation;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ViewAnimator;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {

  private static FlipAnimation flipOf(android.view.animation.Animation set) {
    return (FlipAnimation) ((AnimationSet) set).getAnimations().get(0);
  }

  @Test
  public void flipNextShowsTheNextChildAndReversesOnTheWrap() {
    ViewAnimator animator = new ViewAnimator(RuntimeEnvironment.getApplication());
    animator.addView(new View(animator.getContext()));
    animator.addView(new View(animator.getContext()));

    // The first flip goes from child 0 to child 1: the old view turns out to 90 degrees, and the
    // new one comes in from -90 after a 350 ms offset. The wrap back to 0 uses the opposite signs.
    AnimationFactory.flipNext(animator, AnimationFactory.FlipDirection.LEFT_RIGHT);
    assertEquals(1, animator.getDisplayedChild());
    assertEquals(90f, flipOf(animator.getOutAnimation()).toDegrees, 0f);
    assertEquals(-90f, flipOf(animator.getInAnimation()).fromDegrees, 0f);
    assertEquals(350, flipOf(animator.getInAnimation()).getStartOffset());

    AnimationFactory.flipNext(animator, AnimationFactory.FlipDirection.LEFT_RIGHT);
    assertEquals(0, animator.getDisplayedChild());
    assertEquals(-90f, flipOf(animator.getOutAnimation()).toDegrees, 0f);
    assertEquals(90f, flipOf(animator.getInAnimation()).fromDegrees, 0f);
  }

  @Test
  public void knobKeepsItsDegreeOnItsScaleAndTellsItsListener() {
    RotatView knob = new RotatView(RuntimeEnvironment.getApplication(), null);
    knob.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
    knob.setArc(32);
    List<Float> told = new ArrayList<>();
    knob.setOnChangeListener((degree, factor) -> told.add(degree));

    // With arc 32 the degree stays within 32..328. Adding 400 lands on 328 (fraction 1, so 15),
    // and adding -1000 lands on 32 (fraction 0). Adding 148 then gives 180, which is halfway,
    // since (180-32)/(328-32) = 0.5. The listener hears each degree that is kept.
    knob.addDegree(400);
    assertEquals(328f, knob.getDegree(), 0f);
    assertEquals(15, (int) (knob.getFraction() * 15));
    knob.addDegree(-1000);
    assertEquals(32f, knob.getDegree(), 0f);
    assertEquals(0, (int) (knob.getFraction() * 15));
    knob.addDegree(148);
    assertEquals(180f, knob.getDegree(), 0f);
    assertEquals(List.of(328f, 32f, 180f), told);
    assertEquals(0.5f, knob.getFraction(), 1e-4f);
  }
}
