/*
 * Checks that, with no device file, BestaTad reads the serial and city number from system
 * properties.
 */
package com.dravoro.misc;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * TAD from the system properties, on a device with no /proc/bestainfo.
 */
@RunWith(RobolectricTestRunner.class)
public class BestaTadPropertiesTest {
    @Test
    public void serialAndCityComeFromSystemProperties() throws Exception {
        // Removing the file forces the property path.
        Files.deleteIfExists(Paths.get(System.getenv("BESTAINFO")));
        ShadowSystemProperties.override("ro.besta.serialno", "0912345678901");
        // The padded value still gives the India constant, so the city property is trimmed before
        // it is parsed.
        ShadowSystemProperties.override("ro.besta.tad.city", " 17 ");
        assertEquals("0912345678901", BestaTad.getSN());
        assertEquals(BestaTad.TADCITYNO_INDIA, BestaTad.getCityNo());
    }
}
