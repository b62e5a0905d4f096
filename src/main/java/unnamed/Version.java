/*
 * Holds a major, minor and revision number plus an optional suffix; the shorter constructors
 * default revision to 0 and suffix to null. toString renders it as dotted text, and getEncoded
 * packs it into one int.
 */
package unnamed;

public class Version {
    public int major;
    public int minor;
    public int revision;
    public String suffix;

    public Version(int major, int minor) {
        this(major, minor, 0);
    }

    public Version(int major, int minor, int revision) {
        this(major, minor, revision, null);
    }

    public Version(int major, int minor, int revision, String suffix) {
        this.major = major;
        this.minor = minor;
        this.revision = revision;
        this.suffix = suffix;
    }

    public int getMajor() {
        return this.major;
    }

    public int getMinor() {
        return this.minor;
    }

    public int getRevision() {
        return this.revision;
    }

    // Packs the version into one number, e.g. 1.2.3 becomes 123
    public int getEncoded() {
        // A minor above 9 drops the revision, so 1.12.5 gives 112. A revision above 9 is capped at
        // 9, so 1.2.15 gives 129.
        return this.minor > 9 ? this.major * 100 + this.minor : this.revision > 9 ? this.major * 100 + this.minor * 10 + 9 : this.major * 100 + this.minor * 10 + this.revision;
    }

    @Override
    public String toString() {
        // The suffix is appended with no separator, so 1.2.3 with "-pre" prints as 1.2.3-pre. A
        // null suffix is left out.
        return this.suffix == null ? this.major + "." + this.minor + "." + this.revision : this.major + "." + this.minor + "." + this.revision + this.suffix;
    }
}
