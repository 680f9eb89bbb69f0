/* Stand-in for the StartApp SDK (com.startapp.sdk): only the members the app calls; see standin.AdsStandIn. */
package com.startapp.sdk.adsbase;

public class Ad {
}
