package com.quaralia.core.model.structure.wording;

import com.quaralia.core.network.adapter.DefaultEnum;
import com.squareup.moshi.Json;

/**
 * Definition of all wordings available
 */
public enum WordingKey {
    /**
     * Value not found, was never initialized or isn't handled yet
     */
    @DefaultEnum
    UNKNOWN,

    /*******************************************************
     *                      LIVE                           *
     *******************************************************/
    /**
     * Used to display the first watching line in LIVE screen
     */
    @Json(name = "live_watchLine1")
    LIVE_WATCHLINE1,

    /**
     * Used to display the second watching line in LIVE screen
     */
    @Json(name = "live_watchLine2")
    LIVE_WATCHLINE2,

    /**
     * Used to display the "live" text in LIVE screen
     */
    @Json(name = "live_onair")
    LIVE_ONAIR,

    /*******************************************************
     *                    DRAWER MENU                      *
     *******************************************************/
    /**
     * Used to display the offline mode button in the drawer menu
     */
    @Json(name = "drawer_offlineMode")
    DRAWER_OFFLINEMODE,

    /**
     * Used to display the offline mode title in Settings screen
     */
    @Json(name = "settings_offlineModeTitle")
    SETTINGS_OFFLINEMODETITLE,
    /**
     * Used to display the offline mode description in Settings screen
     */
    @Json(name = "settings_offlineModeDescription")
    SETTINGS_OFFLINEMODEDESCRIPTION,

    /**
     * Used to display the Data saving mode title in Settings
     */
    @Json(name = "settings_dataSavingTitle")
    SETTINGS_DATASAVINGTITLE,

    /**
     * Used to display the Data saving mode description in Settings
     */
    @Json(name = "settings_dataSavingDescription")
    SETTINGS_DATASAVINGDESCRIPTION,

    /**
     * Used to display the Data saving mode toggle text in Settings
     */
    @Json(name = "datasaving_enabled")
    SETTINGS_DATASAVINGENABLED,

    /**
     * Used to display the More Info link for Data saving mode in Settings
     */
    @Json(name = "settings_moreInfoLink")
    SETTINGS_MOREINFOLINK,

    /**
     * Used to display the text size title in Settings
     */
    @Json(name = "settings_textSizeTitle")
    SETTINGS_TEXTSIZETITLE,

    /**
     * Used to display "Big" text size text in Settings
     */
    @Json(name = "settings_textSizeBig")
    SETTINGS_TEXTSIZEBIG,

    /**
     * Used to display "Medium" text size text in Settings
     */
    @Json(name = "settings_textSizeMedium")
    SETTINGS_TEXTSIZEMEDIUM,

    /**
     * Used to display "Small" text size text in Settings
     */
    @Json(name = "settings_textSizeSmall")
    SETTINGS_TEXTSIZESMALL,

    /**
     * Used to display the language text in Settings
     */
    @Json(name = "settings_languageTitle")
    SETTINGS_LANGUAGETITLE,

    /**
     * Used to display the Push notif title in Settings
     */
    @Json(name = "settings_pushTitle")
    SETTINGS_PUSHTITLE,

    /**
     * Used to display the Push notif description in Settings
     */
    @Json(name = "settings_pushDescription")
    SETTINGS_PUSHDESCRIPTION,

    /**
     * Used to display the Dark Mode title in Settings
     */
    @Json(name = "settings_darkModeTitle")
    SETTINGS_DARKMODETITLE,

    /**
     * Used to display the Privacy policy title in Settings
     */
    @Json(name = "settings_privacyPolicyTitle")
    SETTINGS_PRIVACYPOLICY,
    /**
     * Used to display the notification title in Settings
     */
    @Json(name = "notification_optin-general")
    SETTINGS_NOTIFICATION,

    /**
     * Used to display the share title
     */
    @Json(name = "share_title")
    SHARE_TITLE,

    /*******************************************************
     *                    ABOUT APP MENU                   *
     *******************************************************/
    /**
     * Used to display the "About the App" title
     */
    @Json(name = "aboutapp_title")
    ABOUTAPP_TITLE,

    /**
     * Used to display the "App support"
     */
    @Json(name = "aboutapp_appsupport")
    ABOUTAPP_APPSUPPORT,

    /**
     * Used to display the content of the "App support"
     */
    @Json(name = "aboutapp_appsupportcontent")
    ABOUTAPP_APPSUPPORT_CONTENT,

    /**
     * Used to display the "Tell us"
     */
    @Json(name = "aboutapp_tellus")
    ABOUTAPP_TELLUS,

    /**
     * Used to display the "Privacy policy" entry
     */
    @Json(name = "aboutapp_privacypolicy")
    ABOUTAPP_PRIVACYPOLICY,

    /**
     * Used to display the "About" entry
     */
    @Json(name = "aboutapp_aboutafricanews")
    ABOUTAPP_ABOUTAFRICANEWS,

