package com.dravoro.misc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * The example: prints what an app on the device reads from the two classes. It runs only by
 * name (-Dtest=BestaInfoExample); README.md gives the commands. As the host, it first sets
 * ro.besta.serialno and ro.besta.tad.city on the device where they are given as -D.
 */
@RunWith(RobolectricTestRunner.class)
public class BestaInfoExample {
    @Test
    public void printInfo() {
        for (String key : new String[] {"ro.besta.serialno", "ro.besta.tad.city"}) {
            String value = System.getProperty(key);
            if (value != null) ShadowSystemProperties.override(key, value);
        }
        System.out.println("BootLoader version: " + BestaCodeVersion.getBootLoaderVersion());
        System.out.println("Kernel version:     " + BestaCodeVersion.getKernelVersion());
        System.out.println("Rootfs version:     " + BestaCodeVersion.getRootfsVersion());
        System.out.println("BootLoader size:    " + BestaCodeVersion.getBootLoaderSize());
        System.out.println("Kernel size:        " + BestaCodeVersion.getKernelSize());
        System.out.println("Rootfs size:        " + BestaCodeVersion.getRootfsSize());
        System.out.println("Serial number:      " + BestaTad.getSN());
        System.out.println("City number:        " + BestaTad.getCityNo());
        System.out.println("City name:          " + BestaTad.getCityName());
        System.out.println("City telephone:     " + BestaTad.getCityTel());
        System.out.println("City fax:           " + BestaTad.getCityFax());
        System.out.println("City web:           " + BestaTad.getCityWeb());
        System.out.println("City email:         " + BestaTad.getCityEmail());
    }
}
