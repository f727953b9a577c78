/*
 * Holds one immutable snapshot of nine values: an instance id, a redirect count, a session time, a
 * list of PageVisit records, and five strings for the last URL, HTML, image, publisher id and
 * metadata. The constructor passes each reference argument to a dispatcher call with a label
 * before storing the fields as given. copy checks the same seven arguments through ParamChecker
 * and builds a new instance, and copyDefault merges an existing snapshot with new arguments under
 * a bit mask. equals and hashCode cover all nine fields, and toString prints them in constructor
 * order.
 */
package app.validation;

import com.startapp.common.c.f;

import java.util.ArrayList;
import java.util.List;

import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

import android.support.annotation.NonNull;

import runtime.core.internal.checks.ParamChecker;

/** state of the session at a given time */

public final class SessionState {
    private final String instanceId;
    @NonNull
    private String cachedInstanceId;
    private String backupInstanceId;
    private final int numOfRedirect;
    private int pendingNumOfRedirect;
    private int savedNumOfRedirect;
    private int cachedNumOfRedirect;
    private int backupNumOfRedirect;
    private final long sessionTime;
    private long savedSessionTime;
    private long cachedSessionTime;
    private long backupSessionTime;
    private final
    List redirectUrls;
    private List savedRedirectUrls;
    @NonNull
    private
    @f(b = ArrayList.class, c = PageVisit.class)
    List<PageVisit> cachedRedirectUrls;
    private final String lastUrl;
    @NonNull
    private String backupLastUrl;
    private final String lastHtml;
    private String savedLastHtml;
    @NonNull
    private String cachedLastHtml;
    private String backupLastHtml;
    private final String lastImage;
    private String pendingLastImage;
    private String savedLastImage;
    private String cachedLastImage;
    @NonNull
    private String backupLastImage;
    private final String publisherId;
    private String pendingPublisherId;
    private String savedPublisherId;
    @NonNull
    private String cachedPublisherId;
    private String backupPublisherId;
    private final String metaData;
    private String cachedMetaData;
    @NonNull
    private String backupMetaData;

    /**
     * The dispatcher calls all run before any field is assigned, in argument order from instanceId
     * to metaData, each with its own label. The redirectUrls list is kept by reference, so later
     * changes the caller makes to that list show through this snapshot.
     */
    public SessionState(@NonNull String instanceId, int numOfRedirect, long sessionTime, @NonNull List<PageVisit> redirectUrls, @NonNull String lastUrl, @NonNull String lastHtml, @NonNull String lastImage, @NonNull String publisherId, @NonNull String metaData) {
        CallDispatcher.obfuscate(801, null,
                new Object[]{instanceId, StringDecryptor.decryptString("b9a8d6f0e63d67835377294c967ca4c8")});
        CallDispatcher.obfuscate(802, null,
                new Object[]{redirectUrls, StringDecryptor.decryptString("46fea19a1210480d25100317652566ad")});
        CallDispatcher.obfuscate(803, null,
                new Object[]{lastUrl, StringDecryptor.decryptString("03282ffcf0aaf76b7e3a1609b6bfb367")});
        CallDispatcher.obfuscate(804, null,
                new Object[]{lastHtml, StringDecryptor.decryptString("859ba263994206827e1d629a7f54be89")});
        CallDispatcher.obfuscate(805, null,
                new Object[]{lastImage, StringDecryptor.decryptString("9af4606ea115e247bb73d4e201322efa")});
        CallDispatcher.obfuscate(806, null,
                new Object[]{publisherId, StringDecryptor.decryptString("0007adbd29e82a8d76e905b7a6157f7d")});
        CallDispatcher.obfuscate(807, null, new Object[]{metaData, StringDecryptor.decryptString("72162280da0ee1d85bdc60d77ef1339b")});
        this.instanceId = instanceId;
        this.numOfRedirect = numOfRedirect;
        this.sessionTime = sessionTime;
        this.redirectUrls = redirectUrls;
        this.lastUrl = lastUrl;
        this.lastHtml = lastHtml;
        this.lastImage = lastImage;
        this.publisherId = publisherId;
        this.metaData = metaData;
    }

