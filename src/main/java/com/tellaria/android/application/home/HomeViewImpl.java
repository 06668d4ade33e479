/*
 * Concrete home view holder; all of its behaviour comes from AbstractViewHolder.
 */
package com.tellaria.android.application.home;

import com.tellaria.android.application.base.AbstractViewHolder;

public class HomeViewImpl extends AbstractViewHolder implements HomeView {
}
