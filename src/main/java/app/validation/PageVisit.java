/*
 * Holds one immutable record of a URL, a load time, an integer response and a list of cookie
 * strings, with equality and hashing over all four. The constructor and copy pass the two
 * reference arguments through helper calls with label strings before storing them. copyDefault
 * uses a bit mask to take each field either from an existing record or from its own arguments.
 */
package app.validation;

import java.util.List;

import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

import android.support.annotation.NonNull;

import runtime.core.internal.checks.ParamChecker;

/** state of request given page. */

public final class PageVisit {
    private final String url;
    @NonNull
    private String cachedUrl;
    private String backupUrl;
    private final long loadTime;
    private long pendingLoadTime;
    private long savedLoadTime;
    private long cachedLoadTime;
    private long backupLoadTime;
    private final
    int response;
    private int pendingResponse;
    private int cachedResponse;
    private int backupResponse;
    private final
    List cookies;
    private List savedCookies;
    @NonNull
    private List<String> cachedCookies;
    private List backupCookies;

    /**
     * Only url and cookies go through the dispatcher calls; loadTime and response are stored as
     * given. The list is stored by reference, not copied.
     */
    public PageVisit(@NonNull String url, long loadTime, int response, @NonNull List<String> cookies) {
        CallDispatcher.obfuscate(741, null,
                new Object[]{url, StringDecryptor.decryptString("129257d0ba20a310ef7697af723a6f00")});
        CallDispatcher.obfuscate(742, null,
                new Object[]{cookies, StringDecryptor.decryptString("8aac14845a9b9b0d6dd48a77c5237356")});
        this.url = url;
        this.loadTime = loadTime;
        this.response = response;
        this.cookies = cookies;
    }

    /**
     * Each set bit in flags takes that field from pageVisit instead of the argument: 1 url, 2
     * loadTime, 4 response, 8 cookies. For example, flags = 5 (1 | 4) keeps pageVisit's url and
     * response and uses the passed loadTime and cookies. marker is never read.
     */
    @NonNull
    public static PageVisit copyDefault(PageVisit pageVisit, String url, long loadTime, int response, List cookies, int flags, Object marker) {
        if ((flags & 1) != 0) {
            url = pageVisit.url;
        }
        if ((flags & 2) != 0) {
            loadTime = pageVisit.loadTime;
        }
        if ((flags & 4) != 0) {
            response = pageVisit.response;
        }
        if ((flags & 8) != 0) {
            cookies = pageVisit.cookies;
        }
        return pageVisit.copy(url, loadTime, response, cookies);
    }

    /**
     * component1 through component4 return the fields in constructor order, matching the parameter
     * order of copy.
     */
    @NonNull
    public final String component1() {
        return this.url;
    }

    public final long component2() {
        return this.loadTime;
    }

    public final int component3() {
        return this.response;
    }

    @NonNull
    public final List<String> component4() {
        return this.cookies;
    }

    /**
     * Checks url and cookies through ParamChecker with the same labels the constructor uses, then
     * builds a new instance that shares the given list.
     */
    @NonNull
    public final PageVisit copy(@NonNull String url, long loadTime, int response, @NonNull List<String> cookies) {
        ParamChecker.checkParameter(url, StringDecryptor.decryptString("129257d0ba20a310ef7697af723a6f00"));
        ParamChecker.checkParameter(cookies, StringDecryptor.decryptString("8aac14845a9b9b0d6dd48a77c5237356"));
        return new PageVisit(url, loadTime, response, cookies);
    }

    @Override
    public boolean equals(Object obj) {
        // A same-reference argument is equal at once. Otherwise url, loadTime, response and
        // cookies are compared in that order, and the first mismatch returns false. The reference
        // fields go through dispatcher calls whose results are unboxed as Boolean; the primitives
        // use ==.
        if (this != obj) {
            if (obj instanceof PageVisit) {
                PageVisit pageVisit = (PageVisit) obj;
                if ((Boolean) CallDispatcher.obfuscate(743,
                        null, new Object[]{this.url, pageVisit.url}) && this.loadTime == pageVisit.loadTime) {
                    if (this.response == pageVisit.response) {
                        if ((Boolean) CallDispatcher.obfuscate(744,
                                null, new Object[]{this.cookies, pageVisit.cookies})) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @NonNull
    public final List<String> getCookies() {
        return this.cookies;
    }

    public final long getLoadTime() {
        return this.loadTime;
    }

    public final int getResponse() {
        return this.response;
    }

    @NonNull
    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        String url = this.url;
        int cookiesHash = 0;
        // Equals url*31^3 + loadHash*31^2 + response*31 + cookiesHash in wrapping int arithmetic,
        // with a null field counting as 0. loadHash xors the high half of loadTime into its low
        // half, so 0x100000002 gives 0x100000003, which casts to 3.
        int hash = (((((url != null ? url.hashCode() : 0) * 31) + (int) (this.loadTime ^ (this.loadTime >>> 32))) * 31) + this.response) * 31;
        List cookies = this.cookies;
        if (cookies != null) {
            cookiesHash = cookies.hashCode();
        }
        return hash + cookiesHash;
    }

    @Override
    public String toString() {
        // Interleaves label strings from StringDecryptor with the four fields in constructor
        // order; the list prints through its own toString.
        return StringDecryptor.decryptString("25a59860becc53cd1a0f1045edd2e64664901d03aceb8c3af15f009051cf3a9a") + this.url + StringDecryptor.decryptString("740d72575d17edae88c0714a613f680c") + this.loadTime + StringDecryptor.decryptString("72133a2447a75cf84ffe9f71dea9d435") + this.response + StringDecryptor.decryptString("3deb4d482cf2ee1d664a69169d29ee9f") + this.cookies + StringDecryptor.decryptString("95ec28f32774a3f8225846499e2ff450");
    }
}
