/*
 * Shows the language list in a bottom sheet. On attach the fragment receives its
 * LanguagesController through injection; onCreateView then inflates the layout, lets the generated
 * binding fill recyclerView and gives the list a vertical layout with the controller's adapter.
 */
package com.tellaria.android.application.settings.language;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellaria.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;

public class LanguageSelectionFragment extends BottomSheetDialogFragment {

    LanguagesController controller;

    RecyclerView recyclerView;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach, so controller is already set when onCreateView
        // reads it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_languages, container, false);
        // Building the binding assigns recyclerView, which the next two lines need to be non-null.
        new LanguageSelectionFragment_ViewBinding(this, root);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(controller.getAdapter());
        return root;
    }
}
