package app.validation;

import protection.strings.StringDecryptor;
import protection.calls.CallDispatcher;

import android.support.annotation.NonNull;

import runtime.core.internal.checks.ParamChecker;

/**
 * Immutable apart from publisherId. Every field is a String, and the constructor, copy and the
 * getters all take or return them in the same fixed order, from latitude through publisherId.
 */
public final class DeviceInfo
{

    private final String latitude;
    private final String longitude;
    private final String userAgent;
    private final String locale;
    private final String advertisingId;
    private final String osId;
    private final String osVer;
    private final String deviceModel;
    private final String deviceManufacturer;
    private final String deviceVersion;
    private final String packageName;
    private final String networkOperName;
    private final String isp;
    private final String ispName;
    private final String cellId;
    private final String locationAreaCode;
    private final String networkType;
    private final String signalLevel;
    private final String deviceType;
    private final String sdkVersion;
    /**
     * The only field that is not final, so that setPublisherId can replace it. equals and hashCode
     * both read it, so changing it changes the hash. An instance already stored as a key in a
     * hash-based collection will no longer be found under its old hash.
     */
    private String publisherId;

    /**
     * All 21 parameters are required. The order here defines the numbering of
     * component1..component21, the bit positions in copyWithDefaults and the field order used by
     * equals, hashCode and toString.
     */
    public DeviceInfo(@NonNull String latitude, @NonNull String longitude, @NonNull String userAgent,
                      @NonNull String locale, @NonNull String advertisingId, @NonNull String osId,
                      @NonNull String osVer, @NonNull String deviceModel,
                      @NonNull String deviceManufacturer, @NonNull String deviceVersion, @NonNull String packageName,
                      @NonNull String networkOperName, @NonNull String isp, @NonNull String ispName, @NonNull String cellId,
                      @NonNull String locationAreaCode, @NonNull String networkType, @NonNull String signalLevel,
                      @NonNull String deviceType, @NonNull String sdkVersion, @NonNull String publisherId)
    {
        // Every argument is checked before any field is assigned. If one check throws, no instance
        // is created, so there is never a partly filled object.
        ParamChecker.checkParameter(latitude, StringDecryptor.decryptString("6f7758612465c24ae0b704842e843a0b"));
        ParamChecker.checkParameter(longitude, StringDecryptor.decryptString("27e075de77a0127fcb7a0dff891329fe"));
        ParamChecker.checkParameter(userAgent, StringDecryptor.decryptString("70e8a2398bcf0f9fc66a2af5ee6d093d"));
        ParamChecker.checkParameter(locale, StringDecryptor.decryptString("9812ada72d7563713f0800c56b91fba4"));
        ParamChecker.checkParameter(advertisingId, StringDecryptor.decryptString("9c24c1f95cc79463e0604349d5606c29"));
        ParamChecker.checkParameter(osId, StringDecryptor.decryptString("ed030a64828951fdba1aa89c76cf7770"));
        ParamChecker.checkParameter(osVer, StringDecryptor.decryptString("add950957142604d442046ea159b8ab0"));
        ParamChecker.checkParameter(deviceModel, StringDecryptor.decryptString("e575a535c9db2b5da10e41a8a5448832"));
        ParamChecker.checkParameter(deviceManufacturer, StringDecryptor.decryptString("323c2eaed62b9494adaee50b71ca1335a6e570fa92646e5367f81d5ce283297c"));
        ParamChecker.checkParameter(deviceVersion, StringDecryptor.decryptString("6922a3e9cd6a086950fb569db72530a9"));
        ParamChecker.checkParameter(packageName, StringDecryptor.decryptString("9706df50381af9feb92dae46bd2b4fa2"));
        ParamChecker.checkParameter(networkOperName, StringDecryptor.decryptString("6421b190fbf975a1f432899507b1f56b"));
        ParamChecker.checkParameter(isp, StringDecryptor.decryptString("976c4a16a9b3e65a3419667674ca4abb"));
        ParamChecker.checkParameter(ispName, StringDecryptor.decryptString("34e2ee56f877de4a0cb441d25075fd55"));
        ParamChecker.checkParameter(cellId, StringDecryptor.decryptString("0ad87f886275ebcdb0677d4502288fbd"));
        ParamChecker.checkParameter(locationAreaCode, StringDecryptor.decryptString("d4ea5bce9faa60b8662f94f439d6d330612384ed8a0c468fec72931909f53050"));
        ParamChecker.checkParameter(networkType, StringDecryptor.decryptString("a4ff9d3ae32dcec5ddb94ecd5e9beb01"));
        ParamChecker.checkParameter(signalLevel, StringDecryptor.decryptString("3e379129f7ed3d1815baee0715933877"));
        ParamChecker.checkParameter(deviceType, StringDecryptor.decryptString("eeafd9d27db2ac3d483afb8bc4384025"));
        ParamChecker.checkParameter(sdkVersion, StringDecryptor.decryptString("6ddda52a1b06d131a45b8c4a818e37bd"));
        ParamChecker.checkParameter(publisherId, StringDecryptor.decryptString("0007adbd29e82a8d76e905b7a6157f7d"));
        // The assignment order differs from the parameter order. That has no effect, since all
        // checks have already passed and the assignments do not depend on each other.
        this.latitude = latitude;
        this.advertisingId = advertisingId;
        this.networkType = networkType;
    	this.locationAreaCode = locationAreaCode;
    	this.cellId = cellId;
    	this.deviceManufacturer = deviceManufacturer;
    	this.osVer = osVer;
    	this.deviceType = deviceType;
    	this.locale = locale;
    	this.ispName = ispName;
    	this.deviceVersion = deviceVersion;
    	this.isp = isp;
    	this.networkOperName = networkOperName;
    	this.packageName = packageName;
    	this.osId = osId;
    	this.sdkVersion = sdkVersion;
    	this.deviceModel = deviceModel;
    	this.publisherId = publisherId;
    	this.longitude = longitude;
    	this.userAgent = userAgent;
    	this.signalLevel = signalLevel;
    }

