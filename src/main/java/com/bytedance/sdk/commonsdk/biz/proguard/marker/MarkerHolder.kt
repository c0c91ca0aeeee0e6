/*
 * Marker interface that nests another Marker subtype, NestedMarker, inside itself.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.marker

interface MarkerHolder: Marker {

    interface NestedMarker : Marker
}
