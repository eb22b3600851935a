/*
 * Holds process-wide client settings and credential strings in public static fields, and lets
 * startup code swap the active values to match the running app. Each init method reads
 * Context.getPackageName(), walks a fixed if/else chain of package names, and copies one pair of
 * values from a larger pool of fields (pushConfig, bindConfig, appConfig, packageTokenA, appKey)
 * into a pair of output fields that other code reads. The setters write single outputs directly,
 * so for a field written by both an init method and a setter, whichever call runs last decides the
 * value. No init method reads another's outputs, so their relative order does not matter, but all
 * of them should run before any reader copies the values.
 */
package unnamed;

import android.content.Context;

/**
 * Third-party credentials and client settings; the init methods pick the
 * active set according to the running package name.
 */
public class AppConfig {

    /**
     * appId and appSecret are the output pair of initAppConfig and setCredentials; until one of
     * them runs they keep these starting values, and initAppConfig leaves them as they are when
     * the package name matches none of its branches.
     */
    public static String appId = "YOUR_APP_KEY_01";

    public static String appSecret = "YOUR_APP_KEY_02";

    /**
     * Output pair of initWechatConfig and setWechatCredentials, under the same rule as appId: a
     * package outside that method's branches keeps whatever was last stored here.
     */
    public static String wechatAppId = "YOUR_APP_KEY_03";

    public static String wechatSecret = "YOUR_APP_KEY_04";

    /**
     * Output pair of initMiniConfig; unlike most outputs, that method's else branch resets both
     * for any other package, so after it runs they hold either a branch's values or empty strings,
     * never a leftover.
     */
    public static String miniAppId = "";

    public static String miniSecret = "";

    /**
     * COUNTRY_CODE is kept as a String while LANGUAGE_CODE and TIMEOUT are ints, and nothing here
     * converts between them; of these three only TIMEOUT has a setter.
     */
    public static String COUNTRY_CODE = "86";

    public static int LANGUAGE_CODE = 2052;

    /**
     * Changed only through setTimeout, which stores its argument without any range check, so zero
     * or negative values are kept as given.
     */
    public static int TIMEOUT = 8000;

    /**
     * Replaced wholesale by setAppVersion; no method here parses or compares it.
     */
    public static String appVersion = "1.0";

    public static String signKey = "YOUR_SIGN_KEY";

    public static String seedA = "UmpsTFRFMUdRamc9";

    /**
     * Holds the sixteen uppercase hexadecimal digits in ascending order, so charAt(v) gives the
     * digit for a value v from 0 to 15, e.g. charAt(10) is 'A' and charAt(15) is 'F'; no method in
     * this class reads it.
     */
    public static String hexDigits = "0123456789ABCDEF";

    /**
     * Output pair of initPushConfig; with no else branch in that method, an unmatched package
     * keeps these starting values or whatever an earlier call stored.
     */
    public static String pushAppId = "YOUR_PUSH_APP_ID";

    public static String pushAppSecret = "YOUR_PUSH_APP_SECRET";

    /**
     * Read by only one branch of initPushConfig, the first in its chain; no other method touches
     * these two fields.
     */
    public static String pushAppIdAlt = "YOUR_PUSH_APP_ID";

    public static String pushAppSecretAlt = "YOUR_PUSH_APP_SECRET";

    /**
     * Start of the pushConfig pool. initPushConfig reads each of pushConfig01 to pushConfig55
     * exactly once, but pairs are not always adjacent numbers, so before giving a new package two
     * of these fields, check which branch already reads them.
     */
    public static String pushConfig01 = "YOUR_PUSH_KEY_01";

    public static String pushConfig02 = "YOUR_PUSH_KEY_02";

    public static String pushConfig03 = "YOUR_PUSH_KEY_03";

    public static String pushConfig04 = "YOUR_PUSH_KEY_04";

    public static String pushConfig05 = "YOUR_PUSH_KEY_05";

    public static String pushConfig06 = "YOUR_PUSH_KEY_06";

    public static String pushConfig07 = "YOUR_PUSH_KEY_07";

    public static String pushConfig08 = "YOUR_PUSH_KEY_08";

    public static String pushConfig09 = "YOUR_PUSH_KEY_09";

    public static String pushConfig10 = "YOUR_PUSH_KEY_10";

    public static String pushConfig11 = "YOUR_PUSH_KEY_11";

    public static String pushConfig12 = "YOUR_PUSH_KEY_12";

    public static String pushConfig13 = "YOUR_PUSH_KEY_13";

    public static String pushConfig14 = "YOUR_PUSH_KEY_14";

    public static String pushConfig15 = "YOUR_PUSH_KEY_15";

    public static String pushConfig16 = "YOUR_PUSH_KEY_16";

    public static String pushConfig17 = "YOUR_PUSH_KEY_17";

    public static String pushConfig18 = "YOUR_PUSH_KEY_18";

    public static String pushConfig19 = "YOUR_PUSH_KEY_19";

    public static String pushConfig20 = "YOUR_PUSH_KEY_20";

    public static String pushConfig21 = "YOUR_PUSH_KEY_21";

    public static String pushConfig22 = "YOUR_PUSH_KEY_22";

    public static String pushConfig23 = "YOUR_PUSH_KEY_23";

    public static String pushConfig24 = "YOUR_PUSH_KEY_24";

    public static String pushConfig25 = "YOUR_PUSH_KEY_25";

    public static String pushConfig26 = "YOUR_PUSH_KEY_26";

    public static String pushConfig27 = "YOUR_PUSH_KEY_27";

    public static String pushConfig28 = "YOUR_PUSH_KEY_28";

    public static String pushConfig29 = "YOUR_PUSH_KEY_29";

    public static String pushConfig30 = "YOUR_PUSH_KEY_30";

    public static String pushConfig31 = "YOUR_PUSH_KEY_31";

    public static String pushConfig32 = "YOUR_PUSH_KEY_32";

    public static String pushConfig33 = "YOUR_PUSH_KEY_33";

    public static String pushConfig34 = "YOUR_PUSH_KEY_34";

    public static String pushConfig35 = "YOUR_PUSH_KEY_35";

    public static String pushConfig36 = "YOUR_PUSH_KEY_36";

    public static String pushConfig37 = "YOUR_PUSH_KEY_37";

    public static String pushConfig38 = "YOUR_PUSH_KEY_38";