    /**
     * Copies the given instance; every bit set in the mask takes that argument from the original instead.
     */
    @NonNull
    public static DeviceInfo copyWithDefaults(DeviceInfo deviceInfo, String latitude, String longitude, String userAgent,
                                              String locale, String advertisingId, String osId, String osVer,
                                              String deviceModel, String deviceManufacturer, String deviceVersion,
                                              String packageName, String networkOperName, String isp, String ispName,
                                              String cellId, String locationAreaCode, String networkType,
                                              String signalLevel, String deviceType, String sdkVersion, String publisherId, int flags, Object marker)
    {
        if ((1 & flags) != 0)
        {
            latitude = deviceInfo.latitude;
        }
        if ((2 & flags) != 0)
        {
            longitude = deviceInfo.longitude;
        }
        if ((4 & flags) != 0)
        {
            userAgent = deviceInfo.userAgent;
        }
        if ((8 & flags) != 0)
        {
            locale = deviceInfo.locale;
        }
        if ((16 & flags) != 0)
        {
            advertisingId = deviceInfo.advertisingId;
        }
        if ((32 & flags) != 0)
        {
            osId = deviceInfo.osId;
        }

        if ((64 & flags) != 0)
        {
            osVer = deviceInfo.osVer;
        }
        if ((128 & flags) != 0)
        {
            deviceModel = deviceInfo.deviceModel;
        }
        if ((256 & flags) != 0)
        {
            deviceManufacturer = deviceInfo.deviceManufacturer;
        }
        if ((512 & flags) != 0)
        {
            deviceVersion = deviceInfo.deviceVersion;
        }
        if ((1024 & flags) != 0)
        {
            packageName = deviceInfo.packageName;
        }
        if ((2048 & flags) != 0)
        {
            networkOperName = deviceInfo.networkOperName;
        }
        if ((4096 & flags) != 0)
        {
            isp = deviceInfo.isp;
        }
        if ((8192 & flags) != 0)
        {
            ispName = deviceInfo.ispName;
        }
        if ((16384 & flags) != 0)
        {
            cellId = deviceInfo.cellId;
        }
        if ((32768 & flags) != 0)
        {
            locationAreaCode = deviceInfo.locationAreaCode;
        }
        if ((65536 & flags) != 0)
        {
            networkType = deviceInfo.networkType;
        }
        if ((131072 & flags) != 0)
        {
            signalLevel = deviceInfo.signalLevel;
        }
        if ((262144 & flags) != 0)
        {
            deviceType = deviceInfo.deviceType;
        }
        if ((524288 & flags) != 0)
        {
            sdkVersion = deviceInfo.sdkVersion;
        }
        // This is the last bit the method looks at. Adding a field needs a new bit (2097152) here
        // and a matching position in the copy call below.
        if ((flags & 1048576) != 0)
        {
            publisherId = deviceInfo.publisherId;
        }
        // The call goes through the instance, so a null deviceInfo always throws a
        // NullPointerException, even with a mask of 0. Values taken from deviceInfo, like the
        // passed ones, are checked again inside copy.
        return deviceInfo.copy(latitude, longitude, userAgent, locale, advertisingId, osId, osVer, deviceModel, deviceManufacturer, deviceVersion, packageName,
                               networkOperName, isp, ispName, cellId, locationAreaCode, networkType, signalLevel, deviceType, sdkVersion, publisherId);
    }

