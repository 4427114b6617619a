/*
 * InputFilter that puts MySubscriptSpan on every newline in the incoming text. That span moves the
 * newline's baseline down by the font's full ascent, in both measuring and drawing. The filter
 * always returns a new SpannableString built from the source, so the inserted text is always
 * replaced by the spanned copy.
 */
package com.evnotra.crazy.utils;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.SubscriptSpan;

/**
 * 文章列表两段组自动空行filter。
 */
public class ParagraphSpaceFilter implements InputFilter {


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        SpannableString spannableString = new SpannableString(source.subSequence(start, end));
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (c == '\n') {
                // This Parcel exists only to feed the MySubscriptSpan(Parcel) constructor and is
                // recycled right after construction.
                Parcel parcel = Parcel.obtain();
                parcel.writeString("\n");
                SubscriptSpan subscriptSpan = new MySubscriptSpan(parcel);
                parcel.recycle();
                // The span covers just the newline character, and EXCLUSIVE_EXCLUSIVE keeps text
                // typed beside it from joining the span.
                spannableString.setSpan(subscriptSpan, i - start, i - start + 1,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    public static class MySubscriptSpan extends SubscriptSpan {

        /**
         * Parcelable creator that rebuilds spans through the Parcel constructor.
         */
        public static final Parcelable.Creator<MySubscriptSpan> CREATOR = new Creator<MySubscriptSpan>() {

            @Override
            public MySubscriptSpan createFromParcel(Parcel source) {
                return createSpan(source);
            }

            @Override
            public MySubscriptSpan[] newArray(int size) {
                return newSpanArray(size);
            }

            public MySubscriptSpan createSpan(Parcel source) {
                return new MySubscriptSpan(source);
            }

            public MySubscriptSpan[] newSpanArray(int size) {
                return new MySubscriptSpan[size];
            }

        };

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // ascent() is negative, so subtracting it increases baselineShift by the full ascent,
            // which moves the glyph down. Applying the same shift in updateMeasureState keeps
            // measuring and drawing consistent.
            ds.baselineShift -= (int)ds.ascent();
        }

        @Override
        public void updateMeasureState(@NonNull TextPaint ds) {
            ds.baselineShift -= (int)ds.ascent();
        }

        public MySubscriptSpan() {
            super();
        }

        public MySubscriptSpan(Parcel src) {
            super(src);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
