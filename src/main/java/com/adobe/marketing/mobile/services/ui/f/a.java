/*
 * Holds one eagerly built instance, returned by b(); a() has an empty body.
 */
package com.adobe.marketing.mobile.services.ui.f;

public class a {

	private static a a = new a();

	public static a b() {
		return a;
	}

	private a() {
	}

	public void a() {
	}
}