    /**
     * component1..component21 return the fields in constructor-parameter order. componentN is the
     * N-th constructor argument, e.g. component10 is deviceVersion and component21 is publisherId.
     * The methods appear sorted as text, not by number.
     */
    @NonNull
    public final String component1()
    {
        return latitude;
    }

    @NonNull
    public final String component10()
    {
        return deviceVersion;
    }

    @NonNull
    public final String component11()
    {
        return packageName;
    }

    @NonNull
    public final String component12()
    {
        return networkOperName;
    }

    @NonNull
    public final String component13()
    {
        return isp;
    }

    @NonNull
    public final String component14()
    {
        return ispName;
    }

    @NonNull
    public final String component15()
    {
        return cellId;
    }

    @NonNull
    public final String component16()
    {
        return locationAreaCode;
    }

    @NonNull
    public final String component17()
    {
        return networkType;
    }

    @NonNull
    public final String component18()
    {
        return signalLevel;
    }

    @NonNull
    public final String component19()
    {
        return deviceType;
    }

    @NonNull
    public final String component2()
    {
        return longitude;
    }

    @NonNull
    public final String component20()
    {
        return sdkVersion;
    }

    @NonNull
    public final String component21()
    {
        return publisherId;
    }

    @NonNull
    public final String component3()
    {
        return userAgent;
    }

    @NonNull
    public final String component4()
    {
        return locale;
    }

    @NonNull
    public final String component5()
    {
        return advertisingId;
    }

    @NonNull
    public final String component6()
    {
        return osId;
    }

    @NonNull
    public final String component7()
    {
        return osVer;
    }

    @NonNull
    public final String component8()
    {
        return deviceModel;
    }

    @NonNull
    public final String component9()
    {
        return deviceManufacturer;
    }

