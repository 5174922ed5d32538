package com.dravoro.misc;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Method;

/**
 * This class manages the device build-in static attribute.
 *        These information is named TAD(technical attribute data),
 *        includes the unique serial number of product, name,
 *        telephone, fax, web address, email address and the city number.
 */
public class BestaTad {
    public static final int TADCITYNO_CHINA 			= 0;
    public static final int TADCITYNO_TAIWAN 			= 1;
    public static final int TADCITYNO_HUNGKONG 		= 2;
    public static final int TADCITYNO_SINGAPORE 		= 3;
    public static final int TADCITYNO_MALAYSIA 		= 4;
    public static final int TADCITYNO_LOSANGELES 		= 5;
    public static final int TADCITYNO_NEWYORK 			= 6;
    public static final int TADCITYNO_CANADA 			= 7;
    public static final int TADCITYNO_AUSTRALIA 		= 8;
    public static final int TADCITYNO_KOREA 			= 9;
    public static final int TADCITYNO_NONE 			= 10;
    public static final int TADCITYNO_CUSTOM 			= 11;
    public static final int TADCITYNO_XIAN 			= 12;
    public static final int TADCITYNO_JORDAN 			= 13;
    public static final int TADCITYNO_THAILAND 		= 14;
    public static final int TADCITYNO_JAKARTA 			= 15;
    public static final int TADCITYNO_INDONESIA 		= 16;
    public static final int TADCITYNO_INDIA 			= 17;
    public static final int TADCITYNO_VIEATNAM 		= 18;
    public static final int TADCITYNO_VIEATNAM_USA 	= 19;
    /**
     * This is a count, one past the last city number. setCityNo uses it as an exclusive upper
     * bound.
     */
    public static final int TADCITYNO_TOTALSUM 		= 20;

    /**
     * -1 means no city number has been loaded.
     */
    private static int          mCityNo = -1;
    private static String       mCityName = "";
    private static String       mCityTel = "";
    private static String       mCityFax = "";
    private static String       mCityWeb = "";
    private static String       mCityEmail = "";
    /**
     * Thirteen zeros, the same default passed to the system-property lookup.
     */
    private static String       mSN = "0000000000000";    
    private static boolean      mInitOK = false;

    static {
        InitTad();
    }
   
    /**
     * Returns false for a null path or for any exception raised by the check.
     */
    static private boolean isFileExist(String path){
        if (path == null) return false;  
        File f;
        try {
           f = new File(path);  
            if(!f.exists()){
            f = null;
            return false;
            }else{  
            return true; 
            }  
        } catch (Exception e) {
            return false;
        }
    }
        
    static private boolean loadFromSystemProperties() {
        try {
            // android.os.SystemProperties is reached by reflection. Any failure, including a
            // missing class or a non-numeric city value, returns false.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            mSN = (String)(get.invoke(c, "ro.besta.serialno", "0000000000000"));
            
            //get cityno
            String strTmp = (String)(get.invoke(c, "ro.besta.tad.city", ""));
            // An empty city property counts as failure, so mInitOK stays false, although mSN keeps
            // the value already read.
            if (strTmp.length() == 0) return false;
            mCityNo = Integer.parseInt(strTmp.trim());
            return true;        
        } catch (Exception e) {
            return false;
        }
    }

    private static void InitTad() {
        if (mInitOK) return;

        // The proc file wins when it exists. System properties are read only when it is absent, so
        // a file that lacks some keys leaves those fields at their defaults.
        if (isFileExist("/proc/bestainfo")) {
            try {
                Process pp = Runtime.getRuntime().exec("cat /proc/bestainfo");
                InputStreamReader ir = new InputStreamReader(pp.getInputStream());
                LineNumberReader input = new LineNumberReader(ir);
                for (int i=1;i<500;i++) {
                    String strLine = input.readLine();
                    if (strLine == null) {
                        mInitOK = true;
                        break;
                    }

                    // Lines match by substring, tested in this order, so a line containing
                    // "Serial" never reaches the city checks. A later matching line overwrites an
                    // earlier one.
                    if (strLine.indexOf("Serial") > -1) {
                        String strTmp = strLine.substring(strLine.indexOf(":") + 1, strLine.length());
                        mSN = strTmp.trim();
                    } else if (strLine.indexOf("BestaCity") > -1){
                        String strTmp = strLine.substring(strLine.indexOf(":") + 1, strLine.length());
                        // Text that is not a decimal integer leaves the city number unchanged.
                        try {
                            mCityNo = Integer.parseInt(strTmp.trim());
                        } catch (NumberFormatException e) {
                        }
                    } else if (strLine.indexOf("BestaName") > -1) {
                        String strTmp = strLine.substring(strLine.indexOf(":") + 1, strLine.length());
                        mCityName = strTmp.trim();
                    } else if (strLine.indexOf("BestaTel") > -1) {
                        String strTmp = strLine.substring(strLine.indexOf(":") + 1, strLine.length());
                        mCityTel = strTmp.trim();
                    } else if (strLine.indexOf("BestaFax") > -1) {
                        String strTmp = strLine.substring(strLine.indexOf(":") + 1, strLine.length());
                        mCityFax = strTmp.trim();
                    } else if (strLine.indexOf("BestaWeb") > -1) {
                        String strTmp = strLine.substring(strLine.indexOf(":") + 1, strLine.length());
                        mCityWeb = strTmp.trim();
                    } else if (strLine.indexOf("BestaEmail") > -1) {
                        String strTmp = strLine.substring(strLine.indexOf(":") + 1, strLine.length());
                        mCityEmail = strTmp.trim();
                    }

                }
                input.close();
                pp.destroy();
            } catch (IOException ex) {
                mInitOK = false;
                ex.printStackTrace();
            }
        } else { 
            // This path loads only the serial number and city number. Name, telephone, fax, web
            // and email stay empty.
            if (loadFromSystemProperties()) mInitOK = true;
        }    
    }

