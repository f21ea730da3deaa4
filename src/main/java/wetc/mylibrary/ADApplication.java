/*
 * Base Application that subclasses extend to supply the ad unit id and whether the app runs in
 * debug mode or without ads.
 */
package wetc.mylibrary;

import android.app.Application;

/** The application of an app that shows ads: it names its ad unit and says when ads are off. */
public abstract class ADApplication extends Application {

    public abstract String getAdUnitId();

    public abstract boolean isDebugMode();

    public abstract boolean isAdFree();
}