    /**
     * Builds a new instance from the given values and leaves this one untouched. Each argument is
     * checked here and then again by the constructor, so each check runs twice per call.
     */
    @NonNull
    public final DeviceInfo copy(@NonNull String latitude, @NonNull String longitude, @NonNull String userAgent,
                                 @NonNull String locale, @NonNull String advertisingId, @NonNull String osId,
                                 @NonNull String osVer, @NonNull String deviceModel, @NonNull String deviceManufacturer,
                                 @NonNull String deviceVersion, @NonNull String packageName, @NonNull String networkOperName,
                                 @NonNull String isp, @NonNull String ispName, @NonNull String cellId,
                                 @NonNull String locationAreaCode, @NonNull String networkType, @NonNull String signalLevel,
                                 @NonNull String deviceType, @NonNull String sdkVersion, @NonNull String publisherId)
    {
        // These checks match the constructor's one for one. If a parameter is added or renamed,
        // both lists need the same change.
        ParamChecker.checkParameter(latitude, StringDecryptor.decryptString("6f7758612465c24ae0b704842e843a0b"));
        ParamChecker.checkParameter(longitude, StringDecryptor.decryptString("27e075de77a0127fcb7a0dff891329fe"));
        ParamChecker.checkParameter(userAgent, StringDecryptor.decryptString("70e8a2398bcf0f9fc66a2af5ee6d093d"));
        ParamChecker.checkParameter(locale, StringDecryptor.decryptString("9812ada72d7563713f0800c56b91fba4"));
        ParamChecker.checkParameter(advertisingId, StringDecryptor.decryptString("9c24c1f95cc79463e0604349d5606c29"));
        ParamChecker.checkParameter(osId, StringDecryptor.decryptString("ed030a64828951fdba1aa89c76cf7770"));
        ParamChecker.checkParameter(osVer, StringDecryptor.decryptString("add950957142604d442046ea159b8ab0"));
        ParamChecker.checkParameter(deviceModel, StringDecryptor.decryptString("e575a535c9db2b5da10e41a8a5448832"));
        ParamChecker.checkParameter(deviceManufacturer, StringDecryptor.decryptString("323c2eaed62b9494adaee50b71ca1335a6e570fa92646e5367f81d5ce283297c"));
        ParamChecker.checkParameter(deviceVersion, StringDecryptor.decryptString("6922a3e9cd6a086950fb569db72530a9"));
        ParamChecker.checkParameter(packageName, StringDecryptor.decryptString("9706df50381af9feb92dae46bd2b4fa2"));
        ParamChecker.checkParameter(networkOperName, StringDecryptor.decryptString("6421b190fbf975a1f432899507b1f56b"));
        ParamChecker.checkParameter(isp, StringDecryptor.decryptString("976c4a16a9b3e65a3419667674ca4abb"));
        ParamChecker.checkParameter(ispName, StringDecryptor.decryptString("34e2ee56f877de4a0cb441d25075fd55"));
        ParamChecker.checkParameter(cellId, StringDecryptor.decryptString("0ad87f886275ebcdb0677d4502288fbd"));
        ParamChecker.checkParameter(locationAreaCode, StringDecryptor.decryptString("d4ea5bce9faa60b8662f94f439d6d330612384ed8a0c468fec72931909f53050"));
        ParamChecker.checkParameter(networkType, StringDecryptor.decryptString("a4ff9d3ae32dcec5ddb94ecd5e9beb01"));
        ParamChecker.checkParameter(signalLevel, StringDecryptor.decryptString("3e379129f7ed3d1815baee0715933877"));
        ParamChecker.checkParameter(deviceType, StringDecryptor.decryptString("eeafd9d27db2ac3d483afb8bc4384025"));
        ParamChecker.checkParameter(sdkVersion, StringDecryptor.decryptString("6ddda52a1b06d131a45b8c4a818e37bd"));
        ParamChecker.checkParameter(publisherId, StringDecryptor.decryptString("0007adbd29e82a8d76e905b7a6157f7d"));
        // Calling copy with this instance's own component values gives a distinct object that
        // equals this one.
        return new DeviceInfo(latitude, longitude, userAgent, locale, advertisingId, osId, osVer, deviceModel, deviceManufacturer, deviceVersion, packageName,
                              networkOperName, isp, ispName, cellId, locationAreaCode, networkType, signalLevel, deviceType, sdkVersion, publisherId);
    }

