/*
 * Implements that contract by inheriting AbstractViewHolder unchanged, with a public no-argument
 * constructor.
 */
package com.tellaria.android.application.sub;

import com.tellaria.android.application.base.AbstractViewHolder;

public class SubActivityComponentImpl extends AbstractViewHolder implements SubActivityComponent {

    public SubActivityComponentImpl() { }
}
