/*
 * Tests Preconditions through SemanticVersion. compareTo(null) must throw a NullPointerException
 * whose message names the method and the parameter. Its trace must begin in SemanticVersion, with
 * the Preconditions frames removed. A trace with no Preconditions frames must keep every frame.
 */
package version.checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import version.SemanticVersion;

public class PreconditionsTest {

    @Test
    public void nullParameterNamesCallerAndParameterWithOwnFramesTrimmed() {
        try {
            SemanticVersion.DEFAULT_VERSION.compareTo(null);
            fail("compareTo(null) should throw");
        } catch (NullPointerException e) {
            assertEquals("Parameter specified as non-null is null: "
                    + "method version.SemanticVersion.compareTo, parameter other", e.getMessage());
            assertEquals(SemanticVersion.class.getName(), e.getStackTrace()[0].getClassName());
        }
    }

    @Test
    public void traceWithoutOwnFramesIsKeptWhole() {
        Exception outside = new Exception();
        int frames = outside.getStackTrace().length;
        // The frame count must be the same before and after trimming.
        assertEquals(frames, Preconditions.trimStackTrace(outside).getStackTrace().length);
    }
}
