package com.evnotra.crazy.utils.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;
import java.util.Set;

/** The barcode formats BitmapQrDecoder looks for, in three groups: 1D product/industrial codes, QR codes, Data Matrix. */
public final class DecodeFormatGroups {

    public static final Set<BarcodeFormat> FIRST_GROUP = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
            BarcodeFormat.CODABAR);

    public static final Set<BarcodeFormat> SECOND_GROUP = EnumSet.of(BarcodeFormat.QR_CODE);

    public static final Set<BarcodeFormat> THIRD_GROUP = EnumSet.of(BarcodeFormat.DATA_MATRIX);

    private DecodeFormatGroups() {
    }
}