    public static String pushConfig39 = "YOUR_PUSH_KEY_39";

    public static String pushConfig40 = "YOUR_PUSH_KEY_40";

    public static String pushConfig41 = "YOUR_PUSH_KEY_41";

    public static String pushConfig42 = "YOUR_PUSH_KEY_42";

    public static String pushConfig43 = "YOUR_PUSH_KEY_43";

    public static String pushConfig44 = "YOUR_PUSH_KEY_44";

    public static String pushConfig45 = "YOUR_PUSH_KEY_45";

    public static String pushConfig46 = "YOUR_PUSH_KEY_46";

    public static String pushConfig47 = "YOUR_PUSH_KEY_47";

    public static String pushConfig48 = "YOUR_PUSH_KEY_48";

    public static String pushConfig49 = "YOUR_PUSH_KEY_49";

    public static String pushConfig50 = "YOUR_PUSH_KEY_50";

    public static String pushConfig51 = "YOUR_PUSH_KEY_51";

    public static String pushConfig52 = "YOUR_PUSH_KEY_52";

    public static String pushConfig53 = "YOUR_PUSH_KEY_53";

    public static String pushConfig54 = "YOUR_PUSH_KEY_54";

    public static String pushConfig55 = "YOUR_PUSH_KEY_55";

    /**
     * Start of the bindConfig pool, which two methods draw from: initPushConfig reads bindConfig27
     * to bindConfig37 for push settings, while initBindConfig reads bindConfig02 to bindConfig26
     * and bindConfig40 to bindConfig55. Editing an entry in one range changes the other method's
     * output for some package.
     */
    public static String bindConfig01 = "YOUR_BIND_KEY_01";

    public static String bindConfig02 = "YOUR_BIND_KEY_02";

    public static String bindConfig03 = "YOUR_BIND_KEY_03";

    public static String bindConfig04 = "YOUR_BIND_KEY_04";

    public static String bindConfig05 = "YOUR_BIND_KEY_05";

    public static String bindConfig06 = "YOUR_BIND_KEY_06";

    public static String bindConfig07 = "YOUR_BIND_KEY_07";

    public static String bindConfig08 = "YOUR_BIND_KEY_08";

    public static String bindConfig09 = "YOUR_BIND_KEY_09";

    public static String bindConfig10 = "YOUR_BIND_KEY_10";

    public static String bindConfig11 = "YOUR_BIND_KEY_11";

    public static String bindConfig12 = "YOUR_BIND_KEY_12";

    public static String bindConfig13 = "YOUR_BIND_KEY_13";

    public static String bindConfig14 = "YOUR_BIND_KEY_14";

    public static String bindConfig15 = "YOUR_BIND_KEY_15";

    public static String bindConfig16 = "YOUR_BIND_KEY_16";

    public static String bindConfig17 = "YOUR_BIND_KEY_17";

    public static String bindConfig18 = "YOUR_BIND_KEY_18";

    public static String bindConfig19 = "YOUR_BIND_KEY_19";

    public static String bindConfig20 = "YOUR_BIND_KEY_20";

    public static String bindConfig21 = "YOUR_BIND_KEY_21";

    public static String bindConfig22 = "YOUR_BIND_KEY_22";

    public static String bindConfig23 = "YOUR_BIND_KEY_23";

    public static String bindConfig24 = "YOUR_BIND_KEY_24";

    public static String bindConfig25 = "YOUR_BIND_KEY_25";

    public static String bindConfig26 = "YOUR_BIND_KEY_26";

    public static String bindConfig27 = "YOUR_BIND_KEY_27";

    public static String bindConfig28 = "YOUR_BIND_KEY_28";

    public static String bindConfig29 = "YOUR_BIND_KEY_29";

    public static String bindConfig30 = "YOUR_BIND_KEY_30";

    public static String bindConfig31 = "YOUR_BIND_KEY_31";

    public static String bindConfig32 = "YOUR_BIND_KEY_32";

    public static String bindConfig33 = "YOUR_BIND_KEY_33";

    public static String bindConfig34 = "YOUR_BIND_KEY_34";

    public static String bindConfig35 = "YOUR_BIND_KEY_35";

    public static String bindConfig36 = "YOUR_BIND_KEY_36";

    public static String bindConfig37 = "YOUR_BIND_KEY_37";

    /**
     * bindConfig38 and bindConfig39 sit inside the pool but act as the output pair of
     * initBindConfig. No branch reads them, so calling that method twice gives the same result; an
     * unmatched package keeps their starting values.
     */
    public static String bindConfig38 = "YOUR_BIND_KEY_40";

    public static String bindConfig39 = "YOUR_BIND_KEY_41";

    public static String bindConfig40 = "YOUR_BIND_KEY_40";

    public static String bindConfig41 = "YOUR_BIND_KEY_41";

    public static String bindConfig42 = "YOUR_BIND_KEY_42";

    public static String bindConfig43 = "YOUR_BIND_KEY_43";

    public static String bindConfig44 = "YOUR_BIND_KEY_44";

    public static String bindConfig45 = "YOUR_BIND_KEY_45";

    public static String bindConfig46 = "YOUR_BIND_KEY_46";

    public static String bindConfig47 = "YOUR_BIND_KEY_47";

    public static String bindConfig48 = "YOUR_BIND_KEY_48";

    public static String bindConfig49 = "YOUR_BIND_KEY_49";

    public static String bindConfig50 = "YOUR_BIND_KEY_50";

    public static String bindConfig51 = "YOUR_BIND_KEY_51";

    public static String bindConfig52 = "YOUR_BIND_KEY_52";

    public static String bindConfig53 = "YOUR_BIND_KEY_53";

    public static String bindConfig54 = "YOUR_BIND_KEY_54";

    public static String bindConfig55 = "YOUR_BIND_KEY_55";

    /**
     * Start of the appConfig pool, shared by four methods: initBindConfig reads appConfig24 to
     * appConfig49, and initAppConfig, initWechatConfig and initMiniConfig read scattered indices
     * outside that range. Since an index is named directly in a branch, renumbering or reordering
     * these fields silently moves credentials between packages.
     */
    public static String appConfig01 = "YOUR_APP_KEY_01";

    public static String appConfig02 = "YOUR_APP_KEY_02";

    public static String appConfig03 = "YOUR_APP_KEY_03";

