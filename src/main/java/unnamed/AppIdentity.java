/*
 * Holds an app's package name, version name, debuggable flag and the set of SHA-512 hashes of its
 * signing certificates. An instance is built either from a PackageInfo, whose signatures are
 * hashed here, or from values that are already hashed. Each signature hash is a Base64 string in a
 * set, so two identities compare equal whatever order the signatures came in. equals and hashCode
 * both cover all four fields, so instances can serve as hash keys.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class AppIdentity {
    public final Boolean debuggable;
    public final String packageName;
    public final Set<String> signatureHashes;
    public final String versionName;

    /**
     * packageInfo.signatures must not be null, because the for-each loop in hashSignatures would
     * throw NullPointerException on it.
     */
    public AppIdentity(PackageInfo packageInfo, boolean debuggable) {
        this(packageInfo.packageName, hashSignatures(packageInfo.signatures), packageInfo.versionName, debuggable);
    }

    public AppIdentity(String packageName, Set<String> signatureHashes, String versionName, boolean debuggable) {
        this.packageName = packageName;
        this.signatureHashes = signatureHashes;
        this.versionName = versionName;
        // Boolean.valueOf returns one of the two shared Boolean instances, which is what lets
        // equals compare this field with ==.
        this.debuggable = Boolean.valueOf(debuggable);
    }

    /**
     * Hashes the signature's encoded bytes and turns a missing SHA-512 provider into an unchecked
     * IllegalStateException, so callers handle no checked exception.
     */
    public static String sha512Hash(Signature signature) {
        try {
            // A 64-byte SHA-512 digest becomes one 88-character line with padding kept.
            return Base64.encodeToString(MessageDigest.getInstance("SHA-512").digest(signature.toByteArray()), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException unused) {
            throw new IllegalStateException("Platform does not supportSHA-512 hashing");
        }
    }

    public static Set<String> hashSignatures(Signature[] signatureArr) {
        // Signatures with identical bytes hash to the same string and collapse to one entry, and
        // an empty array gives an empty set.
        HashSet hashSet = new HashSet();
        for (Signature signature : signatureArr) {
            hashSet.add(sha512Hash(signature));
        }
        return hashSet;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        boolean isEqual;
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof AppIdentity)) {
            return false;
        }
        AppIdentity appIdentity = (AppIdentity) obj;
        if (this.packageName.equals(appIdentity.packageName) && this.versionName.equals(appIdentity.versionName) && this.debuggable == appIdentity.debuggable && this.signatureHashes.equals(appIdentity.signatureHashes)) {
            isEqual = true;
        } else {
            isEqual = false;
        }
        return isEqual;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The packageName, versionName and debuggable values are folded with multiplier 92821 and
        // int overflow wraps. With no signatures the result is packageName.hashCode()*92821*92821
        // + versionName.hashCode()*92821 + (1 or 0).
        int iHashCode = (((this.packageName.hashCode() * 92821) + this.versionName.hashCode()) * 92821) + (this.debuggable.booleanValue() ? 1 : 0);
        Iterator<String> it = this.signatureHashes.iterator();
        while (true) {
            int i = iHashCode;
            if (it.hasNext()) {
                // Each signature hash is folded in by multiplying the running value by 92821 and
                // adding its hash, in the set's iteration order.
                iHashCode = it.next().hashCode() + (i * 92821);
            } else {
                return i;
            }
        }
    }
}
