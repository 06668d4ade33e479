/*
 * Marker contract for the home screen's view holder, declaring nothing beyond ViewHolderContract.
 */
package com.tellaria.android.application.home;

import com.tellaria.android.application.base.ViewHolderContract;

public interface HomeView extends ViewHolderContract {
    
    
}
