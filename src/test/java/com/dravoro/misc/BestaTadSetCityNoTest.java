/*
 * Loads the TAD from a one-line device file, then checks which city numbers setCityNo accepts.
 */
package com.dravoro.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * City number edits once the TAD is loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class BestaTadSetCityNoTest {
    @Test
    public void cityNoIsTakenAfterALoadAndRefusedFromTwentyUp() throws Exception {
        Files.write(Paths.get(System.getenv("BESTAINFO")), Arrays.asList("BestaCity: 3"));
        // setCityNo is an instance method while getCityNo is static, so an edit through this
        // instance changes the class-wide value.
        BestaTad tad = new BestaTad();
        assertTrue(tad.setCityNo(BestaTad.TADCITYNO_VIEATNAM_USA));
        assertEquals(BestaTad.TADCITYNO_VIEATNAM_USA, BestaTad.getCityNo());
        // TADCITYNO_TOTALSUM is refused, and the earlier city stays.
        assertFalse(tad.setCityNo(BestaTad.TADCITYNO_TOTALSUM));
        assertEquals(BestaTad.TADCITYNO_VIEATNAM_USA, BestaTad.getCityNo());
    }
}
