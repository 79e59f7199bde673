package com.galravio.event;

/**
 * The five constants are independent of the code field; the constructor checks nothing against
 * them.
 */
public class CodeHolder {

    public static final int primaryCode = 0x6ED5;
    public static final int secondaryCode = 0x94F3;
    public static final int tertiaryCode = 0x140AB0;
    public static final int quaternaryCode = 0x20A9;
    public static final int quinaryCode = 0x5D3B1;

    public int code;

    public CodeHolder(int code) {
        this.code = code;
    }
}