    public static String appConfig04 = "YOUR_APP_KEY_04";

    public static String appConfig05 = "YOUR_APP_KEY_05";

    public static String appConfig06 = "YOUR_APP_KEY_06";

    public static String appConfig07 = "YOUR_APP_KEY_07";

    public static String appConfig08 = "YOUR_APP_KEY_08";

    public static String appConfig09 = "YOUR_APP_KEY_09";

    public static String appConfig10 = "YOUR_APP_KEY_10";

    public static String appConfig11 = "YOUR_APP_KEY_11";

    public static String appConfig12 = "YOUR_APP_KEY_12";

    public static String appConfig13 = "YOUR_APP_KEY_13";

    public static String appConfig14 = "YOUR_APP_KEY_14";

    public static String appConfig15 = "YOUR_APP_KEY_15";

    public static String appConfig16 = "YOUR_APP_KEY_16";

    public static String appConfig17 = "YOUR_APP_KEY_17";

    public static String appConfig18 = "YOUR_APP_KEY_18";

    public static String appConfig19 = "YOUR_APP_KEY_19";

    public static String appConfig20 = "YOUR_APP_KEY_20";

    public static String appConfig21 = "YOUR_APP_KEY_21";

    public static String appConfig22 = "YOUR_APP_KEY_22";

    public static String appConfig23 = "YOUR_APP_KEY_23";

    public static String appConfig24 = "YOUR_APP_KEY_24";

    public static String appConfig25 = "YOUR_APP_KEY_25";

    public static String appConfig26 = "YOUR_APP_KEY_26";

    public static String appConfig27 = "YOUR_APP_KEY_27";

    public static String appConfig28 = "YOUR_APP_KEY_28";

    public static String appConfig29 = "YOUR_APP_KEY_29";

    public static String appConfig30 = "YOUR_APP_KEY_30";

    public static String appConfig31 = "YOUR_APP_KEY_31";

    public static String appConfig32 = "YOUR_APP_KEY_32";

    public static String appConfig33 = "YOUR_APP_KEY_33";

    public static String appConfig34 = "YOUR_APP_KEY_34";

    public static String appConfig35 = "YOUR_APP_KEY_35";

    public static String appConfig36 = "YOUR_APP_KEY_36";

    public static String appConfig37 = "YOUR_APP_KEY_37";

    public static String appConfig38 = "YOUR_APP_KEY_38";

    public static String appConfig39 = "YOUR_APP_KEY_39";

    public static String appConfig40 = "YOUR_APP_KEY_40";

    public static String appConfig41 = "YOUR_APP_KEY_41";

    public static String appConfig42 = "YOUR_APP_KEY_42";

    public static String appConfig43 = "YOUR_APP_KEY_43";

    public static String appConfig44 = "YOUR_APP_KEY_44";

    public static String appConfig45 = "YOUR_APP_KEY_45";

    public static String appConfig46 = "YOUR_APP_KEY_46";

    public static String appConfig47 = "YOUR_APP_KEY_47";

    public static String appConfig48 = "YOUR_APP_KEY_48";

    public static String appConfig49 = "YOUR_APP_KEY_49";

    public static String appConfig50 = "YOUR_APP_KEY_50";

    public static String appConfig51 = "YOUR_APP_KEY_51";

    public static String appConfig52 = "YOUR_APP_KEY_52";

    public static String appConfig53 = "YOUR_APP_KEY_53";

    public static String appConfig54 = "YOUR_APP_KEY_54";

    public static String appConfig55 = "YOUR_APP_KEY_55";

    public static String appConfig56 = "YOUR_APP_KEY_56";

    public static String appConfig57 = "YOUR_APP_KEY_57";

    public static String appConfig58 = "YOUR_APP_KEY_58";

    public static String appConfig59 = "";

    public static String appConfig60 = "";

    public static String appConfig61 = "YOUR_APP_KEY_61";

    public static String appConfig62 = "YOUR_APP_KEY_62";

    public static String appConfig63 = "YOUR_APP_KEY_63";

    public static String appConfig64 = "YOUR_APP_KEY_64";

    public static String appConfig65 = "YOUR_APP_KEY_65";

    public static String appConfig66 = "YOUR_APP_KEY_66";

    public static String appConfig67 = "YOUR_APP_KEY_67";

    public static String appConfig68 = "YOUR_APP_KEY_68";

    public static String appConfig69 = "YOUR_APP_KEY_69";

    public static String appConfig70 = "YOUR_APP_KEY_70";

    public static String appConfig71 = "YOUR_APP_KEY_71";

    public static String appConfig72 = "YOUR_APP_KEY_72";

    public static String appConfig73 = "YOUR_APP_KEY_73";

    public static String appConfig74 = "YOUR_APP_KEY_74";

    public static String appConfig75 = "";

    public static String appConfig76 = "YOUR_APP_KEY_76";

    public static String appConfig77 = "YOUR_APP_KEY_77";

    public static String appConfig78 = "YOUR_APP_KEY_78";

    public static String appConfig79 = "YOUR_APP_KEY_79";

    public static String appConfig80 = "YOUR_APP_KEY_80";

    public static String appConfig81 = "YOUR_APP_KEY_81";

    public static String appConfig82 = "YOUR_APP_KEY_82";

    public static String appConfig83 = "YOUR_APP_KEY_83";

    public static String appConfig84 = "YOUR_APP_KEY_84";

    public static String appConfig85 = "YOUR_APP_KEY_85";

    public static String appConfig86 = "YOUR_APP_KEY_86";

    public static String appConfig87 = "YOUR_APP_KEY_87";

    public static String appConfig88 = "YOUR_APP_KEY_88";

    public static String appConfig89 = "YOUR_APP_KEY_89";

    public static String appConfig90 = "YOUR_APP_KEY_90";

    public static String appConfig91 = "YOUR_APP_KEY_91";

    public static String appConfig92 = "YOUR_APP_KEY_92";

    public static String appConfig93 = "";

    public static String appConfig94 = "";

    public static String appConfig95 = "YOUR_APP_KEY_95";

    public static String appConfig96 = "YOUR_APP_KEY_96";

    public static String appConfig97 = "YOUR_APP_KEY_97";

    public static String appConfig98 = "YOUR_APP_KEY_98";

    public static String appConfig99 = "YOUR_APP_KEY_99";

    public static String appConfig100 = "YOUR_APP_KEY_100";