    /**
     * Each set bit in flags takes that field from sessionState instead of the argument: 1
     * instanceId, 2 numOfRedirect, 4 sessionTime, 8 redirectUrls, 16 lastUrl, 32 lastHtml, 64
     * lastImage, 128 publisherId, 256 metaData. For example, flags = 24 (8 | 16) keeps the old
     * redirect list and last URL and takes the other seven from the arguments. flags = 511
     * reproduces every field of the snapshot. marker is never read, and sessionState must be
     * non-null because its copy is always called.
     */
    @NonNull
    public static SessionState copyDefault(SessionState sessionState, String instanceId, int numOfRedirect, long sessionTime,
                                           List redirectUrls, String lastUrl, String lastHtml, String lastImage, String publisherId, String metaData,
                                           int flags, Object marker) {
        if ((flags & 1) != 0) {
            instanceId = sessionState.instanceId;
        }
        if ((flags & 2) != 0) {
            numOfRedirect = sessionState.numOfRedirect;
        }
        if ((flags & 4) != 0) {
            sessionTime = sessionState.sessionTime;
        }
        if ((flags & 8) != 0) {
            redirectUrls = sessionState.redirectUrls;
        }
        if ((flags & 16) != 0) {
            lastUrl = sessionState.lastUrl;
        }
        if ((flags & 32) != 0) {
            lastHtml = sessionState.lastHtml;
        }
        if ((flags & 64) != 0) {
            lastImage = sessionState.lastImage;
        }
        if ((flags & 128) != 0) {
            publisherId = sessionState.publisherId;
        }
        if ((flags & 256) != 0) {
            metaData = sessionState.metaData;
        }
        return sessionState.copy(instanceId, numOfRedirect, sessionTime, redirectUrls, lastUrl, lastHtml, lastImage, publisherId, metaData);
    }

    /**
     * component1 through component9 return the fields in constructor order, matching the parameter
     * order of copy.
     */
    @NonNull
    public final String component1() {
        return this.instanceId;
    }

    public final int component2() {
        return this.numOfRedirect;
    }

    public final long component3() {
        return this.sessionTime;
    }

    @NonNull
    public final List<PageVisit> component4() {
        return this.redirectUrls;
    }

    @NonNull
    public final String component5() {
        return this.lastUrl;
    }

    @NonNull
    public final String component6() {
        return this.lastHtml;
    }

    @NonNull
    public final String component7() {
        return this.lastImage;
    }

    @NonNull
    public final String component8() {
        return this.publisherId;
    }

    @NonNull
    public final String component9() {
        return this.metaData;
    }

    /**
     * All seven reference arguments are checked through ParamChecker, with the constructor's
     * labels and in the same order, before the new instance is built. The int and long values pass
     * through unchecked.
     */
    @NonNull
    public final SessionState copy(@NonNull String instanceId, int numOfRedirect, long sessionTime, @NonNull List<PageVisit> redirectUrls,
                                   @NonNull String lastUrl, @NonNull String lastHtml, @NonNull String lastImage, @NonNull String publisherId,
                                   @NonNull String metaData) {
        ParamChecker.checkParameter(instanceId, StringDecryptor.decryptString("b9a8d6f0e63d67835377294c967ca4c8"));
        ParamChecker.checkParameter(redirectUrls, StringDecryptor.decryptString("46fea19a1210480d25100317652566ad"));
        ParamChecker.checkParameter(lastUrl, StringDecryptor.decryptString("03282ffcf0aaf76b7e3a1609b6bfb367"));
        ParamChecker.checkParameter(lastHtml, StringDecryptor.decryptString("859ba263994206827e1d629a7f54be89"));
        ParamChecker.checkParameter(lastImage, StringDecryptor.decryptString("9af4606ea115e247bb73d4e201322efa"));
        ParamChecker.checkParameter(publisherId, StringDecryptor.decryptString("0007adbd29e82a8d76e905b7a6157f7d"));
        ParamChecker.checkParameter(metaData, StringDecryptor.decryptString("72162280da0ee1d85bdc60d77ef1339b"));
        return new SessionState(instanceId, numOfRedirect, sessionTime, redirectUrls, lastUrl, lastHtml, lastImage, publisherId, metaData);
    }

