// Stand-in for the Qupai recorder SDK: a consumer of camera frames whose change makes the client
// rebuild its capture session.
package com.duanqu.qupai.android.camera;

public class CameraSink {
}
