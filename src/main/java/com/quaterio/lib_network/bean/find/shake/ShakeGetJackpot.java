/*
 * Holds one field, jackpot, stored as a String rather than a number.
 */
package com.quaterio.lib_network.bean.find.shake;

/**
 * @name：ShakeGetJackpot
 * @desc：摇一摇，查询奖池
 */
public class ShakeGetJackpot {
public String jackpot;
}
