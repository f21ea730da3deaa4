/*
 * Tests several small pieces that share no state: SourceRequest's fields and equality,
 * StartWorkRunnable's processor lookup, CollectionMapView and SizedEmptyNode, EventNotifier and
 * ErrorDialogRunnable, a set of one-method mappers and listeners, and AutoCloseableHelper. Several
 * cases keep a value in a one-element array or a field so a lambda can see a new value after the
 * object under test is built. This shows whether that object reads the value when called or when
 * made.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import androidx.work.Configuration;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import com.google.android.gms.internal.ads.zzgau;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

  /**
   * Fixes every SourceRequest slot except the URI, stream keys and subtitle list, the three inputs
   * the equality checks vary; the subtitles are passed wrapped in zzgau.
   */
  private static SourceRequest source(String uri, List<?> keys, List<?> subtitles) {
    return new SourceRequest(Uri.parse(uri), "audio/mpeg", new DrmConfiguration(), new AdsLoaderConfig(),
        keys, "media-1", new zzgau(subtitles), "tag", new RequestMetadata());
  }

  @Test
  public void sourceRequestKeepsWhatItIsGivenAndComparesOnIt() {
    List<Subtitle> subs = Arrays.asList(new Subtitle(), new Subtitle());
    SourceRequest a = source("content://media/1", Arrays.asList("k"), subs);
    assertEquals(Uri.parse("content://media/1"), a.uri);
    assertEquals(Arrays.asList("k"), a.streamKeys);
    assertEquals(subs, a.subtitles);
    // The same subtitle list comes back both as subtitles and as legacySubtitles.
    assertEquals(subs, a.legacySubtitles);
    assertEquals(Arrays.asList("audio/mpeg", "media-1", "tag"), Arrays.asList(a.mimeType, a.mediaId, a.tag));

    // b is built from fresh list copies, so equality and hashCode must compare list contents and
    // not identity.
    SourceRequest b = source("content://media/1", new ArrayList<>(Arrays.asList("k")), new ArrayList<>(subs));
    assertEquals(a, b);
    assertEquals(a.hashCode(), b.hashCode());
    assertNotEquals(a, source("content://media/2", Arrays.asList("k"), subs));
    assertNotEquals(a, source("content://media/1", Arrays.asList("j"), subs));
    assertNotEquals(a, source("content://media/1", Arrays.asList("k"), Collections.emptyList()));
    // Each round replaces one of mimeType, mediaId or tag with "other" and passes null for the
    // config slots, and the result must differ from a.
    for (int i = 0; i < 3; i++) {
      String[] v = {"audio/mpeg", "media-1", "tag"};
      v[i] = "other";
      assertNotEquals(a, new SourceRequest(a.uri, v[0], null, null, a.streamKeys, v[1], a.subtitles, v[2], null));
    }
  }

  @Test
  public void startWorkRunnableStartsTheWorkOnTheProcessorItFindsWhenRun() {
    List<Object> started = new ArrayList<>();
    // Processor that records itself, the id and the extras it is asked to start, and reports
    // success.
    class RecordingProcessor extends Processor {
      RecordingProcessor() {
        super(null, null, null, null, null);
      }

      @Override
      public boolean startWork(String id, WorkerParameters.RuntimeExtras extras) {
        started.addAll(Arrays.asList(this, id, extras));
        return true;
      }
    }
    // One-element array so getProcessor can be switched after the runnable is built.
    Processor[] current = {new RecordingProcessor()};
    WorkerParameters.RuntimeExtras extras = new WorkerParameters.RuntimeExtras();
    WorkManagerImpl manager = new WorkManagerImpl(RuntimeEnvironment.getApplication(),
        new Configuration.Builder().build(), new WorkManagerTaskExecutor(command -> {}), null,
        Collections.emptyList(), null) {
      @Override
      public Processor getProcessor() {
        return current[0];
      }
    };
    StartWorkRunnable runnable = new StartWorkRunnable(manager, "spec-1", extras);
    // Swapping the processor after construction shows that run asks the manager for its processor
    // at run time; the assertion expects the second one.
    current[0] = new RecordingProcessor();

    runnable.run();

    assertEquals(Arrays.asList(current[0], "spec-1", extras), started);
  }

  @Test
  public void mapViewExposesItsMapAndSizedEmptyNodeStaysItself() {
    Map<String, Integer> map = new HashMap<>();
    // The view hands back the very map it wraps, through both getValue and getMap.
    CollectionMapView view = new CollectionMapView(map, new MapSpec());
    assertSame(map, view.getValue());
    assertSame(map, view.getMap());

    // The node reports the size it was given and returns itself from insert, slice and both
    // removes, whatever the arguments.
    SizedEmptyNode node = new SizedEmptyNode(3);
    assertEquals(3, node.size());
    assertSame(node, node.insert("k", "v", String.CASE_INSENSITIVE_ORDER));
    assertSame(node, node.slice(1, 1));
    assertSame(node, node.removeLeft(true, false));
    assertSame(node, node.removeRight(false, true));
  }

  @Test
  public void eventNotifierSwallowsListenerErrorsAndErrorDialogOffersItsButtons() {
    List<Object> events = new ArrayList<>();
    new EventNotifier(events::add, "e1").run();
    assertEquals(Arrays.asList("e1"), events);

    RuntimeException boom = new RuntimeException("boom");
    // A throwing listener doesn't escape run: the throwable is logged under the ErrorReporter tag
    // with the message EventEmitter.notify and again under the Ads tag.
    new EventNotifier(e -> { throw boom; }, "e2").run();
    ShadowLog.LogItem report = ShadowLog.getLogsForTag("ErrorReporter").get(0);
    assertEquals("EventEmitter.notify", report.msg);
    assertSame(boom, report.throwable);
    assertSame(boom, ShadowLog.getLogsForTag("Ads").get(0).throwable);

    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    // With both flags true the dialog is titled Error, shows Dismiss as its neutral button and
    // hides the positive one. With both false it is titled Info, offers Learn More and Dismiss as
    // positive and negative, and hides the neutral one.
    new ErrorDialogRunnable(null, activity, "failed", true, true).run();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Error", shadowOf(dialog).getTitle().toString());
    assertEquals("failed", shadowOf(dialog).getMessage().toString());
    assertEquals("Dismiss", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());

    new ErrorDialogRunnable(null, activity, "note", false, false).run();
    dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Info", shadowOf(dialog).getTitle().toString());
    assertEquals("Learn More", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    assertEquals("Dismiss", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
  }

  @Test
  public void mappersAndListenersHandOnTheCurrentResultTargetOrValue() {
    Object[] result = {"first"};
    // The mapper ignores its argument, null included, and returns whatever the supplier gives at
    // call time.
    ResultMapper mapper = new ResultMapper(() -> result[0]);
    assertEquals("first", mapper.apply(1));
    result[0] = "second";
    assertEquals("second", mapper.apply(null));

    int[] counts = new int[2];
    // Only successes reach the owner's callback, once per call whatever the value, null included;
    // a failure adds nothing.
    SuccessFailureListener listener = new SuccessFailureListener(new CompletionOwner(() -> counts[0]++));
    listener.onFailure(new Exception());
    assertEquals(0, counts[0]);
    listener.onSuccess(Boolean.TRUE);
    listener.onSuccess(null);
    assertEquals(2, counts[0]);

    AdEventCallback[] callback = {null};
    AdEventDispatcher dispatcher = new AdEventDispatcher(() -> callback[0]);
    // A null callback is skipped without error, and once set the next event reaches it exactly
    // once.
    dispatcher.onEvent();
    callback[0] = () -> counts[1]++;
    dispatcher.onEvent();
    assertEquals(1, counts[1]);

    List<Object> got = new ArrayList<>();
    // Each of the last three pieces hands one held value to what it accepts: the pending value
    // itself, the snapshot through onStateApplied, and the owner's value through onValueChanged.
    PendingValue pending = new PendingValue() {};
    new ValueConsumer(pending).accept((ValueReceiver) got::add);
    StateSnapshot snapshot = new StateSnapshot() {};
    StateListener state = new StateListener() {
      @Override
      public void onStateApplied(StateSnapshot s) {
        got.add(s);
      }

      @Override
      public void onValueChanged(Object value) {
        got.add(value);
      }
    };
    new StateApplier(snapshot).accept(state);
    ValueOwner owner = new ValueOwner();
    ValueSetter setter = new ValueSetter(owner);
    // The owner's value is set after the setter is built, so the setter reads it when accepting
    // and not when made.
    owner.value = "set later";
    setter.accept(state);
    assertEquals(Arrays.asList(pending, snapshot, "set later"), got);
  }

  @Test
  public void autoCloseableHelperGivesANewCloseableEachCall() {
    // Two calls must give two distinct objects.
    assertNotSame(AutoCloseableHelper.create(), AutoCloseableHelper.create());
  }
}