    /**
     * The same reference is always equal. Null or any object that is not a DeviceInfo is never
     * equal, because instanceof is false for null. Otherwise all 21 fields are compared in
     * constructor order.
     */
    @Override
    public boolean equals(Object o)
    {
        boolean equal = false;
        if (this != o)
        {
            if ((o instanceof DeviceInfo))
            {
                DeviceInfo oi = (DeviceInfo)o;
                if ((Boolean)CallDispatcher.obfuscate(707, null, (new Object[] {
                				latitude, oi.latitude
                })) && (Boolean)CallDispatcher.obfuscate(708, null, (new Object[] {
                				longitude, oi.longitude
                				})) && (Boolean)CallDispatcher.obfuscate(709, null, (new Object[] {
                    				userAgent, oi.userAgent
                    				})) && (Boolean)CallDispatcher.obfuscate(710, null, (new Object[] {
                        				locale, oi.locale
                        				})) && (Boolean)CallDispatcher.obfuscate(711, null, (new Object[] {
                            				advertisingId, oi.advertisingId
                            				})) && (Boolean)CallDispatcher.obfuscate(712, null, (new Object[] {
                                				osId, oi.osId
                                				})) && (Boolean)CallDispatcher.obfuscate(713, null, (new Object[] {
                                    				osVer, oi.osVer
                                    				})) && (Boolean)CallDispatcher.obfuscate(714, null, (new Object[] {
                                        				deviceModel, oi.deviceModel
                                        				})) && (Boolean)CallDispatcher.obfuscate(715, null, (new Object[] {
                                            				deviceManufacturer, oi.deviceManufacturer
                                            				})) && (Boolean)CallDispatcher.obfuscate(716, null, (new Object[] {
                                                				deviceVersion, oi.deviceVersion
                                                				})) && (Boolean)CallDispatcher.obfuscate(717, null, (new Object[] {
                                                    				packageName, oi.packageName
                                                    				})) && (Boolean)CallDispatcher.obfuscate(718, null, (new Object[] {
                                                        				networkOperName, oi.networkOperName
                                                        				})) && (Boolean)CallDispatcher.obfuscate(719, null, (new Object[] {
                                                            				isp, oi.isp
                                                            				})) && (Boolean)CallDispatcher.obfuscate(720, null, (new Object[] {
                                                                				ispName, oi.ispName
                                                                				})) && (Boolean)CallDispatcher.obfuscate(721, null, (new Object[] {
                                                                    				cellId, oi.cellId
                                                                    				})) && (Boolean)CallDispatcher.obfuscate(722, null, (new Object[] {
                                                                        				locationAreaCode, oi.locationAreaCode
                                                                        				})) && (Boolean)CallDispatcher.obfuscate(723, null, (new Object[] {
                                                                            				networkType, oi.networkType
                                                                            				})) && (Boolean)CallDispatcher.obfuscate(724, null, (new Object[] {
                                                                                				signalLevel, oi.signalLevel
                                                                                				})) && (Boolean)CallDispatcher.obfuscate(725, null, (new Object[] {
                                                                                    				deviceType, oi.deviceType
                                                                                    				})) && (Boolean)CallDispatcher.obfuscate(726, null, (new Object[] {
                                                                                        				sdkVersion, oi.sdkVersion
                                                                                        				})) && (Boolean)CallDispatcher.obfuscate(727, null, (new Object[] {
                                                                                            				publisherId, oi.publisherId
                                                                                            				})))
                { equal = true; }

            }
            else
            {
            	// This assignment repeats the initial value of equal, so the else branch has no
            	// effect on the result.
            	equal = false;
            }

        }
        else { equal = true; }
        return equal;
    }

    @NonNull
    public final String getAdvertisingId()
    {
        return advertisingId;
    }

    @NonNull
    public final String getCellId()
    {
        return cellId;
    }

    @NonNull
    public final String getDeviceManufacturer()
    {
        return deviceManufacturer;
    }

    @NonNull
    public final String getDeviceModel()
    {
        return deviceModel;
    }

    @NonNull
    public final String getDeviceType()
    {
        return deviceType;
    }

    @NonNull
    public final String getDeviceVersion()
    {
        return deviceVersion;
    }

    @NonNull
    public final String getIsp()
    {
        return isp;
    }

    @NonNull
    public final String getIspName()
    {
        return ispName;
    }

    @NonNull
    public final String getLatitude()
    {
        return latitude;
    }

    @NonNull
    public final String getLocale()
    {
        return locale;
    }

    @NonNull
    public final String getLocationAreaCode()
    {
        return locationAreaCode;
    }

    @NonNull
    public final String getLongitude()
    {
        return longitude;
    }

    @NonNull
    public final String getNetworkOperName()
    {
        return networkOperName;
    }

    @NonNull
    public final String getNetworkType()
    {
        return networkType;
    }

    @NonNull
    public final String getOsId()
    {
        return osId;
    }

    @NonNull
    public final String getOsVer()
    {
        return osVer;
    }

    @NonNull
    public final String getPackageName()
    {
        return packageName;
    }

    @NonNull
    public final String getPublisherId()
    {
        return publisherId;
    }

    @NonNull
    public final String getSdkVersion()
    {
        return sdkVersion;
    }

    @NonNull
    public final String getSignalLevel()
    {
        return signalLevel;
    }

    @NonNull
    public final String getUserAgent()
    {
        return userAgent;
    }

