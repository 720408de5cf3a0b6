/*
 * An AppCompatEditText that reacts to a non-empty error by playing a shake animation and vibrating
 * for 200 ms. The animation and the vibration each have a flag, both on by default. The vibration
 * also requires the VIBRATE permission to be granted.
 */
package com.prinevel.uikit.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import app.ui.resource.AnimRes;

/**
 * <p>
 * A text input field that shakes and vibrates when an error is set.
 * </p>
 */
public class StellarEditText extends AppCompatEditText {
    public StellarEditText(Context context) {
        super(context);
    }

    private boolean vibrationEnabled = true;
    private boolean animationEnabled = true;

    public void setAnimationIsEnabled(boolean value) {
        this.animationEnabled = value;
    }

    @Override
    public void setError(CharSequence error) {
        // The error is shown first. A null or empty error only clears it and gives no shake or
        // vibration.
        super.setError(error);
        if(TextUtils.isEmpty(error)) {
            return;
        }
        Animation shake = null;
        if(animationEnabled) {
            shake = AnimationUtils.loadAnimation(getContext(),
                    AnimRes.stellar_shake);
            startAnimation(shake);
        }
        if(vibrationEnabled && ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            Vibrator vibrator = (Vibrator)getContext()
                    .getSystemService(Context.VIBRATOR_SERVICE);
            // Vibration is skipped without error when the VIBRATE permission is not granted; the
            // duration is in milliseconds.
            vibrator.vibrate(200);
        }
    }

    public void setVibrationIsEnabled(boolean value) {
        this.vibrationEnabled = value;
    }

    public StellarEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StellarEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
