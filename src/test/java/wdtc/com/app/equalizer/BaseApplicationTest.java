/*
 * Confirms that the application instance started for tests is BaseApplication and that its startup
 * enables AppContextHolder.
 */
package wdtc.com.app.equalizer;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

  @Test
  public void manifestApplicationStartsAndInitialisesTheAppContext() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
    assertTrue(AppContextHolder.isEnabled());
  }
}
