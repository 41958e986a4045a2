/*
 * Checks that OutcomeSource.toString prints both bodies and shows null for the missing indirect
 * body.
 */
package app.influence;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OutcomeSourceTest {

    @Test
    public void printsBothBodiesAndNullForMissingOne() {
        OutcomeSourceBody direct = new OutcomeSourceBody();
        assertEquals("OSOutcomeSource{directBody=" + direct + ", indirectBody=null}",
                new OutcomeSource(direct, null).toString());
    }
}
