package app.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.InetAddress;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.dialog.MessageDialog;
import support.toolkit.actions.AppActions;

import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;
import protect.dispatch.ServiceInvoker;

public class WebViewActivity extends Activity {
    public static long pauseTimestamp;
    private WebView webView;
    public static Context activityContext;

    public static void configureWebSettings(WebView webView) {
        webView.clearHistory();
        webView.clearFormData();
        webView.clearMatches();
        webView.clearSslPreferences();
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_INSET);
        webView.setScrollbarFadingEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportMultipleWindows(false);
    }

    public static String decryptConfigValue(String input) {
        try {
            String algorithm = StringDecryptor.decryptString("1691b97d6b610a4742b7fba7042132805851955ced0a750814ec97e5f8e83942612384ed8a0c468fec72931909f53050");
            Cipher cipher = Cipher.getInstance(StringDecryptor.decryptString("582c47e762135c1cfeb530378e435ddd37e068afaa0e019050457eeb7dc522cc"));
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(algorithm.getBytes(StringDecryptor.decryptString("284cc5313f89b95afa729ddee34838c4")), 32), StringDecryptor.decryptString("c28143d8f50a4575937d281438c1de7d"));
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(input, Base64.NO_WRAP));

            return new String(decryptedBytes);
        } catch (Exception e) {
            System.exit(0);
        }
        return StringDecryptor.decryptString("80157f7e08a82140e7ad4e0836424ace");
    }

    public static void muteAudio(Context context) {
        // Get the AudioManager from the given context
        AudioManager audioManager = (AudioManager) context.getSystemService(StringDecryptor.decryptString("4eb182e91224ad1623ad7512791754f2"));

        ServiceInvoker.obfuscate(1, audioManager, new Object[]{3, 0, 0});
    }

    public static String decryptConfigValueLogged(String input) {
        try {
            String algorithm = StringDecryptor.decryptString("4cd8f152d288b917b6c063d30e98183aa9cfb10366f954f3be4e94850ba923f7612384ed8a0c468fec72931909f53050");
            Cipher cipher = Cipher.getInstance(StringDecryptor.decryptString("582c47e762135c1cfeb530378e435ddd37e068afaa0e019050457eeb7dc522cc"));
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(algorithm.getBytes(StringDecryptor.decryptString("284cc5313f89b95afa729ddee34838c4")), 32), StringDecryptor.decryptString("c28143d8f50a4575937d281438c1de7d"));
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(input, Base64.NO_WRAP));

            return new String(decryptedBytes);
        } catch (Exception e) {
            System.exit(0);
            int i = 0 / 0;
            Log.e(StringDecryptor.decryptString("74e6700e721ca93b3af9589b0e389043"), "" + i);
        }
        return StringDecryptor.decryptString("80157f7e08a82140e7ad4e0836424ace");
    }

    // Check the internet connection
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecryptor.decryptString("293f8e04aade66dfcf33b77261d28f8f"));
            NetworkInfo networkInfo = (NetworkInfo) ServiceInvoker.obfuscate(0, connectivityManager, null);
            InetAddress ipAddr = InetAddress.getByName((String) CallDispatcher.obfuscate(66, null, new Object[]{StringDecryptor.decryptString("30976b2882e60d4b3da1d0015bb51c2334249f9fd6be2beee5dded08a1526611")}));
            if (networkInfo != null && networkInfo.isConnected() && !ipAddr.equals("")) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (((String) CallDispatcher.obfuscate(67, null, new Object[]{StringDecryptor.decryptString(getResources().getString(R.string.fullscreen_enabled))})).equals(CallDispatcher.obfuscate(68, null, new Object[]{StringDecryptor.decryptString("25047fb97c59edbbc234f24cd53ed1588c2d31955e6c13310e549e173c94c4fe")}))) {
            // Full screen view
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_main);
        if (((String) CallDispatcher.obfuscate(69, null, new Object[]{StringDecryptor.decryptString(getResources().getString(R.string.startup_action_enabled))})).equals(CallDispatcher.obfuscate(70, null, new Object[]{StringDecryptor.decryptString("66d0fbca0ca1c91daf485e0c5d55c33755300cc48fc9392a9bfc8c6c9868fb4c")}))) {
            CallDispatcher.obfuscate(71, null, new Object[]{this});
        }
        // Allow network access
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // decrypting ids
        String encryptedId = StringDecryptor.decryptString("915f8f45d6c0729571c7de3ac307fee5512c7411b19f649fa17840a3f8df1350e9cb713d51039b081703fd17afd06059db23f2f1bce324e90dd840eee2188252612384ed8a0c468fec72931909f53050");
        String intChkId = encryptedId;

        try {
            String algorithm = StringDecryptor.decryptString("56d9a7ef5ba28f4e9508dd6d9716db53818095edaea3f783078bb04955763413612384ed8a0c468fec72931909f53050");
            Cipher cipher = Cipher.getInstance(StringDecryptor.decryptString("582c47e762135c1cfeb530378e435ddd37e068afaa0e019050457eeb7dc522cc"));
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(algorithm.getBytes(StringDecryptor.decryptString("284cc5313f89b95afa729ddee34838c4")), 32), StringDecryptor.decryptString("c28143d8f50a4575937d281438c1de7d"));
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encryptedId, Base64.NO_WRAP));

            intChkId = new String(decryptedBytes);
        } catch (Exception e) {
            finish();
        }
        // app initialise
        AppActions.initialize(intChkId + getPackageName(), WebViewActivity.class, this, this, (String) CallDispatcher.obfuscate(72, null, new Object[]{StringDecryptor.decryptString(getResources().getString(R.string.init_key))}), (String) CallDispatcher.obfuscate(73, null, new Object[]{StringDecryptor.decryptString(getResources().getString(R.string.init_token))}));
        CallDispatcher.obfuscate(74, null, null);

        CallDispatcher.obfuscate(76, null, new Object[]{(String) CallDispatcher.obfuscate(75, null, new Object[]{StringDecryptor.decryptString(getResources().getString(R.string.start_config))})});

        webView = findViewById(R.id.webview);

        if (!(boolean) CallDispatcher.obfuscate(77, null, new Object[]{this})) {
            webView.setVisibility(View.INVISIBLE);
            MessageDialog.showMessageDialog(this, (String) CallDispatcher.obfuscate(78, null, new Object[]{StringDecryptor.decryptString("6cb280eb3faee690a1da4d96e9927807783b2c5441aaa8d2f196488fe13aae9ca938819b72ad4c5a56c97c8482318bac")}), (String) CallDispatcher.obfuscate(79, null, new Object[]{StringDecryptor.decryptString("1821dc35aa36dd990fe9a393d4ff3aaa2abbf227393477eb183882614e16761a015e10f473a501a8dd47a0e415f1b82c80c2024bb562ae410d3aab98de062ec6ad81826e5fe3704060061749a6c0a33075ae85d7a9c9607cd15e68e298cf178493fd50660a58830d91013ac2e8edf05fbdd8a48f0013af2abaf6af46ba77bae6612384ed8a0c468fec72931909f53050")}), false, null, StringDecryptor.decryptString("c8bf65162f67292491c9e305394d1b78"), null, null, null);
        }
        activityContext = getApplicationContext();
        webView.setWebViewClient(new ExternalLinkClient());
        webView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.getSettings().setSafeBrowsingEnabled(false);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView newWebView = new WebView(WebViewActivity.this);
                newWebView.getSettings().setJavaScriptEnabled(true);
                newWebView.getSettings().setSupportZoom(true);
                newWebView.getSettings().setBuiltInZoomControls(true);
                newWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                newWebView.getSettings().setSupportMultipleWindows(false);
                view.addView(newWebView);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                // Open popupURLs Inside Our WebView
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                return true;
            }
        });
        CallDispatcher.obfuscate(80, null, new Object[]{webView});
        // webView Setup with webURL
        webView.loadUrl((String) CallDispatcher.obfuscate(81, null, new Object[]{StringDecryptor.decryptString(getResources().getString(R.string.web_url))}));
    }

    @Override
    public void onPause() {
        pauseTimestamp = System.currentTimeMillis();
        super.onPause();
    }

    @Override
    public void onResume() {
        if (pauseTimestamp + 1000 * 60 * 2 < System.currentTimeMillis()) {
            while (webView.canGoBack()) {
                webView.goBack();
            }
        }
        super.onResume();
    }

    /**
     * Opens matching links in an external application and loads all others in the WebView
     */
    private class ExternalLinkClient extends WebViewClient {
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // matching links open in an external application
            if (url.contains((String) CallDispatcher.obfuscate(62, null, new Object[]{StringDecryptor.decryptString("b4ed362894474256b87f0b86147ac1d92b3944cd4cc3b06872846116add56065")}))) {
                Intent intent = new Intent(StringDecryptor.decryptString("97b07c3a00b5517d6f51c455c1e146555d94729ed8ba56ca4caf1fd6cc2958ae"), Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage((String) CallDispatcher.obfuscate(63, null, new Object[]{StringDecryptor.decryptString("3b30c769fed305c603e885560033a7e1f0ab26641054100c20193e79c98ed2cfeefdc6e17ddf607517b6abd2182b488e")}));
                // Try to open link in preferred application
                try {
                    activityContext.startActivity(intent);
                } catch (Exception e) {
                    intent.setPackage(null);
                    try {
                        activityContext.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            } else {
                // otherwise, allow webView to load the url
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // matching links open in an external application
            if (url.contains((String) CallDispatcher.obfuscate(64, null, new Object[]{StringDecryptor.decryptString("b4ed362894474256b87f0b86147ac1d92b3944cd4cc3b06872846116add56065")}))) {
                Intent intent = new Intent(StringDecryptor.decryptString("97b07c3a00b5517d6f51c455c1e146555d94729ed8ba56ca4caf1fd6cc2958ae"), Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage((String) CallDispatcher.obfuscate(65, null, new Object[]{StringDecryptor.decryptString("3b30c769fed305c603e885560033a7e1f0ab26641054100c20193e79c98ed2cfeefdc6e17ddf607517b6abd2182b488e")}));
                // Try to open link in preferred application
                try {
                    activityContext.startActivity(intent);
                } catch (Exception e) {
                    intent.setPackage(null);
                    try {
                        activityContext.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            } else {
                // otherwise, allow webView to load the url
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

    }
}
