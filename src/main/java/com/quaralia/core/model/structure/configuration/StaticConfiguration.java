/*
 * Immutable holder for nine configuration values: three strings and six TypedUrl links. Moshi's
 * @Json annotations map each field to its lowercase JSON key, while Lombok adds value equality,
 * toString and a builder that goes through the package-private constructor.
 */
package com.quaralia.core.model.structure.configuration;

import com.quaralia.core.model.TypedUrl;
import com.squareup.moshi.Json;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Builder
public class StaticConfiguration {
    @Json(name = "appsupport")
    public final String appSupport;
    @Json(name = "tellus")
    public final String tellUs;
    @Json(name = "offlinehelplink")
    public final TypedUrl offlineHelpLink;
    @Json(name = "datasavinghelplink")
    public final TypedUrl dataSavingHelpLink;
    @Json(name = "aboutafricanewslink")
    public final TypedUrl aboutTellaRiaLink;
    @Json(name = "privacypolicylink")
    public final TypedUrl privacyPolicyLink;
    @Json(name = "feedbacklink")
    public final TypedUrl feedbackLink;
    @Json(name = "darkmodestyle")
    public final String darkmodestyle;
    @Json(name = "notificationlink")
    public final TypedUrl notificationLink;


    /**
     * Parameters are assigned in declaration order; the parcel reader relies on this order when it
     * calls the constructor positionally.
     */
    StaticConfiguration(
            String appsupport,
            String tellus,
            TypedUrl offlinehelplink,
            TypedUrl datasavinghelplink,
            TypedUrl aboutafricanewslink,
            TypedUrl privacypolicylink,
            TypedUrl feedbacklink,
            String darkmodestyle,
            TypedUrl notificationlink) {
        this.appSupport = appsupport;
        this.tellUs = tellus;
        this.offlineHelpLink = offlinehelplink;
        this.dataSavingHelpLink = datasavinghelplink;
        this.aboutTellaRiaLink = aboutafricanewslink;
        this.privacyPolicyLink = privacypolicylink;
        this.feedbackLink = feedbacklink;
        this.darkmodestyle = darkmodestyle;
        this.notificationLink = notificationlink;
    }
}
