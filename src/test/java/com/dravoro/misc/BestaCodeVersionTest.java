/*
 * Writes a device file at the BESTAINFO path once, then checks the versions BestaCodeVersion
 * parses from it and the flash sizes it reports.
 */
package com.dravoro.misc;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Code versions from the device file that stubs/bestainfo shows as /proc/bestainfo.
 */
@RunWith(RobolectricTestRunner.class)
public class BestaCodeVersionTest {
    @BeforeClass
    public static void writeDeviceFile() throws Exception {
        // BootLoader appears twice; the expected 1.02 shows that the later line wins and that its
        // padding is trimmed.
        Files.write(Paths.get(System.getenv("BESTAINFO")), Arrays.asList(
                "BootLoader: 0.99",
                "BootLoader:  1.02 ",
                "Kernel: 2.6.32: besta"));
    }

    @Test
    public void versionsComeFromTheDeviceFile() {
        assertEquals("1.02", BestaCodeVersion.getBootLoaderVersion());
        // Only the first colon splits off the key, so the value keeps its own colon.
        assertEquals("2.6.32: besta", BestaCodeVersion.getKernelVersion());
        // With no Rootfs line, the getter returns the text Unkown.
        assertEquals("Unkown", BestaCodeVersion.getRootfsVersion());
    }

    @Test
    public void sizesAreTheFlashReserved() {
        assertEquals(512 * 1024, BestaCodeVersion.getBootLoaderSize());
        assertEquals(4 * 1024 * 1024, BestaCodeVersion.getKernelSize());
        assertEquals(4 * 1024 * 1024, BestaCodeVersion.getRootfsSize());
    }
}
