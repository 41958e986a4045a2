/*
 * An immutable major.minor.patch version in which each part lies between 0 and 255. The parts are
 * packed into one int, and ordering, equality and hashing all use that number.
 */
package version;

import version.checks.Preconditions;

public final class SemanticVersion implements Comparable {
    public static final SemanticVersion DEFAULT_VERSION = new SemanticVersion(1, 4, 32);

    public final int major;
    public final int minor;
    public final int patch;
    public final int packedVersion;

    public SemanticVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        if (!(0 <= major && 255 >= major && 0 <= minor && 255 >= minor && 0 <= patch && 255 >= patch)) {
            String message = "Version components are out of range: " + major + '.' + minor + '.' + patch;
            throw new IllegalArgumentException(message);
        }
        // For example, 1.4.32 packs to 65536 + 1024 + 32 = 66592.
        this.packedVersion = (major << 16) + (minor << 8) + patch;
    }

    @Override
    public int compareTo(Object other) {
        // The cast throws ClassCastException for other types, while null passes the cast and is
        // rejected on the next line.
        SemanticVersion otherVersion = (SemanticVersion) other;
        Preconditions.checkParameterNotNull(otherVersion, "other");
        // Packed values fit in 24 bits, so the subtraction cannot overflow; 1.4.32 against 1.5.0
        // gives 66592 - 66816 = -224.
        return this.packedVersion - otherVersion.packedVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        SemanticVersion otherVersion = other instanceof SemanticVersion ? (SemanticVersion) other : null;
        if (otherVersion != null) {
            return this.packedVersion == otherVersion.packedVersion;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.packedVersion;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }


}
