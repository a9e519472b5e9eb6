/*
 * Declares one CLIENT_TELEMETRY Feature at version 1 and a one-element array that holds it.
 */
package app.signin.internal;

import com.google.android.gms.common.Feature;

public final class TelemetryFeatures
{
  public static final Feature telemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
  public static final Feature[] telemetryFeatures = { telemetryFeature };
}
