/*
 * Carries no fields, so subscribers act on its type alone.
 */
package com.peltalix.www.event

class RefreshMarkerEvent {
}
