/*
 * Supplies fixed configuration to the `ADApplication` base: an ad unit id, debug mode off and
 * ad-free off. After the base `onCreate`, it initializes `AppContextHolder` with this application.
 */
package wdtc.com.app.equalizer;

import unnamed.AppContextHolder;

import wetc.mylibrary.ADApplication;

public class BaseApplication extends ADApplication {

    @Override
    public String getAdUnitId() {
            return "ca-app-pub-0000000000000000/0000000000";
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }
    @Override
    public boolean isAdFree() {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);


    }



}
