/*
 * Stand-in for uCrop's crop screen (com.yalantis.ucrop): shows the picture with a confirm and a
 * cancel button. Confirming keeps the centred part of the picture with the aspect of the requested
 * largest size (the whole picture when none is set), scales it down to that size, writes it as
 * JPEG to the output Uri and returns RESULT_OK; cancel returns RESULT_CANCELED. Needs an <activity> entry in the app's manifest.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    private Uri mInput;
    private Uri mOutput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInput = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        mOutput = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);

        FrameLayout root = new FrameLayout(this);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> crop());
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        if (mInput != null) {
            if (UCrop.sImageEngine != null) UCrop.sImageEngine.loadImage(this, mInput.toString(), image);
            else image.setImageURI(mInput);
        }
    }

    private void crop() {
        try (InputStream in = getContentResolver().openInputStream(mInput)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source == null) throw new IOException("cannot decode " + mInput);
            int maxX = getIntent().getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
            int maxY = getIntent().getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
            Bitmap result = source;
            if (maxX > 0 && maxY > 0) {
                // The centred part with the aspect of the largest size, scaled down to fit it.
                int w = source.getWidth();
                int h = source.getHeight();
                if ((long) w * maxY > (long) h * maxX) w = (int) ((long) h * maxX / maxY);
                else h = (int) ((long) w * maxY / maxX);
                result = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
                if (w > maxX) result = Bitmap.createScaledBitmap(result, maxX, maxY, true);
            }
            try (OutputStream out = getContentResolver().openOutputStream(mOutput)) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent data = new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, mOutput)
                    .putExtra(MediaStore.EXTRA_OUTPUT, mOutput);
            setResult(RESULT_OK, data);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