    /**
     * Extracting the content of TAD is not supported.
     * @param tad buffer used to output TAD content.
     * @param sizeTad the size of the tad buffer.
     * @return always false.
     */
    public boolean get(byte[] tad, int sizeTad) {
        return false;        
    }     

    /**
     * Setting the content of TAD is not supported.
     * @param tad data to be set.
     * @param sizeTad the size of the tad buffer.
     * @return always false.
     */
    public boolean set(byte[] tad, int sizeTad) {
        return false;
    }

    /**
     * Does nothing.
     */
    public void deinit() {
    }

    /**
     * To get the city no.
     * @return the city no.
     */
    public static int getCityNo() { return mCityNo; }
    /**
     * To set the city no.     
     * @param cityNo to set the city no.
     * @return true - modify city no to ram ok, false - modify city no error.
     */
    public boolean setCityNo(int cityNo) { 
        // Works only after a successful load. Only the upper bound is checked: 0 to 19 are stored,
        // 20 (TADCITYNO_TOTALSUM) or more is rejected, and negative values are stored as given.
        if (mInitOK) {
            if (cityNo >= TADCITYNO_TOTALSUM) return false;
            mCityNo = cityNo;
            return true;
        } else return false;
    }

    /**
     * To get the city name.
     * @return the city name.
     */
    public static String getCityName() { return mCityName; }
    /**
     * To set the city name.     
     * @param name to set the city name.
     * @return always true.
     */
    public boolean setCityName(String name) { 
       // Changes only the value held by this class. flush does nothing, so the value lasts only
       // for the life of the process.
       mCityName = name; 
       return true;
    }
    
    /**
     * To get the city telephone number.
     * @return the city telephone number.
     */
    public static String getCityTel() { return mCityTel; }
    /**
     * To set the city telephone number.
     * @param tel to set the city telephone number.
     * @return always true.
     */
    public boolean setCityTel(String tel) { 
        mCityTel = tel; 
        return true;
    }
    
    /**
     * To get the city fax number.
     * @return the city fax number.
     */
    public static String getCityFax() { return mCityFax; }
    /**
     * To set the city fax number.
     * @param fax to set the city fax number.
     * @return always true.
     */
    public boolean setCityFax(String fax) { 
        mCityFax = fax; 
        return true;
    }

    /**
     * To get the city web address.
     * @return the city web address.
     */
    public static String getCityWeb() { return mCityWeb; }
    /**
     * To set the city web address.
     * @param web to set the city web address.
     * @return always true.
     */
    public boolean setCityWeb(String web) { 
        mCityWeb = web; 
        return true;
    }

    /**
     * To get the city email address.
     * @return the city email address.
     */
    public static String getCityEmail() { return mCityEmail; }
    /**
     * To set the city email address.
     * @param email to set the city email address.
     * @return always true.
     */
    public  boolean setCityEmail(String email) { 
        mCityEmail = email; 
        return true;
    }

    /**
     * To get the unique serial number of product.
     * @return the unique serial number of product.
     */
    public static String getSN() { return mSN; }
    /**
     * To set the unique serial number of product.
     * @param sn to set the unique serial number of product.
     * @return always true.
     */
    public boolean setSN(String sn) { 
        mSN = sn; 
        return true; 
    }
    /**
     * Does nothing.
     * @return always true.
     */
    public boolean flush() { return true; }        
}
