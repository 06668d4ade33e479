/*
 * Binds the notification screen's toolbar views. The base binding runs first for the shared
 * activity views. Then the toolbar and its logo are found under the given root and stored on the
 * activity, which reads both in onResume.
 */
package com.tellaria.android.application.notification;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.tellaria.android.R;
import com.tellaria.android.application.EpoxyActivity_ViewBinding;

public class NotificationActivity_ViewBinding extends EpoxyActivity_ViewBinding {

    public NotificationActivity_ViewBinding(NotificationActivity target, View root) {
        super(target, root);
        target.toolbar = Utils.findRequiredViewAsType(root, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLogo = Utils.findRequiredViewAsType(root, R.id.toolbar_logo, "field 'toolbarLogo'", ImageView.class);
    }
}