    public static String appConfig101 = "YOUR_APP_KEY_101";

    public static String appConfig102 = "";

    public static String appConfig103 = "YOUR_APP_KEY_103";

    public static String appConfig104 = "YOUR_APP_KEY_104";

    public static String appConfig105 = "YOUR_APP_KEY_105";

    public static String appConfig106 = "YOUR_APP_KEY_106";

    public static String appConfig107 = "YOUR_APP_KEY_107";

    public static String appConfig108 = "YOUR_APP_KEY_108";

    public static String appConfig109 = "";

    public static String appConfig110 = "";

    public static String appConfig111 = "YOUR_APP_KEY_111";

    public static String appConfig112 = "YOUR_APP_KEY_112";

    public static String appConfig113 = "";

    public static String appConfig114 = "";

    public static String appConfig115 = "";

    public static String appConfig116 = "";

    public static String appConfig117 = "";

    public static String appConfig118 = "";

    public static String appConfig119 = "YOUR_APP_KEY_119";

    public static String appConfig120 = "YOUR_APP_KEY_120";

    public static String appConfig121 = "YOUR_APP_KEY_121";

    public static String appConfig122 = "YOUR_APP_KEY_122";

    public static String appConfig123 = "YOUR_APP_KEY_123";

    public static String appConfig124 = "YOUR_APP_KEY_124";

    public static String appConfig125 = "";

    public static String appConfig126 = "";

    public static String appConfig127 = "";

    /**
     * Stays -1 until setLoginType stores a caller's value; nothing in this class reads it or
     * checks its range.
     */
    public static int loginType = -1;

    public static String extraConfigA = "";

    public static String extraConfigB = "";

    public static String extraConfigC = "";

    /**
     * Private pool read only by initPackageTokens. packageTokenA01 and packageTokenA02 have the
     * same text as the starting values of packageTokenPrimary and packageTokenSecondary, which are
     * the outputs of that method.
     */
    private static String packageTokenA01 = "YOUR_PACKAGE_TOKEN_01";

    private static String packageTokenA02 = "YOUR_PACKAGE_TOKEN_02";

    private static String packageTokenA03 = "YOUR_PACKAGE_TOKEN_03";

    private static String packageTokenA04 = "YOUR_PACKAGE_TOKEN_04";

    private static String packageTokenA05 = "YOUR_PACKAGE_TOKEN_05";

    private static String packageTokenA06 = "YOUR_PACKAGE_TOKEN_06";

    private static String packageTokenA07 = "YOUR_PACKAGE_TOKEN_07";

    private static String packageTokenA08 = "YOUR_PACKAGE_TOKEN_08";

    private static String packageTokenA09 = "YOUR_PACKAGE_TOKEN_09";

    private static String packageTokenA10 = "YOUR_PACKAGE_TOKEN_10";

    private static String packageTokenA11 = "YOUR_PACKAGE_TOKEN_11";

    private static String packageTokenA12 = "YOUR_PACKAGE_TOKEN_12";

    private static String packageTokenA13 = "YOUR_PACKAGE_TOKEN_13";

    private static String packageTokenA14 = "YOUR_PACKAGE_TOKEN_14";

    private static String packageTokenA15 = "YOUR_PACKAGE_TOKEN_15";

    private static String packageTokenA16 = "YOUR_PACKAGE_TOKEN_16";

    private static String packageTokenA17 = "YOUR_PACKAGE_TOKEN_17";

    private static String packageTokenA18 = "YOUR_PACKAGE_TOKEN_18";

    /**
     * Output pair of initAppKeys. Their starting values have the same text as appKeyDefaultA and
     * appKeyDefaultB, the pair that method's first branch and its else branch both assign, so an
     * unmatched package ends up with what it started with.
     */
    public static String appKeyPrimary = "YOUR_CLOUD_KEY_01";

    public static String appKeySecondary = "YOUR_CLOUD_KEY_02";

    /**
     * Private pool of five key pairs that only initAppKeys reads; the Default pair serves the
     * first branch and the fallback, while the Alt letters are used two at a time, A with B
     * through G with H.
     */
    private static String appKeyDefaultA = "YOUR_CLOUD_KEY_01";

    private static String appKeyDefaultB = "YOUR_CLOUD_KEY_02";

    private static String appKeyAltA = "YOUR_CLOUD_KEY_03";

    private static String appKeyAltB = "YOUR_CLOUD_KEY_04";

    private static String appKeyAltC = "YOUR_CLOUD_KEY_05";

    private static String appKeyAltD = "YOUR_CLOUD_KEY_06";

    private static String appKeyAltE = "YOUR_CLOUD_KEY_07";

    private static String appKeyAltF = "YOUR_CLOUD_KEY_08";

    private static String appKeyAltG = "YOUR_CLOUD_KEY_09";

    private static String appKeyAltH = "YOUR_CLOUD_KEY_10";

    /**
     * Holds -1 until setTimestamp stores a caller's value; no method here reads or compares it.
     */
    public static long timestamp = -1L;

    /**
     * Output pair of initPackageTokens, which has no else branch, so a package outside its chain
     * keeps these starting values.
     */
    public static String packageTokenPrimary = "YOUR_PACKAGE_TOKEN_01";

    public static String packageTokenSecondary = "YOUR_PACKAGE_TOKEN_02";

    private static String fixedSalt = "YOUR_FIXED_ID";

    public static String fixedKey = "YOUR_FIXED_APP_KEY";

    /**
     * Every member is static, so an instance carries no state of its own; creating one is not
     * needed to read fields or call any method.
     */
    public AppConfig() {
    }

    /**
     * Stores the value exactly as passed, with no check for negative or zero, replacing the -1
     * starting value.
     */
    public static void setTimestamp(long time) {
        timestamp = time;
    }

    /**
     * Writes both outputs that initAppConfig also writes. If this runs first and initAppConfig
     * then matches the package, these values are replaced; if this runs after, it wins. For a
     * package outside initAppConfig's chain this is the only way to change them from their
     * starting values.
     */
    public static void setCredentials(String id, String secret) {
        appId = id;
        appSecret = secret;
    }

    /**
     * Shares its outputs with initWechatConfig under the same last-write rule: called after that
     * method it overrides a matched package's pair, called before it is overridden for any matched
     * package.
     */
    public static void setWechatCredentials(String id, String secret) {
        wechatAppId = id;
        wechatSecret = secret;
    }

