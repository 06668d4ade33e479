/*
 * Base for the discover bottom sheets. It injects on attach, keeps the context and the app
 * structure, and in setupDialog inflates the shared layout, binds its five views into the fields
 * and makes it the dialog content. Subclasses call super.setupDialog first and then fill those
 * fields.
 */
package com.tellaria.android.application.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tellaria.android.R;
import com.quaralia.core.model.structure.AppStructure;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;

public abstract class DiscoverBottomFragment extends BottomSheetDialogFragment {
  AppCompatImageView icon;
  TextView title;
  TextView description;
  TextView actionClose;
  TextView actionOk;

  Context context;
  AppStructure structure;

  public DiscoverBottomFragment() {
    super();
  }

  public DiscoverBottomFragment(AppStructure structure) {
    this.structure = structure;
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach. The stored context is what subclasses use to load
    // their drawables in populate.
    AndroidSupportInjection.inject(this);
    this.context = context;
    super.onAttach(context);
  }

  @Override
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    View contentView = View.inflate(getContext(), R.layout.discover_bottom_fragment, null);
    // The binding object is not stored; its constructor alone fills the five view fields.
    new DiscoverBottomFragment_ViewBinding(this, contentView);
    dialog.setContentView(contentView);
  }
}
