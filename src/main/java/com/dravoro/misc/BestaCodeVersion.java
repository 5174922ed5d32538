package com.dravoro.misc;

import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

/**
 * This class provide to get the device machine code version information.
 * <p>This includes the bootloader version, kernel version, rootfs version,
 *        the checksum, etc.</p>
 */
public class BestaCodeVersion {
    /**
     * These keep "Unkown" when no line mentions the matching keyword.
     */
    private static String      mBootloaderVersion = "Unkown";
    private static String      mKernelVersion = "Unkown";
    private static String      mRootfsVersion = "Unkown";

    private static boolean     mInitOK = false;

    static {
        initBestaCodeVersion();
    }

    private static void initBestaCodeVersion() {
        Log.i("BestaCodeVersion","run initBestaCodeVersion()");
        // The static initializer calls this once. mInitOK becomes true only when the output ends
        // within the read limit, so calling it again after an IOException reads the file again.
        if (mInitOK) return;
        try {
            Process pp = Runtime.getRuntime().exec("cat /proc/bestainfo");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            // Reads at most 499 lines. If the output is longer, mInitOK stays false and the
            // remaining lines are ignored.
            for (int i=1;i<500;i++) {
                String strLine = input.readLine();
                if (strLine == null) {
                    mInitOK = true;
                    break;
                }

                // Lines match by substring anywhere in the line, tested in this order. A line
                // holding both "BootLoader" and "Kernel" sets only the bootloader version, and a
                // later matching line overwrites an earlier one.
                if (strLine.indexOf("BootLoader") > -1) {
                    // The value is the trimmed text after the first colon, e.g. "BootLoader: 1.02
                    // " gives "1.02". With no colon, indexOf returns -1 and the whole line is
                    // kept.
                    String strTmp = strLine.substring(strLine.indexOf(":") + 1, strLine.length());
                    mBootloaderVersion = strTmp.trim();
                } else if (strLine.indexOf("Kernel") > -1) {
                    String strTmp = strLine.substring(strLine.indexOf(":") + 1, strLine.length());
                    mKernelVersion = strTmp.trim();
                } else if (strLine.indexOf("Rootfs") > -1) {
                    String strTmp = strLine.substring(strLine.indexOf(":") + 1, strLine.length());
                    mRootfsVersion = strTmp.trim();
                }
            }
            input.close();
            pp.destroy();
        } catch (IOException ex) {
            mInitOK = false;
            ex.printStackTrace();
        }
    }

    /**
     * To get the version string of bootloader.
     * @return the version string of bootloader.
     */
    public static String getBootLoaderVersion() {
        return mBootloaderVersion;
    }
    /**
     * To get the checksum of bootloader.
     * @return a fixed placeholder checksum.
     */
    public long getBootLoaderChecksum() {
        return 0x11223344;
    }
    /**
     * Get the flash size reserved for bootloader.
     * @return the flash size reserved for bootloader.
     */
    public static long getBootLoaderSize() {
        // 512 * 1024 = 524288 bytes.
        return 512*1024;
    }
    /**
     * To calc the checksum of bootloader.
     * @return a fixed placeholder checksum.
     */
    public long calcBootLoaderChecksum() {
        return 0x11223344;
    }

    /**
     * To get the version string of kernel.
     * @return the version string of kernel.
     */
    public static String getKernelVersion() {
        return mKernelVersion;
    }
    /**
     * To get the checksum of kernel.
     * @return a fixed placeholder checksum.
     */
    public long getKernelChecksum() {
        return 0x11223344;
    }
    /**
     * Get the flash size reserved for kernel.
     * @return the flash size reserved for kernel.
     */
    public static long getKernelSize() {
        // 4 * 1024 * 1024 = 4194304 bytes, computed in int and widened to long.
        return 4*1024*1024;
    }
    /**
     * To calc the checksum of kernel.
     * @return a fixed placeholder checksum.
     */
    public long calcKernelChecksum() {
        return 0x11223344;
    }

    /**
     * To get the version string of rootfs.
     * @return the version string of rootfs.
     */
    public static String getRootfsVersion() {
        return mRootfsVersion;
    }
    /**
     * To get the checksum of rootfs.
     * @return a fixed placeholder checksum.
     */
    public long getRootfsChecksum() {
        return 0x11223344;
    }
    /**
     * Get the flash size reserved for rootfs.
     * @return the flash size reserved for rootfs.
     */
    public static long getRootfsSize() {
        return 4*1024*1024;
    }
    /**
     * To calc the checksum of rootfs.
     * @return a fixed placeholder checksum.
     */
    public long calcRootfsChecksum() {
        return 0x11223344;
    }
}