    /**
     * Sets the package token pair from a nine-branch chain. Matching is exact, case-sensitive
     * equality with the string from getPackageName, called afresh for each comparison; the literal
     * is the receiver of equals, so a null package name just matches nothing, while a null context
     * throws NullPointerException at the first comparison.
     */
    public static void initPackageTokens(Context context) {
        // All the literals in this chain are distinct, so at most one branch can match; branch
        // order only affects how many comparisons run before the match.
        if ("com.mm.shanai".equals(context.getPackageName())) {
            // Token pairs are not handed out in branch order: this first branch takes A03 and A04,
            // while the next one takes A01 and A02, the same text as the starting outputs.
            packageTokenPrimary = packageTokenA03;
            packageTokenSecondary = packageTokenA04;
        } else if ("com.mm.michat".equals(context.getPackageName())) {
            packageTokenPrimary = packageTokenA01;
            packageTokenSecondary = packageTokenA02;
        } else if ("com.mm.yueliao".equals(context.getPackageName())) {
            packageTokenPrimary = packageTokenA05;
            packageTokenSecondary = packageTokenA06;
        } else if ("com.mm.tchyueliao".equals(context.getPackageName())) {
            packageTokenPrimary = packageTokenA07;
            packageTokenSecondary = packageTokenA08;
        } else if ("com.mm.peiliao".equals(context.getPackageName())) {
            packageTokenPrimary = packageTokenA09;
            packageTokenSecondary = packageTokenA10;
        } else if ("com.mm.youliao".equals(context.getPackageName())) {
            // This branch takes A13 and A14, while the one after it takes A11 and A12, so the pair
            // for a package cannot be inferred from its position in the chain.
            packageTokenPrimary = packageTokenA13;
            packageTokenSecondary = packageTokenA14;
        } else if ("com.mm.miliao".equals(context.getPackageName())) {
            packageTokenPrimary = packageTokenA11;
            packageTokenSecondary = packageTokenA12;
        } else if ("com.mm.yaoyiyao".equals(context.getPackageName())) {
            packageTokenPrimary = packageTokenA15;
            packageTokenSecondary = packageTokenA16;
        } else if ("com.mm.piaoliuping".equals(context.getPackageName())) {
            packageTokenPrimary = packageTokenA17;
            packageTokenSecondary = packageTokenA18;
        }

    }

    /**
     * Unlike the other init methods, this one ends with an else, so after any call both outputs
     * hold one of the five private pairs whatever the package name. The first branch assigns the
     * same pair as the fallback, so removing it would leave that package's result unchanged.
     */
    public static void initAppKeys(Context context) {
        if ("com.mm.shanai".equals(context.getPackageName())) {
            appKeyPrimary = appKeyDefaultA;
            appKeySecondary = appKeyDefaultB;
        } else if ("com.mm.michat".equals(context.getPackageName())) {
            appKeyPrimary = appKeyAltA;
            appKeySecondary = appKeyAltB;
        } else if ("com.mm.youliao".equals(context.getPackageName())) {
            appKeyPrimary = appKeyAltC;
            appKeySecondary = appKeyAltD;
        } else if ("com.mm.peiliao".equals(context.getPackageName())) {
            appKeyPrimary = appKeyAltE;
            appKeySecondary = appKeyAltF;
        } else if ("com.mm.miliao".equals(context.getPackageName())) {
            appKeyPrimary = appKeyAltG;
            appKeySecondary = appKeyAltH;
        } else {
            appKeyPrimary = appKeyDefaultA;
            appKeySecondary = appKeyDefaultB;
        }

    }

