// Stand-in for the side SDK's ad network: no ad can be had here, so every interstitial ends at
// once unshown and no native ad is put in a container.
package side.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InterstitialHelper {
    public static final Companion Companion = new Companion();

    /**
     * Shows the interstitial of the scene: {@code onEnd} is called when it is over, with whether
     * one was shown, {@code onShow} when one shows. With no fill only {@code onEnd} is called.
     */
    public void show(Activity activity, String sceneId, boolean muted, boolean fullScreen,
                     Function1<? super Boolean, Unit> onEnd, Function0<Unit> onShow) {
        onEnd.invoke(false);
    }

    public static final class Companion {
        private Companion() {
        }

        public void preload(Context context, String sceneId, Function1<? super Boolean, Unit> onLoaded) {
            if (onLoaded != null) onLoaded.invoke(false);
        }

        public void cancel(String sceneId) {
        }

        public void showNative(ViewGroup container, String sceneId, int widthDp) {
        }
    }
}
