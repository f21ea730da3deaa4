/*
 * Checks that the adapter hands the service it was built with to whatever listener onResult
 * receives. The listener is a method reference that appends to a list, so exactly one delivery of
 * that same object is required.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.ads.internal.client.zzs;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class ServiceCallbackAdapterTest {

  @Test
  public void handsItsServiceToTheListenerItIsGiven() {
    zzs service = new zzs();
    List<zzs> received = new ArrayList<>();
    ResultCallback callback = new ServiceCallbackAdapter(service);

    callback.onResult((ServiceListener) received::add);

    assertEquals(Collections.singletonList(service), received);
  }
}