    @Override
    public boolean equals(Object obj) {
        // A same-reference argument returns true at once, and a non-SessionState returns false.
        // Otherwise fields are tested in constructor order and the first mismatch returns false.
        // instanceId, redirectUrls and the five strings go through dispatcher calls whose results
        // are unboxed as Boolean; numOfRedirect and sessionTime use ==. The metaData call's result
        // is the answer, since every earlier test has passed by then.
        if (this != obj) {
            if (obj instanceof SessionState) {
                SessionState sessionState = (SessionState) obj;
                if ((Boolean) CallDispatcher.obfuscate(808,
                        null, new Object[]{this.instanceId, sessionState.instanceId})) {
                    if (this.numOfRedirect == sessionState.numOfRedirect && this.sessionTime == sessionState.sessionTime && (Boolean) CallDispatcher.obfuscate(809,
                            null, new Object[]{this.redirectUrls, sessionState.redirectUrls})) {
                        if ((Boolean) CallDispatcher.obfuscate(810,
                                null, new Object[]{this.lastUrl, sessionState.lastUrl})) {
                            if ((Boolean) CallDispatcher.obfuscate(811,
                                    null, new Object[]{this.lastHtml, sessionState.lastHtml})) {
                                if ((Boolean) CallDispatcher.obfuscate(812,
                                        null, new Object[]{this.lastImage, sessionState.lastImage})) {
                                    if ((Boolean) CallDispatcher.obfuscate(813,
                                            null, new Object[]{this.publisherId, sessionState.publisherId})) {
                                        return (Boolean) CallDispatcher.obfuscate(814,
                                                null, new Object[]{this.metaData, sessionState.metaData});
                                    }
                                    return false;
                                }
                                return false;
                            }
                            return false;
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
    public final String getInstanceId() {
        return this.instanceId;
    }

    @NonNull
    public final String getLastHtml() {
        return this.lastHtml;
    }

    @NonNull
    public final String getLastImage() {
        return this.lastImage;
    }

    @NonNull
    public final String getLastUrl() {
        return this.lastUrl;
    }

    @NonNull
    public final String getMetaData() {
        return this.metaData;
    }

    public final int getNumOfRedirect() {
        return this.numOfRedirect;
    }

    @NonNull
    public final String getPublisherId() {
        return this.publisherId;
    }

    @NonNull
    public final List<PageVisit> getRedirectUrls() {
        return this.redirectUrls;
    }

    public final long getSessionTime() {
        return this.sessionTime;
    }

    @Override
    public int hashCode() {
        String instanceId = this.instanceId;
        int metaDataHash = 0;
        // Folds fields in constructor order with multiplier 31 in wrapping int arithmetic,
        // counting a null field as 0. sessionTime is reduced to an int by xoring its high 32 bits
        // into its low 32: sessionTime = 0x200000005 gives 0x200000005 ^ 0x2 = 0x200000007, which
        // casts to 7.
        int hash = ((((instanceId != null ? instanceId.hashCode() : 0) * 31) + this.numOfRedirect) * 31) + (int) (this.sessionTime ^ (this.sessionTime >>> 32));
        List redirectUrls = this.redirectUrls;
        // Each step multiplies the running value by 31 before the next field's hash is added.
        // hashWithUrls therefore already carries the factor of 31 that lastImage is added to on
        // the following line.
        int hashWithUrls = ((((((hash * 31) + (redirectUrls != null ? redirectUrls.hashCode() : 0)) * 31) + (this.lastUrl != null ? this.lastUrl.hashCode() : 0)) * 31) + (this.lastHtml != null ? this.lastHtml.hashCode() : 0)) * 31;
        String lastImage = this.lastImage;
        // After publisherId is added, the value is multiplied by 31 once more so metaData's hash
        // can be added last. The net result sums each field's hash times 31 raised to the number
        // of fields after it, so instanceId carries 31^8.
        int hashWithPublisher = (((hashWithUrls + (lastImage != null ? lastImage.hashCode() : 0)) * 31) + (this.publisherId != null ? this.publisherId.hashCode() : 0)) * 31;
        String metaData = this.metaData;
        if (metaData != null) {
            metaDataHash = metaData.hashCode();
        }
        return hashWithPublisher + metaDataHash;
    }

    @Override
    public String toString() {
        // Interleaves label strings from StringDecryptor with every field in constructor order,
        // and ends with the same closing label that PageVisit.toString ends with. The redirect
        // list prints through the list's own toString.
        return StringDecryptor.decryptString("3dd7f067e4c84f2e62e2952b276be356722a158af6a7b616d79da699131690e6") + this.instanceId + StringDecryptor.decryptString("7c5f7185b86496650faa06cbcfd78658612384ed8a0c468fec72931909f53050") + this.numOfRedirect + StringDecryptor.decryptString("fa02f62eb9d114f3ce9e548aec3e7edf") + this.sessionTime + StringDecryptor.decryptString("a255570923173aa39adc88289e6742da") + this.redirectUrls + StringDecryptor.decryptString("149b4ba07fa13929c44398b19cccd7af") + this.lastUrl + StringDecryptor.decryptString("3956c260f66b2bbc9d2e76c6ab442284") + this.lastHtml + StringDecryptor.decryptString("b672ff6c7283951f42ee59177cea4ab2") + this.lastImage + StringDecryptor.decryptString("0286b0a6a111f32f2c432615db8baf69") + this.publisherId + StringDecryptor.decryptString("f72895c654ea9fc4c8325f89e0628afc") + this.metaData + StringDecryptor.decryptString("95ec28f32774a3f8225846499e2ff450");
    }
}