    /**
     * This is the usual 31-based polynomial over the 21 fields in constructor order, with a null
     * field counted as 0. Arithmetic wraps on int overflow. latitude ends up multiplied by 31
     * twenty times and publisherId is not multiplied at all. For example, if only sdkVersion
     * hashed to 2 and publisherId to 5, the result would be 31 * 2 + 5 = 67.
     */
    @Override
    public int hashCode()
    {
        // Starts at 0 and is only replaced when publisherId is non-null. That gives the same
        // null-as-0 rule as the other fields.
        int result0 = 0;
        String s = latitude;
        int result1;
        if (s != null)
        {
            result1 = s.hashCode();
        }
        else
        {
            result1 = 0;
        }
        // Each step adds the next field's hash to the running value and then multiplies by 31.
        // Reordering fields here changes every hash value but not whether equal objects hash
        // alike.
        int result2 = 31 * result1;
        String s1 = longitude;
        int result3;
        if (s1 != null)
        {
            result3 = s1.hashCode();
        }
        else
        {
            result3 = 0;
        }
        int result4 = 31 * (result3 + result2);
        String s2 = userAgent;
        int result5;
        if (s2 != null)
        {
            result5 = s2.hashCode();
        }
        else
        {
            result5 = 0;
        }
        int result6 = 31 * (result5 + result4);
        String s3 = locale;
        int result7;
        if (s3 != null)
        {
            result7 = s3.hashCode();
        }
        else
        {
            result7 = 0;
        }
        int result8 = 31 * (result7 + result6);
        String s4 = advertisingId;
        int result9;
        if (s4 != null)
        {
            result9 = s4.hashCode();
        }
        else
        {
            result9 = 0;
        }
        int result10 = 31 * (result9 + result8);
        String s5 = osId;
        int result11;
        if (s5 != null)
        {
            result11 = s5.hashCode();
        }
        else
        {
            result11 = 0;
        }
        int result12 = 31 * (result11 + result10);
        String s6 = osVer;
        int result13;
        if (s6 != null)
        {
            result13 = s6.hashCode();
        }
        else
        {
            result13 = 0;
        }
        int result14 = 31 * (result13 + result12);
        String s7 = deviceModel;
        int result15;
        if (s7 != null)
        {
            result15 = s7.hashCode();
        }
        else
        {
            result15 = 0;
        }
        int result16 = 31 * (result15 + result14);
        String s8 = deviceManufacturer;
        int result17;
        if (s8 != null)
        {
            result17 = s8.hashCode();
        }
        else
        {
            result17 = 0;
        }
        int result18 = 31 * (result17 + result16);
        String s9 = deviceVersion;
        int result19;
        if (s9 != null)
        {
            result19 = s9.hashCode();
        }
        else
        {
            result19 = 0;
        }
        int result20 = 31 * (result19 + result18);
        String s10 = packageName;
        int result21;
        if (s10 != null)
        {
            result21 = s10.hashCode();
        }
        else
        {
            result21 = 0;
        }
        int result22 = 31 * (result21 + result20);
        String s11 = networkOperName;
        int result23;
        if (s11 != null)
        {
            result23 = s11.hashCode();
        }
        else
        {
            result23 = 0;
        }
        int result24 = 31 * (result23 + result22);
        String s12 = isp;
        int result25;
        if (s12 != null)
        {
            result25 = s12.hashCode();
        }
        else
        {
            result25 = 0;
        }
        int result26 = 31 * (result25 + result24);
        String s13 = ispName;
        int result27;
        if (s13 != null)
        {
            result27 = s13.hashCode();
        }
        else
        {
            result27 = 0;
        }
        int result28 = 31 * (result27 + result26);
        String s14 = cellId;
        int result29;
        if (s14 != null)
        {
            result29 = s14.hashCode();
        }
        else
        {
            result29 = 0;
        }
        int result30 = 31 * (result29 + result28);
        String s15 = locationAreaCode;
        int result31;
        if (s15 != null)
        {
            result31 = s15.hashCode();
        }
        else
        {
            result31 = 0;
        }
        int result32 = 31 * (result31 + result30);
        String s16 = networkType;
        int result33;
        if (s16 != null)
        {
            result33 = s16.hashCode();
        }
        else
        {
            result33 = 0;
        }
        int result34 = 31 * (result33 + result32);
        String s17 = signalLevel;
        int result35;
        if (s17 != null)
        {
            result35 = s17.hashCode();
        }
        else
        {
            result35 = 0;
        }
        int result36 = 31 * (result35 + result34);
        String s18 = deviceType;
        int result37;
        if (s18 != null)
        {
            result37 = s18.hashCode();
        }
        else
        {
            result37 = 0;
        }
        int result38 = 31 * (result37 + result36);
        String s19 = sdkVersion;
        int result39;
        if (s19 != null)
        {
            result39 = s19.hashCode();
        }
        else
        {
            result39 = 0;
        }
        int result40 = 31 * (result39 + result38);
        String s20 = publisherId;
        if (s20 != null)
        {
            result0 = s20.hashCode();
        }
        // publisherId is added last without a multiply. That keeps the fold symmetric with the 31
        // * previous step applied to every earlier field.
        return result0 + result40;
    }

