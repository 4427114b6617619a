package com.duanqu.qupai.stage.resource;

import android.graphics.Color;
import android.net.Uri;
import android.text.Layout;

import com.duanqu.qupai.stage.asset.ATextSprite;
import com.duanqu.qupai.stage.asset.BitmapSprite;
import com.duanqu.qupai.stage.asset.Sprite;
import com.duanqu.qupai.stage.asset.TextBoxSprite;
import com.duanqu.qupai.stage.asset.TextLineSprite;
import com.duanqu.qupai.utils.UriUtil;

public class SpriteUriCodec {
    public static final String SCHEME = "sprite";

    public static final String MODE_BITMAP = "bitmap";
    public static final String MODE_TEXT_BOX = "text-box";
    public static final String MODE_TEXT_LINE = "text-line";

    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_TEXT = "text";
    public static final String KEY_FONT_FAMILTY = "font-family";
    public static final String KEY_TEXT_COLOR = "color";
    public static final String KEY_TEXT_STROKE_COLOR = "text-stroke-color";
    public static final String KEY_TEXT_ALIGNEMNT = "text-align";



    public static final String KEY_SRC = "src";
    public static final String KEY_ROUND = "round";

    /**
     * Dispatches on the host only. Any other host, including a URI with no host at all (null), is
     * rejected with IllegalArgumentException.
     */
    public static Sprite decode(Uri uri){
        String mode = uri.getHost();
        if(MODE_BITMAP.equals(mode)){
            return decodeBitmapSprite(uri);
        }
        else if(MODE_TEXT_BOX.equals(mode)){
            return decodeTextBoxSprite(uri);
        }
        else if(MODE_TEXT_LINE.equals(mode)){
            return decodeTextLineSprite(uri);
        }
        else{
            throw new IllegalArgumentException("invalid sprite uri: " + uri);
        }

    }


    public static Uri encode(TextBoxSprite sprite){
        return encodeTextSprite(sprite).authority(MODE_TEXT_BOX).build();
    }

    private static TextBoxSprite decodeTextBoxSprite(Uri uri){
        TextBoxSprite sprite = new TextBoxSprite();
        decodeTextSprite(uri, sprite);
        return sprite;
    }

    public static Uri encode(TextLineSprite sprite){
        return encodeTextSprite(sprite).authority(MODE_TEXT_LINE).build();
    }

    private static TextLineSprite decodeTextLineSprite(Uri uri){
        TextLineSprite sprite = new TextLineSprite();
        decodeTextSprite(uri, sprite);
        return sprite;
    }

    public static Uri encode(BitmapSprite bitmapSprite){
        // These literals equal MODE_BITMAP, KEY_SRC and KEY_ROUND, so decodeBitmapSprite reads
        // back the same names; round is written as "true" or "false".
        return SpriteUriCodec.encodeSprite(bitmapSprite).authority("bitmap")
                .appendQueryParameter("src", bitmapSprite.src)
                .appendQueryParameter("round", Boolean.toString(bitmapSprite.round))
                .build();
    }

    private static BitmapSprite decodeBitmapSprite(Uri uri){
        BitmapSprite sprite = new BitmapSprite();
        decodeSprite(uri, sprite);

        sprite.src = uri.getQueryParameter(SpriteUriCodec.KEY_SRC);
        // A missing round parameter decodes as false.
        sprite.round = UriUtil.getQueryB(uri, KEY_ROUND, false);
        return sprite;
    }

    private static Uri.Builder encodeTextSprite(ATextSprite sprite){
        // Colours are written as decimal ints, and alignment by its enum name, for example
        // ALIGN_CENTER, which UriUtil.getQueryE reads back.
        // A null text or font family is left out, so decoding gives null again.
        Uri.Builder builder = SpriteUriCodec.encodeSprite(sprite);
        if (sprite.text != null) {
            builder.appendQueryParameter(SpriteUriCodec.KEY_TEXT, sprite.text);
        }
        if (sprite.fontFamily != null) {
            builder.appendQueryParameter(SpriteUriCodec.KEY_FONT_FAMILTY, sprite.fontFamily);
        }
        return builder
                .appendQueryParameter(SpriteUriCodec.KEY_TEXT_COLOR, Integer.toString(sprite.textColor))
                .appendQueryParameter(SpriteUriCodec.KEY_TEXT_STROKE_COLOR, Integer.toString(sprite.textStrokeColor))
                .appendQueryParameter(KEY_TEXT_ALIGNEMNT, sprite.textAlignment.toString())
                ;
    }

    private static void decodeTextSprite(Uri uri, ATextSprite sprite) {
        decodeSprite(uri, sprite);

        // Text and font family stay null when absent, because getQueryParameter returns null for a
        // missing key.
        sprite.text = uri.getQueryParameter(KEY_TEXT);
        sprite.fontFamily = uri.getQueryParameter(KEY_FONT_FAMILTY);
        // A missing text colour defaults to Color.BLACK and a missing stroke colour to 0.
        sprite.textColor = UriUtil.getQueryI(uri, KEY_TEXT_COLOR, Color.BLACK);
        sprite.textStrokeColor = UriUtil.getQueryI(uri, KEY_TEXT_STROKE_COLOR, 0);
        sprite.textAlignment = UriUtil.getQueryE(uri, KEY_TEXT_ALIGNEMNT, Layout.Alignment.ALIGN_CENTER);
    }

    private static void decodeSprite(Uri uri, Sprite sprite) {
        // Width and height default to 0 when the parameters are missing.
        sprite.width = UriUtil.getQueryI(uri, KEY_WIDTH, 0);
        sprite.height = UriUtil.getQueryI(uri, KEY_HEIGHT, 0);
    }

    private static Uri.Builder encodeSprite(Sprite sprite){
        // Shared base for every encoder: scheme plus width and height, so decodeSprite finds them
        // in all three modes.
        return new Uri.Builder().scheme(SpriteUriCodec.SCHEME)
                .appendQueryParameter(SpriteUriCodec.KEY_WIDTH, Integer.toString(sprite.width))
                .appendQueryParameter(SpriteUriCodec.KEY_HEIGHT, Integer.toString(sprite.height))
                ;
    }
}
