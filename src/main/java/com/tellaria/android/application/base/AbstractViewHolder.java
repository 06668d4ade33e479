/*
 * Abstract view holder base that adds nothing to the ViewHolderContract marker.
 */
package com.tellaria.android.application.base;

abstract public class AbstractViewHolder implements ViewHolderContract {
    // NO-OP
}