    /**
     * Replaces the publisherId of this instance in place. Unlike copy and copyWithDefaults, no new
     * object is made.
     */
    public final void setPublisherId(@NonNull String publisherId)
    {
        // This call runs before the assignment. If it throws, publisherId keeps its previous
        // value.
        CallDispatcher.obfuscate(728, null, (new Object[] {
        				publisherId, StringDecryptor.decryptString("085ba0c2666098d78652f49b353a7335")
        		}));
        this.publisherId = publisherId;
    }

    /**
     * The output contains every field value in constructor order, including latitude, longitude
     * and advertisingId, so anything that logs this string records all of them. Adding a field
     * needs another label piece and value in this chain.
     */
    @Override
    public String toString()
    {
        return StringDecryptor.decryptString("e617e4194338e0ddc5ceb0d0a756c52224596737615ded9dbc714975ee5bad16") + latitude + StringDecryptor.decryptString("0616c9d331d630a08ca76c1b91cb66da") + longitude
               + StringDecryptor.decryptString("9dc5c5ac82a1265451aa0f593686228a") + userAgent + StringDecryptor.decryptString("498f4a3bc9c6f8a12ef4dc4c2b84995e") + locale + StringDecryptor.decryptString(
                   "adaf3570566b0451109ea112eec14b1d612384ed8a0c468fec72931909f53050") + advertisingId + StringDecryptor.decryptString("997fe6c33dc5e2ee1a1bbf09cfd49a53") + osId
               + StringDecryptor.decryptString("2556102f69dc45c17dcf61f4837b70c9") + osVer + StringDecryptor.decryptString("dfc49293c208d528dcd686203e10d8e5") + deviceModel
               + StringDecryptor.decryptString(
                   "54424c52b270462e065e772c88eebb2fed363014e1b78a8d13225d40fbe524b6") + deviceManufacturer + StringDecryptor.decryptString("b66675178e77ef63d2397998cf32fd88612384ed8a0c468fec72931909f53050") + deviceVersion + StringDecryptor.decryptString(
                   "a76e3d2bb8ccdcf4aa56e1aa9521d7d2") + packageName + StringDecryptor.decryptString("ba393bddb454733b0cfa589605530ed4cbcf16fa31f2d3925ebc3f3dbf789f10") + networkOperName + StringDecryptor.decryptString(
                   "65ce1aa580f600f11ac67d9e04ae7df4") + isp + StringDecryptor.decryptString(
                   "08b2d800ff1fe96319fb81f0c277175c") + ispName + StringDecryptor.decryptString("066cb13d12b5b512b52260b79fe74497") + cellId
               + StringDecryptor.decryptString("f57d9f68ec8f0b74f17cf1b7856af20c90d13fba137cc88be8ffed56c18d512e") + locationAreaCode + StringDecryptor.decryptString(
                   "48f057b490e485efdc162cdc7017e40d") + networkType + StringDecryptor.decryptString(
                   "9da18a7588de70acc320d8d80e357af8") + signalLevel + StringDecryptor.decryptString("e962973de4f930ca2803e7b466c85bf1") + deviceType
               + StringDecryptor.decryptString(
                   "900544adf2b272a4af32bb95afe8175e") + sdkVersion + StringDecryptor.decryptString("0286b0a6a111f32f2c432615db8baf69") + publisherId + StringDecryptor.decryptString(
                   "95ec28f32774a3f8225846499e2ff450");
    }
}
