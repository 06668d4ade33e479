/*
 * Contract for the sub activity's view holder, adding nothing to ViewHolderContract.
 */
package com.tellaria.android.application.sub;

import com.tellaria.android.application.base.ViewHolderContract;

public interface SubActivityComponent extends ViewHolderContract {
}
