package com.galravio.event;

/**
 * An event code: the list of loans to reload, the home tab to reload, a login, a logout, or an
 * update check. The constructor checks nothing against the constants.
 */
public class CodeHolder {

    public static final int RELOAD_INVESTS = 0x6ED5;
    public static final int RELOAD_HOME = 0x94F3;
    public static final int LOGGED_IN = 0x140AB0;
    public static final int LOGGED_OUT = 0x20A9;
    public static final int CHECK_UPDATE = 0x5D3B1;

    public int code;

    public CodeHolder(int code) {
        this.code = code;
    }
}
