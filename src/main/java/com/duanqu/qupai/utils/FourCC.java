/*
 * Packs a four-character code into an int, with the first character in the lowest byte.
 */
package com.duanqu.qupai.utils;

public class FourCC {

    static public int getValue(String fourBytesString){
        Assert.assertEquals(4,fourBytesString.length());
        return  fourBytesString.charAt(0) +
        (fourBytesString.charAt(1)<<8)+
        (fourBytesString.charAt(2)<<16)+
        (fourBytesString.charAt(3)<<24) ;
    }
}
