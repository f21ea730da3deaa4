package wetc.view.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
  public void knobKeepsItsDegreeWithin45And315AndTellsItsListener() {
    RotatView knob = new RotatView(RuntimeEnvironment.getApplication(), null);
    List<Float> told = new ArrayList<>();
    knob.setOnChangeListener((degree, factor) -> told.add(degree));

    knob.addDegree(400);
    assertEquals(315f, knob.getDegree(), 0f);
    knob.addDegree(-1000);
    assertEquals(45f, knob.getDegree(), 0f);
    knob.addDegree(90);
    assertEquals(135f, knob.getDegree(), 0f);
    assertEquals(List.of(315f, 45f, 135f), told);
    assertTrue(knob.getDeta_degree() == 0.5f);
  }
}
