/*
 * Contract for anything that can reload the page on request.
 */
package com.tellaria.android.application.page;

public interface PageRefresher {

    void refreshPage();

}
