/*
 * Checks how CustomEvents.getEventSwitch turns the JSON event list into integers per event id.
 */
package com.evvario.ad.sdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CustomEventsTest {

    /**
     * Builds one event entry. The value is quoted, so eventValue is always a JSON string.
     */
    private static String event(String eventId, boolean eventSwitch, String value) {
        return "{\"eventId\":\"" + eventId + "\",\"eventSwitch\":" + eventSwitch + ",\"eventValue\":\"" + value + "\"}";
    }

    @Test
    public void valuesAreScaledOrFallBackToTheDefault() {
        // AD_0's "0.5" reads as 50 and AD_1's "30" as 30. Switched-off AD_2 reads 100 although its
        // value is 30, "abc" gives 50, and the absent AD_6 gives 5.
        CustomEvents.initCustomEvents("{\"customEvents\":[" + event("AD_0", true, "0.5") + "," + event("AD_1", true, "30")
                + "," + event("AD_2", false, "30") + "," + event("AD_3", true, "abc") + "]}");
        assertEquals(50, CustomEvents.getEventSwitch("AD_0"));
        assertEquals(30, CustomEvents.getEventSwitch("AD_1"));
        assertEquals(100, CustomEvents.getEventSwitch("AD_2"));
        assertEquals(50, CustomEvents.getEventSwitch("AD_3"));
        assertEquals(5, CustomEvents.getEventSwitch("AD_6"));

        // Malformed JSON does not throw, and AD_0 still reads 50 afterwards.
        CustomEvents.initCustomEvents("{not json");
        assertEquals(50, CustomEvents.getEventSwitch("AD_0"));
    }
}
