/*
 * Returns a random int in [0, number) from a fresh Random each call; number must be positive, or
 * nextInt throws.
 */
package com.quaterio.lib_base.utils;

import java.util.Random;

/**
 * 随机工具类
 */
public final class RandomUtils {

    private RandomUtils() {

    }

    /**
     * 随机生成一个0到number-1的随机数
     */
    public static int random(int number) {
        Random random = new Random();
        return random.nextInt(number);
    }

}
