/*
 * Tests how SemanticVersion packs, compares, prints and range-checks its three components.
 */
package version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SemanticVersionTest {

    @Test
    public void packsOrdersEqualsAndPrintsByComponents() {
        SemanticVersion version = new SemanticVersion(1, 4, 32);
        // 66592 = 1 × 65536 + 4 × 256 + 32: one byte per component, with major in the highest
        // byte.
        assertEquals(66592, version.packedVersion);
        assertEquals("1.4.32", version.toString());
        // DEFAULT_VERSION must be exactly 1.4.32.
        assertEquals(SemanticVersion.DEFAULT_VERSION, version);
        assertNotEquals(new SemanticVersion(1, 4, 33), version);
        // A string with the same text is not equal, because equals only matches versions.
        assertNotEquals("1.4.32", version);
        // The major component outweighs the others at their largest.
        assertTrue(new SemanticVersion(2, 0, 0).compareTo(new SemanticVersion(1, 255, 255)) > 0);
        assertTrue(version.compareTo(new SemanticVersion(1, 5, 0)) < 0);
        assertEquals(0, version.compareTo(SemanticVersion.DEFAULT_VERSION));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesComponentAbove255() {
        // Each component must lie in 0 to 255, so 256 is refused.
        new SemanticVersion(1, 256, 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesNegativeComponent() {
        new SemanticVersion(1, 0, -1);
    }
}