    /**
     * Chooses the push credential pair. The chain has no else, so a package outside it keeps the
     * starting pushAppId and pushAppSecret or whatever an earlier call stored. Several packages
     * here are absent from initAppConfig and initWechatConfig, so one app may get matched push
     * settings while its other credentials keep their starting values.
     */
    public static void initPushConfig(Context context) {
        // The only branch that reads the Alt pair; every other branch draws from the pushConfig or
        // bindConfig pools.
        if ("com.mm.michat".equals(context.getPackageName())) {
            pushAppId = pushAppIdAlt;
            pushAppSecret = pushAppSecretAlt;
        } else if ("com.mm.shanai".equals(context.getPackageName())) {
            pushAppId = pushConfig01;
            pushAppSecret = pushConfig02;
        } else if ("com.mm.shanshanzhibo".equals(context.getPackageName())) {
            // The pair here is pushConfig03 with pushConfig30, not two neighbours; the next
            // branches then continue from pushConfig31 upward in twos.
            pushAppId = pushConfig03;
            pushAppSecret = pushConfig30;
        } else if ("com.mm.yueliao".equals(context.getPackageName())) {
            pushAppId = pushConfig31;
            pushAppSecret = pushConfig32;
        } else if ("com.mm.shanliao".equals(context.getPackageName())) {
            pushAppId = pushConfig33;
            pushAppSecret = pushConfig34;
        } else if ("com.mm.leliao".equals(context.getPackageName())) {
            pushAppId = pushConfig35;
            pushAppSecret = pushConfig36;
        } else if ("com.mm.jiaoliao".equals(context.getPackageName())) {
            pushAppId = pushConfig37;
            pushAppSecret = pushConfig38;
        } else if ("com.mm.miliao".equals(context.getPackageName())) {
            pushAppId = pushConfig39;
            pushAppSecret = pushConfig40;
        } else if ("com.mm.yaoyiyao".equals(context.getPackageName())) {
            pushAppId = pushConfig41;
            pushAppSecret = pushConfig42;
        } else if ("com.fungo.loveshow.fennen".equals(context.getPackageName())) {
            pushAppId = pushConfig43;
            pushAppSecret = pushConfig44;
        } else if ("com.mm.piaoliuping".equals(context.getPackageName())) {
            pushAppId = pushConfig45;
            pushAppSecret = pushConfig46;
        } else if ("com.mm.moliao".equals(context.getPackageName())) {
            pushAppId = pushConfig47;
            pushAppSecret = pushConfig48;
        } else if ("com.fengliao.app.live".equals(context.getPackageName())) {
            pushAppId = pushConfig49;
            pushAppSecret = pushConfig50;
        } else if ("com.mm.peiliao".equals(context.getPackageName())) {
            pushAppId = pushConfig51;
            pushAppSecret = pushConfig52;
        } else if ("com.mm.youliao".equals(context.getPackageName())) {
            pushAppId = pushConfig53;
            pushAppSecret = pushConfig54;
        } else if ("com.mm.boliao".equals(context.getPackageName())) {
            // This branch closes the upper run with pushConfig55 and pairs it with pushConfig04,
            // after which the branches resume from pushConfig05 in twos.
            pushAppId = pushConfig55;
            pushAppSecret = pushConfig04;
        } else if ("com.mm.miaomiaozhibo".equals(context.getPackageName())) {
            pushAppId = pushConfig05;
            pushAppSecret = pushConfig06;
        } else if ("com.mm.tanliao".equals(context.getPackageName())) {
            pushAppId = pushConfig07;
            pushAppSecret = pushConfig08;
        } else if ("com.mm.tutu".equals(context.getPackageName())) {
            pushAppId = pushConfig09;
            pushAppSecret = pushConfig10;
        } else if ("com.mm.zhiya".equals(context.getPackageName())) {
            pushAppId = pushConfig11;
            pushAppSecret = pushConfig12;
        } else if ("com.diying.huliao".equals(context.getPackageName())) {
            pushAppId = pushConfig13;
            pushAppSecret = pushConfig14;
        } else if ("com.mm.niuliao".equals(context.getPackageName())) {
            pushAppId = pushConfig15;
            pushAppSecret = pushConfig16;
        } else if ("com.mm.xingliao".equals(context.getPackageName())) {
            pushAppId = pushConfig17;
            pushAppSecret = pushConfig18;
        } else if ("com.shudong.shanai".equals(context.getPackageName())) {
            pushAppId = pushConfig19;
            pushAppSecret = pushConfig20;
        } else if ("com.baolu.lvzhou".equals(context.getPackageName())) {
            pushAppId = pushConfig21;
            pushAppSecret = pushConfig22;
        } else if ("com.lightlove".equals(context.getPackageName())) {
            pushAppId = pushConfig23;
            pushAppSecret = pushConfig24;
        } else if ("com.nightlove".equals(context.getPackageName())) {
            pushAppId = pushConfig25;
            pushAppSecret = pushConfig26;
        } else if ("com.magic.sound".equals(context.getPackageName())) {
            pushAppId = pushConfig27;
            pushAppSecret = pushConfig28;
        } else if ("com.baolu.tanliao".equals(context.getPackageName())) {
            // Last branch to read the pushConfig pool; its secret already comes from bindConfig27,
            // and the branches after it take both values from bindConfig28 to bindConfig37, which
            // initBindConfig must therefore not use.
            pushAppId = pushConfig29;
            pushAppSecret = bindConfig27;
        } else if ("com.zhenlian".equals(context.getPackageName())) {
            pushAppId = bindConfig28;
            pushAppSecret = bindConfig29;
        } else if ("com.consultant".equals(context.getPackageName())) {
            pushAppId = bindConfig30;
            pushAppSecret = bindConfig31;
        } else if ("com.mm.tchyueliao".equals(context.getPackageName())) {
            pushAppId = bindConfig32;
            pushAppSecret = bindConfig33;
        } else if ("com.mm.huahuazhibo".equals(context.getPackageName())) {
            pushAppId = bindConfig34;
            pushAppSecret = bindConfig35;
        } else if ("com.mm.douquzhibo".equals(context.getPackageName())) {
            pushAppId = bindConfig36;
            pushAppSecret = bindConfig37;
        }

    }

