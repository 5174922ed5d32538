/*
 * Writes a device file with city, serial and contact lines, then checks that each static BestaTad
 * getter returns the matching value.
 */
package com.dravoro.misc;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TAD from the device file that stubs/bestainfo shows as /proc/bestainfo.
 */
@RunWith(RobolectricTestRunner.class)
public class BestaTadFileTest {
    @Test
    public void fieldsComeFromTheDeviceFile() throws Exception {
        // City appears first as a non-number and then as 7, and the test expects the Canada
        // constant. Because the city still matches, the Serial line holding the word BestaCity is
        // not taken as a city line.
        Files.write(Paths.get(System.getenv("BESTAINFO")), Arrays.asList(
                "BestaCity: none",
                "BestaCity: 7",
                "Serial: 0912345678901 BestaCity",
                "BestaName: Besta Canada",
                "BestaTel: 1-604-555-0100",
                "BestaFax: 1-604-555-0101",
                "BestaWeb: http://ca.besta.example",
                "BestaEmail: service@besta.example"));
        // The whole text after the key, inner spaces included, is the serial.
        assertEquals("0912345678901 BestaCity", BestaTad.getSN());
        assertEquals(BestaTad.TADCITYNO_CANADA, BestaTad.getCityNo());
        assertEquals("Besta Canada", BestaTad.getCityName());
        assertEquals("1-604-555-0100", BestaTad.getCityTel());
        assertEquals("1-604-555-0101", BestaTad.getCityFax());
        assertEquals("http://ca.besta.example", BestaTad.getCityWeb());
        assertEquals("service@besta.example", BestaTad.getCityEmail());
    }
}