    /*******************************************************
     *                    SHARE APP MENU                   *
     *******************************************************/
    /**
     * Used to display the "Share app" title in the share menu
     */
    @Json(name = "shareapp_title")
    SHAREAPP_TITLE,

    /**
     * Used to display the "Email" in the share menu
     */
    @Json(name = "shareapp_email")
    SHAREAPP_EMAIL,
    /**
     * Used to display the "Email" Object in the share menu
     */
    @Json(name = "shareapp_emailObject")
    SHAREAPP_EMAILOBJECT,

    /*******************************************************
     *                    SHARE Article                   *
     *******************************************************/
    /**
     * Used to display the "Share article" title
     */
    @Json(name = "sharearticle_header")
    SHAREARTICLE_HEADER,
    /**
     * Used to display the "Share article" header with the "@" sign
     */
    @Json(name = "sharearticle_headerarobase")
    SHAREARTICLE_HEADERAROBASE,
    /*******************************************************
     *                    TELL US APP                      *
     *******************************************************/
    /**
     * Used to display the "Tell us" title
     */
    @Json(name = "tellus_title")
    TELLUS_TITLE,

    /**
     * Used to display the "Tell us" description
     */
    @Json(name = "tellus_description")
    TELLUS_DESCRIPTION,

    /**
     * Used to display the "Tell us" content
     */
    @Json(name = "tellus_content")
    TELLUS_CONTENT,


    /*******************************************************
     *                      USEFUL BUTTONS                 *
     *******************************************************/
    /**
     * Used to display the "Retry" label in the several button
     */
    @Json(name = "buttons_retry")
    BUTTONS_RETRY,

    /**
     * Used to display the "Cancel" lable in the several button
     */
    @Json(name = "buttons_cancel")
    BUTTONS_CANCEL,

    /**
     * Used to display the "Confirm" lable in the several button
     */
    @Json(name = "buttons_confirm")
    BUTTONS_CONFIRM,

    /*******************************************************
     *                  OFFLINE MODE SWITCH                *
     *******************************************************/
    /**
     * Used to display messages in Offline mode switching
     */
    @Json(name = "offline_switching")
    OFFLINE_SWITCHING,

    /**
     * Used to display messages in Offline mode ready
     */
    @Json(name = "offline_ready")
    OFFLINE_READY,

    /**
     * Used to display a title in Offline mode ready
     */
    @Json(name = "offline_readyTitle")
    OFFLINE_READY_TITLE,

    /**
     * Used to display a description in Offline mode ready
     */
    @Json(name = "offline_readyDescription")
    OFFLINE_READY_DESCRIPTION,

    /**
     * Used to display "Offline mode" header
     */
    @Json(name = "offline_viewTitle")
    OFFLINE_VIEWTITLE,

    /**
     * Used to display "Offline mode" description
     */
    @Json(name = "offline_viewDescription")
    OFFLINE_VIEWDESCRIPTION,

    /**
     * Used to display Offline mode popup title
     */
    @Json(name = "offline_popupTitle")
    OFFLINE_POPUPTITLE,

    /**
     * Used to display "Offline mode" popup description
     */
    @Json(name = "offline_popupDescription")
    OFFLINE_POPUPDESCRIPTION,

    /**
     * Used to display the Offline mode popup title for links
     */
    @Json(name = "offline_linkPopupTitle")
    OFFLINE_LINK_POPUPTITLE,

    /**
     * Used to display the Offline mode popup description for links
     */
    @Json(name = "offline_linkPopupDescription")
    OFFLINE_LINK_POPUPDESCRIPTION,

    /*******************************************************
     *                     DISABLE ITEM                    *
     *******************************************************/

    /**
     * Used to display "Disable this content" popup title
     */
    @Json(name = "offline_disablePopupTitle")
    UNIVERSAL_OFFLINE_POPUP_DISABLE_TITLE,

    /**
     * Used to display "Disable this content" popup description
     */
    @Json(name = "offline_disablePopupDescription")
    UNIVERSAL_OFFLINE_POPUP_DISABLE_DESCRIPTION,

    /**
     * Used to display "Discover more" button
     */
    @Json(name = "offline_buttonDiscoverMore")
    OFFLINE_BUTTONDISCOVERMORE,

    /**
     * Used to display a text when the offline content is not available
     */
    @Json(name = "offline_contentUnavailable")
    OFFLINE_CONTENT_UNAVAILABLE,

    /**
     * Used to display a text when the offline mode can't be switch for any reason
     */
    @Json(name = "offline_switchingError")
    OFFLINE_SWITCH_ERROR,

    /*******************************************************
     *                     SMARTBANNER                    *
     *******************************************************/

    /**
     * Used to display "Do you enjoy the app" title
     */
    @Json(name = "smartbanner_rate_enjoyapp")
    SMARTBANNER_RATE_ENJOYAPP,

    /**
     * Used to display "Leave a review" popup title
     */
    @Json(name = "smartbanner_rate_appstore")
    SMARTBANNER_RATE_APPSTORE,

