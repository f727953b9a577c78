package app.adsession;

/**
 * A verification script: the vendor that serves it and its URL.
 */
public final class VerificationScript {

    private final String vendor;
    private final String url;

    public VerificationScript(String vendor, String url) {
        this.vendor = vendor;
        this.url = url;
    }

    public String getVendor() {
        return vendor;
    }

    public String getUrl() {
        return url;
    }
}
