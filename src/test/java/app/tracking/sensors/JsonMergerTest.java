/*
 * Checks that JsonMerger.mergeIgnoreCase copies source keys into the destination and replaces a
 * key that differs only in case.
 */
package app.tracking.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Test;

public class JsonMergerTest {
    @Test
    public void mergeIgnoreCaseReplacesKeyThatDiffersOnlyInCase() throws Exception {
        JSONObject dest = new JSONObject("{\"Country\":1,\"os\":\"android\"}");
        // Example: dest Country=1 merged with source country=2 leaves country=2, drops Country and
        // keeps os.
        JsonMerger.mergeIgnoreCase(new JSONObject("{\"country\":2}"), dest);
        assertEquals(2, dest.getInt("country"));
        assertFalse(dest.has("Country"));
        assertEquals("android", dest.getString("os"));
    }
}
