/*
 * Runs BestaTad with nothing to load from and checks that a city edit is refused.
 */
package com.dravoro.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * No device file and an empty city property: the TAD stays unloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class BestaTadEmptyCityTest {
    @Test
    public void emptyCityPropertyLeavesTheTadUnloaded() throws Exception {
        // Deleting the file shared through BESTAINFO keeps contents written by another test from
        // loading.
        Files.deleteIfExists(Paths.get(System.getenv("BESTAINFO")));
        ShadowSystemProperties.override("ro.besta.tad.city", "");
        assertFalse(new BestaTad().setCityNo(BestaTad.TADCITYNO_CHINA));
        // -1 is what getCityNo reports while nothing is loaded.
        assertEquals(-1, BestaTad.getCityNo());
    }
}
