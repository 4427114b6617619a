// Stand-in for the thermometer SDK's BaseModel (missing from the tree): the envelope of a server answer.
package com.jalnolor.bluetoothsdk.http.respmodel;

public class BaseModel {
    public int code;
    public String msg;
}
