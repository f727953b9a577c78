/*
 * Holds the immutable setup for an ad session in one of two modes, built only through the two
 * factory methods because the constructor is private. The WebView factory leaves the scripts and
 * custom data null, which makes the owner WEB_VIEW. The scripts factory requires non-null scripts,
 * which makes the owner NATIVE. Getters expose the stored values, and the script list is returned
 * read-only.
 */
package app.adsession;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.device.display.Validator;
import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

/**
 * Contexto de configuração para sessão de anúncios.
 */
public final class AdSessionContext {

    private final StringPair publisher;
    /**
     * Filled once in the constructor with the caller's script references, so later edits to the
     * caller's list do not show here. It stays empty in WebView mode.
     */
    private final List adSessionList = new ArrayList();
    private final WebView webView;
    private final String customReferenceData;
    private final PageInfo owner;
    private final String contentUrl;

    private AdSessionContext(StringPair publisher, WebView webView, String customReferenceData, List<VerificationScript> verificationScripts, String contentUrl) {
        this.publisher = publisher;
        this.webView = webView;
        this.customReferenceData = customReferenceData;

        // The owner depends only on whether a script list was passed, so an empty but non-null
        // list still yields NATIVE.
        if (verificationScripts != null) {
            adSessionList.addAll(verificationScripts);
            owner = PageInfo.NATIVE;
        } else {
            owner = PageInfo.WEB_VIEW;
        }

        this.contentUrl = contentUrl;
    }

    public static AdSessionContext createForWebView(StringPair publisher, WebView webView, String contentUrl) {
        // The publisher and the WebView are each handed, with a message, to a dispatched call
        // before anything is built.
        CallDispatcher.obfuscate(151, null,
                new Object[]{publisher, StringDecryptor.decryptString("44585cb07ca6927678d2776093f92833")});
        CallDispatcher.obfuscate(152, null,
                new Object[]{webView, StringDecryptor.decryptString("14b0a22668eccc8c7b4b3fbbff53471d")});

        // A null content URL skips this step and is stored as null.
        if (contentUrl != null) {
            String message = StringDecryptor.decryptString("57ac397a9001bc7410ffea4f512ce00a9a1cf9ab83da2602694c7a51f0457586af93bd4b9e79559cf201d266ffb7033d102d28b93910afc16ac0452f3d6828f2");
            CallDispatcher.obfuscate(153, null, new Object[]{contentUrl, 256, message});
        }

        return new AdSessionContext(publisher, webView, null, null, contentUrl);
    }

    public static AdSessionContext createForScripts(StringPair publisher, String customReferenceData, List<VerificationScript> verificationScripts, String contentUrl) {
        // The required arguments are checked in this order, before the optional URL.
        Validator.requireNonNull(publisher,
                StringDecryptor.decryptString("44585cb07ca6927678d2776093f92833"));
        Validator.requireNonNull(customReferenceData,
                StringDecryptor.decryptString("4bb10514371ebe5b5aae314ac1da8ef47276f1647c63cdf2ab4b0502a513c6b8"));
        Validator.requireNonNull(verificationScripts,
                StringDecryptor.decryptString("25300c2f87816c315484d2e090f33b9a15de20c929b7c28a8bfaa77eaedda9899639570a3a505b13ac31a7baa99a3c7d"));

        if (contentUrl != null) {
            // Only a non-null URL goes through requireMaxLength, which receives the 256 limit and
            // the message.
            Validator.requireMaxLength(contentUrl, 256,
                    StringDecryptor.decryptString("57ac397a9001bc7410ffea4f512ce00a9a1cf9ab83da2602694c7a51f0457586af93bd4b9e79559cf201d266ffb7033d102d28b93910afc16ac0452f3d6828f2"));
        }

        return new AdSessionContext(publisher, null, customReferenceData, verificationScripts, contentUrl);
    }

    public StringPair getPublisher() {
        return publisher;
    }

    public List<VerificationScript> getVerificationScripts() {
        // A read-only view over the internal list, so callers cannot add or remove scripts through
        // it.
        return Collections.unmodifiableList(adSessionList);
    }

    public WebView getWebView() {
        return webView;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getCustomReferenceData() {
        return customReferenceData;
    }

    public PageInfo getOwner() {
        return owner;
    }
}