    /**
     * Sets the bindConfig38 and bindConfig39 outputs from a chain without an else, so an unmatched
     * package keeps their starting values. Sources come from bindConfig and, from the zhiya branch
     * onward, appConfig24 to appConfig49; a new branch should take a pair no other method already
     * reads.
     */
    public static void initBindConfig(Context context) {
        if ("com.mm.michat".equals(context.getPackageName())) {
            // The first branch starts the sources at bindConfig40 and bindConfig41, then the next
            // branches step upward in twos.
            bindConfig38 = bindConfig40;
            bindConfig39 = bindConfig41;
        } else if ("com.mm.shanai".equals(context.getPackageName())) {
            bindConfig38 = bindConfig42;
            bindConfig39 = bindConfig43;
        } else if ("com.mm.shanshanzhibo".equals(context.getPackageName())) {
            bindConfig38 = bindConfig44;
            bindConfig39 = bindConfig45;
        } else if ("com.mm.yueliao".equals(context.getPackageName())) {
            bindConfig38 = bindConfig46;
            bindConfig39 = bindConfig47;
        } else if ("com.mm.shanliao".equals(context.getPackageName())) {
            bindConfig38 = bindConfig48;
            bindConfig39 = bindConfig49;
        } else if ("com.mm.leliao".equals(context.getPackageName())) {
            bindConfig38 = bindConfig50;
            bindConfig39 = bindConfig51;
        } else if ("com.mm.jiaoliao".equals(context.getPackageName())) {
            bindConfig38 = bindConfig52;
            bindConfig39 = bindConfig53;
        } else if ("com.mm.miliao".equals(context.getPackageName())) {
            // After bindConfig53 the sources restart at bindConfig02 and bindConfig03 and step
            // upward again in twos.
            bindConfig38 = bindConfig02;
            bindConfig39 = bindConfig03;
        } else if ("com.mm.yaoyiyao".equals(context.getPackageName())) {
            bindConfig38 = bindConfig04;
            bindConfig39 = bindConfig05;
        } else if ("com.fungo.loveshow.fennen".equals(context.getPackageName())) {
            bindConfig38 = bindConfig06;
            bindConfig39 = bindConfig07;
        } else if ("com.mm.piaoliuping".equals(context.getPackageName())) {
            bindConfig38 = bindConfig08;
            bindConfig39 = bindConfig09;
        } else if ("com.mm.moliao".equals(context.getPackageName())) {
            bindConfig38 = bindConfig10;
            bindConfig39 = bindConfig11;
        } else if ("com.fengliao.app.live".equals(context.getPackageName())) {
            bindConfig38 = bindConfig12;
            bindConfig39 = bindConfig13;
        } else if ("com.mm.youliao".equals(context.getPackageName())) {
            // This branch takes bindConfig16 and bindConfig17 while the one after it takes
            // bindConfig14 and bindConfig15, so branch position does not predict which pair a
            // package gets.
            bindConfig38 = bindConfig16;
            bindConfig39 = bindConfig17;
        } else if ("com.mm.peiliao".equals(context.getPackageName())) {
            bindConfig38 = bindConfig14;
            bindConfig39 = bindConfig15;
        } else if ("com.mm.boliao".equals(context.getPackageName())) {
            bindConfig38 = bindConfig18;
            bindConfig39 = bindConfig19;
        } else if ("com.mm.miaomiaozhibo".equals(context.getPackageName())) {
            bindConfig38 = bindConfig20;
            bindConfig39 = bindConfig21;
        } else if ("com.mm.tongchengshanyue".equals(context.getPackageName())) {
            bindConfig38 = bindConfig22;
            bindConfig39 = bindConfig23;
        } else if ("com.mm.tutu".equals(context.getPackageName())) {
            bindConfig38 = bindConfig24;
            bindConfig39 = bindConfig25;
        } else if ("com.mm.zhiya".equals(context.getPackageName())) {
            bindConfig38 = bindConfig26;
            // Here the pair spans two pools, bindConfig26 with appConfig24, and every later branch
            // except the last two reads appConfig24 to appConfig49 in twos.
            bindConfig39 = appConfig24;
        } else if ("com.diying.huliao".equals(context.getPackageName())) {
            bindConfig38 = appConfig25;
            bindConfig39 = appConfig26;
        } else if ("com.mm.niuliao".equals(context.getPackageName())) {
            bindConfig38 = appConfig27;
            bindConfig39 = appConfig28;
        } else if ("com.mm.xingliao".equals(context.getPackageName())) {
            bindConfig38 = appConfig29;
            bindConfig39 = appConfig30;
        } else if ("com.shudong.shanai".equals(context.getPackageName())) {
            bindConfig38 = appConfig31;
            bindConfig39 = appConfig32;
        } else if ("com.baolu.lvzhou".equals(context.getPackageName())) {
            bindConfig38 = appConfig33;
            bindConfig39 = appConfig34;
        } else if ("com.lightlove".equals(context.getPackageName())) {
            bindConfig38 = appConfig35;
            bindConfig39 = appConfig36;
        } else if ("com.nightlove".equals(context.getPackageName())) {
            bindConfig38 = appConfig37;
            bindConfig39 = appConfig38;
        } else if ("com.magic.sound".equals(context.getPackageName())) {
            bindConfig38 = appConfig39;
            bindConfig39 = appConfig40;
        } else if ("com.baolu.tanliao".equals(context.getPackageName())) {
            bindConfig38 = appConfig41;
            bindConfig39 = appConfig42;
        } else if ("com.zhenlian".equals(context.getPackageName())) {
            bindConfig38 = appConfig43;
            bindConfig39 = appConfig44;
        } else if ("com.consultant".equals(context.getPackageName())) {
            bindConfig38 = appConfig45;
            bindConfig39 = appConfig46;
        } else if ("com.mm.tchyueliao".equals(context.getPackageName())) {
            bindConfig38 = appConfig47;
            bindConfig39 = appConfig48;
        } else if ("com.mm.huahuazhibo".equals(context.getPackageName())) {
            bindConfig38 = appConfig49;
            // bindConfig53 is also the second value of an earlier branch in this chain, so editing
            // that one field changes the bound settings of two packages at once.
            bindConfig39 = bindConfig53;
        } else if ("com.mm.douquzhibo".equals(context.getPackageName())) {
            // Final branch reads bindConfig54 and bindConfig55; no else follows, so any other
            // package leaves both outputs as they were.
            bindConfig38 = bindConfig54;
            bindConfig39 = bindConfig55;
        }

    }

    /**
     * Chooses appId and appSecret from appConfig pairs. With no else, an unmatched package keeps
     * what setCredentials or the starting values put there. The pairs usually use consecutive
     * indices, but the package order here differs from initWechatConfig's, so match branches by
     * package name, not by position, when changing both.
     */
    public static void initAppConfig(Context context) {
        if ("com.mm.shanai".equals(context.getPackageName())) {
            appId = appConfig07;
            appSecret = appConfig08;
        } else if ("com.mm.michat".equals(context.getPackageName())) {
            appId = appConfig01;
            appSecret = appConfig02;
        } else if ("com.mm.yueliao".equals(context.getPackageName())) {
            appId = appConfig13;
            appSecret = appConfig14;
        } else if ("com.mm.tchyueliao".equals(context.getPackageName())) {
            appId = appConfig17;
            appSecret = appConfig18;
        } else if ("com.mm.peiliao".equals(context.getPackageName())) {
            appId = appConfig21;
            appSecret = appConfig22;
        } else if ("com.mm.youliao".equals(context.getPackageName())) {
            appId = appConfig81;
            appSecret = appConfig82;
        } else if ("com.mm.miliao".equals(context.getPackageName())) {
            appId = appConfig77;
            appSecret = appConfig78;
        } else if ("com.mm.piaoliuping".equals(context.getPackageName())) {
            appId = appConfig89;
            appSecret = appConfig90;
        } else if ("com.mm.tongchengshanyue".equals(context.getPackageName())) {
            appId = appConfig85;
            appSecret = appConfig86;
        } else if ("com.mm.yaoyiyao".equals(context.getPackageName())) {
            appId = appConfig93;
            appSecret = appConfig94;
        } else if ("com.mm.leliao".equals(context.getPackageName())) {
            appId = appConfig97;
            appSecret = appConfig98;
        } else if ("com.mm.boliao".equals(context.getPackageName())) {
            appId = appConfig101;
            // The pair here is appConfig101 with appConfig50, not two neighbours, unlike most
            // branches in this method.
            appSecret = appConfig50;
        } else if ("com.mm.shanshanzhibo".equals(context.getPackageName())) {
            appId = appConfig53;
            appSecret = appConfig54;
        } else if ("com.mm.xingliao".equals(context.getPackageName())) {
            appId = appConfig57;
            appSecret = appConfig58;
        } else if ("com.mm.douquzhibo".equals(context.getPackageName())) {
            appId = appConfig61;
            appSecret = appConfig62;
        } else if ("com.mm.huahuazhibo".equals(context.getPackageName())) {
            appId = appConfig65;
            appSecret = appConfig66;
        } else if ("com.mm.shanliao".equals(context.getPackageName())) {
            appId = appConfig69;
            appSecret = appConfig70;
        } else if ("com.mm.zhiya".equals(context.getPackageName())) {
            appId = appConfig73;
            appSecret = appConfig74;
        } else if ("com.mm.tutu".equals(context.getPackageName())) {
            appId = appConfig103;
            appSecret = appConfig104;
        } else if ("com.mm.niuliao".equals(context.getPackageName())) {
            appId = appConfig107;
            appSecret = appConfig108;
        } else if ("cn.xiaohuang.gua".equals(context.getPackageName())) {
            appId = appConfig115;
            appSecret = appConfig116;
        } else if ("com.fengliao.app.live".equals(context.getPackageName())) {
            appId = appConfig119;
            appSecret = appConfig120;
        } else if ("com.diying.huliao".equals(context.getPackageName())) {
            appId = appConfig123;
            appSecret = appConfig124;
        } else if ("com.fungo.loveshow.fennen".equals(context.getPackageName())) {
            appId = appConfig111;
            appSecret = appConfig112;
        }

    }

