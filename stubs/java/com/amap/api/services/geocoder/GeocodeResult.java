// Stand-in for AMap search services (com.amap.api.services.geocoder.GeocodeResult): the answer to an
// address-to-point search, which the app never starts.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
