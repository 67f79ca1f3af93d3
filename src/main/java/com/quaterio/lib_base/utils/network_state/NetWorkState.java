/*
 * Lists the three network states callers can report: WIFI, GPRS or NONE.
 */
package com.quaterio.lib_base.utils.network_state;

public enum NetWorkState {
    WIFI, GPRS, NONE
}
