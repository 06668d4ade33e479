/*
 * Adds or removes a tinted chevron at the right edge of a TextView; both helpers replace all four
 * compound drawables, clearing any others.
 */
package com.tellaria.android.application.page.model;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.tellaria.android.R;

public class TextStyler {

  // Shows a chevron at the end of the text, tinted with the text's default color.
  public static void showChevron(TextView self) {
    final VectorDrawableCompat chevron = VectorDrawableCompat.create(self.getResources(), R.drawable.ic_chevron, null);

    Drawable wrappedDrawable = null;
    // If the vector resource fails to load, chevron stays null and the right drawable is cleared
    // instead.
    if (null != chevron) {
      // mutate gives the wrapper its own state, so the tint does not spread to other users of the
      // same resource.
      wrappedDrawable = DrawableCompat.wrap(chevron).mutate();
      DrawableCompat.setTint(wrappedDrawable, self.getTextColors().getDefaultColor());
      DrawableCompat.setTintMode(wrappedDrawable, PorterDuff.Mode.SRC_IN);
    }

    self.setCompoundDrawablesWithIntrinsicBounds(null, null, wrappedDrawable, null);
  }

  public static void hideChevron(TextView self) {
    self.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
  }
}