    /**
     * Used to display "Share your feedback" popup title
     */
    @Json(name = "smartbanner_rate_share")
    SMARTBANNER_RATE_SHARE,

    /**
     * Used to display "YES" button
     */
    @Json(name = "smartbanner_rate_yes")
    SMARTBANNER_RATE_YES,

    /**
     * Used to display "NOT NOW" button
     */
    @Json(name = "smartbanner_rate_now")
    SMARTBANNER_RATE_NOW,

    /**
     * Used to display "NEVER" button
     */
    @Json(name = "smartbanner_rate_never")
    SMARTBANNER_RATE_NEVER,
    /**
     * Used to display "LATER" button
     */
    @Json(name = "smartbanner_rate_later")
    SMARTBANNER_LATER,

    /**
     * Used to display Share your "Share the love" title
     */
    @Json(name = "smartbanner_friends")
    SMARTBANNER_FRIENDS,
    /**
     * Used to display Share your "Feedback" title
     */
    @Json(name = "smartbanner_rate_feedback")
    SMARTBANNER_FEEDBACK,
    /**
     * Used to display "Do we have your feedback" title
     */
    @Json(name = "smartbanner_feedback_title")
    SMARTBANNER_FEEDBACK_TITLE,
    /**
     * Used to display "Do we have your feedback button" title
     */
    @Json(name = "smartbanner_feedback_button")
    SMARTBANNER_FEEDBACK_BUTTON,

    /*******************************************************
     *                     OFFLINE MODE BAR               *
     *******************************************************/

    /**
     * Used to display "Offline mode" title into bar
     */
    @Json(name = "offline_buttonDiscoverMode")
    OFFLINE_DISCOVER_MODE_BUTTON,
    /**
     * Used to display the "Switch online" button into bar
     */
    @Json(name = "offline_switchOnline")
    SWITCH_ONLINE,
    /**
     * Used to display the "Close" button into bar
     */
    @Json(name = "buttons_close")
    BUTTON_CLOSE,

    /*******************************************************
     *                     GEOBLOCKING                    *
     *******************************************************/

    @Json(name = "geoblocking_title")
    GEOBLOCKING_TITLE,

    @Json(name = "geoblocking_description")
    GEOBLOCKING_DESCRIPTION,

    /*******************************************************
    *                     DISCOVER MODE                    *
    *******************************************************/

    @Json(name = "didyouknow_darkModeTitle")
    DISCOVER_DARK_MODE_TITLE,

    @Json(name = "didyouknow_darkModeDesc")
    DISCOVER_DARK_MODE_DESC,

    /**
     * Each discover card has its own close key; the bar's BUTTON_CLOSE reads "buttons_close" and
     * is a separate entry.
     */
    @Json(name = "didyouknow_darkModeBtnClose")
    DISCOVER_DARK_MODE_BTN_CLOSE,

    /**
     * The ACTION constant maps the "BtnTurnon" key, so the constant name and the JSON key share no
     * word for this button.
     */
    @Json(name = "didyouknow_darkModeBtnTurnon")
    DISCOVER_DARK_MODE_BTN_ACTION,

    /**
     * These data saving keys start with "didyouknow_dataSaving" and are separate from the
     * "settings_dataSaving" keys of the Settings constants.
     */
    @Json(name = "didyouknow_dataSavingTitle")
    DISCOVER_DATA_SAVING_MODE_TITLE,

    @Json(name = "didyouknow_dataSavingDesc")
    DISCOVER_DATA_SAVING_MODE_DESC,

    @Json(name = "didyouknow_dataSavingBtnClose")
    DISCOVER_DATA_SAVING_MODE_BTN_CLOSE,

    /**
     * Mapped to "BtnTurnon", like the dark mode action above.
     */
    @Json(name = "didyouknow_dataSavingBtnTurnon")
    DISCOVER_DATA_SAVING_MODE_BTN_ACTION,

    /**
     * The doubled MODE is part of the constant name, and that name is what goes into a Parcel, so
     * shortening it breaks reading parcels already written.
     */
    @Json(name = "didyouknow_offlineModeTitle")
    DISCOVER_OFFLINE_MODE_MODE_TITLE,

    @Json(name = "didyouknow_offlineModeDesc")
    DISCOVER_OFFLINE_MODE_MODE_DESC,

    /**
     * The offline group ends with a discover button key instead of a close and a turn-on key,
     * unlike the dark mode and data saving groups.
     */
    @Json(name = "didyouknow_offlineModeBtnDiscover")
    DISCOVER_OFFLINE_MODE_MODE_BTN_DISCOVER,

    /*******************************************************
     *                      ADS                   *
     *******************************************************/

    @Json(name = "ads_recommended")
    ADS_RECOMMENDED,
    @Json(name = "ads_sponsored")
    ADS_SPONSORED,

    /**
     * Last constant, so it has no trailing comma; a constant added after it needs one here, and
     * its name becomes part of what gets written to a Parcel.
     */
    @Json(name = "notification_title")
    NOTIFICATION_TITLE
}
