package standin;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the three ad services (AdMob, Facebook Audience Network, StartApp), which are not
 * rebuilt here. Their stand-in classes answer every load with "no fill", as on a device with no
 * ad service, unless a test's own call sets that SDK's switch below; then loads fill. With
 * adMobShowFails also set, a loaded AdMob interstitial fails to show.
 */
public class AdsStandIn {

    public static boolean adMobFills;
    public static boolean facebookFills;
    public static boolean startAppFills;
    public static boolean adMobShowFails;

    /** Ad callbacks come later on the main thread, as from a real SDK. */
    public static void answer(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