    /**
     * Chooses the wechatAppId and wechatSecret pair from appConfig fields; with no else, unmatched
     * packages keep the starting values or what setWechatCredentials stored. Most branches read
     * the two indices just after the ones initAppConfig uses for the same package, e.g. the first
     * branch reads appConfig09 and appConfig10 where initAppConfig reads appConfig07 and
     * appConfig08.
     */
    public static void initWechatConfig(Context context) {
        if ("com.mm.shanai".equals(context.getPackageName())) {
            wechatAppId = appConfig09;
            wechatSecret = appConfig10;
        } else if ("com.mm.michat".equals(context.getPackageName())) {
            wechatAppId = appConfig03;
            wechatSecret = appConfig04;
        } else if ("com.mm.yueliao".equals(context.getPackageName())) {
            wechatAppId = appConfig15;
            wechatSecret = appConfig16;
        } else if ("com.mm.tchyueliao".equals(context.getPackageName())) {
            wechatAppId = appConfig19;
            wechatSecret = appConfig20;
        } else if ("com.mm.peiliao".equals(context.getPackageName())) {
            wechatAppId = appConfig23;
            // This pair is appConfig23 with appConfig76; the two fields are not neighbours, unlike
            // the usual layout.
            wechatSecret = appConfig76;
        } else if ("com.mm.youliao".equals(context.getPackageName())) {
            wechatAppId = appConfig83;
            wechatSecret = appConfig84;
        } else if ("com.mm.miliao".equals(context.getPackageName())) {
            wechatAppId = appConfig79;
            wechatSecret = appConfig80;
        } else if ("com.mm.piaoliuping".equals(context.getPackageName())) {
            wechatAppId = appConfig91;
            wechatSecret = appConfig92;
        } else if ("com.mm.tongchengshanyue".equals(context.getPackageName())) {
            wechatAppId = appConfig87;
            wechatSecret = appConfig88;
        } else if ("com.mm.yaoyiyao".equals(context.getPackageName())) {
            wechatAppId = appConfig95;
            wechatSecret = appConfig96;
        } else if ("com.mm.leliao".equals(context.getPackageName())) {
            wechatAppId = appConfig99;
            wechatSecret = appConfig100;
        } else if ("com.mm.boliao".equals(context.getPackageName())) {
            wechatAppId = appConfig51;
            wechatSecret = appConfig52;
        } else if ("com.mm.xingliao".equals(context.getPackageName())) {
            wechatAppId = appConfig59;
            wechatSecret = appConfig60;
        } else if ("com.mm.shanshanzhibo".equals(context.getPackageName())) {
            wechatAppId = appConfig55;
            wechatSecret = appConfig56;
        } else if ("com.mm.douquzhibo".equals(context.getPackageName())) {
            wechatAppId = appConfig63;
            wechatSecret = appConfig64;
        } else if ("com.mm.huahuazhibo".equals(context.getPackageName())) {
            wechatAppId = appConfig67;
            wechatSecret = appConfig68;
        } else if ("com.mm.shanliao".equals(context.getPackageName())) {
            wechatAppId = appConfig71;
            wechatSecret = appConfig72;
        } else if ("com.mm.zhiya".equals(context.getPackageName())) {
            wechatAppId = appConfig75;
            // Here the pair is appConfig75 with appConfig102, again not neighbouring fields.
            wechatSecret = appConfig102;
        } else if ("com.mm.tutu".equals(context.getPackageName())) {
            wechatAppId = appConfig105;
            wechatSecret = appConfig106;
        } else if ("com.mm.niuliao".equals(context.getPackageName())) {
            wechatAppId = appConfig109;
            wechatSecret = appConfig110;
        } else if ("cn.xiaohuang.gua".equals(context.getPackageName())) {
            wechatAppId = appConfig117;
            wechatSecret = appConfig118;
        } else if ("com.fengliao.app.live".equals(context.getPackageName())) {
            wechatAppId = appConfig121;
            wechatSecret = appConfig122;
        } else if ("com.fungo.loveshow.fennen".equals(context.getPackageName())) {
            wechatAppId = appConfig113;
            wechatSecret = appConfig114;
        }

    }

    /**
     * Only two packages get a pair here, appConfig11 and appConfig12 for the first and appConfig05
     * and appConfig06 for the second, each the two indices after that package's wechat pair.
     */
    public static void initMiniConfig(Context context) {
        if ("com.mm.shanai".equals(context.getPackageName())) {
            miniAppId = appConfig11;
            miniSecret = appConfig12;
        } else if ("com.mm.michat".equals(context.getPackageName())) {
            miniAppId = appConfig05;
            miniSecret = appConfig06;
        } else {
            miniAppId = "";
            miniSecret = "";
        }

    }

    /**
     * Stores the argument as given, with no range check, replacing the -1 starting value.
     */
    public static void setLoginType(int type) {
        loginType = type;
    }

    /**
     * Stores the reference as given; no format or null check is made.
     */
    public static void setAppVersion(String version) {
        appVersion = version;
    }

    /**
     * Writes the upper-case static TIMEOUT from the lower-case parameter; the value is kept
     * unchecked, so zero or negative values are stored as they are.
     */
    public static void setTimeout(int timeout) {
        TIMEOUT = timeout;
    }

}
