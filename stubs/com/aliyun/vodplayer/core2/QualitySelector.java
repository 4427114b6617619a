// Stand-in for the Aliyun VOD player SDK's QualitySelector: the stream encryption modes.
package com.aliyun.vodplayer.core2;

public class QualitySelector {
    public enum EncryptionMode {
        EncryptionNone,
        EncryptionNormal,
        EncryptionPrivate
    }
}
