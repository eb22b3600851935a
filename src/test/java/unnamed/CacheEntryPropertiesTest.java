/*
 * Checks that CacheEntryProperties resolves column names to its property constants, with or
 * without backquotes, through getProperty and PROPERTY_CONVERTER.fromName, and that fromName
 * throws IllegalArgumentException for a column it doesn't know.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class CacheEntryPropertiesTest {

    @Test
    public void columnNamesResolveQuotedOrNotAndUnknownOnesThrow() {
        assertSame(CacheEntryProperties.NAME, CacheEntryProperties.getProperty("name"));
        assertSame(CacheEntryProperties.TIME, CacheEntryProperties.getProperty("`time`"));
        assertSame(CacheEntryProperties.TIME, CacheEntryProperties.PROPERTY_CONVERTER.fromName("time"));
        try {
            CacheEntryProperties.PROPERTY_CONVERTER.fromName("size");
            throw new AssertionError("unknown column resolved");
        } catch (IllegalArgumentException expected) {
        }
    }
}
