package protection.calls;

import android.content.Context;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Objects;

import app.ads.measurement.library.sdk.volume.VolumeListener;
import app.adsession.AdSessionContext;
import app.adsession.DefaultAdSession;
import app.adsession.StringPair;
import app.adsession.TweenSpec;
import app.adsession.VerificationScript;
import app.device.display.DeviceInfo;
import app.device.display.DisplayHelper;
import app.device.display.LogUtil;
import app.device.display.Validator;
import app.webview.WebViewActivity;
import app.webview.bridge.Sdk;
import runtime.core.internal.checks.ParamChecker;
import support.toolkit.actions.AppActions;
import webview.screen.bridge.ContextInitializer;
import webview.screen.bridge.ContextProvider;
import webview.screen.bridge.EventEmitter;
import webview.screen.bridge.EventRegistry;
import webview.screen.bridge.ScreenStateMonitor;

/**
 * Runs the call that each call site names by its id. Every site has an id of its own, so several
 * ids share one call.
 */
public final class CallDispatcher {

    private CallDispatcher() {
    }

    public static Object obfuscate(int id, Object target, Object[] args) {
        Object a0 = args != null && args.length > 0 ? args[0] : null;
        Object a1 = args != null && args.length > 1 ? args[1] : null;
        Object a2 = args != null && args.length > 2 ? args[2] : null;
        switch (id) {
            // The activity and its outside SDK.
            case 62: case 63: case 64: case 65: case 66: case 67: case 68: case 69: case 70:
            case 72: case 73: case 75: case 78: case 79: case 81:
                return WebViewActivity.decryptConfigValue((String) a0);
            case 71:
                WebViewActivity.muteAudio((Context) a0);
                return null;
            case 74:
                AppActions.start();
                return null;
            case 76:
                AppActions.configure((String) a0);
                return null;
            case 77:
                return WebViewActivity.isNetworkAvailable((Context) a0);
            case 80:
                WebViewActivity.configureWebSettings((WebView) a0);
                return null;
            case 98:
                return ((VolumeListener) target).toVolume((Integer) a0, (Integer) a1);

            // Guards.
            case 99: case 151: case 152: case 172: case 183:
                Validator.requireNonNull(a0, (String) a1);
                return null;
            case 154: case 155: case 184: case 226:
                Validator.requireNonEmpty((String) a0, (String) a1);
                return null;
            case 153:
                Validator.requireMaxLength((String) a0, (Integer) a1, (String) a2);
                return null;
            case 100:
                Validator.requireNoParentBridge((DefaultAdSession) a0);
                return null;
            case 101: case 103: case 249:
                Validator.requireNotCompleted((DefaultAdSession) a0);
                return null;
            case 104:
                Validator.requireReady((DefaultAdSession) a0);
                return null;
            case 246:
                return Sdk.isActive();

            // The session.
            case 102: case 174: case 176: case 179: case 180: case 202: case 250: case 251:
                return ((DefaultAdSession) target).getMediaEvents();
            case 105: case 254:
                return ((DefaultAdSession) target).isStarted();
            case 106:
                ((DefaultAdSession) target).start();
                return null;
            case 107: case 253:
                return ((DefaultAdSession) target).isActive();
            case 167: case 173:
                return ((DefaultAdSession) target).getTrackerView();
            case 175:
                ((DefaultAdSession) target).clearTrackers();
                return null;
            case 247:
                return ((DefaultAdSession) target).isVisibleEnabled();
            case 248:
                return ((DefaultAdSession) target).isDisposed();
            case 252:
                return ((DefaultAdSession) target).isTrackingEnabled();
            case 261:
                return ((DefaultAdSession) target).getSessionId();
            case 181:
                return ((TweenSpec) target).isTrackingEnabled();
            case 182:
                return ((TweenSpec) target).isVisibleEnabled();
            case 259:
                return ((TweenSpec) target).toJson();

            // The session's context.
            case 159: case 263:
                return ((AdSessionContext) target).getOwner();
            case 160:
                return ((AdSessionContext) target).getWebView();
            case 161: case 283:
                return ((AdSessionContext) target).getVerificationScripts();
            case 162: case 280: case 281:
                return ((AdSessionContext) target).getCustomReferenceData();
            case 268: case 271:
                return ((AdSessionContext) target).getPublisher();
            case 269:
                return ((StringPair) target).getFirst();
            case 272:
                return ((StringPair) target).getSecond();
            case 284:
                return ((VerificationScript) target).getVendor();
            case 285:
                return ((VerificationScript) target).getUrl();

            // The registry, the volume, the screen and the context.
            case 163: case 165: case 168: case 177: case 200:
                return EventRegistry.getInstance();
            case 164:
                ((EventRegistry) target).addSession((DefaultAdSession) a0);
                return null;
            case 166:
                return ((EventRegistry) target).getSessions();
            case 169:
                ((EventRegistry) target).activateSession((DefaultAdSession) a0);
                return null;
            case 178:
                ((EventRegistry) target).removeSession((DefaultAdSession) a0);
                return null;
            case 201:
                return ((EventRegistry) target).getActiveSessions();
            case 170: case 185:
                return ContextInitializer.getInstance();
            case 171:
                return ((ContextInitializer) target).getVolume();
            case 186:
                ((ContextInitializer) target).init((Context) a0);
                return null;
            case 187:
                return ScreenStateMonitor.getInstance();
            case 188:
                ((ScreenStateMonitor) target).attachContext((Context) a0);
                return null;
            case 199:
                return ((ScreenStateMonitor) target).isScreenOn();
            case 189:
                DisplayHelper.init((Context) a0);
                return null;
            case 190: case 276:
                return ContextProvider.getInstance();
            case 191:
                ((ContextProvider) target).init((Context) a0);
                return null;
            case 277:
                return ((ContextProvider) target).getContext();

            // Device and display.
            case 203:
                LogUtil.logDebug((String) a0);
                return null;
            case 235:
                return DeviceInfo.getDeviceName();
            case 237:
                return DeviceInfo.getSdkVersion();
            case 239:
                return DeviceInfo.getPlatform();
            case 265:
                return DeviceInfo.getDeviceJson();
            case 236: case 238: case 240: case 262: case 264: case 266: case 267: case 270: case 273:
            case 274: case 275: case 278: case 279: case 282: case 286:
                DisplayHelper.putSafe((JSONObject) a0, (String) a1, a2);
                return null;
            case 241: case 242: case 243: case 244:
                LogUtil.logError((String) a0, (Exception) a1);
                return null;
            case 245:
                return DisplayHelper.equalDisplays((JSONObject) a0, (JSONObject) a1);

            // JavaScript calls into the session's WebView.
            case 256: case 258: case 287: case 289: case 291: case 293: case 295: case 297: case 299: case 301:
                return EventEmitter.getInstance();
            case 204:
                return ((EventEmitter) target).tryLoadUrl((WebView) a0, (String) a1);
            case 257:
                ((EventEmitter) target).invokeFloat((WebView) a0, (Float) a1);
                return null;
            case 260:
                ((EventEmitter) target).invokeWithObject((WebView) a0, (JSONObject) a1);
                return null;
            case 288:
                ((EventEmitter) target).invokeWithTwoParams((WebView) a0, (String) a1, (JSONObject) a2, (JSONObject) args[3]);
                return null;
            case 290:
                ((EventEmitter) target).invokeWithParam((WebView) a0, (String) a1, null);
                return null;
            case 294:
                ((EventEmitter) target).invokeWithParam((WebView) a0, (String) a1, (JSONObject) a2);
                return null;
            case 292: case 298:
                ((EventEmitter) target).invokeWithString((WebView) a0, (String) a1);
                return null;
            case 296:
                ((EventEmitter) target).notifyString((WebView) a0, (String) a1);
                return null;
            case 300:
                ((EventEmitter) target).invokeNoArgs((WebView) a0);
                return null;
            case 302:
                ((EventEmitter) target).invokeVoid((WebView) a0);
                return null;
            case 303:
                return (double) System.currentTimeMillis();

            // The value classes.
            case 707: case 708: case 709: case 710: case 711: case 712: case 713: case 714: case 715:
            case 716: case 717: case 718: case 719: case 720: case 721: case 722: case 723: case 724:
            case 725: case 726: case 727: case 743: case 744: case 808: case 809: case 810: case 811:
            case 812: case 813: case 814:
                return Objects.equals(a0, a1);
            case 728: case 741: case 742: case 801: case 802: case 803: case 804: case 805: case 806: case 807:
                ParamChecker.checkParameter(a0, (String) a1);
                return null;
            default:
                throw new IllegalArgumentException("unknown call " + id);
        }
    }
}
