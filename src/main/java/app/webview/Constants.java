package app.webview;

import protection.strings.StringDecryptor;

public final class Constants {
    public static final String secretValueA = StringDecryptor.decryptString("cbc32b53ed035d3c5c56a6c211c6bcdfcd3606e0badac2398ce014a267065e6d");
    public static final String secretValueB = StringDecryptor.decryptString("48f7ea6597a87df88850ce8b7f4bee0c");
    public static final boolean flagA = false;
    public static final String secretValueC = StringDecryptor.decryptString("f2dd52d2dcf29db1e9f93bda851f299f");
    public static final int levelOneA = 1;
    public static final boolean flagB = false;
    public static final boolean flagC = false;
    public static final boolean flagD = false;
    public static final int levelOneB = 1;
    public static final int levelOneC = 1;
    public static final int levelOneD = 1;
    public static final int levelOneE = 1;
    public static final String emptyTextA = "";
    public static final String emptyTextB = "";
    public static final String emptyTextC = "";
    public static final String emptyTextD = "";
    public static final String emptyTextE = "";
    public static final String nullTextA = null;
    public static final String nullTextB = null;
    public static final String nullTextC = null;
    public static final String nullTextD = null;
    public static final String nullTextE = null;
    public static final String nullTextF = null;
    public static final String nullTextG = null;
}
