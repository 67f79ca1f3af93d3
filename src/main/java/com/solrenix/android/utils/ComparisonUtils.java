/*
 * Static helpers that compare two lists by size or compute their intersection, union and one-sided
 * difference. The set operations work on copies and return new lists, so the arguments are not
 * modified.
 */
package com.solrenix.android.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @description: 比较各集合大小添加
 */
public final class ComparisonUtils {
    private ComparisonUtils() {
    }

    /**
     * Plain int constants held in an annotation type, which is placed on comparisonSize to mark
     * which values it returns.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD})
    public @interface ComparisonSizeState {
        /**
         * 不合法
         */
        int UNKNOWN = -1;
        /**
         * 大小一样
         */
        int EQUALITY = 0;
        /**
         * 前面大
         */
        int GREATER_THAN = 1;
        /**
         * 后面大
         */
        int LESS_THAN = 2;
    }

    /**
     * 对比大小
     */
    @ComparisonSizeState
    public static <T> int comparisonSize(List<T> levelOne, List<T> levelTwo) {
        // A null list gives UNKNOWN (-1) before any sizes are read. For example, [a,b,c] against
        // [x] gives GREATER_THAN (1).
        if (levelOne == null || levelTwo == null) {
            return ComparisonSizeState.UNKNOWN;
        }
        if (levelOne.size() == levelTwo.size()) {
            return ComparisonSizeState.EQUALITY;
        } else {
            if (levelOne.size() > levelTwo.size()) {
                return ComparisonSizeState.GREATER_THAN;
            } else {
                return ComparisonSizeState.LESS_THAN;
            }
        }

    }

    /**
     * 获取两个list相同元素
     */
    public static <T> List<T> comparisonIntersection(List<T> levelOne, List<T> levelTwo) {
        // retainAll keeps levelOne's order and its duplicates: [a,a,b] with [a] gives [a,a]. A
        // null argument throws from the ArrayList constructor.
        Collection<T> objectList = new ArrayList<T>(levelOne);
        Collection<T> newList = new ArrayList<T>(levelTwo);
        objectList.retainAll(newList);
        return new ArrayList<T>(objectList);
    }

    /**
     * 获取两个list的并集（去重）
     */
    public static <T> List<T> comparisonCollectedSet(List<T> levelOne, List<T> levelTwo) {
        List<T> objectList = new ArrayList<T>(levelOne);
        List<T> newList = new ArrayList<T>(levelTwo);
        // A HashSet drops duplicates, so the result has no repeats and its order is not defined.
        Set<T> tempSet = new HashSet<T>();
        tempSet.addAll(objectList);
        tempSet.addAll(newList);
        return new ArrayList<T>(tempSet);
    }

    /**
     * 获取第二个list中不在第一个list里的元素
     */
    public static <T> List<T> comparisonBackSet(List<T> levelOne, List<T> levelTwo) {
        List<T> objectList = new ArrayList<T>(levelOne);
        List<T> newList = new ArrayList<T>(levelTwo);
        // Adds both lists, then removes everything in levelOne. [a,b] and [b,c] give [c];
        // duplicates in levelTwo collapse to one element.
        Set<T> tempSet = new HashSet();
        tempSet.addAll(objectList);
        tempSet.addAll(newList);
        tempSet.removeAll(objectList);
        return new ArrayList<T>(tempSet);
    }


}
