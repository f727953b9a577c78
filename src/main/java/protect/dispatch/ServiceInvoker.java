package protect.dispatch;

import android.media.AudioManager;
import android.net.ConnectivityManager;

/**
 * Calls a system service's method by id: 0 reads the active network, 1 sets a stream volume.
 */
public final class ServiceInvoker {

    private ServiceInvoker() {
    }

    public static Object obfuscate(int id, Object target, Object[] args) {
        switch (id) {
            case 0:
                return ((ConnectivityManager) target).getActiveNetworkInfo();
            case 1:
                ((AudioManager) target).setStreamVolume((Integer) args[0], (Integer) args[1], (Integer) args[2]);
                return null;
            default:
                throw new IllegalArgumentException("unknown call " + id);
        }
    }
}
