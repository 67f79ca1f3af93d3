/*
 * Empty class with no fields; instances hold no data.
 */
package com.quaterio.lib_network.bean.nearyby;

public class NeighbourCheck {
}
